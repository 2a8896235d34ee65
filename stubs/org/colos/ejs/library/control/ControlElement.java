// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;

/** The base of the view's elements: each holds one object and sets it up from its properties. */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  protected final Map<String, String> properties = new LinkedHashMap<String, String>();

  /**
   * Sets a property: the name of a variable (bound to it), "%target.method()%" (evaluated on every
   * update) or a constant. "parent" puts this element into the named element.
   */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    else setValue(property, control.resolve(value));
    return this;
  }

  public abstract Object getObject();

  /** Applies a property's current value to the object. */
  protected abstract void setValue(String property, Object value);

  /** Where the children's components go. */
  protected Container getContainer() { return (Container) getObject(); }

  /** Adds a child's component, at its "position" in a border layout. */
  protected void addChild(ControlElement child) {
    Container container = getContainer();
    String position = child.properties.get("position");
    Object constraint = null;
    if (position != null && container.getLayout() instanceof BorderLayout) {
      constraint = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    }
    container.add((Component) child.getObject(), constraint);
  }

  /** Takes again the values of the properties bound to variables or methods. */
  void update() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      String value = property.getValue();
      if (control.isVariable(value) || value.startsWith("%")) setValue(property.getKey(), control.resolve(value));
    }
    if (getObject() instanceof Component) ((Component) getObject()).repaint();
  }

  /** Called when the simulation resets. */
  public void reset() { }

  /** The user changed the value of a property: it goes into the variable bound to it, if any. */
  protected void variableChanged(String property, Object value) {
    String variable = properties.get(property);
    if (control.isVariable(variable)) control.variableChanged(this, variable, value);
  }

  /** Runs the action that a property names, if it is set. */
  protected void runAction(String property) {
    if (properties.containsKey(property)) control.invoke(properties.get(property));
  }

  String describe() {
    StringBuilder text = new StringBuilder();
    for (Map.Entry<String, String> property : properties.entrySet()) {
      Object value = control.resolve(property.getValue());
      if (value != null && value.getClass().isArray()) value = property.getValue() + " (" + java.lang.reflect.Array.getLength(value) + " entries)";
      text.append(property.getKey()).append(" = ").append(value).append('\n');
    }
    return text.toString();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour, or the name of one of Color's constants. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField(value.toString()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Not a colour: " + value);
    }
  }

  /** The numbers of "a,b,...". */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** The layout a property names: VBOX, border or GRID:rows,columns,hgap,vgap. */
  protected static LayoutManager toLayout(Container container, Object value) {
    String layout = value.toString();
    if (layout.equals("VBOX")) return new BoxLayout(container, BoxLayout.Y_AXIS);
    if (layout.equals("border")) return new BorderLayout();
    if (!layout.startsWith("GRID:")) throw new IllegalArgumentException("Unknown layout " + layout);
    int[] grid = toInts(layout.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
