/*
 * The four sides of a box, each with an int value equal to its declaration order.
 */
package ui.widget;

public enum Side {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3);

    public final int value;

    Side(int i) {
        this.value = i;
    }
}
