package app.split;

/** One page of the PDF in the split and extract lists: its 1-based number and whether it is picked. */
public final class PageItem {
    public final int pageNumber;
    public boolean isSelected;

    public PageItem(int pageNumber, boolean isSelected) {
        this.pageNumber = pageNumber;
        this.isSelected = isSelected;
    }
}
