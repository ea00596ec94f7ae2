package app.scan2;

/**
 * The scan pager's filter switch: the branch of ScanPagerAdapter.updatePage for each filter type,
 * by its ordinal (type - 1). Types 1 to 5 and 9 keep their number; 6 (sharpen) is branch 8, 7 is
 * branch 6 and 8 is branch 7.
 */
final class FilterSwitchMap {
    static final int[] caseByOrdinal = {1, 2, 3, 4, 5, 8, 6, 7, 9};

    private FilterSwitchMap() {
    }
}
