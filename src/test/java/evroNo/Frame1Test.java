package evroNo;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class Frame1Test {

    static Frame1 start(String... args) throws Exception {
        Frame1.main(args);
        Frame[] frames = Frame.getFrames();
        return (Frame1) frames[frames.length - 1];
    }

    @Test
    public void mainOpensTheFacetWithTheConceptsInOrder() throws Exception {
        Frame1 frame = start("red", "red.png", "blue", "blue.png");
        assertTrue(frame.isVisible());
        assertEquals("evroNo.Frame1", frame.getTitle());
        assertEquals(850, frame.getWidth());
        assertEquals(750, frame.getHeight());
        assertEquals(Arrays.asList("red", "blue"), frame.conceptValues);
        assertEquals(Arrays.asList("red.png", "blue.png"), frame.conceptImageRef);
        frame.dispose();
    }

    public static void main(String[] args) throws Exception {
        Frame1 frame = start(args);
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        Thread.sleep(60000);
    }

    @Test
    public void closingTheWindowEndsTheProgramWithStatusZero() throws Exception {
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "evroNo.Frame1Test").inheritIO().start();
        assertTrue("still running", child.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, child.exitValue());
    }
}
