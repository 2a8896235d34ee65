// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The view's variables and elements. An element's property is bound to a variable by its name, or
 * to "%target.method()%", and takes its value again on every update. Actions are method calls named
 * in a string, "m()" or "m(\"text\")" on the view or a target, or "target.m()".
 */
public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final JPopupMenu popupMenu = new JPopupMenu();
  private boolean updateSimulation = true;

  /** A variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Object simulation, String name, Frame frame) {
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The screen that windows open on: the default one set, where the machine has it. */
  public static GraphicsConfiguration getScreenConfiguration() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen] : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration();
  }

  /** Opens a window that shows a text of the given content type. */
  public static JFrame showText(String title, String type, String text, int width, int height) {
    JEditorPane pane = new JEditorPane(type, text);
    pane.setEditable(false);
    JFrame window = new JFrame(title);
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.add(new JScrollPane(pane));
    window.setSize(width, height);
    window.setVisible(true);
    return window;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** While false, values the user changes run no listener and no action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(java.net.URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** Nothing to prepare: the view creates its elements afterwards. */
  public void initialize() { }

  /** Takes the model's values, then refreshes every element from them. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Hook of the view: pushes the model's values into the variables. */
  public void propagateValues() { }

  /** Hook of the view: copies the named variable into the model. */
  public void read(String variable) { }

  /** The action of a variable's listeners: the variable goes into the model. */
  public void apply(String variable) { read(variable); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  public JPopupMenu getPopupMenu() { return popupMenu; }

  /** One menu entry per element, which shows the element's current properties. */
  public void addElementsMenuEntries() {
    for (final ControlElement element : elements.values()) {
      popupMenu.add(element.name).addActionListener(event -> showText(element.name, "text/plain", element.describe(), 400, 400));
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).setComponentPopupMenu(popupMenu);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Value getValue(String variable) { return new Value(variables.get(variable)); }

  public Object getObject(String variable) { return variables.get(variable); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  /** Sets a variable from the program: no listener and no action runs. */
  public void setValue(String variable, Object value) { variables.put(variable, value); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** A property's value: a variable's, a method's result, or the constant itself without quotes. */
  Object resolve(String value) {
    if (variables.containsKey(value)) return variables.get(value);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) return invoke(value.substring(1, value.length() - 1));
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    return value;
  }

  /** The user changed a variable through an element: its listeners run, then the element's second action. */
  void variableChanged(ControlElement element, String variable, Object value) {
    variables.put(variable, value);
    if (!updateSimulation) return;
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
    element.runAction("_ejs_SecondAction_");
  }

  /** Calls the method that the action names and returns its result. */
  Object invoke(String action) {
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    List<Object> candidates = new ArrayList<Object>();
    if (matcher.group(1) != null) candidates.add(targets.get(matcher.group(1)));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    for (Object target : candidates) {
      try {
        if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
        return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
      } catch (NoSuchMethodException exc) {
        // not a method of this target
      } catch (InvocationTargetException exc) {
        throw new RuntimeException("The action " + action + " failed", exc.getCause());
      } catch (IllegalAccessException exc) {
        throw new RuntimeException(exc);
      }
    }
    throw new IllegalArgumentException("No method for the action " + action);
  }
}
