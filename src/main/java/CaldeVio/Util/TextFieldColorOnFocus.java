/*
 * Switches a text field between two colour pairs: the A background and foreground on focus gain,
 * the B pair on focus loss. build and destroy add and remove the listener.
 */
package CaldeVio.Util;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class TextFieldColorOnFocus implements FocusListener {

    Color colorA, colorB, foregroundA, foregroundB;
    JTextField textfield;

    public TextFieldColorOnFocus(Color colorA, Color colorB, Color foregroundA, Color foregroundB, JTextField textfield) {
        this.colorA = colorA;
        this.colorB = colorB;
        this.foregroundA = foregroundA;
        this.foregroundB = foregroundB;
        this.textfield = textfield;
    }

    public void build() {
        // No colours are applied here, so the field keeps its own until the first focus change.
        textfield.addFocusListener(this);
    }

    public void destroy() {
        textfield.removeFocusListener(this);
    }

    @Override
    public void focusGained(FocusEvent e) {
        textfield.setBackground(colorA);
        textfield.setForeground(foregroundA);
    }

    @Override
    public void focusLost(FocusEvent e) {
        textfield.setBackground(colorB);
        textfield.setForeground(foregroundB);
    }
}
