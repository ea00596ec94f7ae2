package app.model;

/**
 * One range of pages that the split screen writes to its own file: its label ("Range 2") and its
 * first and last page, counted from 1. startPage/endPage are the same pages under the names the
 * thumbnail tasks read.
 */
public final class PageRange {
    public final String label;
    public final int start;
    public final int end;
    public final int startPage;
    public final int endPage;

    public PageRange(String label, int start, int end) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.startPage = start;
        this.endPage = end;
    }
}
