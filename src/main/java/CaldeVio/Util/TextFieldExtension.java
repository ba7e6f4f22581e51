/*
 * Installs a length-limited document in a text field and, when keywords are given, offers
 * completions. Each insert searches the sorted keyword list for the uppercased text, and a match's
 * remaining letters are added later on the event thread and left selected. A shared mode tells
 * CommitAction whether to accept the selected suggestion or to type a tab.
 */
package CaldeVio.Util;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TextFieldExtension implements DocumentListener {

    private TextFieldDocument dc;
    private int limit;
    private JTextField textfield;
    private List<String> keywords;

    private static enum Mode {

        INSERT, COMPLETION
    };
    private Mode mode = Mode.INSERT;

    public TextFieldExtension(int limit, JTextField textfield) {
        // This constructor only stores the field and the limit; build() must still be called to
        // install the document.
        build(limit, textfield);
    }

    public TextFieldExtension(JTextField textfield, int limit, ArrayList<String> keywords) {
        // Through build(keywords), this constructor installs the document at once.
        build(limit, textfield, keywords);
    }

    public void build() {
        dc = new TextFieldDocument();
        dc.addDocumentListener(this);
        textfield.setDocument(dc);
        if (keywords != null) {
            // Sorts the caller's list in place; the binarySearch in insertUpdate depends on this
            // order.
            Collections.sort(keywords);
        }
    }

    public void build(int limit, JTextField textfield) {
        this.limit = limit;
        this.textfield = textfield;
    }

    public void build(ArrayList<String> keywords) {
        this.keywords = keywords;
        if (this.textfield != null) {
            if (dc != null) {
                // Detaches from the old document so that a rebuild leaves no stale notifications.
                dc.removeDocumentListener(this);
            }
            build();
        }
    }

    public void build(int limit, JTextField textfield, ArrayList<String> keywords) {
        build(limit, textfield);
        build(keywords);
    }

    public void insertUpdate(DocumentEvent ev) {
        if (keywords == null || textfield == null) {
            return;
        }

        String content = textfield.getText();
        String prefix = content.toUpperCase();

        int n = Collections.binarySearch(keywords, prefix);
        // A miss gives n = -(insertion point) - 1, so this holds when some keyword sorts at or
        // after the text: with HELLO and HELP, "HE" gives n = -1 and picks HELLO. An exact match,
        // or text that sorts after every keyword, takes the else branch.
        if (n < 0 && -n <= keywords.size()) {
            String match = keywords.get(-n - 1);
            // The rest of the keyword goes at the end of the text, wherever the insert was: "HE"
            // completes "LLO" at 2. A keyword longer than the limit is not offered.
            if (match.startsWith(prefix) && (match.length() <= limit || limit < 0)) {
                // A completion is found
                String completion = match.substring(content.length());
                // We cannot modify Document from within notification,
                // so we submit a task that does the change later
                SwingUtilities.invokeLater(new CompletionTask(completion, content.length()));
            }
        } else {
            // Nothing found
            mode = Mode.INSERT;
        }
    }

    public void removeUpdate(DocumentEvent e) {
    }

    public void changedUpdate(DocumentEvent e) {
    }

    public class TextFieldDocument extends PlainDocument {

        @Override
        public void insertString(int offset, String str, AttributeSet attr) {

            if (str == null) {
                return;
            }

            // A negative limit means no limit. An insert that would exceed the limit is dropped
            // whole, not cut: with limit 5, pasting "def" after "abc" adds nothing.
            if (getLength() + str.length() <= limit || limit < 0) {
                try {
                    super.insertString(offset, str, attr);
                } catch (BadLocationException e) {
                }
            }
        }
    }

    public class CommitAction extends AbstractAction {

        private static final long serialVersionUID = 5794543109646743416L;

        public void actionPerformed(ActionEvent ev) {
            // In completion mode the selection is the suggested tail: commit keeps it, appends a
            // space where the limit leaves room and leaves completion mode. Otherwise a tab is
            // typed.
            if (mode == Mode.COMPLETION) {
                // Moving the caret clears the selection, so the space goes after the completion
                // instead of replacing it.
                textfield.setCaretPosition(textfield.getSelectionEnd());
                textfield.replaceSelection(" ");
                mode = Mode.INSERT;
            } else {
                textfield.replaceSelection("\t");
            }
        }
    }

    private class CompletionTask implements Runnable {

        private final String completion;
        private final int position;

        CompletionTask(String completion, int position) {
            this.completion = completion;
            this.position = position;
        }

        public void run() {
            // Inserts at the length the text had when the notification ran, keeping the case as
            // typed: "he" becomes "heLLO".
            StringBuffer sb = new StringBuffer(textfield.getText());
            sb.insert(position, completion);
            textfield.setText(sb.toString());
            textfield.setCaretPosition(position + completion.length());
            // The caret ends at the start of the completion with the completion selected, so
            // further typing replaces it.
            textfield.moveCaretPosition(position);
            // Set after setText, because setText's own insert notification runs insertUpdate first
            // and sets INSERT on the now exact match.
            mode = Mode.COMPLETION;
        }
    }
}
