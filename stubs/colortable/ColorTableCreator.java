/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. Building a compiled resource table of colour overrides is not rebuilt here: the table is
 * empty, so no colour is overridden.
 */
package colortable;

import android.content.Context;

import java.util.Map;

public final class ColorTableCreator {
    private ColorTableCreator() {
    }

    public static byte[] create(Context context, Map map) {
        return new byte[0];
    }
}
