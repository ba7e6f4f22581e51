package CaldeVio.Point;

import javax.swing.JComponent;

/**
 * Two values: an offset or size for Transition and Resize, or a component's location.
 */
public class Point2d extends Point {

    private final double x, y;

    public Point2d(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point2d(JComponent component) {
        this(component.getX(), component.getY());
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
