package com.dranoren.digitalsignaturemaker.sign.fill.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** The file path behind a picked document, as the compress screen shows its size. */
public final class ConversionRequest {
    private ConversionRequest() {
    }

    /** The path of a file: URI, or the "_data" column of a content: URI; null when there is none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
