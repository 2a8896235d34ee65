// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A scalar field z[ix][iy] laid over x from xmin to xmax and y from ymin to ymax. The z range,
 * given or autoscaled to the data, is cut in levels that take the palette from colors[0] to its
 * last colour; values below or above it take floorColor or ceilingColor.
 */
public class Plot2DWrapper implements DrawingPanel2D.Drawable {
  public double[][] z;
  public Color[] colors;
  public Color floorColor, ceilingColor;
  public double xmin, xmax, ymin, ymax, zmin, zmax;
  public boolean autoscaleZ;
  public int levels = 10;

  public Color colorOf(double value, double low, double high) {
    if (value < low) return floorColor;
    if (value > high) return ceilingColor;
    if (high <= low || levels < 2) return colors[0];
    int level = Math.min(levels - 1, (int) ((value - low) / (high - low) * levels));
    return colors[level * (colors.length - 1) / (levels - 1)];
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (z == null || colors == null) return;
    double low = zmin, high = zmax;
    if (autoscaleZ) {
      low = Double.POSITIVE_INFINITY;
      high = Double.NEGATIVE_INFINITY;
      for (double[] row : z) for (double value : row) {
        low = Math.min(low, value);
        high = Math.max(high, value);
      }
    }
    int columns = z.length, rows = z[0].length;
    BufferedImage image = new BufferedImage(columns, rows, BufferedImage.TYPE_INT_RGB);
    for (int ix = 0; ix < columns; ix++) {
      for (int iy = 0; iy < rows; iy++) image.setRGB(ix, rows - 1 - iy, colorOf(z[ix][iy], low, high).getRGB());
    }
    Point2D topLeft = panel.getPixelTransform().transform(new Point2D.Double(xmin, ymax), null);
    Point2D bottomRight = panel.getPixelTransform().transform(new Point2D.Double(xmax, ymin), null);
    g.drawImage(image, (int) topLeft.getX(), (int) topLeft.getY(), (int) bottomRight.getX(), (int) bottomRight.getY(),
                0, 0, columns, rows, null);
  }
}
