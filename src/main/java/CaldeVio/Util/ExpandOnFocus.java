/*
 * Widens the component on focus gain and returns it to the base width on focus loss; build
 * registers the listener and destroy removes it.
 */
package CaldeVio.Util;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;

public class ExpandOnFocus extends ExpandOn implements FocusListener {

    public ExpandOnFocus(Dimension size, Dimension extraSize, long timer, JComponent component) {
        super(size, extraSize, timer, component);
    }

    @Override
    public void focusGained(FocusEvent e) {
        focusOn();
    }

    @Override
    public void focusLost(FocusEvent e) {
        focusOff();
    }

    @Override
    public void build() {
        // Does nothing without a component.
        if (component != null) {
            component.addFocusListener(this);
        }
    }

    @Override
    public void destroy() {
        if (component != null) {
            component.removeFocusListener(this);
        }
    }
}
