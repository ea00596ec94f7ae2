/*
 * Holds a one-element static array of attribute resource ids.
 */
package app.resources2;

public abstract class ResourceIds {
    public static final int[] attrs = {2130970330};
}
