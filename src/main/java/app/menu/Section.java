/*
 * Titled menu item group; items must be non-null before adapter counting.
 */
package app.menu;

import java.util.List;

public final class Section {
    public String title;
    public List<MenuItem2> items;
}
