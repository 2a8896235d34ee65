// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider bound to a variable; with "closest" it settles on the nearest tick when released. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double value;
  private boolean closest, showing;

  public ControlSlider() {
    slider.addChangeListener(event -> { if (!showing) moved(); });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void setValue(String property, Object newValue) {
    switch (property) {
      case "variable": case "value": value = toDouble(newValue); break;
      case "minimum": slider.minimum = toDouble(newValue); break;
      case "maximum": slider.maximum = toDouble(newValue); break;
      case "format": slider.format = newValue.toString(); break;
      case "ticks": slider.setTicks((int) toDouble(newValue)); break;
      case "closest": closest = toBoolean(newValue); return;
      case "background": slider.setBackground(toColor(newValue)); return;
      default: return;
    }
    show();
  }

  private void show() {
    showing = true;
    slider.showValue(value);
    showing = false;
  }

  private void moved() {
    int spacing = slider.getMajorTickSpacing();
    if (closest && !slider.getValueIsAdjusting() && spacing > 0 && slider.getValue() % spacing != 0) {
      slider.setValue(Math.round((float) slider.getValue() / spacing) * spacing); // moves again, to the tick
      return;
    }
    value = slider.getDoubleValue();
    show();
    variableChanged("variable", value);
  }
}
