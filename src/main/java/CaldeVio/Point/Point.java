/*
 * Empty base type; animators cast it to Point1d or Point2d.
 */
package CaldeVio.Point;

public abstract class Point {
}
