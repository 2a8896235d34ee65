// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.external;

/** Handles the external applications linked to a model; no external application is linked in this program. */
public class ExternalAppsHandler {

  public ExternalAppsHandler(Object model) {
  }

  /** Resets the initial conditions of the linked applications, of which there are none. */
  public void resetIC() {
  }
}
