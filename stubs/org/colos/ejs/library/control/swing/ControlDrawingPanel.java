// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel; its children are drawables. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((DrawingPanel2D.Drawable) child.getObject()); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = toDouble(value); break;
      case "maximumX": panel.xmax = toDouble(value); break;
      case "minimumY": panel.ymin = toDouble(value); break;
      case "maximumY": panel.ymax = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      default: break;
    }
  }
}
