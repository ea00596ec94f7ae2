package pdfmodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One outline entry of a PDF: its title, the page it points at and its own entries. Lists of
 * these travel in intents to the bookmarks screen.
 */
public class Bookmark implements Serializable {
    public final ArrayList<Bookmark> children = new ArrayList<>();
    public String title;
    public long pageIndex;
}
