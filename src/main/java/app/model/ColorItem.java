package app.model;

/** One colour of the paint screen's palette, as "#RRGGBB"; FilterAdapter shows it in colour mode. */
public final class ColorItem {
    public final String hex;

    public ColorItem(String hex) {
        this.hex = hex;
    }
}
