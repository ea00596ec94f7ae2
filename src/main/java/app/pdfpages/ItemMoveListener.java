/*
 * Callback for moving one list item; every implementation shown returns true.
 */
package app.pdfpages;

public interface ItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);
}
