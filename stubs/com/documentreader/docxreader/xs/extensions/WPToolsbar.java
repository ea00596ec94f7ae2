/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.extensions;

import android.content.Context;
import android.widget.LinearLayout;

import com.documentreader.docxreader.xs.system.MainControl;

/** The tool bar of the reader for this kind of document. */
public class WPToolsbar extends LinearLayout {
    public final MainControl control;

    public WPToolsbar(Context context, MainControl control) {
        super(context);
        this.control = control;
    }
}
