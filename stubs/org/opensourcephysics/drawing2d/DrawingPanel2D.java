// Stand-in for the EJS runtime library, written from its callers in this project.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A panel that draws its drawables in world coordinates, x from xmin to xmax and y from ymin to
 * ymax; "square" keeps one scale for both axes. An enabled particle can be dragged with the mouse.
 */
public class DrawingPanel2D extends JPanel {
  public double xmin, xmax = 1, ymin, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private InteractiveParticle grabbed;
  private double grabbedX, grabbedY;
  private Point pressed;

  /** What a drawing panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) { grab(event); }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed == null) return;
        AffineTransform transform = getPixelTransform();
        grabbed.drag(grabbedX + (event.getX() - pressed.x) / transform.getScaleX(),
                     grabbedY + (event.getY() - pressed.y) / transform.getScaleY());
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent event) { grabbed = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Takes the topmost enabled particle under the mouse. */
  private void grab(MouseEvent event) {
    grabbed = null;
    if (!SwingUtilities.isLeftMouseButton(event)) return;
    for (int i = drawables.size() - 1; i >= 0 && grabbed == null; i--) {
      if (!(drawables.get(i) instanceof InteractiveParticle)) continue;
      InteractiveParticle particle = (InteractiveParticle) drawables.get(i);
      if (particle.enabled && particle.getShape(this).contains(event.getPoint())) grabbed = particle;
    }
    if (grabbed == null) return;
    grabbedX = grabbed.x;
    grabbedY = grabbed.y;
    pressed = event.getPoint();
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  /** From world coordinates to pixels; with square the shorter range grows to fill the panel. */
  public AffineTransform getPixelTransform() {
    double scaleX = getWidth() / (xmax - xmin), scaleY = getHeight() / (ymax - ymin);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    return new AffineTransform(scaleX, 0, 0, -scaleY, getWidth() / 2.0 - scaleX * (xmin + xmax) / 2,
                               getHeight() / 2.0 + scaleY * (ymin + ymax) / 2);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Drawable drawable : drawables) drawable.draw(this, (Graphics2D) g);
  }
}
