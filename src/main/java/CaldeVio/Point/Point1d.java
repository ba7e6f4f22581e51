package CaldeVio.Point;

/**
 * One value: the alpha that Fading animates.
 */
public class Point1d extends Point {

    private final double alpha;

    public Point1d(double alpha) {
        this.alpha = alpha;
    }

    public double getAlpha() {
        return alpha;
    }
}
