package app.split;

/** Which ranges the range mode writes: the ones typed in, or every fixed number of pages. */
public enum RangeOption {
    CustomRange, FixedRange
}
