package app.split;

/** Hears that the page ranges of a PageRangeView changed (SplitItemListener). */
public interface PageItemCallback {
}
