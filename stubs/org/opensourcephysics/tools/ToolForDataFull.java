// Stand-in for the EJS runtime library, written from its callers in this project.
package org.opensourcephysics.tools;

/** The data tool a model registers; nothing in this program opens it. */
public class ToolForDataFull {
}
