/*
 * Builds a floating, image-backed button that holds word-wrapped HTML text and shows it beside a
 * component while that component has focus. build() clears any earlier tooltip, creates the button
 * and its label, registers this object as the component's focus listener and resolves the
 * component's root window. Gaining focus calls show(), which places the button to the right of the
 * component in window coordinates; losing focus, or the mouse entering the button, calls hide().
 * destroy() hides the button, unregisters the listener and removes the button from the window.
 */
package CaldeVio.Util;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class ToolTip implements FocusListener {
    private MouseAdapter ma;
    private final BufferedImage bi;
    private final String text;
    private final int minWidth;
    private JButton tooltip;
    private final JComponent component;
    /**
     * Set by the second constructor, or later from the component's root during build() or show().
     */
    private Window screen;

    public ToolTip(final BufferedImage bi, final JComponent component, final String text, final int minWidth) {
        this.bi = bi;
        this.component = component;
        this.text = text;
        this.minWidth = minWidth;
    }
    public ToolTip(final BufferedImage bi, final JComponent component, final String text, final int minWidth, final Window screen) {
        this.bi = bi;
        this.component = component;
        this.text = text;
        this.minWidth = minWidth;
        this.screen = screen;
    }

    public void build(){
        // Clearing first means a repeated build() removes the previous button from the window
        // before a new one replaces the field.
        destroy();
        createToolTip();

        if (component != null) {

            /* reset */
            component.removeFocusListener(this);
            /* on */
            component.addFocusListener(this);
            // The root component is cast to Window, so the component's root must be a Window here.
            getComponentScreen();
        }
    }
    public void destroy(){
        /* hide */
        hide();
        /* component */
        if(component != null){
            component.removeFocusListener(this);
        }
        if(screen != null && tooltip != null){
            screen.remove(tooltip);
        }
    }

    private void getComponentScreen(){
        screen = (Window) SwingUtilities.getRoot(component);
    }
    private Point getLocation(){
        final Point location = new Point();
        // The offset is computed only while the component is inside its parent; otherwise the
        // tooltip goes to (0, 0). Example: component on screen at (300, 250), window at (100, 50),
        // component 80×20, tooltip 40 high gives x = 200 + 80 = 280 and y = 200 + 10 - 30 = 180.
        if(screen != null && component.getParent() != null && component.getParent().getComponentZOrder(component) >= 0){
            final int x = (int) Math.abs(component.getLocationOnScreen().getX() - screen.getX()) + component.getWidth();
            final int y = (int) Math.abs(component.getLocationOnScreen().getY() - screen.getY()) + component.getHeight() / 2
                    -  (int) (tooltip.getHeight() * 0.75);
            location.setLocation(x, y);
            System.out.println(
                    " " + x + ", " + y
            );
        }
        return location;
    }
    private void createToolTip(){
        JLabel label = new JLabel();
        label.setFont(new Font("Verdana", Font.BOLD, 12));
        label.setForeground(Color.white);

        /* ### ### ### ### ### set Text for LABEL ### ### ### ### ### */
        createText(label);

        // On its first paint the button only scales and caches the image at its current size;
        // later paints draw that cache, and repaint() at the end schedules the next paint.
        tooltip = new JButton(){
            BufferedImage tooltip_bi;
            @Override
            public void paintComponent(Graphics g){
                super.paintComponent(g);
                if(bi != null) {
                    if (tooltip_bi == null)
                        tooltip_bi = AppView.resizeImage(bi, getWidth(), getHeight());
                    else g.drawImage(tooltip_bi, 0, 0, null);
                }
                repaint();
            }
        };

        tooltip.setVisible(false);
        tooltip.setLayout(null);
        tooltip.setOpaque(false);
        tooltip.setRolloverEnabled(false);
        tooltip.setRequestFocusEnabled(false);
        tooltip.setBorderPainted(false);
        tooltip.setContentAreaFilled(false);
        // The width is 1.5 times the wrapped label's width, and the height adds two font line
        // heights to the label's height, so createText() must size the label first.
        tooltip.setSize((int) (label.getWidth() * 1.5), label.getHeight() + label.getFontMetrics(label.getFont()).getHeight() * 2);

        // The label sits 22.5% of the button's width from the left and one line height from the
        // top.
        label.setLocation((int) (tooltip.getWidth() * 0.225), label.getFontMetrics(label.getFont()).getHeight());
        tooltip.add(label, 0);

        ma = new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent evt) {
                hide();// отключаем ToolTip после попадения курсора мыши на него
            }
        };
        tooltip.addMouseListener(ma);
    }
    private void createText(JLabel c){
        // Lines are closed at the first space where the text so far reaches 40% of minWidth.
        // Example: minWidth 250 gives a 100-pixel threshold; words accumulate from k until the
        // measured substring is at least 100 wide or the text ends.
        final int textMinWidth = (int) (minWidth * 0.4);
        int realTextWidth = textMinWidth,
                textHeight = c.getFontMetrics(c.getFont()).getHeight();
        String newText = "<html>";
        boolean done = true;
        int lines = 0;
        for(int k = 0; k < text.length() && done; k++) {
            newText += "<p>";
            String substr = "";
            int currentWidth = 0;
            for (int j = k; j < text.length(); j++){
                if(text.charAt(j) == ' ' || j == text.length() - 1) {
                    substr = text.substring(k, j + 1);
                    currentWidth = c.getFontMetrics(c.getFont()).stringWidth(substr);
                    if(currentWidth >= textMinWidth || j == text.length() - 1){
                        if(j == text.length() - 1)
                            done = false; // конец текста
                        // The label width tracks the widest line plus one pixel, never less than
                        // the threshold.
                        if(currentWidth > realTextWidth)
                            realTextWidth = currentWidth + 1;
                        // Setting k to the space lets the outer k++ start the next line just after
                        // it.
                        k = j;
                        lines++;
                        break;
                    }
                }
            }
            newText += substr + "</p>";
        }
        newText += "</html>";
        c.setText(newText);
        // The height counts one font line per paragraph.
        c.setSize(realTextWidth, lines * textHeight);
        c.setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * Show acts only while the component is enabled, hide at any time. Adding at index 0 moves the
     * tooltip to the front of the window.
     */
    public void show(){
        if(component != null && component.isEnabled()){
            System.out.println("SHOW");
            // The window is resolved here as well, in case build() ran before the component was
            // placed in a window.
            if(screen == null) getComponentScreen();
            if(screen != null) {
                tooltip.setLocation(getLocation());
                tooltip.setVisible(true);
                screen.add(tooltip, 0);
            }
        }
    }
    public void hide(){
        if(component != null){
            System.out.println("HIDE");
            // Nothing happens until build() has created the button and a window is known.
            if(screen != null && tooltip != null) {
                tooltip.setVisible(false);
                screen.add(tooltip, 0);
            }
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        // включаем тултип чтобы юзер видел какой компонент активен в данный момент
        show();
    }

    @Override
    public void focusLost(FocusEvent e) {
        // отключаем тултип, компонент больше не активен
        hide();
    }
}
