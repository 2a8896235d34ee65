// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;

/** A scalar field drawn as a grid of colours; "colormode" names the palette. */
public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "z": field.z = (double[][]) value; break;
      case "colormode": field.colors = (Color[]) value; break;
      case "floorcolor": field.floorColor = toColor(value); break;
      case "ceilingcolor": field.ceilingColor = toColor(value); break;
      case "autoscaleZ": field.autoscaleZ = toBoolean(value); break;
      case "minimumZ": field.zmin = toDouble(value); break;
      case "maximumZ": field.zmax = toDouble(value); break;
      case "minimumX": field.xmin = toDouble(value); break;
      case "maximumX": field.xmax = toDouble(value); break;
      case "minimumY": field.ymin = toDouble(value); break;
      case "maximumY": field.ymax = toDouble(value); break;
      case "levels": field.levels = (int) toDouble(value); break;
      default: break;
    }
  }
}
