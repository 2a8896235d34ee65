// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.external;

/** An external application whose values a model exchanges. */
public interface ExternalApp {
}
