// Stand-in for the EJS runtime library, written from its callers in this project.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds a program's files through its search paths: a folder on the class path, or a URL. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The first search path that holds the named file, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      try {
        if (path.contains(":/")) {
          URL url = new URL(path + name.replace(" ", "%20"));
          url.openStream().close();
          return url;
        }
        URL url = ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url != null) return url;
      } catch (Exception exc) { /* not at this path */ }
    }
    return null;
  }
}
