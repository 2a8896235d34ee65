// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view. This program has no animation loop (the model's step() is empty):
 * nothing plays, so the frame rate, steps per display and autoplay have nothing to drive.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  private boolean underEjs;
  private URL codebase;
  private AbstractModel model;
  private View view;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean ejs) { underEjs = ejs; }

  public void setCodebase(URL url) { codebase = url; }

  public void setModel(AbstractModel aModel) { model = aModel; }

  public AbstractModel getModel() { return model; }

  /** Sets the view and applies its locale strings once. */
  public void setView(View aView) {
    view = aView;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean play) { }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return !isPlaying(); }

  /** The model's variables, the view's constants, the model's initialization, then an update. */
  public void reset() {
    model.reset();
    view.reset();
    model.initialize();
    updateAfterModelAction();
  }

  /** The model's constraints, then the view takes the new values. */
  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** main() itself reads the only run options this program has. */
  public void processArguments(String[] args) { }

  /** Shows the windows that an applet did not capture. */
  public void initEmersion() {
    for (String name : getWindowsList()) view.getElement(name).setProperty("visible", "true");
  }

  /** Adds an entry to the view's menu that shows the HTML page found through the search paths. */
  public void addDescriptionPage(final String name, final String file, final int width, final int height) {
    ((EjsControl) view).getPopupMenu().add(name).addActionListener(event -> {
      try (java.io.InputStream in = ResourceLoader.getResource(file).openStream()) {
        EjsControl.showText(name, "text/html", new String(in.readAllBytes(), "UTF-8"), width, height);
      } catch (Exception exc) {
        System.err.println("Cannot read the page " + file);
      }
    });
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  protected void setViewLocale() { }

  public String translateString(String key, String defaultString) {
    return translatorUtil.translateString(key, defaultString);
  }
}
