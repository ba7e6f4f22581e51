/*
 * Linear offset: vector is distance per millisecond, so 255 over 200 ms gives 1.275 per ms.
 */
package CaldeVio.Physics;

public class Rect extends Physics {

    @Override
    public void create(double vx, double ms) {
        if (ms != 0) {
            vector = vx / ms;
        }
    }

    @Override
    public double update(double ms) {
        return vector * ms;
    }
}
