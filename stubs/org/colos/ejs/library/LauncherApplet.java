// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that runs a simulation inside a web page. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, else null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's window of that name into the applet; that window never shows. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
    validate();
  }

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }
}
