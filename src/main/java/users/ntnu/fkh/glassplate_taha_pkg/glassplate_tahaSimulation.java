package users.ntnu.fkh.glassplate_taha_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * This class is the simulation for Interference in a Wedge<br>
 * DO NOT MODIFY THIS CLASS!!<br>
 * It was generated automatically by Easy Java Simulations<br>
 */
class glassplate_tahaSimulation extends Simulation {
  
  public glassplate_tahaSimulation(glassplate_taha _model, String _name, Frame _frame, URL _codebase, boolean _autoplayFirst) { 
    // Translation tool
    translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // EJS mode is on only when osp_ejs is exactly "true". If reading the property throws, for
      // example under an applet security manager, it falls back to false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // This sets the model's _view before the model constructor reads getView, so both refer to the
    // same view.
    setView (_model._view = new glassplate_tahaView(this,_name,_frame));
    if(_model._isApplet()) _model._getApplet().captureWindow(_model,"Inter"); // Possible capture of main window
    setFPS(25);// Set the FPS and steps per display
    setStepsPerDisplay(_model._getStepsPerDisplay());
    // Both branches reset with autoplay off. They differ only in whether autoplay is cleared
    // before or after reset.
    if(_autoplayFirst) { 
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("credits","glassplate_taha_Intro 1.html",558,339); // Add description pages
  } 
  
  @Override
  public java.util.List<String> getWindowsList() {
    java.util.List<String> windows = new java.util.ArrayList<String>();
    windows.add("Inter");
    return windows;
  }
  
  /** 
   * Gets the string used to identify the main sub window
   * @return return String used to identify the main sub window
   */
  @Override
  public String getMainWindow() { return "Inter"; }
  
  @Override
  protected void setViewLocale() {
    // "Inter" must stay the same as the names in getWindowsList, getMainWindow, captureWindow and
    // the applet constructor.
    getView().getElement("Inter")
                .setProperty("title", translateString("View.Inter.title","\"Interference due to a Wedge\""))
                .setProperty("size", translateString("View.Inter.size","\"715,495\""));
    getView().getElement("main");
    getView().getElement("DrawingPanel");
    getView().getElement("base");
    getView().getElement("top");
    getView().getElement("Particle");
    getView().getElement("scalarField");
    getView().getElement("scalarField2");
    getView().getElement("control");
    getView().getElement("SliderD")
                .setProperty("format", translateString("View.SliderD.format","\"Maximum thickness of Wedge: D=0.000\""));
    getView().getElement("wedgen")
                .setProperty("format", translateString("View.wedgen.format","\"Wedge index of refraction n=0.00\""));
    getView().getElement("SliderLambda")
                .setProperty("format", translateString("View.SliderLambda.format","\"$\\lambda$ = 0.00 $\\mu$m\""));
    super.setViewLocale();
  }
  
} // End of class glassplate_tahaSimulation
