// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.utils;

/** Video capture of a simulation; this program records no video. */
public class VideoUtilClass {
}
