/*
 * Base for listeners that widen a component on one event and shrink it back on another. Each call
 * kills any running Resize and starts a new one, with Rect timing and 10 ms steps, from the
 * current width to the target.
 */
package CaldeVio.Util;

import CaldeVio.Animator.Animator;
import CaldeVio.Animator.Resize;
import CaldeVio.Physics.Rect;
import CaldeVio.Point.Point2d;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

abstract class ExpandOn {

    protected final Dimension size, extraSize;
    protected Animator animator;
    protected final JComponent component;
    protected final long timer;
    protected final JFrame screen;

    public ExpandOn(Dimension size, Dimension extraSize, long timer, JComponent component) {
        this.size = size;
        this.extraSize = extraSize;
        this.timer = timer;
        this.component = component;
        this.component.setSize(this.size);
        this.screen = (JFrame) SwingUtilities.getRoot(component);
    }

    public abstract void build();

    public abstract void destroy();

    protected void focusOn() {
        if (animator != null && animator.isRunning()) {
            animator.kill();
        }
        animator = new Resize();
        // The distance is measured from the current width, so an interrupted resize carries on
        // from where it stopped: base 200, extra 50 and width 220 give 30. Height distance is 0.
        animator.create(new Point2d(size.width + extraSize.width - component.getWidth(), 0.0), new Rect(), timer, 10, component);
        animator.start();
    }

    protected void focusOff() {

        if (animator != null && animator.isRunning()) {
            animator.kill();
        }
        animator = new Resize();
        animator.create(new Point2d(size.width - component.getWidth(), 0.0), new Rect(), timer, 10, component);
        animator.start();
    }
}
