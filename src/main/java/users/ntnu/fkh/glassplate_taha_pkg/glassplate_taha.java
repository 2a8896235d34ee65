package users.ntnu.fkh.glassplate_taha_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * This class is the model for Interference in a Wedge<br>.
 * DO NOT MODIFY THIS CLASS!!<br>
 * It was generated automatically by Easy Java Simulations<br>
 */
public class glassplate_taha extends AbstractModel {
	
  // General variables
  public glassplate_tahaSimulation _simulation = null;
  public glassplate_tahaView _view = null;
  public glassplate_taha _model = this; // a self-reference
  
  // Model methods
  
  public int _getStepsPerDisplay() { return 1; }
  
  // EJS methods
  public static String _getEjsModel() { return "users/ntnu/fkh/glassplate_taha.xml"; } 
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; } 
  public static java.util.Set<String> _getEjsResources() { return new java.util.HashSet<String>(); } 
  
  // Main methods
  
  public static void main(String[] args) { 
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if(args!=null) { // Check here some special arguments
      for(int i=0; i<args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          // The flag takes the following argument as its value, and the index is advanced past it
          // so that value is not read as a flag.
          i++; lookAndFeel = args[i];
        }
        else if (args[i].equals("-_decorateWindows")) decorateWindows = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      } 
    }
    if(lookAndFeel!=null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory()); // Allows to read the external files
    boolean isEjsLib = false; // Use the EJS library?
    try { if(System.getProperty("osp_ejs")!=null) {
      isEjsLib = true;
      org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    } } catch (Exception exc) { isEjsLib = false; }
    // A missing or non-numeric "screen" property makes parseInt throw; the exception is swallowed
    // and the default screen is left as it was.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } 
    catch (Exception exc) {}    
    if(!isEjsLib) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    new glassplate_taha(args); 
  } 
  
  public glassplate_taha() { this(null, null, null, null, null, false); } 
  public glassplate_taha(String[] args) { this(null, null, null, null, args, true); } 
  public glassplate_taha(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] args, boolean autoplayFirst) { 
    __theArguments = args;
    __theApplet = _applet;
    NumberFormat _dfi = NumberFormat.getInstance();
    if (_dfi instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols _dfs = ((DecimalFormat)_dfi).getDecimalFormatSymbols(); // a copy: set it back
      _dfs.setDecimalSeparator('.');
      ((DecimalFormat)_dfi).setDecimalFormatSymbols(_dfs);
    }
    _simulation = new glassplate_tahaSimulation(this,_name,_frame,_codebase,autoplayFirst); // Only if a view is used
    _view = (glassplate_tahaView) _simulation.getView(); 
    _simulation.processArguments(args);
  } 
  
  @Override
  public View getView () { return _view; }
  
  @Override
  public Simulation getSimulation() { return _simulation; }
  
  @Override
  public void _resetSolvers () { // called by Reset
    _external.resetIC(); 
  }
  
  // External links methods
  
  public String _externalInitCommand(String type) { return null; }
  
  public synchronized void _externalSetValues(boolean onlyIfInput, org.colos.ejs.library.external.ExternalApp externalApp) { 
  }
  
  public synchronized void _externalGetValues(boolean onlyIfInput, org.colos.ejs.library.external.ExternalApp externalApp) { 
  }
  
  private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);
  
  static { org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull()); }
  
  // Constructor
  
  public double range = 1.0,
                h = range/10,
                xmin = 0,
                xmax = range,
                ymin = -h, // negative of ymax
                ymax = h,
                t = 0, dt = .05,
                size = range/80;
  public Color[] colors;
  public Object lambda_color = Color.RED;
  public double wedge_n = 1.;
  public int nx = 2000, // number of phasors drawn, make it small to see the points
             ny = 10;
  public double[][] I; // energy fluxes
  public double[][] I2; // scalarfield2, just for checking
  public double[] PX; // x-coordinates of phasors
  public double[] PY; // y-coordinates of phasors
  public double D = range/100,  // maximum thickness of the wedge
                cta =  java.lang.Math.atan(D/range), // in radian, and  theta is the angle of upper surface of the wedge
                lambdai = .643936;  // wavelength in micrometers
  public double lambda = lambdai*1e-3; // lambda in mm
  
  // Constructor code
  
  public synchronized void reset() {
    range = 1.0;
    h = range/10;
    xmin = 0;
    xmax = range;
    ymin = -h; // negative of ymax
    ymax = h;
    t = 0; dt = .05;
    size = range/80;
    // Every entry starts gray. lightPalette overwrites all 256 entries the first time the
    // constraints run.
    colors = new Color[256]; for(int c=0; c<256; c++) colors[c] = Color.GRAY; // shade of gray
    lambda_color = Color.RED;
    wedge_n = 1;
    nx = 2000; // number of phasors drawn
    ny = 10;
    // The arrays are sized from nx and ny only here, so a new nx or ny takes effect only after
    // reset reallocates them.
    I = new double[nx][ny]; // energy fluxes
    I2 = new double[nx][ny]; // scalarfield2, just for checking
    PX = new double[nx]; // x-coordinates of phasors
    PY = new double[nx]; // y-coordinates of phasors
    D = range/100;  // maximum thickness of the wedge
    cta =  java.lang.Math.atan(D/range); // in radian, and  theta is the angle of upper surface of the wedge
    lambdai = .643936;  // wavelength in micrometers
    lambda = lambdai*1e-3; // lambda in mm
  } 
  
  public synchronized void initialize() {
    // PX must be filled before _resetSolvers and before any update reads it in _constraints1.
    _initialization1();
    _resetSolvers(); 
  } 
  
  public synchronized void step() { 
  } 
  
  public synchronized void update() { 
    _constraints1();
  } 
  
  /**
   * After this the arrays are null, and the model needs reset before it can be initialized or
   * updated again.
   */
  public void _freeMemory() { // Helps the Garbage Collector
    colors = null;
    I = null;
    I2 = null;
    PX = null;
    PY = null;
    System.gc(); 
  }
  
  // Methods for the EJS model
  
  public void _initialization1() {
    // Spaces nx points from xmin to xmin+range inclusive, so nx must be at least 2. Example: range
    // 1 and nx 2000 give dx ≈ 0.0005003.
    double dx = range/(nx-1);
    for(int ix=0;ix<nx;ix++){ PX[ix] = xmin + ix*dx; }
  } 
  
  public void _constraints1() {
    // lambda in units of mm
    lambda = lambdai*1e-3;
    // The palette gets the vacuum wavelength before the division by wedge_n, so the color follows
    // the source and not the wavelength in the medium.
    lightPalette(lambda); // updateGraph for the box color
    lambda = lambda /wedge_n; // wavelength inside the wedge medium
    // This uses 1.9*D, not D. With D = 0.01 and range = 1, cta ≈ 0.019 rad.
    cta = Math.atan(D*1.9/range); // the angle of wedge, D is max thickness and range, the max length of the wedge in x
    for (int ix=0;ix<nx;ix++)
    { 
    	// Round-trip phase 4π·x·tanθ/λ. Example: x = 1, tanθ ≈ 0.019, λ = 0.000643936 mm gives
    	// about 371 rad.
    	double phase= (4*Math.PI*(PX[ix]*Math.tan(cta)))/lambda; 
    	// Adding π/2 and halving makes cos²(halfPhase) equal (1 − sin phase)/2, which is 0.5 at
    	// x = 0.
    	double halfPhase = ( phase+Math.PI/2)/2 ;
    	double cosHalfPhase = Math.cos(halfPhase);
    	// no fringes for n close to 1.5
    	if (wedge_n>1.495&&wedge_n<1.505) 
    	{cosHalfPhase=0;}
    	  for(int iyy=0; iyy < ny; iyy++)
       {I[ix][iyy]= cosHalfPhase*cosHalfPhase;
       // I2 is the complement of I, so I + I2 = 1 at every cell, including the zeroed band near n
       // = 1.5.
       I2[ix][iyy]=1-I[ix][iyy];}
     }

    
  } 
  
  public void lightPalette(double lambda){ // lambda in units of mm and light into 256 colors
    // Converts mm to µm, so the 0.35 and 0.65 thresholds below are in µm.
    lambda=lambda*1000;
    int length = colors.length;
    for (int i = 0; i < length; i++) {
      // Hue is 0 at 0.65 µm and 0.375 at 0.5 µm. Above 0.65 µm the hue is fixed at 0 and
      // saturation falls to 0 at 1.0 µm. Below 0.35 µm the hue is 0.75 and saturation falls to 0
      // at 0.
      float h = (float) (-2.5*lambda+1.625);
      float s = 1;
      if(lambda>=0.65){
            h = 0.0f;
            s = (float) (1.-lambda)/0.35f;}
            if(lambda<=0.35) {
            h = 3.0f/4;
            s =(float) (lambda/0.35f);
            }
      // Brightness i/255 runs from black at index 0 to full at 255. lambda_color keeps the last
      // entry, i = 255.
      colors[i] = Color.getHSBColor(h, s, (float) ((i)/255.0));
      lambda_color = Color.getHSBColor(h, s, (float) ((i)/255.0));
      

    } //end of for loop
  }
  
  public double _method_for_base_y() {
    return ymin+0.05; 
  }
  
  public double _method_for_top_y() {
    return ymin+size*1.173+0.05; 
  }
  
  public double _method_for_Particle_y() {
    return ymin+size+0.05; 
  }
  
  public double _method_for_Particle_sizex() {
    return D*2; 
  }
  
  public double _method_for_Particle_sizey() {
    return D*2; 
  }
  
  public Color _method_for_scalarField_ceilingcolor() {
    return colors[255]; 
  }
  
  public double _method_for_scalarField2_maximumY() {
    return -ymax; 
  }
  
  public Color _method_for_scalarField2_ceilingcolor() {
    return colors[255]; 
  }
  
  public double _method_for_SliderD_minimum() {
    // With range 1 the slider spans 0.0025 to about 0.0167 mm.
    return range/400; 
  }
  
  public double _method_for_SliderD_maximum() {
    return range/60; 
  }
  
} // End of class glassplate_taha
