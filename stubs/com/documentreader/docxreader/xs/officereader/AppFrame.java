/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.officereader;

import android.content.Context;
import android.widget.LinearLayout;

/** The frame that holds the reader's view. */
public class AppFrame extends LinearLayout {
    public AppFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
