// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What a simulation calls on its view. */
public interface View {
  void reset();

  /** Takes the model's values and refreshes every element. */
  void update();

  ControlElement getElement(String name);
}
