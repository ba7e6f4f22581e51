/*
 * Resizes a component around its centre. Two instances of one Physics class give width and height
 * offsets from the size recorded at begin, and each frame shifts the location by half the growth
 * so the centre stays put.
 */
package CaldeVio.Animator;

import CaldeVio.Physics.Physics;
import CaldeVio.Point.Point;
import CaldeVio.Point.Point2d;

import javax.swing.JComponent;

public class Resize extends Animator {

    protected Point2d origDis;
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
            // behaviourY is a second instance made by reflection, so the Physics class needs an
            // accessible no-argument constructor; each axis then keeps its own coefficient.
            this.behaviourY = behaviour.getClass().newInstance();

            this.behaviour.create(((Point2d) this.distance).getX(), timeLimit);
            behaviourY.create(((Point2d) this.distance).getY(), timeLimit);
        } catch (InstantiationException | IllegalAccessException ex) {
            finish();
        }
    }

    @Override
    public void begin() {
        // Recorded when the thread starts, not in create, so the offsets apply to the size and
        // location the component has by then.
        orig = new Point2d(component.getWidth(), component.getHeight());
        origDis = new Point2d(component.getX(), component.getY());
    }

    @Override
    public void render() {
        int newWidth = (int) ((Point2d) orig).getX() + (int) behaviour.update(timeCount);
        int newHeight = (int) ((Point2d) orig).getY() + (int) behaviourY.update(timeCount);

        int dWidth = (int) (newWidth - ((Point2d) orig).getX());
        int dHeight = (int) (newHeight - ((Point2d) orig).getY());

        // Half the growth goes to each side: width 100 at x 50 growing by 20 gives width 120 at x
        // 40, and integer division turns a growth of 15 into a shift of 7.
        component.setLocation((int) origDis.getX() - (dWidth / 2), (int) origDis.getY() - (dHeight / 2));
        component.setSize(newWidth, newHeight);
    }

    @Override
    public void finish() {
        int newWidth = (int) (((Point2d) orig).getX() + ((Point2d) distance).getX());
        int newHeight = (int) (((Point2d) orig).getY() + ((Point2d) distance).getY());

        int dWidth = (int) (newWidth - ((Point2d) orig).getX());
        int dHeight = (int) (newHeight - ((Point2d) orig).getY());

        component.setLocation((int) origDis.getX() - (dWidth / 2), (int) origDis.getY() - (dHeight / 2));
        component.setSize(newWidth, newHeight);
    }
}
