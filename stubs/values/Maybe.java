/*
 * Stand-in for Guava's Optional, which no dependency here brings; app.pdf.touch.ScrollController's
 * to-string mode only asks whether one holds a value.
 */
package values;

public abstract class Maybe {
    public abstract boolean isPresent();
}
