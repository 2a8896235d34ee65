/*
 * Builds and maintains the window for a wedge-interference simulation on top of the EJS control
 * framework, and keeps view variables and model fields in step. The constructor resets the model
 * and builds every element through createControl on the Swing event thread. It then registers one
 * listener per model variable. read(String) copies one named view value into the matching model
 * field. propagateValues pushes all model fields and the play/pause state out to the view. reset
 * restores the fixed properties that createControl set, then defers to the superclass.
 */
package users.ntnu.fkh.glassplate_taha_pkg;

import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A class to render the View in Java
 */
class glassplate_tahaView extends EjsControl
                        implements View {
  /**
   * Typed references kept alongside the superclass; _model is the object whose public fields
   * read(String) and propagateValues exchange with the view.
   */
  private glassplate_tahaSimulation _simulation;
  private glassplate_taha _model;

  // VARIABLE declarations
  public java.awt.Component Inter;
  public JPanel main;
  public DrawingPanel2D DrawingPanel;
  public InteractiveParticle base;
  public InteractiveParticle top;
  public InteractiveParticle Particle;
  public Plot2DWrapper scalarField;
  public Plot2DWrapper scalarField2;
  public JPanel control;
  public JSliderDouble SliderD;
  public JSliderDouble wedgen;
  public JSliderDouble SliderLambda;


  public glassplate_tahaView(glassplate_tahaSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a glassplate_taha; any other model type fails
    // here with a ClassCastException before any element exists.
    _model = (glassplate_taha) _simulation.getModel();
    // Registers the names "_simulation" and "_model" so that action strings set on elements later,
    // such as "_model._onExit()", can refer to these objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Initialize the variables
    _model.reset();
    // Create the visualization elements
    initialize();
    // Simulation updates stay off until every element and menu entry below has been created, and
    // are turned back on only at the end of construction.
    setUpdateSimulation(false);
    // jnlp.codebase is normally set only under Java Web Start; when it is absent, new URL(null)
    // throws MalformedURLException, which is swallowed, so the user codebase is simply left unset.
    try {
          setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
      } catch (Exception exc) { /* nothing */ }

    update();

    // Swing components must be built on the event dispatch thread; invokeAndWait blocks until
    // createControl returns, so the calls after this block can rely on the elements existing. If
    // creation throws, the exception is only printed and construction carries on.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait (new Runnable() {
          public void run() { createControl(); }
        });
      } catch(java.lang.reflect.InvocationTargetException exc) { 
        exc.printStackTrace();
        }
      catch(InterruptedException exc) { 
        exc.printStackTrace(); 
        }
    }
    addElementsMenuEntries(); // After all is created
    // This second update runs after the elements exist, unlike the earlier one, so the new
    // elements are included in it.
    update();
    setUpdateSimulation(true);
    // Add variable listeners
    addListener("range", "apply(\"range\")");
    // Each listener pairs a view variable with an apply action of the same name; a name must also
    // be handled in read(String) and propagateValues, or its value is never copied in that
    // direction.
    addListener("h", "apply(\"h\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("colors", "apply(\"colors\")");
    addListener("lambda_color", "apply(\"lambda_color\")");
    addListener("wedge_n", "apply(\"wedge_n\")");
    addListener("nx", "apply(\"nx\")");
    addListener("ny", "apply(\"ny\")");
    addListener("I", "apply(\"I\")");
    addListener("I2", "apply(\"I2\")");
    addListener("PX", "apply(\"PX\")");
    addListener("PY", "apply(\"PY\")");
    addListener("D", "apply(\"D\")");
    addListener("cta", "apply(\"cta\")");
    addListener("lambdai", "apply(\"lambdai\")");
    addListener("lambda", "apply(\"lambda\")");
  }

  /**
   * Does nothing; all view-to-model copying goes through read(String), one variable at a time.
   */
  public void read() {
  }

  public void read(String _source) {
    // Branches are independent string comparisons, so a source name not listed here leaves the
    // model unchanged; scalar fields are overwritten directly with the view's current value.
    if ("range".equals(_source)) {
      _model.range = getDouble("range");
    }
    if ("h".equals(_source)) {
      _model.h = getDouble("h");
    }
    if ("xmin".equals(_source)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_source)) {
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_source)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_source)) {
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_source)) {
      _model.t = getDouble("t");
    }
    if ("dt".equals(_source)) {
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_source)) {
      _model.size = getDouble("size");
    }
    if ("colors".equals(_source)) {
  // Arrays are copied element by element into the model's existing array rather than replacing it,
  // only up to the shorter length: a 5-entry view array into a 3-entry model array copies indices
  // 0 to 2 and drops the rest, while a 2-entry one leaves model entries from index 2 on unchanged.
  java.awt.Color[] data = (java.awt.Color[]) getValue("colors").getObject();
  int dim0 =  data.length;
  if(dim0>_model.colors.length) dim0 = _model.colors.length;
  for(int i0=0; i0<dim0;i0++ ) {
    _model.colors[i0]= data[i0];
  }


    }
    if ("lambda_color".equals(_source)) {
      // Read as a plain Object with no cast, so whatever object the view holds is stored as is.
      _model.lambda_color = getObject("lambda_color");
    }
    if ("wedge_n".equals(_source)) {
      _model.wedge_n = getDouble("wedge_n");
    }
    if ("nx".equals(_source)) {
      // nx and ny are the only fields read as int.
      _model.nx = getInt("nx");
    }
    if ("ny".equals(_source)) {
      _model.ny = getInt("ny");
    }
    if ("I".equals(_source)) {
  // Both dimensions are clipped, and the column limit is worked out per row, so ragged data is
  // handled: with a 4x10 model grid and 6x8 view data, rows 0 to 3 get columns 0 to 7, columns 8
  // and 9 keep their old values, and view rows 4 and 5 are ignored.
  double[][] data = (double[][]) getValue("I").getObject();
  int dim0 =  data.length;
  if(dim0>_model.I.length) dim0 = _model.I.length;
  for(int i0=0; i0<dim0;i0++ ) {
    int dim1 =  data[i0].length;
    if(dim1>_model.I[i0].length) dim1 = _model.I[i0].length;
    for(int i1=0; i1<dim1;i1++ ) {
      _model.I[i0][i1]= data[i0][i1];
    }

  }


    }
    if ("I2".equals(_source)) {
  // Same clipped row-by-row copy as for I, into the model's own I2 grid.
  double[][] data = (double[][]) getValue("I2").getObject();
  int dim0 =  data.length;
  if(dim0>_model.I2.length) dim0 = _model.I2.length;
  for(int i0=0; i0<dim0;i0++ ) {
    int dim1 =  data[i0].length;
    if(dim1>_model.I2[i0].length) dim1 = _model.I2[i0].length;
    for(int i1=0; i1<dim1;i1++ ) {
      _model.I2[i0][i1]= data[i0][i1];
    }

  }


    }
    if ("PX".equals(_source)) {
  // PX and PY follow the same clipped copy as colors.
  double[] data = (double[]) getValue("PX").getObject();
  int dim0 =  data.length;
  if(dim0>_model.PX.length) dim0 = _model.PX.length;
  for(int i0=0; i0<dim0;i0++ ) {
    _model.PX[i0]= data[i0];
  }


    }
    if ("PY".equals(_source)) {
  double[] data = (double[]) getValue("PY").getObject();
  int dim0 =  data.length;
  if(dim0>_model.PY.length) dim0 = _model.PY.length;
  for(int i0=0; i0<dim0;i0++ ) {
    _model.PY[i0]= data[i0];
  }


    }
    if ("D".equals(_source)) {
      _model.D = getDouble("D");
    }
    if ("cta".equals(_source)) {
      _model.cta = getDouble("cta");
    }
    if ("lambdai".equals(_source)) {
      _model.lambdai = getDouble("lambdai");
    }
    if ("lambda".equals(_source)) {
      _model.lambda = getDouble("lambda");
    }
  }

  /**
   * Pushes every model field plus the simulation's playing and paused flags to the view; array
   * fields are handed over as the model's own array objects, not copies made here.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);
    setValue("h",_model.h);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("colors",_model.colors);
    setValue("lambda_color",_model.lambda_color);
    setValue("wedge_n",_model.wedge_n);
    setValue("nx",_model.nx);
    setValue("ny",_model.ny);
    setValue("I",_model.I);
    setValue("I2",_model.I2);
    setValue("PX",_model.PX);
    setValue("PY",_model.PY);
    setValue("D",_model.D);
    setValue("cta",_model.cta);
    setValue("lambdai",_model.lambdai);
    setValue("lambda",_model.lambda);
  }

  /**
   * Builds the element tree: each element names its parent, giving Inter with main and control
   * inside it, DrawingPanel inside main, and the shapes and fields inside DrawingPanel. Property
   * values such as "xmin" name registered variables, and values wrapped in % name model methods
   * whose results are used.
   */
  private void createControl() {
    // The object definitions
    addElement(new ControlFrame(),"_TOP_SECRET_")
       .setProperty("waitForReset","true")
       .setProperty("visible","false")
       .setProperty("background","green")
       .setProperty("size","100,100");
    // Closing this frame runs _model._onExit(); the VBOX layout stacks main above control. On
    // every element, the _ejs_SecondAction_ property runs updateAfterModelAction() as a follow-up
    // action.
    Inter = (java.awt.Component) addElement(new ControlFrame(),"Inter")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("exit","true")
       .setProperty("onExit","_model._onExit()")
       .setProperty("waitForReset","true")
       .setProperty("title",_simulation.translateString("View.Inter.title","\"Interference due to a Wedge\""))
       .setProperty("layout","VBOX")
       .setProperty("visible","true")
       .setProperty("location","79,170")
       .setProperty("size",_simulation.translateString("View.Inter.size","\"715,495\""))
       .getObject();
    main = (javax.swing.JPanel) addElement(new ControlPanel(),"main")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","Inter")
       .setProperty("layout","border")
       .getObject();
    // Axes are fixed to xmin..xmax and ymin..ymax with autoscaling off, and square keeps one unit
    // the same length on both axes.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","main")
       .setProperty("autoscaleX","false")
       .setProperty("autoscaleY","false")
       .setProperty("minimumX","xmin")
       .setProperty("maximumX","xmax")
       .setProperty("minimumY","ymin")
       .setProperty("maximumY","ymax")
       .setProperty("square","true")
       .getObject();
    // base and top are rectangles anchored at their south-west corner on x=xmin, range wide and
    // size tall; their heights come from model methods, and only top is turned by the angle cta.
    base = (InteractiveParticle) addElement(new ControlParticle(),"base")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","DrawingPanel")
       .setProperty("x","xmin")
       .setProperty("y","%_model._method_for_base_y()%")
       .setProperty("sizex","range")
       .setProperty("sizey","size")
       .setProperty("enabled","true")
       .setProperty("style","RECTANGLE")
       .setProperty("elementposition","SOUTH_WEST")
       .setProperty("secondaryColor","lightGray")
       .setProperty("color","lightGray")
       .getObject();
    top = (InteractiveParticle) addElement(new ControlParticle(),"top")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","DrawingPanel")
       .setProperty("x","xmin")
       .setProperty("y","%_model._method_for_top_y()%")
       .setProperty("sizex","range")
       .setProperty("sizey","size")
       .setProperty("enabled","true")
       .setProperty("style","RECTANGLE")
       .setProperty("elementposition","SOUTH_WEST")
       .setProperty("angle","cta")
       .setProperty("secondaryColor","lightGray")
       .setProperty("color","lightGray")
       .getObject();
    // Anchored by its south-east corner on x=xmax and not enabled, unlike base and top; its
    // position height and both sizes come from model methods.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","DrawingPanel")
       .setProperty("x","xmax")
       .setProperty("y","%_model._method_for_Particle_y()%")
       .setProperty("sizex","%_model._method_for_Particle_sizex()%")
       .setProperty("sizey","%_model._method_for_Particle_sizey()%")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH_EAST")
       .setProperty("color","black")
       .getObject();
    scalarField = (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","DrawingPanel")
       .setProperty("z","I")
       .setProperty("autoscaleZ","true")
       .setProperty("minimumZ","-1.")
       .setProperty("maximumZ","1.")
       .setProperty("minimumX","xmin")
       .setProperty("maximumX","xmax")
       .setProperty("minimumY","1")
       .setProperty("maximumY","ymax")
       .setProperty("plotType","GRID")
       .setProperty("levels","100")
       .setProperty("colormode","colors")
       .setProperty("floorcolor","lambda_color")
       .setProperty("ceilingcolor","%_model._method_for_scalarField_ceilingcolor()%")
       .setProperty("showgrid","false")
       .getObject();
    // Draws I2 with a fixed z range of 0 to 1 and no autoscaling, from y=-5 up to a height
    // returned by a model method, using the same floor color as scalarField.
    scalarField2 = (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField2")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","DrawingPanel")
       .setProperty("z","I2")
       .setProperty("minimumZ","0")
       .setProperty("maximumZ","1")
       .setProperty("expandedZ","1")
       .setProperty("minimumX","xmin")
       .setProperty("maximumX","xmax")
       .setProperty("minimumY","-5")
       .setProperty("maximumY","%_model._method_for_scalarField2_maximumY()%")
       .setProperty("plotType","GRID")
       .setProperty("levels","100")
       .setProperty("colormode","colors")
       .setProperty("floorcolor","lambda_color")
       .setProperty("ceilingcolor","%_model._method_for_scalarField2_ceilingcolor()%")
       .setProperty("showgrid","false")
       .getObject();
    // Three rows and one column with no gaps, one row for each of the three sliders below.
    control = (javax.swing.JPanel) addElement(new ControlPanel(),"control")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","Inter")
       .setProperty("layout","GRID:3,1,0,0")
       .getObject();
    // Edits D between bounds returned by model methods; the 0.000 pattern in the format label
    // shows D with three decimals.
    SliderD = (JSliderDouble) addElement(new ControlSlider(),"SliderD")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","south")
       .setProperty("parent","control")
       .setProperty("variable","D")
       .setProperty("minimum","%_model._method_for_SliderD_minimum()%")
       .setProperty("maximum","%_model._method_for_SliderD_maximum()%")
       .setProperty("format",_simulation.translateString("View.SliderD.format","\"Maximum thickness of Wedge: D=0.000\""))
       .setProperty("orientation","HORIZONTAL")
       .setProperty("ticks","10")
       .setProperty("closest","true")
       .getObject();
    // Edits wedge_n from 1.0 to 2.0 with 20 ticks, so each tick step is (2.0 - 1.0) / 20 = 0.05.
    wedgen = (JSliderDouble) addElement(new ControlSlider(),"wedgen")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","control")
       .setProperty("variable","wedge_n")
       .setProperty("minimum","1.0")
       .setProperty("maximum","2.0")
       .setProperty("format",_simulation.translateString("View.wedgen.format","\"Wedge index of refraction n=0.00\""))
       .setProperty("ticks","20")
       .getObject();
    // Edits lambdai from 0.4 to 0.7 with 60 ticks, a step of 0.3 / 60 = 0.005, starts from the
    // preset value 0.643936, and takes its background from lambda_color.
    SliderLambda = (JSliderDouble) addElement(new ControlSlider(),"SliderLambda")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","north")
       .setProperty("parent","control")
       .setProperty("variable","lambdai")
       .setProperty("value","0.643936")
       .setProperty("minimum","0.4")
       .setProperty("maximum","0.7")
       .setProperty("format",_simulation.translateString("View.SliderLambda.format","\"$\\lambda$ = 0.00 $\\mu$m\""))
       .setProperty("orientation","HORIZONTAL")
       .setProperty("ticks","60")
       .setProperty("closest","true")
       .setProperty("background","lambda_color")
       .getObject();
  }

  /**
   * Re-applies only the constant properties from createControl; properties bound to variables or
   * model methods are not repeated here, and the superclass reset runs last.
   */
  public void reset() {

    getElement("Inter")
       .setProperty("title",_simulation.translateString("View.Inter.title","\"Interference due to a Wedge\""))
       .setProperty("visible","true");
    // main and control have no constant properties to restore, so these lookups set nothing.
    getElement("main")
       ;
    getElement("DrawingPanel")
       .setProperty("autoscaleX","false")
       .setProperty("autoscaleY","false")
       .setProperty("square","true");
    getElement("base")
       .setProperty("enabled","true")
       .setProperty("style","RECTANGLE")
       .setProperty("elementposition","SOUTH_WEST")
       .setProperty("secondaryColor","lightGray")
       .setProperty("color","lightGray");
    getElement("top")
       .setProperty("enabled","true")
       .setProperty("style","RECTANGLE")
       .setProperty("elementposition","SOUTH_WEST")
       .setProperty("secondaryColor","lightGray")
       .setProperty("color","lightGray");
    getElement("Particle")
       .setProperty("enabled","false")
       .setProperty("elementposition","SOUTH_EAST")
       .setProperty("color","black");
    getElement("scalarField")
       .setProperty("autoscaleZ","true")
       .setProperty("minimumZ","-1.")
       .setProperty("maximumZ","1.")
       .setProperty("minimumY","1")
       .setProperty("plotType","GRID")
       .setProperty("levels","100")
       .setProperty("showgrid","false");
    getElement("scalarField2")
       .setProperty("minimumZ","0")
       .setProperty("maximumZ","1")
       .setProperty("expandedZ","1")
       .setProperty("minimumY","-5")
       .setProperty("plotType","GRID")
       .setProperty("levels","100")
       .setProperty("showgrid","false");
    getElement("control")
       ;
    getElement("SliderD")
       .setProperty("format",_simulation.translateString("View.SliderD.format","\"Maximum thickness of Wedge: D=0.000\""))
       .setProperty("orientation","HORIZONTAL")
       .setProperty("ticks","10")
       .setProperty("closest","true");
    getElement("wedgen")
       .setProperty("minimum","1.0")
       .setProperty("maximum","2.0")
       .setProperty("format",_simulation.translateString("View.wedgen.format","\"Wedge index of refraction n=0.00\""))
       .setProperty("ticks","20");
    // Restores the slider's preset value 0.643936 along with its fixed range, format and ticks.
    getElement("SliderLambda")
       .setProperty("value","0.643936")
       .setProperty("minimum","0.4")
       .setProperty("maximum","0.7")
       .setProperty("format",_simulation.translateString("View.SliderLambda.format","\"$\\lambda$ = 0.00 $\\mu$m\""))
       .setProperty("orientation","HORIZONTAL")
       .setProperty("ticks","60")
       .setProperty("closest","true");
    super.reset();
  }

}
