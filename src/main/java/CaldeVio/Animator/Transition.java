/*
 * Moves a component by X and Y offsets from two instances of one Physics class, added to the
 * position recorded at begin. finish places the component at that position plus the full distance.
 */
package CaldeVio.Animator;

import CaldeVio.Physics.Physics;
import CaldeVio.Point.Point;
import CaldeVio.Point.Point2d;

import javax.swing.JComponent;

public class Transition extends Animator {

    protected Physics behaviourY;

    @Override
    public void create(Point distance, Physics behaviour, long time, int sleep, JComponent component) {
        try {
            this.distance = distance;
            timeLimit = time;
            timeSleep = sleep;
            timeCount = timeLimit / timeSleep;
            this.component = component;
            this.behaviour = behaviour;
            // A second instance of the same Physics class, made by reflection, so the Y axis keeps
            // its own coefficient; the class needs an accessible no-argument constructor.
            this.behaviourY = behaviour.getClass().newInstance();

            this.behaviour.create(((Point2d) this.distance).getX(), timeLimit);
            behaviourY.create(((Point2d) this.distance).getY(), timeLimit);
        } catch (InstantiationException | IllegalAccessException ex) {
            finish();
        }
    }

    @Override
    public void begin() {
        // The start position is taken when the thread starts.
        orig = new Point2d(component);
    }

    @Override
    public void render() {
        component.setLocation(((int) (((Point2d) orig).getX()) + (int) behaviour.update(timeCount)),
                ((int) (((Point2d) orig).getY()) + (int) behaviourY.update(timeCount)));
    }

    @Override
    public void finish() {
        // Skips placement when no component was set.
        if (component != null) {
            int newX, newY;
            newX = (int) (((Point2d) orig).getX() + ((Point2d) distance).getX());
            newY = (int) (((Point2d) orig).getY() + ((Point2d) distance).getY());
            component.setLocation(newX, newY);
        }
    }
}
