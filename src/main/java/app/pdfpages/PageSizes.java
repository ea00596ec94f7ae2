package app.pdfpages;

public abstract class PageSizes {
    /**
     * Built once when the class loads, from all PageSize values.
     */
    public static final tb.a_2 all = X5.j_2.q(PageSize.values());
}
