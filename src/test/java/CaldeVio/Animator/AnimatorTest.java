/*
 * Plays each Animator on a 40 by 20 label at 10,10 in the fixture window and checks where it ends:
 * Transition offsets the location, Resize grows about the centre, Fading sets the background
 * alpha, and Process invokes a method at create time and starts an attached chain. play creates,
 * starts and joins one animator, since each is a thread.
 */
package CaldeVio.Animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import CaldeVio.Physics.AccelDown;
import CaldeVio.Physics.Physics;
import CaldeVio.Physics.Rect;
import CaldeVio.Point.Point;
import CaldeVio.Point.Point1d;
import CaldeVio.Point.Point2d;
import CaldeVio.SwingFixture;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class AnimatorTest extends SwingFixture {

    /**
     * Static because the record overloads are static methods that Process calls from a Method;
     * they leave their result here.
     */
    private static String called;
    private JLabel label;

    public static void record() {
        called = "none";
    }

    public static void record(String text) {
        called = text;
    }

    @Before
    public void addLabel() throws Exception {
        label = new JLabel("x");
        label.setOpaque(true);
        // The three-value Color has full alpha, so fading starts from 255.
        label.setBackground(new Color(10, 20, 30));
        add(label, 10, 10, 40, 20);
    }

    private void play(Animator animator, Point distance, Physics physics) throws Exception {
        animator.create(distance, physics, 100L, 10, label);
        animator.start();
        animator.join();
    }

    @Test
    public void transitionEndsAtStartPlusDistance() throws Exception {
        play(new Transition(), new Point2d(30, -5), new AccelDown());
        // 10,10 plus 30,-5 gives 40,5; the size is untouched.
        assertEquals(new Rectangle(40, 5, 40, 20), label.getBounds());
    }

    @Test
    public void resizeGrowsAroundTheCentre() throws Exception {
        play(new Resize(), new Point2d(20, 10), new Rect());
        // Width 40+20 and height 20+10; x and y move back by half of each, 10 and 5, so the centre
        // stays at 30,20.
        assertEquals(new Rectangle(0, 5, 60, 30), label.getBounds());
    }

    @Test
    public void fadingSetsTheBackgroundAlpha() throws Exception {
        play(new Fading(), new Point1d(0.5), new Rect());
        // Half of 255 is 127.5, which ends as 127.
        assertEquals(new Color(10, 20, 30, 127), label.getBackground());

        // Each frame counts from the alpha at the start, so fading up from 127 never drops below.
        List<Integer> alphas = new ArrayList<>();
        // Added after the first play, so it records only the frames of the fade from 127 up to
        // full.
        label.addPropertyChangeListener("background", e -> alphas.add(((Color) e.getNewValue()).getAlpha()));
        play(new Fading(), new Point1d(1.0), new Rect());
        assertTrue(alphas.toString(), Collections.min(alphas) >= 127);
        assertEquals(255, label.getBackground().getAlpha());
    }

    @Test
    public void processInvokesAtOnceAndStartsTheChain() throws Exception {
        Process process = new Process();
        process.create(AnimatorTest.class.getMethod("record"));
        assertEquals("none", called);
        process.create(AnimatorTest.class.getMethod("record", String.class), new Object[]{"args"});
        assertEquals("args", called);

        Animator move = new Transition();
        move.create(new Point2d(30, 0), new Rect(), 50L, 10, label);
        Animator grow = new Resize();
        grow.create(new Point2d(20, 10), new Rect(), 50L, 10, label);
        process.attach(move);
        move.attach(grow);
        process.start();
        // grow is started by the chain rather than here, so joinAnimators waits for every Animator
        // thread; 10,10 moved by 30 then grown by 20,10 gives 30,5,60,30.
        joinAnimators();
        assertEquals(new Rectangle(30, 5, 60, 30), label.getBounds());
    }
}
