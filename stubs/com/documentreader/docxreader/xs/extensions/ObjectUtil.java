/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.extensions;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
