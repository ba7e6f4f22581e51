/*
 * Decelerating curve from 0 at time zero to distance at ms: 50 over 200 ms gives 37.5 at 100 ms.
 */
package CaldeVio.Physics;

public class AccelDown extends Physics {

    double distance;
    double ms;

    @Override
    public void create(double distance, double ms) {
        // With zero distance or zero time, all fields stay 0 and update returns 0.
        if (distance != 0 && ms != 0) {
            this.ms = ms;
            this.distance = distance;
            vector = (2 * distance / ((this.ms / 1000) * (this.ms / 1000)));
        }
    }

    @Override
    public double update(double ms) {
        return this.distance - (vector * (((this.ms - ms) / 1000) * ((this.ms - ms) / 1000)) / 2);
    }
}
