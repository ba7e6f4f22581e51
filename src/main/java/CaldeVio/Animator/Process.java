/*
 * Animator whose begin, render and finish do nothing and whose five-argument create is
 * unsupported. Its other create methods reflectively call a given Method on orig and pass any
 * reflection exceptions to the caller.
 */
package CaldeVio.Animator;

import CaldeVio.Physics.Physics;
import CaldeVio.Point.Point;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public class Process extends Animator {

    public void create(Method process) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // A null args array serves for a method with no parameters.
        create(process, null);
    }

    public void create(Method process, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        process.invoke(this.orig, args);
    }

    @Override
    public void create(Point distance, Physics behaviour, long time, int sleep, JComponent component) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void begin() {
    }

    @Override
    public void render() {
    }

    @Override
    public void finish() {
    }
}
