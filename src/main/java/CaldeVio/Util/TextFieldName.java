/*
 * Uses the field's own content as a placeholder: focus gain clears text equal to the name, and
 * focus loss puts the name back into an empty field.
 */
package CaldeVio.Util;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public class TextFieldName implements FocusListener {

    JTextField textfield;
    String name;

    public TextFieldName(String name, JTextField textfield) {
        this.name = name;
        this.textfield = textfield;
    }
    public void build() {
        textfield.addFocusListener(this);
    }
    public void destroy() {
        textfield.removeFocusListener(this);
    }
    @Override
    public void focusGained(FocusEvent e) {
        // Text the user typed that equals the name is cleared too.
        if (textfield.getText().equals(name)) {
            textfield.setText("");
        }
    }
    @Override
    public void focusLost(FocusEvent e) {
        if (textfield.getText().isEmpty()) {
            textfield.setText(name);
        }
    }
}
