/*
 * Drives each Util helper through the fixture window with synthetic mouse, key and focus events
 * and checks what a user would see: text, colours, borders, bounds and the tooltip button. Events
 * are dispatched on the event thread and waited for, and joinAnimators is called wherever a helper
 * animates, so assertions read settled state. Only the background test opens its own window, and
 * it reads a screen pixel with Robot.
 */
package CaldeVio.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import CaldeVio.SwingFixture;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;

import org.junit.Test;

public class UtilTest extends SwingFixture {

    private static void mouse(JComponent component, int id) throws Exception {
        // The event at 1,1 with no modifiers or clicks is dispatched straight to the component, so
        // its mouse listeners have run when edt returns.
        edt(() -> component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), 0, 1, 1, 0, false)));
    }

    private static void type(JComponent component, char c) throws Exception {
        edt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c)));
        // The second, empty task waits out anything queued on the event thread while the key was
        // handled, such as a completion.
        edt(() -> { });
    }

    private JTextField field(String text) throws Exception {
        JTextField field = new JTextField(text);
        // The known blue border lets the validator test check that its own border comes back.
        field.setBorder(new LineBorder(Color.BLUE, 2));
        add(field, 20, 40, 100, 20);
        return field;
    }

    /** The tooltip button that ToolTip.show put into the window, or null. */
    private JButton tooltip() {
        for (Component c : frame.getContentPane().getComponents()) {
            // The tooltip button is told apart from ordinary buttons by having exactly one child,
            // its text label; the first match is returned.
            if (c instanceof JButton && ((JButton) c).getComponentCount() == 1) {
                return (JButton) c;
            }
        }
        return null;
    }

    @Test
    public void backgroundShowsTheImageInAFreshWindow() throws Exception {
        // A separate window whose content pane is the Background itself, disposed in finally even
        // when the pixel check fails.
        JFrame window = new JFrame();
        try {
            edt(() -> {
                window.setContentPane(new Background(window, "/red.png", true));
                window.setBounds(0, 0, 200, 150);
                window.setVisible(true);
            });
            Robot robot = new Robot();
            // Waits until the window has been painted before a pixel is read at 100,60 inside the
            // content pane; this needs a real screen.
            robot.waitForIdle();
            Point p = window.getContentPane().getLocationOnScreen();
            assertEquals(Color.RED, robot.getPixelColor(p.x + 100, p.y + 60));
        } finally {
            edt(() -> window.dispose());
        }
    }

    @Test
    public void buttonFlashSlidesTheTextInAndRestoresOnExit() throws Exception {
        JButton button = new JButton("Go");
        add(button, 10, 10, 100, 30);
        Color oldColor = button.getBackground();
        boolean oldOpaque = button.isOpaque();
        ButtonFlash flash = new ButtonFlash(button, new Color(200, 60, 60));
        flash.build();

        mouse(button, MouseEvent.MOUSE_ENTERED);
        // The slide-in is animated, so the label's place is read only after every animator has
        // ended.
        joinAnimators();
        JLabel label = (JLabel) button.getComponent(0);
        int textWidth = button.getFontMetrics(button.getFont()).stringWidth("Go");
        assertEquals("", button.getText());
        assertEquals("Go", label.getText());
        assertEquals(Color.WHITE, label.getForeground());
        // The label is centred on the 100-pixel button: x is 50 less half the text width.
        assertEquals(50 - textWidth / 2, label.getX());
        assertEquals(new Color(200, 60, 60), button.getBackground());

        mouse(button, MouseEvent.MOUSE_EXITED);
        // Exit is checked without waiting, so the text, colour and opacity are restored and the
        // label removed during the exit event itself.
        assertEquals("Go", button.getText());
        // The very Color object read before build is put back.
        assertSame(oldColor, button.getBackground());
        assertEquals(oldOpaque, button.isOpaque());
        assertEquals(0, button.getComponentCount());

        // After destroy, entering the button no longer moves its text.
        flash.destroy();
        mouse(button, MouseEvent.MOUSE_ENTERED);
        assertEquals("Go", button.getText());
    }

    @Test
    public void expandOnFocusGrowsWhileFocused() throws Exception {
        JTextField field = field("");
        edt(() -> new ExpandOnFocus(new Dimension(100, 20), new Dimension(40, 0), 50L, field).build());
        focus(field, true);
        joinAnimators();
        // The 40 extra pixels of width are split evenly: x moves from 20 to 0, so the centre at 70
        // stays, and the height gains nothing.
        assertEquals(new Rectangle(0, 40, 140, 20), field.getBounds());
        focus(field, false);
        joinAnimators();
        assertEquals(new Rectangle(20, 40, 100, 20), field.getBounds());
    }

    @Test
    public void colorOnFocusSwapsColours() throws Exception {
        JTextField field = field("");
        // The arguments read as focused background, unfocused background, focused foreground,
        // unfocused foreground, as the assertions below show.
        new TextFieldColorOnFocus(Color.WHITE, Color.GRAY, Color.BLACK, Color.BLUE, field).build();
        focus(field, true);
        assertEquals(Color.WHITE, field.getBackground());
        assertEquals(Color.BLACK, field.getForeground());
        focus(field, false);
        assertEquals(Color.GRAY, field.getBackground());
        assertEquals(Color.BLUE, field.getForeground());
    }

    @Test
    public void extensionCompletesAKeywordAndCommits() throws Exception {
        JTextField field = field("");
        // HELP comes before HELLO in this list, yet typing he completes to HELLO.
        TextFieldExtension extension = new TextFieldExtension(field, 20, new ArrayList<>(Arrays.asList("WORLD", "HELP", "HELLO")));
        edt(() -> extension.build());
        field.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "commit");
        field.getActionMap().put("commit", extension.new CommitAction());

        type(field, 'h');
        type(field, 'e');
        // Only the added letters are uppercase and selected, so the next keystroke types over
        // them.
        assertEquals("heLLO", field.getText());
        assertEquals("LLO", field.getSelectedText());
        // A KEY_PRESSED ENTER goes through the input map bound above to CommitAction.
        edt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
        // Commit keeps the completion, adds a space and puts the caret after it at 6.
        assertEquals("heLLO ", field.getText());
        assertEquals(6, field.getCaretPosition());
    }

    @Test
    public void extensionLimitsLengthAndTypesATabWithoutCompletion() throws Exception {
        JTextField limited = new JTextField();
        new TextFieldExtension(5, limited).build();
        edt(() -> limited.replaceSelection("abc"));
        edt(() -> limited.replaceSelection("def"));
        // abc plus def would make 6 characters, over the limit of 5, so the whole insert is
        // refused rather than cut to fit; de brings it to exactly 5.
        assertEquals("abc", limited.getText());
        edt(() -> limited.replaceSelection("de"));
        assertEquals("abcde", limited.getText());

        JTextField free = new JTextField();
        TextFieldExtension extension = new TextFieldExtension(free, -1, new ArrayList<>(Arrays.asList("HELLO")));
        extension.build();
        // A limit of -1 lets all 12 characters in.
        edt(() -> free.replaceSelection("xxxxxxxxxxxx"));
        // With nothing to complete, the commit action types a tab; it does not read its event, so
        // null is passed.
        edt(() -> extension.new CommitAction().actionPerformed(null));
        assertEquals("xxxxxxxxxxxx\t", free.getText());

        // A keyword that fills the limit commits without its space; a longer one is not offered.
        JTextField full = new JTextField();
        // HELLO is exactly the limit of 5; WORLDS at 6 is too long to be offered.
        TextFieldExtension atLimit = new TextFieldExtension(full, 5, new ArrayList<>(Arrays.asList("HELLO", "WORLDS")));
        edt(() -> atLimit.build());
        edt(() -> full.replaceSelection("h"));
        edt(() -> atLimit.new CommitAction().actionPerformed(null));
        // Committing a completion that fills the limit adds no space, leaving the caret at 5.
        assertEquals("hELLO", full.getText());
        assertEquals(5, full.getCaretPosition());
        edt(() -> full.setText("w"));
        // Lets any completion queued by setText run before the text is checked.
        edt(() -> { });
        assertEquals("w", full.getText());
    }

    @Test
    public void nameIsAPlaceholder() throws Exception {
        JTextField field = field("Name");
        new TextFieldName("Name", field).build();
        focus(field, true);
        // Focus clears the placeholder; losing focus on an empty field puts it back, while text
        // the user entered is kept.
        assertEquals("", field.getText());
        focus(field, false);
        assertEquals("Name", field.getText());
        edt(() -> field.setText("Ann"));
        focus(field, true);
        focus(field, false);
        assertEquals("Ann", field.getText());
    }

    @Test
    public void validatorShowsARedBorderWhileInvalid() throws Exception {
        JTextField field = field("ann.example.org");
        LineBorder own = (LineBorder) field.getBorder();
        new TextFieldValidator(TextFieldValidator.MODE.EMAIL, false, field).build();
        // Validation runs on focus loss; without an @ the e-mail is invalid.
        focus(field, false);
        LineBorder red = (LineBorder) field.getBorder();
        assertEquals(new Color(255, 50, 50), red.getLineColor());
        assertEquals(2, red.getThickness());
        edt(() -> field.setText("ann@example.org"));
        focus(field, false);
        // Once the text is valid, the field's own border object comes back, not a copy.
        assertSame(own, field.getBorder());
    }

    private boolean valid(TextFieldValidator.MODE mode, boolean orEmpty, JTextField field, String text) {
        field.setText(text);
        // isValid is called on a fresh validator without build; it can also rewrite the text,
        // which the name cases check.
        return new TextFieldValidator(mode, orEmpty, field).isValid();
    }

    @Test
    public void validatorModes() {
        JTextField f = new JTextField();
        f.setBorder(new LineBorder(Color.BLUE, 2));
        assertTrue(valid(TextFieldValidator.MODE.NUMBERS, false, f, "123"));
        assertFalse(valid(TextFieldValidator.MODE.NUMBERS, false, f, "12a"));
        assertTrue(valid(TextFieldValidator.MODE.LETTERS, false, f, "Ann"));
        assertFalse(valid(TextFieldValidator.MODE.LETTERS, false, f, "Ann4"));
        // NAMES_LOWER collapses the run of spaces to one and lowercases.
        assertTrue(valid(TextFieldValidator.MODE.NAMES_LOWER, false, f, "Ann   Lee"));
        assertEquals("ann lee", f.getText());
        assertFalse(valid(TextFieldValidator.MODE.NAMES_LOWER, false, f, "ann1"));
        assertTrue(valid(TextFieldValidator.MODE.NAMES_UPPER, false, f, "ann"));
        // NAMES_UPPER uppercases the text it accepts.
        assertEquals("ANN", f.getText());
        assertFalse(valid(TextFieldValidator.MODE.NAMES_UPPER, false, f, "ann_lee"));
        assertTrue(valid(TextFieldValidator.MODE.EMAIL, false, f, "ann@example.org"));
        // An address whose domain has no dot is rejected.
        assertFalse(valid(TextFieldValidator.MODE.EMAIL, false, f, "ann@example"));
        assertTrue(valid(TextFieldValidator.MODE.FREE, false, f, "anything 1"));
        // FREE accepts any text but not an empty one; orEmpty set to true is what lets an empty
        // field pass.
        assertFalse(valid(TextFieldValidator.MODE.FREE, false, f, ""));
        assertTrue(valid(TextFieldValidator.MODE.LETTERS, true, f, ""));
        assertFalse(valid(TextFieldValidator.MODE.LETTERS, false, f, ""));
    }

    @Test
    public void toolTipShowsBesideTheFocusedComponentUntilDestroyed() throws Exception {
        JTextField field = field("");
        ToolTip tip = new ToolTip(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB), field, "Fill this in", 250);
        edt(() -> tip.build());
        focus(field, true);
        JButton button = tooltip();
        assertTrue(button.isVisible());
        // The tooltip sits at or past the field's right edge.
        assertTrue(button.getX() >= field.getX() + field.getWidth());
        assertTrue(((JLabel) button.getComponent(0)).getText().contains("Fill this in"));
        focus(field, false);
        assertFalse(button.isVisible());
        focus(field, true);
        mouse(button, MouseEvent.MOUSE_ENTERED);
        // Moving the mouse onto the tooltip hides it.
        assertFalse(button.isVisible());
        focus(field, true);
        edt(() -> field.setEnabled(false));
        focus(field, false);
        // Focus lost while the field is disabled hides it too; the field is enabled again for the
        // steps after.
        assertFalse(button.isVisible());
        edt(() -> field.setEnabled(true));

        edt(() -> tip.destroy());
        focus(field, true);
        // After destroy, focus no longer brings a tooltip button into the window.
        assertNull(tooltip());
    }

    private String tooltipText(int minWidth) throws Exception {
        JTextField field = field("");
        // A null image is accepted; only the width passed in changes between calls.
        ToolTip tip = new ToolTip(null, field, "one two three", minWidth);
        edt(() -> tip.build());
        focus(field, true);
        String text = ((JLabel) tooltip().getComponent(0)).getText();
        // Destroyed so that its button is not found by the next call's lookup.
        edt(() -> tip.destroy());
        return text;
    }

    @Test
    public void toolTipWrapsTextIntoLines() throws Exception {
        assertEquals("<html><p>one two three</p></html>", tooltipText(100000));
        // Clears the first call's field and anything left of its tooltip before the second call.
        edt(() -> frame.getContentPane().removeAll());
        // With a very large width the text stays one paragraph; with 0 each word gets its own,
        // keeping its trailing space.
        assertEquals("<html><p>one </p><p>two </p><p>three</p></html>", tooltipText(0));
    }
}
