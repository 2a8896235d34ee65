/*
 * Checks the drawing panel's right-click menu, the look-and-feel run option and closing the main
 * window. Helpers find a showing frame by its exact title and click popup entries by text. Each
 * test ends by disposing every frame and restoring the cross-platform look, since windows and
 * UIManager state outlive a test.
 */
package users.ntnu.fkh.glassplate_taha_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthSliderUI;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 6 to 8: the right-click menu, the run options, closing the window. */
class MenuOptionsExitTest {

  @AfterEach
  void closeWindows() throws Exception {
    for (Frame frame : Frame.getFrames()) frame.dispose();
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
  }

  static JFrame showing(String title) {
    // Returns the first showing frame whose title matches exactly, or null; the cast assumes that
    // frame is a JFrame.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && title.equals(frame.getTitle())) return (JFrame) frame;
    return null;
  }

  static void choose(glassplate_taha model, String entry) {
    // Clicks every entry with that text, not just the first; each popup component is assumed to be
    // a JMenuItem.
    for (Component item : model._view.getPopupMenu().getComponents()) {
      if (entry.equals(((JMenuItem) item).getText())) ((JMenuItem) item).doClick();
    }
  }

  @Test
  void menuShowsTheDescriptionPageAndTheElements() throws Exception {
    glassplate_taha model = new glassplate_taha(new String[0]);
    // addElement gave the drawing panel the control's own popup menu.
    assertEquals(model._view.getPopupMenu(), model._view.DrawingPanel.getComponentPopupMenu());
    choose(model, "credits");
    JFrame page = showing("credits");
    assertEquals(558, page.getWidth());
    assertEquals(339, page.getHeight());
    // showText puts a JScrollPane in the content pane as its first child, with the JEditorPane as
    // the viewport's view.
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertEquals("text/html", text.getContentType());
    assertTrue(text.getDocument().getText(0, text.getDocument().getLength()).contains("by a spacer of thickness D"));
    // Element entries open a plain-text window titled with the element's name.
    choose(model, "SliderD");
    assertTrue(showing("SliderD") != null);
  }

  @Test
  void lookAndFeelOptionSetsTheWindowsLook() {
    glassplate_taha.main(new String[] { "-_lookAndFeel", "Nimbus" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    JFrame window = showing("Interference due to a Wedge");
    JSlider slider = (JSlider) ((JPanel) window.getContentPane().getComponent(1)).getComponent(0);
    // Nimbus is built on Synth, so the slider's UI is a SynthSliderUI.
    assertTrue(slider.getUI() instanceof SynthSliderUI);
  }

  @Test
  @SuppressWarnings("removal")
  void closingTheWindowRunsOnExitAndEndsTheProgram() {
    glassplate_taha model = new glassplate_taha(new String[0]);
    JFrame window = (JFrame) model._view.Inter;
    // checkExit throws, so the exit that closing is expected to reach surfaces as a
    // SecurityException instead of ending the test JVM. Every other permission passes.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) { }

      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      assertThrows(SecurityException.class, () -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    } finally {
      // Removed in finally so that later tests run without it even if the assertion fails.
      System.setSecurityManager(null);
    }
    assertFalse(window.isDisplayable());
    assertNull(model.I);
  }
}
