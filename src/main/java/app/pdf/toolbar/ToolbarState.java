package app.pdf.toolbar;

/** Set once a tool of the viewer's edit toolbar has been picked: the document may hold edits. */
public final class ToolbarState {
    public static boolean modified;

    private ToolbarState() {
    }
}
