package filepicker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One category of the office reader's grid: its title, its icon, the MIME types that belong to
 * it and the files found for it.
 */
public final class DocumentModel {
    public final String title;
    public final int icon;
    public final String[] type;
    public final ArrayList items;

    public DocumentModel(String title, int icon, String[] type, ArrayList items) {
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.items = items;
    }

    @Override
    public String toString() {
        return "DocumentModel(title=" + title + ", icon=" + icon + ", type=" + Arrays.toString(type) + ", items=" + items + ")";
    }
}
