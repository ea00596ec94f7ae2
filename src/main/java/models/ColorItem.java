package models;

/** One entry of a filter strip: its label and the filter's type code. */
public final class ColorItem {
    public final String name;
    public final int type;

    public ColorItem(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
