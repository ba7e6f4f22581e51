/*
 * Fades a component's background alpha toward a target. create turns the Point1d fraction into an
 * alpha offset, render adds the Physics offset to the alpha recorded at begin, and finish sets the
 * end alpha.
 */
package CaldeVio.Animator;

import CaldeVio.Physics.Physics;
import CaldeVio.Point.Point;
import CaldeVio.Point.Point1d;

import java.awt.Color;

import javax.swing.JComponent;

public class Fading extends Animator {

    @Override
    public void create(Point distance, Physics behaviour, long time, int sleep, JComponent component) {
        double alpha = ((Point1d) distance).getAlpha();
        // Clamps the fraction to 0..1 so the target alpha stays within 0..255.
        alpha = alpha < 0 ? 0 : alpha > 1 ? 1 : alpha;
        // Offset from the alpha at create time to the target: a target of 1.0 over alpha 0 gives
        // 255, and over alpha 255 gives 0.
        this.distance = new Point1d(255 * alpha - component.getBackground().getAlpha());

        timeLimit = time;
        timeSleep = sleep;
        // The starting timeCount is the step count, not zero: 200 ms with 30 ms sleeps starts at
        // 6, so render sees 6, 36, and so on up to 186.
        timeCount = timeLimit / timeSleep;
        this.component = component;
        this.behaviour = behaviour;
        this.behaviour.create(((Point1d) this.distance).getAlpha(), timeLimit);
    }

    @Override
    public void begin() {
        orig = new Point1d(component.getBackground().getAlpha());
    }

    @Override
    public void render() {
        Color o_color = component.getBackground();

        int dx = (int) (behaviour.update(timeCount));

        // The offset counts from the alpha at begin: from 255, -40 gives 215; from 0, 40 gives 40.
        int alpha = (int) ((Point1d) orig).getAlpha() + dx;
        // An alpha outside 0..255 would make the Color constructor throw, so such a frame is
        // skipped.
        if (alpha >= 0 && alpha <= 255) {
            Color n_color = new Color(o_color.getRed(), o_color.getGreen(), o_color.getBlue(), alpha);

            component.setBackground(n_color);
        }
    }

    @Override
    public void finish() {

        Color o_color = component.getBackground();
        int alpha = (int) (((Point1d) orig).getAlpha() + ((Point1d) distance).getAlpha());

        if (alpha >= 0 && alpha <= 255) {
            Color n_color = new Color(o_color.getRed(), o_color.getGreen(), o_color.getBlue(), alpha);

            component.setBackground(n_color);
        }
    }
}
