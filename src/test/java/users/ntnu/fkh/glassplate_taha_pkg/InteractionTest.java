/*
 * Drives the model through its view as a user would, moving sliders with an adjusting drag and
 * release and dragging plates with mouse events. Each test then checks the model's derived values,
 * the drawing elements and the slider labels. Other tests call lightPalette, update and read
 * directly to check the palette bands, where the fringes vanish, and how an array variable is
 * copied into the model.
 */
package users.ntnu.fkh.glassplate_taha_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** Jobs 2 to 5: the sliders and the plates change the model and the picture. */
class InteractionTest {
  glassplate_taha model = new glassplate_taha(new String[0]);
  glassplate_tahaView view = model._view;

  @AfterEach
  void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /** Moves the knob as a user does: dragging, then releasing. */
  static void slide(JSlider slider, double fraction) {
    slider.setValueIsAdjusting(true);
    slider.setValue((int) (fraction * slider.getMaximum()));
    slider.setValueIsAdjusting(false);
  }

  @Test
  void thicknessSliderSettlesOnTheNearestTick() {
    // The knob lands at 0.62 of the track, but D is expected at the 0.6 point of its range, so the
    // slider snaps to a tick.
    slide(view.SliderD, 0.62);
    double minimum = model._method_for_SliderD_minimum(), maximum = model._method_for_SliderD_maximum();
    assertEquals(minimum + 0.6 * (maximum - minimum), model.D, 1e-12);
    // The top plate's tilt is expected to be atan(1.9·D/range), and the spacer is drawn twice D
    // wide.
    assertEquals(Math.atan(1.9 * model.D / model.range), view.top.angle, 1e-12);
    assertEquals(2 * model.D, view.Particle.sizex, 1e-12);
    assertEquals("Maximum thickness of Wedge: D=0.011", StartTest.label(view.SliderD));
  }

  @Test
  void indexSliderNearGlassLeavesNoFringes() {
    slide(view.wedgen, 0.5);
    assertEquals(1.5, model.wedge_n, 1e-12);
    // In the wedge the wavelength is lambdai times 1e-3, divided by the index: 0.643936 gives
    // about 0.000429 at n = 1.5.
    assertEquals(model.lambdai * 1e-3 / 1.5, model.lambda, 1e-15);
    for (int ix = 0; ix < model.nx; ix += 97) {
      assertEquals(0, model.I[ix][0]);
      assertEquals(1, model.I2[ix][9]);
    }
    assertEquals("Wedge index of refraction n=1.50", StartTest.label(view.wedgen));
  }

  @Test
  void wavelengthSliderRecoloursFieldsAndItself() {
    // Kept to prove that the top palette entry changes with the wavelength.
    Color red = model.colors[255];
    // A third of the track gives lambdai 0.5.
    slide(view.SliderLambda, 1.0 / 3);
    assertEquals(0.5, model.lambdai, 1e-12);
    assertNotEquals(red, model.colors[255]);
    assertEquals(model.colors[255], model.lambda_color);
    assertEquals(model.lambda_color, view.SliderLambda.getBackground());
    assertEquals("\u03bb = 0.50 \u03bcm", StartTest.label(view.SliderLambda));
  }

  /**
   * Presses at the centre of the particle's on-screen bounds, drags dx pixels sideways and
   * releases, all on the drawing panel.
   */
  void drag(InteractiveParticle particle, int dx) {
    Rectangle bounds = particle.getShape(view.DrawingPanel).getBounds();
    int x = bounds.x + bounds.width / 2, y = bounds.y + bounds.height / 2;
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + dx, y, 1, false, MouseEvent.BUTTON1));
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, MouseEvent.MOUSE_RELEASED, 0, 0, x + dx, y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void draggingAPlateMovesXminButNotTheSpacer() {
    // Pixels per world unit along x, so a 40-pixel drag moves 40/scale in world units.
    double scale = view.DrawingPanel.getPixelTransform().getScaleX();
    drag(view.top, 40);
    assertEquals(40 / scale, model.xmin, 1e-9);
    assertEquals(model.xmin, view.base.x);
    assertEquals(model._method_for_top_y(), view.top.y);
    // The spacer is dragged too, yet xmax and the spacer's x are expected to stay at 1.0.
    drag(view.Particle, -40);
    assertEquals(1.0, model.xmax);
    assertEquals(1.0, view.Particle.x);
  }

  @Test
  void paletteFollowsTheWavelengthInEachBand() {
    // Each row holds a wavelength, its expected hue and its expected saturation, and brightness is
    // always 1. For example, 0.5e-3 gives hue 0.375 at full saturation.
    double[][] cases = { { 0.7e-3, 0, 0.3 / 0.35 }, { 0.3e-3, 0.75, 0.3 / 0.35 }, { 0.5e-3, 0.375, 1 } };
    for (double[] c : cases) {
      model.lightPalette(c[0]);
      Color expected = Color.getHSBColor((float) c[1], (float) c[2], 1f);
      assertEquals(expected, model.colors[255]);
      assertEquals(expected, model.lambda_color);
      assertEquals(Color.BLACK, model.colors[0]);
    }
  }

  @Test
  void fringesVanishOnlyInsideTheBandAroundGlass() {
    double[] indices = { 1.495, 1.4951, 1.5049, 1.505 };
    boolean[] dark = { false, true, true, false };
    for (int i = 0; i < indices.length; i++) {
      model.wedge_n = indices[i];
      model.update();
      double sum = 0;
      for (double[] column : model.I) sum += column[0];
      assertEquals(dark[i], sum == 0, "n = " + indices[i]);
    }
  }

  @Test
  void readCopiesOnlyTheSharedLengthOfAnArray() {
    double[] before = model.PX.clone();
    // setValue fills the control's variable without running listeners; read then copies it into
    // the model.
    view.setValue("PX", new double[] { 7, 8, 9 });
    view.read("PX");
    assertArrayEquals(new double[] { 7, 8, 9 }, java.util.Arrays.copyOf(model.PX, 3));
    // The model's array is the longer one, so entries past the third keep their old values.
    assertEquals(before[3], model.PX[3]);
    // Here the model's array is the shorter one, so only its two slots take values.
    model.colors = new Color[2];
    view.setValue("colors", new Color[] { Color.RED, Color.GREEN, Color.BLUE });
    view.read("colors");
    assertArrayEquals(new Color[] { Color.RED, Color.GREEN }, model.colors);
  }
}
