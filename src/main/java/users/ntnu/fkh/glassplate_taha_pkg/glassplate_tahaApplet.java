package users.ntnu.fkh.glassplate_taha_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;

/**
 * <p>Title: Interference in a Wedge Applet</p>
 * <p>Description: Easy Java Simulation's main template</p>
 */

public class glassplate_tahaApplet extends LauncherApplet {
  
  static{ org.opensourcephysics.display.OSPRuntime.loadExportTool = false; }
  
  // Main methods to run from a browser
  
  @Override
  public void init() {
    super.init();
    // This adds the path under the codebase for external files. The next line adds the plain
    // directory for files packed in the jar.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+glassplate_taha._getModelDirectory()); // Allows to read the external files
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(glassplate_taha._getModelDirectory()); // Allows to read the jar files
    // Only a real parent Frame gets the window name "Inter". Otherwise the model is built with no
    // name and no frame.
    if((getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new glassplate_taha("Inter",(Frame) getParentFrame(), getCodeBase(),this, null, true); 
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new glassplate_taha(null, null,getCodeBase(),this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Runs only after the model, simulation and view all exist.
    _simulation.initEmersion();
  }
  
  @Override
  public void _reset() {
    ((glassplate_taha) _model)._reset();
  }
  
  @Override
  public void _initialize() {
    ((glassplate_taha) _model)._initialize();
  }
  
  /**
   * When the browser stops the applet, the model's exit handling runs.
   */
  @Override
  public void stop() {
    ((glassplate_taha) _model)._onExit();
  }
  
} // End of class glassplate_tahaApplet
