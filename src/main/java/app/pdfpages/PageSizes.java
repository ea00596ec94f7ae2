/*
 * Exposes every PageSize constant in declaration order as a Kotlin EnumEntries list.
 */
package app.pdfpages;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class PageSizes {
    public static final EnumEntries<PageSize> all = EnumEntriesKt.enumEntries(PageSize.values());
}
