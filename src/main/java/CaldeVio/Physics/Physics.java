/*
 * Maps elapsed milliseconds to an offset; create sets the coefficient that update uses.
 */
package CaldeVio.Physics;

public abstract class Physics {

    protected double vector;

    public abstract void create(double distance, double ms);

    public abstract double update(double ms);
}
