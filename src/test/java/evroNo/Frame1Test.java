/*
 * Checks Frame1 in three ways: it launches the frame through main, builds frames directly, and
 * paints them onto an off-screen 850x750 white image where it samples pixel colours inside the
 * cells. Test images are 4x4 solid-colour PNGs written to a JUnit temporary folder, so each cell's
 * expected colour is known. The exit-status test runs this class's own main in a child JVM. That
 * main opens a frame, sends it a closing event and then sleeps for 60 seconds, so the child only
 * finishes within the 30-second wait if closing the window ends it.
 */
package evroNo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Frame1Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Takes the last entry of Frame.getFrames() as the frame that main just opened; the cast
     * throws if that entry is some other kind of frame.
     */
    static Frame1 start(String... args) throws Exception {
        Frame1.main(args);
        Frame[] frames = Frame.getFrames();
        return (Frame1) frames[frames.length - 1];
    }

    /**
     * Returns the path of a new temporary file holding a uniformly coloured image, which the rule
     * removes after the test.
     */
    String png(Color color) throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 4, 4);
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * Builds the two-element Vector the Frame1 setters are given here: concept value or values
     * first, image path or paths second.
     */
    static Vector pair(Object a, Object b) {
        return new Vector(Arrays.asList(a, b));
    }

    /**
     * The background is filled white first, so any pixel the frame does not draw reads as white.
     */
    static BufferedImage paint(Frame1 frame) {
        BufferedImage image = new BufferedImage(850, 750, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 850, 750);
        frame.paint(g);
        return image;
    }

    // the colour at (dx, dy) in cell number index, the cells being 106x102 by default
    static Color cell(BufferedImage image, int index, int dx, int dy) {
        // Six cells per row, so index 7 is column 1, row 1: x = 130 + 106 + dx and y = 40 + 102 +
        // dy.
        return new Color(image.getRGB(130 + index % 6 * 106 + dx, 40 + index / 6 * 102 + dy));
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

    @Test
    public void drawsEachImageInItsCellAndKeepsTheCellOfAMissingFile() throws Exception {
        Frame1 frame = new Frame1();
        frame.addOneConceptValues(pair("red", png(Color.red)));
        // This path is never created, so the frame must cope with an unreadable image.
        frame.addOneConceptValues(pair("missing", folder.getRoot() + "/none.png"));
        frame.addOneConceptValues(pair("blue", png(Color.blue)));
        BufferedImage image = paint(frame);
        assertEquals(Color.red, cell(image, 0, 53, 51));
        // The missing image leaves the cell's centre white, while its left edge at dx 0 is still
        // drawn black.
        assertEquals(Color.white, cell(image, 1, 53, 51));
        assertEquals(Color.black, cell(image, 1, 0, 51));
        assertEquals(Color.blue, cell(image, 2, 53, 51));
    }

    @Test
    public void setConceptValuesReplacesAndDrawsAtMostThirty() throws Exception {
        Frame1 frame = new Frame1();
        String green = png(Color.green);
        frame.addOneConceptValues(pair("green", green));
        String blue = png(Color.blue);
        String red = png(Color.red);
        Vector values = new Vector();
        Vector paths = new Vector();
        // Indices 0 to 28 get blue, 29 red and 30 green, so only the cell past the thirtieth can
        // reveal whether a thirty-first is drawn.
        for (int i = 0; i < 31; i++) {
            values.add("concept" + i);
            paths.add(i < 29 ? blue : i == 29 ? red : green);
        }
        frame.setConceptValues(pair(values, paths));
        assertEquals(values, frame.conceptValues);
        BufferedImage image = paint(frame);
        assertEquals(Color.blue, cell(image, 0, 53, 51));
        assertEquals(Color.red, cell(image, 29, 53, 51));
        // White here means index 30 was skipped, and the green entry added earlier did not survive
        // the replacement.
        assertEquals(Color.white, cell(image, 30, 53, 51));
    }

    @Test
    public void setFacetSizeSetsTheCellSize() throws Exception {
        Frame1 frame = new Frame1();
        frame.addOneConceptValues(pair("red", png(Color.red)));
        frame.setFacetSize(460, 470); // cells of (460-160)/6 by (470-220)/5 = 50x50
        BufferedImage image = paint(frame);
        // For index 0, cell() adds no grid offset, so 45 falls inside the 50-pixel cell and 55
        // falls outside it.
        assertEquals(Color.red, cell(image, 0, 45, 45));
        assertEquals(Color.white, cell(image, 0, 55, 45));
        assertEquals(Color.white, cell(image, 0, 45, 55));
    }
}
