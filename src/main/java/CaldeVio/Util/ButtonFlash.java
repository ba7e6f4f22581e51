/*
 * Mouse listener for a button. On entering an enabled button it sets a highlight background and
 * fades it in, and by default it slides the text in from the left on a label added to the button.
 * On leaving, it kills running animators and restores the opacity, text and background captured in
 * the constructor; build and destroy add and remove the listener.
 */
package CaldeVio.Util;

import CaldeVio.Animator.Animator;
import CaldeVio.Animator.Fading;
import CaldeVio.Animator.Transition;
import CaldeVio.Physics.AccelDown;
import CaldeVio.Physics.Rect;
import CaldeVio.Point.Point1d;
import CaldeVio.Point.Point2d;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ButtonFlash extends MouseAdapter {

    private final JButton button;
    private final boolean isOpaque;
    private final String old_text;
    private final Color old_color, new_color;
    private JLabel label;
    private Animator letterAnimator;
    private Animator fadeAnimator;
    private boolean lettersanim = true;

    /**
     * State is captured once here, so mouseExited restores these values even if other code changed
     * them later.
     */
    public ButtonFlash(JButton button, Color new_color) {
        this.button = button;
        this.isOpaque = button.isOpaque();
        this.old_text = button.getText();
        this.old_color = button.getBackground();
        this.new_color = new_color;
    }

    public ButtonFlash(JButton button, Color new_color, boolean lettersanim) {
        this.button = button;
        this.isOpaque = button.isOpaque();
        this.old_text = button.getText();
        this.old_color = button.getBackground();
        this.new_color = new_color;
        this.lettersanim = lettersanim;
    }

    public void build() {
        button.addMouseListener(this);
    }

    public void destroy() {
        button.removeMouseListener(this);
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
        int textWidth = button.getFontMetrics(button.getFont()).stringWidth(old_text);
        int textHeight = button.getFontMetrics(button.getFont()).getHeight();

        // A new label is made on each entry; mouseExited removes the one from the last entry.
        label = new JLabel();

        if (button.isEnabled()) {
            if (lettersanim) {
                button.add(label, 0);
                // A null layout lets the label keep the position set below instead of being laid
                // out.
                button.setLayout(null);
                label.setText(old_text);
                // Starts half a button width left of centred: a 100-wide button with 40-wide text
                // puts it at -20, and the Transition below moves it 50 right, to 30.
                label.setLocation(
                        (button.getWidth() / 2) - (textWidth / 2) - (int) (button.getWidth() * 0.5),
                        (button.getHeight() / 2) - (textHeight / 2));
                label.setSize(textWidth, textHeight);
                label.setFont(button.getFont());
                label.setForeground(Color.white);
                label.setVisible(true);
                button.setText("");

                letterAnimator = new Transition();
                // AccelDown with zero Y distance leaves Y still.
                letterAnimator.create(new Point2d((int) (button.getWidth() * 0.5), 0.0), new AccelDown(), 200L, 10, label);
                letterAnimator.start();
            }

            button.setOpaque(true);
            // The new background is set before Fading.create, which measures the fade from this
            // colour's alpha.
            button.setBackground(new_color);

            fadeAnimator = new Fading();
            fadeAnimator.create(new Point1d(1.0), new Rect(), 200L, 30, button);
            fadeAnimator.start();
        }
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        if (lettersanim && (letterAnimator != null && letterAnimator.isRunning())) {
            letterAnimator.kill();
        }
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.kill();
        }
        button.setOpaque(isOpaque);
        button.setText(old_text);
        button.setBackground(old_color);
        if (lettersanim) {
            // For a disabled button the label was never added, and Container.remove then does
            // nothing.
            button.remove(label);
        }
    }
}
