// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window. With waitForReset it shows only after the simulation's first reset. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getScreenConfiguration());
  private boolean visible, waitForReset, captured, exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container getContainer() { return frame.getContentPane(); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": int[] size = toInts(value); frame.setSize(size[0], size[1]); break;
      case "location":
        int[] location = toInts(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "layout": frame.getContentPane().setLayout(toLayout(frame.getContentPane(), value)); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      default: break;
    }
  }

  private void show() { frame.setVisible(visible && !waitForReset && !captured); }

  @Override
  public void reset() {
    waitForReset = false;
    show();
  }

  /** Hands the window's content to an applet; the window itself never shows. */
  public Container capture() {
    captured = true;
    show();
    return frame.getContentPane();
  }
}
