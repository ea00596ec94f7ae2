package app.split;

/** What the extract mode writes: every page as its own file, or only the picked pages. */
public enum ExtractAction {
    ExtractAllPages, SelectPages
}
