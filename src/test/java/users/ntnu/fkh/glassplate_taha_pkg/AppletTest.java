/*
 * Runs the applet through AppletHost, as a page would. It checks that the picture lives inside the
 * applet while its own window stays hidden, that the page-script calls _reset and _initialize
 * restore and re-derive the model, and that closing the host frees the model without ending the
 * program.
 */
package users.ntnu.fkh.glassplate_taha_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/** Jobs 9 to 11: the applet, started by the host. */
@SuppressWarnings("removal")
class AppletTest {
  glassplate_tahaApplet applet = new glassplate_tahaApplet();
  JFrame host;
  glassplate_taha model;

  /**
   * JUnit makes a new instance for each test, so each test gets a fresh applet that AppletHost.run
   * has already initialized and started.
   */
  AppletTest() throws Exception {
    host = AppletHost.run(applet);
    model = (glassplate_taha) applet._model;
  }

  @AfterEach
  void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  @Test
  void initShowsTheSimulationInsideTheApplet() {
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
    assertTrue(model._view.DrawingPanel.isShowing());
    // The window's content was moved into the applet, so the window itself must not show.
    assertFalse(((Frame) model._view.Inter).isShowing());
    InteractionTest.slide(model._view.SliderD, 0.3);
    assertEquals("Maximum thickness of Wedge: D=0.007", StartTest.label(model._view.SliderD));
  }

  @Test
  void resetAndInitializeFromAPageScript() {
    InteractionTest.slide(model._view.SliderLambda, 0.5);
    InteractionTest.slide(model._view.wedgen, 0.3);
    // Simulation.reset runs the model's reset, the view's reset, initialize and an update, so both
    // slider moves are undone.
    applet._reset();
    assertEquals(0.643936, model.lambdai);
    assertEquals(1, model.wedge_n);
    assertEquals("\u03bb = 0.64 \u03bcm", StartTest.label(model._view.SliderLambda));
    assertFalse(((Frame) model._view.Inter).isShowing());
    model.xmin = 0.5;
    // Only initialize and an update run here, so xmin, set by hand, survives and flows into PX[0]
    // and the base plate.
    applet._initialize();
    assertEquals(0.5, model.PX[0]);
    assertEquals(model.xmin, model._view.base.x);
  }

  @Test
  void stopRunsTheExitHandlingAndTheHostGoesOn() {
    // The host's listener calls stop and then destroy. The model is expected to end up freed and
    // its window disposed, with no exit.
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
    assertNull(model.I);
    assertFalse(((Frame) model._view.Inter).isDisplayable());
  }
}
