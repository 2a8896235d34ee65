// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library;

/** The base of a model: its variables and methods, run by a simulation. */
public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void _resetSolvers();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /** Back to the initial values; the picture follows. */
  public void _reset() { getSimulation().reset(); }

  /** Initializes the model again, then updates. */
  public void _initialize() {
    initialize();
    getSimulation().updateAfterModelAction();
  }

  /** Closes the simulation's windows and frees the model's arrays. */
  public void _onExit() {
    for (String name : getSimulation().getWindowsList()) {
      Object window = getView().getElement(name).getObject();
      if (window instanceof java.awt.Window) ((java.awt.Window) window).dispose();
    }
    _freeMemory();
  }
}
