package CaldeVio;

import CaldeVio.Animator.Animator;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * A shown window with a null layout, as the library expects, and the calls that drive it. The
 * window never takes real focus, so only the focus events a test sends arrive.
 */
public abstract class SwingFixture {

    protected JFrame frame;

    @Before
    public void showFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.setFocusableWindowState(false);
            frame.getContentPane().setLayout(null);
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
    }

    @After
    public void disposeFrame() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    /** Runs on the event thread and waits, so that all it queued before has run too. */
    protected static void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    protected void add(JComponent component, int x, int y, int width, int height) throws Exception {
        edt(() -> {
            component.setBounds(x, y, width, height);
            frame.getContentPane().add(component);
        });
    }

    /** Delivers a focus event to the component's listeners, as AWT does when focus moves. */
    protected static void focus(JComponent component, boolean gained) throws Exception {
        edt(() -> {
            FocusEvent event = new FocusEvent(component, gained ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
            for (FocusListener listener : component.getFocusListeners()) {
                if (gained) {
                    listener.focusGained(event);
                } else {
                    listener.focusLost(event);
                }
            }
        });
    }

    /** Waits for every animation still running, and those they start, then for the event queue. */
    protected static void joinAnimators() throws Exception {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        boolean found = true;
        while (found) {
            found = false;
            Thread[] threads = new Thread[root.activeCount() + 16];
            for (int i = root.enumerate(threads, true) - 1; i >= 0; i--) {
                if (threads[i] instanceof Animator) {
                    threads[i].join();
                    found = true;
                }
            }
        }
        edt(() -> { });
    }
}
