// Stands in for a browser's applet host: it runs an applet in a window of the page's size.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** Usage: AppletHost APPLET_CLASS. The codebase is the current folder. */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final URL codebase;

  private AppletHost(URL codebase) { this.codebase = codebase; }

  public static void main(String[] args) throws Exception {
    run((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
  }

  /** Puts the applet in its window, with the current folder as its codebase, and starts it. */
  public static JFrame run(final Applet applet) throws MalformedURLException {
    applet.setStub(new AppletHost(Paths.get("").toAbsolutePath().toUri().toURL()));
    applet.setPreferredSize(new Dimension(715, 495));
    JFrame frame = new JFrame(applet.getClass().getName());
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    frame.pack();
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codebase; }

  public URL getCodeBase() { return codebase; }

  /**
   * Unlike a browser, which gives the page's param values, this host gives null for every
   * parameter.
   */
  public String getParameter(String name) { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
