package app.split.summary;

/** Hears that the from/to page of a PageRangeSelector changed (RangeChangeForwarder). */
public interface PageChangeListener {
}
