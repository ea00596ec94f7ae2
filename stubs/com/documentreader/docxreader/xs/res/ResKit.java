/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.res;

/** The reader's own texts by name; a name it doesn't hold is given back as it is. */
public final class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    public String getLocalString(String key) {
        return key;
    }
}
