package CaldeVio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Starts the example as the README does and checks that its window runs its animations without
 * an exception.
 */
public class ExampleTest {

    @Test
    public void exampleRunsAsTheReadmeSays() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process example = new ProcessBuilder(java, "-cp", "target/classes" + File.pathSeparator + "example", "example/Example.java")
                .redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            try (InputStream in = example.getInputStream()) {
                int b;
                while ((b = in.read()) >= 0) {
                    output.write(b);
                }
            } catch (Exception e) {
            }
        });
        reader.start();
        // Compiling the example takes a few seconds; its chained animations then take about one.
        for (int i = 0; i < 300 && !output.toString().contains("Animating") && example.isAlive(); i++) {
            Thread.sleep(100);
        }
        boolean exited = example.waitFor(2, TimeUnit.SECONDS);
        example.destroy();
        reader.join();
        assertFalse(output.toString(), exited);
        assertTrue(output.toString(), output.toString().contains("Animating"));
        assertFalse(output.toString(), output.toString().contains("Exception"));
    }
}
