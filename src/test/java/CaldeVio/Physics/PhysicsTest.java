/*
 * Checks that each curve, created for a distance of 100 over a time of 200, gives 0 at the start
 * and 100 at the end, differing only halfway: 50, 25 and 75.
 */
package CaldeVio.Physics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhysicsTest {

    private static void assertCurve(Physics curve, double halfway) {
        curve.create(100, 200);
        assertEquals(0, curve.update(0), 1e-9);
        assertEquals(halfway, curve.update(100), 1e-9);
        assertEquals(100, curve.update(200), 1e-9);
    }

    @Test
    public void curvesReachTheDistanceAtTheTime() {
        assertCurve(new Rect(), 50);
        assertCurve(new AccelUp(), 25);
        assertCurve(new AccelDown(), 75);
    }
}
