// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.utils;

/** Translates the strings of a simulation's view. No translation ships, so each key keeps its default. */
public class TranslatorUtilClass {

  public TranslatorUtilClass(Object simulation) {
  }

  public String translateString(String key, String defaultString) {
    return defaultString;
  }
}
