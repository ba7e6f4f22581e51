package CaldeVio.Util;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Checks a text field against a MODE each time it loses focus, and swaps between its original
 * border (valid) and a red copy (invalid).
 */
public class TextFieldValidator implements FocusListener {
    public enum MODE {
        NUMBERS, LETTERS, NAMES_LOWER, NAMES_UPPER, EMAIL, FREE
    }
    ;
    private final JTextField textfield;
    private final MODE mode;
    private final LineBorder originalBorder;
    private final LineBorder redBorder;
    private final boolean orEmpty;

    /**
     * Accepts letters and spaces only, and collapses runs of spaces into one. For example "Ann
     * Lee" becomes "Ann Lee". A leading space is kept.
     */
    public static boolean isValidName(JTextField c, boolean empty){
        boolean done = true;
        /* ||||| empty mode ||||| */
        if(!empty && c.getText().isEmpty())
            done = false; // доп. проверка сработает если пустые строки НЕ допустимы
        /* ^^^^^ empty mode ^^^^^ */
        String newText = "";
        if(done) {
            for (int i = 0; i < c.getText().length(); i++) {
                if (Character.isAlphabetic(c.getText().charAt(i)) || c.getText().charAt(i) == ' ') {
                    /* убираем все лишние пробелы из строки */
                    if(i == 0 || (c.getText().charAt(i) == ' ' && c.getText().charAt(i - 1) != ' ') || Character.isAlphabetic(c.getText().charAt(i)))
                        newText += c.getText().charAt(i);
                } else {
                    done = false;
                    break;
                }
            }
        }
        // The cleaned text is written back only when every character was accepted.
        if(done)
            c.setText(newText);
        return done;
    }
    /**
     * Character.isDigit accepts any Unicode digit, not only 0-9. There is no sign or decimal
     * point.
     */
    public static boolean isValidNumber(JTextField c, boolean empty){
        boolean done = true;
        /** [START] empty mode **/
        if(!empty && c.getText().isEmpty())
            done = false; // доп. проверка сработает если пустые строки НЕ допустимы
        /** [END] empty mode **/
        if(done) {
            for (int i = 0; i < c.getText().length(); i++)
                if (!Character.isDigit(c.getText().charAt(i))) {
                    done = false;
                    break;
                }
        }
        return done;
    }
    /**
     * Character.isLetter accepts any Unicode letter. There are no spaces.
     */
    public static boolean isValidLetters(JTextField c, boolean empty){
        boolean done = true;
        /** [START] empty mode **/
        if(!empty && c.getText().isEmpty())
            done = false;
        /** [END] empty mode **/
        if(done) {
            for (int i = 0; i < c.getText().length(); i++)
                if (!Character.isLetter(c.getText().charAt(i))) {
                    done = false;
                    break;
                }
        }
        return done;
    }
    public static boolean isValidEmail(JTextField c, boolean empty){
        boolean done = true;
        /* ||||| empty mode ||||| */
        if(!empty && c.getText().isEmpty())
            done = false; // доп. проверка сработает если пустые строки НЕ допустимы
        /* ^^^^^ empty mode ^^^^^ */
        if(done) {
            int atCount = 0;
            int dotCount = 0;
            for(int i = 0; i < c.getText().length(); i++){
                if(c.getText().charAt(i) == '@'){
                    atCount++;
                }if(atCount > 0 && c.getText().charAt(i) == '.'){
                    dotCount++;
                }if(atCount == 1 && i == 0)
                    break; // "упрощенная" проверка. Стандарт адрес электронной почты не используется, проверяется на синтаксис вообще.
            }
            if(!(atCount == 1 && dotCount >= 1) && c.getText().length() > 0)
                done = false;
        }
        return done;
    }

    /**
     * The textfield must be non-null and already have a LineBorder, or construction throws. The
     * red border copies its thickness and corners so that swapping borders does not resize the
     * field.
     */
    public TextFieldValidator(MODE mode, boolean orEmpty, JTextField textfield){
        this.mode = mode;
        this.orEmpty = orEmpty;
        this.textfield = textfield;
        originalBorder = (LineBorder) textfield.getBorder();
        redBorder = new LineBorder(new Color(255, 50, 50), originalBorder.getThickness(), originalBorder.getRoundedCorners());
    }
    public void build(){
        /* ON */
        if(textfield != null)
            textfield.addFocusListener(this);
    }
    public void destroy(){
        /* OFF */
        if(textfield != null)
            textfield.removeFocusListener(this);
    }
    /**
     * Checks the text by mode and sets the border: the original one when valid, the red one
     * when not.
     */
    public boolean isValid(){
        boolean done = true;
        switch(mode){
            case FREE:
                /* empty mode */
                if(!orEmpty && textfield.getText().isEmpty())
                    done = false; // доп. проверка сработает если пустые строки НЕ допустимы
                break;
            case NUMBERS:
                done = isValidNumber(textfield, orEmpty);
                break;
            case LETTERS:
                done = isValidLetters(textfield, orEmpty);
                break;
            case NAMES_UPPER:
                // The case change is written to the field even if validation then fails.
                String text = textfield.getText().toUpperCase();
                textfield.setText(text);
                done = isValidName(textfield, orEmpty);
                break;
            case NAMES_LOWER:
                text = textfield.getText().toLowerCase();
                textfield.setText(text);
                done = isValidName(textfield, orEmpty);
                break;
            case EMAIL:
                done = isValidEmail(textfield, orEmpty);
                break;
            default:
                break;
        }
        /* set new Border */
        if(done) {
            textfield.setBorder(originalBorder);
        }else {
            textfield.setBorder(redBorder);
        }
        return done;
    }

    @Override
    public void focusGained(FocusEvent e) {

    }

    @Override
    public void focusLost(FocusEvent e) {
        // Validation runs, and the border updates, on every focus loss.
        isValid();
    }
}
