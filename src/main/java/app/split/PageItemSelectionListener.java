package app.split;

/** Hears that pages were picked in the split screen's page list (SplitItemListener). */
public interface PageItemSelectionListener {
}
