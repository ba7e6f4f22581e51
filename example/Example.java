/*
 * Builds one Swing window on the event thread to show the library's helpers together: a background
 * image, an e-mail field with placeholder, validation, focus colours, growth and a tooltip, a
 * command field with keyword completion, a flashing button, and a label that slides in, grows and
 * fades. The three label animators are linked with attach and hung off a Process, so one start
 * call sets the chain going after the frame is shown.
 */
import CaldeVio.Animator.Animator;
import CaldeVio.Animator.Fading;
import CaldeVio.Animator.Process;
import CaldeVio.Animator.Resize;
import CaldeVio.Animator.Transition;
import CaldeVio.Physics.AccelDown;
import CaldeVio.Physics.AccelUp;
import CaldeVio.Physics.Rect;
import CaldeVio.Point.Point1d;
import CaldeVio.Point.Point2d;
import CaldeVio.Util.AppView;
import CaldeVio.Util.Background;
import CaldeVio.Util.ButtonFlash;
import CaldeVio.Util.ExpandOnFocus;
import CaldeVio.Util.TextFieldColorOnFocus;
import CaldeVio.Util.TextFieldExtension;
import CaldeVio.Util.TextFieldName;
import CaldeVio.Util.TextFieldValidator;
import CaldeVio.Util.ToolTip;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 * One window that uses each part of CaldeVio as a program would. Run after the build with
 * java -cp target/classes:example example/Example.java
 */
public class Example {

    public static void main(String[] args) {
        // All component creation runs inside show on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> show());
    }

    /**
     * Public and static so that Process can look it up with getMethod and call it without an
     * instance.
     */
    public static void log(String text) {
        System.out.println(text);
    }

    private static void show() {
        JFrame frame = new JFrame("CaldeVio");
        Background background = new Background(frame, "/background.png", true);
        // With a null layout each component keeps the bounds set on it, and those bounds are what
        // the animators change.
        background.setLayout(null);
        frame.setContentPane(background);
        frame.setSize(480, 320);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JTextField email = new JTextField("E-mail");
        email.setBorder(new LineBorder(Color.GRAY, 2));
        // Only a location is set here; the 160 by 28 size and the extra 60 pixels of width while
        // focused are handed to ExpandOnFocus.
        email.setLocation(40, 60);
        background.add(email);
        new ExpandOnFocus(new Dimension(160, 28), new Dimension(60, 0), 200, email).build();
        new TextFieldName("E-mail", email).build();
        new TextFieldValidator(TextFieldValidator.MODE.EMAIL, false, email).build();
        new TextFieldColorOnFocus(Color.WHITE, Color.LIGHT_GRAY, Color.BLACK, Color.DARK_GRAY, email).build();
        new ToolTip(AppView.loadImage("/background.png"), email, "Type your e-mail address, then leave the field to check it", 250).build();

        // Typing "he" completes HELLO or HELP; ENTER keeps the completion.
        JTextField command = new JTextField();
        command.setBounds(40, 120, 160, 28);
        background.add(command);
        TextFieldExtension extension = new TextFieldExtension(command, 20, new ArrayList<>(Arrays.asList("HELLO", "HELP", "WORLD")));
        extension.build();
        // ENTER in this field now runs CommitAction, an inner class bound to this extension
        // instance, in place of the field's own action.
        command.getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "commit");
        command.getActionMap().put("commit", extension.new CommitAction());

        JButton button = new JButton("Flash");
        button.setBounds(40, 180, 160, 32);
        background.add(button);
        new ButtonFlash(button, new Color(200, 60, 60)).build();

        JLabel label = new JLabel("CaldeVio");
        label.setOpaque(true);
        label.setBackground(Color.WHITE);
        // Starts 100 pixels wide just past the left edge at x -100; the 340-pixel transition
        // brings it to x 240.
        label.setBounds(-100, 240, 100, 30);
        background.add(label);
        frame.setVisible(true);

        Animator move = new Transition();
        move.create(new Point2d(340, 0), new AccelDown(), 600L, 10, label);
        Animator grow = new Resize();
        grow.create(new Point2d(40, 10), new AccelUp(), 300L, 10, label);
        Animator fade = new Fading();
        // Point1d(0.5) takes the background alpha to half, about 127 of 255.
        fade.create(new Point1d(0.5), new Rect(), 300L, 10, label);
        move.attach(grow);
        grow.attach(fade);
        try {
            Process start = new Process();
            // Process.create calls log at once, so Animating is printed before the chain starts;
            // ExampleTest waits for that text.
            start.create(Example.class.getMethod("log", String.class), new Object[]{"Animating"});
            start.attach(move);
            start.start();
        } catch (ReflectiveOperationException e) {
            // show runs inside a lambda, so the checked reflection failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
