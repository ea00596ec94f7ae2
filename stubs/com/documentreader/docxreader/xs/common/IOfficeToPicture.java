/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.common;

import android.graphics.Bitmap;

/** Receives a picture of the shown page. */
public interface IOfficeToPicture {
    void setModeType(byte modeType);
    byte getModeType();
    Bitmap getBitmap(int visibleWidth, int visibleHeight);
    void callBack(Bitmap bitmap);
    boolean isZoom();
    void dispose();
}
