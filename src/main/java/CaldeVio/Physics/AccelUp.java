/*
 * Accelerating curve from 0 to distance at ms: 50 over 200 ms gives 12.5 at 100 ms. Zero distance
 * or zero time leaves it at 0.
 */
package CaldeVio.Physics;

public class AccelUp extends Physics {

    double ms;

    @Override
    public void create(double distance, double ms) {
        if (distance != 0 && ms != 0) {
            this.ms = ms;
            vector = (2 * distance / ((this.ms / 1000) * (this.ms / 1000)));
        }
    }

    @Override
    public double update(double ms) {
        return vector * ((ms / 1000) * (ms / 1000)) / 2;
    }
}
