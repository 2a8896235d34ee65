// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle; dragging it writes its new x and y into the variables they are bound to. */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle() {
    @Override
    public void drag(double newX, double newY) {
      super.drag(newX, newY);
      variableChanged("x", newX);
      variableChanged("y", newY);
    }
  };

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": particle.x = toDouble(value); break;
      case "y": particle.y = toDouble(value); break;
      case "sizex": particle.sizex = toDouble(value); break;
      case "sizey": particle.sizey = toDouble(value); break;
      case "angle": particle.angle = toDouble(value); break;
      case "enabled": particle.enabled = toBoolean(value); break;
      case "style": particle.rectangle = "RECTANGLE".equals(value); break;
      case "elementposition": particle.position = value.toString(); break;
      case "color": particle.color = toColor(value); break;
      default: break;
    }
  }
}
