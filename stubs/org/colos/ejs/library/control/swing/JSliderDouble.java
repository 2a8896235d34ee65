// Stand-in for the EJS runtime library, written from its callers in this project.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider over a range of doubles, with its value shown in a label made from its format. */
public class JSliderDouble extends JSlider {
  private static final Pattern NUMBER = Pattern.compile("[0#]+(\\.[0#]+)?");
  public double minimum, maximum = 1;
  public String format = "0.00";

  public JSliderDouble() {
    super(0, 1000, 0);
    setBorder(BorderFactory.createTitledBorder(""));
  }

  /** Divides the range in this many parts, with a tick mark each. */
  public void setTicks(int ticks) {
    setMaximum(ticks * 100);
    setMajorTickSpacing(100);
    setPaintTicks(true);
  }

  /** The value where the knob stands. */
  public double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / getMaximum(); }

  /** Puts the knob at the value and shows the value in the label. */
  public void showValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
    ((TitledBorder) getBorder()).setTitle(format(value));
    repaint();
  }

  /** The format with its number pattern replaced by the value; $\lambda$ and $\mu$ show as Greek letters. */
  public String format(double value) {
    String text = format.replace("$\\lambda$", "\u03bb").replace("$\\mu$", "\u03bc");
    Matcher number = NUMBER.matcher(text);
    if (!number.find()) return text;
    DecimalFormat pattern = new DecimalFormat(number.group(), DecimalFormatSymbols.getInstance(Locale.US));
    return text.substring(0, number.start()) + pattern.format(value) + text.substring(number.end());
  }
}
