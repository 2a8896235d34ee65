/*
 * Builds the model as main would with no arguments. It checks the main window's title, place and
 * size, the hidden frame, the three slider labels and the drawing elements' values against the
 * model. It also checks that painting the upper field uses the palette's brightest colour.
 */
package users.ntnu.fkh.glassplate_taha_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 1: the program starts with its window, drawn from the model. */
class StartTest {
  glassplate_taha model = new glassplate_taha(new String[0]);

  @AfterEach
  void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * A slider's label is the title of its TitledBorder; the other tests read labels through this
   * helper as well.
   */
  static String label(Object slider) {
    return ((TitledBorder) ((javax.swing.JComponent) slider).getBorder()).getTitle();
  }

  @Test
  void windowShowsTheModel() {
    JFrame frame = (JFrame) model._view.Inter;
    assertTrue(frame.isShowing());
    assertEquals("Interference due to a Wedge", frame.getTitle());
    assertEquals(new Point(79, 170), frame.getLocation());
    assertEquals(715, frame.getWidth());
    assertEquals(495, frame.getHeight());
    assertFalse(((Frame) model._view.getElement("_TOP_SECRET_").getObject()).isShowing());
    assertEquals("Maximum thickness of Wedge: D=0.010", label(model._view.SliderD));
    assertEquals("Wedge index of refraction n=1.00", label(model._view.wedgen));
    assertEquals("\u03bb = 0.64 \u03bcm", label(model._view.SliderLambda));
    assertEquals(model.lambda_color, model._view.SliderLambda.getBackground());
    assertEquals(model.cta, model._view.top.angle);
    assertEquals(2 * model.D, model._view.Particle.sizex);
    assertEquals(model.xmax, model._view.Particle.x);
    // At this cell the two fields are expected to add up to 1.
    assertEquals(1.0, model.I[700][3] + model.I2[700][3], 1e-12);
    // Array equality here is identity, so the scalar field must hold the model's palette array
    // itself.
    assertEquals(model.colors, model._view.scalarField.colors);

    // the upper field is drawn from I in the palette: the brightest cell takes colors[255]
    BufferedImage image = new BufferedImage(715, 300, BufferedImage.TYPE_INT_RGB);
    // Sizing the panel lets it paint into the image off screen at the image's size.
    model._view.DrawingPanel.setSize(715, 300);
    model._view.DrawingPanel.paint(image.createGraphics());
    int brightest = 0;
    // Scans row 5 for the highest red value.
    for (int x = 0; x < 715; x++) brightest = Math.max(brightest, new Color(image.getRGB(x, 5)).getRed());
    assertEquals(model.colors[255].getRed(), brightest);
  }
}
