// Stand-in for the EJS runtime library, written from its callers in this project.
package org.opensourcephysics.tools;

/** Holds the data tool that the simulation may use. */
public class ToolForData {
  private static Object tool;

  public static void setTool(Object aTool) {
    tool = aTool;
  }
}
