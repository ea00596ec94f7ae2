/*
 * Two shared zero-length int arrays. Because they have no elements, sharing them cannot expose
 * mutable contents.
 */
package ui.widget;

public abstract class StyleableArrays {

    public static final int[] emptyIntsFirst = new int[0];
    public static final int[] emptyIntsSecond = new int[0];
}
