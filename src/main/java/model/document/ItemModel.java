package model.document;

/**
 * One row of a page-filter list: the filter's type code and its name on screen.
 */
public final class ItemModel {
    public final int filterType;
    public final String name;

    public ItemModel(int filterType, String name) {
        this.filterType = filterType;
        this.name = name;
    }
}
