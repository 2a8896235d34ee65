// Stand-in for the EJS runtime library, written from its callers in this project.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An ellipse or a rectangle of size sizex by sizey. position tells which point of it stands at
 * (x, y), such as SOUTH_WEST (the lower-left corner); angle turns it about that point.
 */
public class InteractiveParticle implements DrawingPanel2D.Drawable {
  public double x, y, sizex, sizey, angle;
  public boolean enabled = true, rectangle;
  public String position = "CENTERED";
  public Color color = Color.BLUE;

  /** The outline in pixels. */
  public Shape getShape(DrawingPanel2D panel) {
    double left = x - (position.endsWith("EAST") ? sizex : position.endsWith("WEST") ? 0 : sizex / 2);
    double bottom = y - (position.startsWith("NORTH") ? sizey : position.startsWith("SOUTH") ? 0 : sizey / 2);
    Shape shape = rectangle ? new Rectangle2D.Double(left, bottom, sizex, sizey) : new Ellipse2D.Double(left, bottom, sizex, sizey);
    AffineTransform transform = panel.getPixelTransform();
    transform.rotate(angle, x, y);
    return transform.createTransformedShape(shape);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.fill(getShape(panel));
  }

  /** The mouse moves it to (x, y). */
  public void drag(double newX, double newY) {
    x = newX;
    y = newY;
  }
}
