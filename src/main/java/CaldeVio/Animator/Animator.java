/*
 * Runs a timed animation on its own thread. run calls begin, then repeats a cycle every timeSleep
 * milliseconds: it repaints the component's root window and calls render, for as long as the
 * running flag holds and timeCount is below timeLimit. After the loop, kill calls finish, and any
 * attached next animation starts. Subclasses set the component, the timing and the Physics in
 * create, and pass timeCount to Physics.update as elapsed milliseconds.
 */
package CaldeVio.Animator;

import CaldeVio.Physics.Physics;
import CaldeVio.Point.Point;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public abstract class Animator extends Thread {

    /**
     * Volatile because kill may be called from another thread, such as the Swing event thread; the
     * loop sees the change after its current sleep.
     */
    private volatile boolean running;
    protected long timeLimit, timeSleep, timeCount;
    protected JComponent component;
    protected Point distance, orig;
    protected Physics behaviour;
    protected Animator nextAnimation;
    protected Window frame;

    public abstract void create(Point distance, Physics behaviour, long time, int sleep, JComponent component);

    public abstract void begin();

    public abstract void render();

    public abstract void finish();

    @Override
    public void run() {
        running = true;
        begin();
        try {
            frame = (Window) SwingUtilities.getRoot(component);

            while (isRunning() && timeCount < timeLimit) {
                Thread.sleep(timeSleep);
                if (frame != null) {
                    frame.repaint();
                }
                if (isRunning()) {
                    render();
                }
                timeCount += timeSleep;
            }


        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        // Reached both when the loop ends and when it throws, so finish sets the final state in
        // either case.
        kill();
        if (nextAnimation != null) {
            // A Thread can be started only once, so an attached animation must be a fresh,
            // unstarted instance.
            nextAnimation.start();
        }
    }

    public void attach(Animator nextAnimation) {
        this.nextAnimation = nextAnimation;
    }

    public boolean isRunning() {
        return running;
    }

    public void kill() {
        running = false;
        finish();
    }

    public Physics getBehaviour() {
        return behaviour;
    }

    public JComponent getComponent() {
        return component;
    }
}
