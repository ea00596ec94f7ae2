/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. Reads one of the predefined CJK character maps (from pdfbox's font box) into a map from
 * character ids to text.
 */
package cmap;

import com.tom_roush.fontbox.cmap.CMapParser;

import java.io.IOException;

public class CMapLoader {
    public final String name;

    public CMapLoader(String name) {
        this.name = name;
    }

    public static CMapLoader forName(String name) {
        return new CMapLoader(name);
    }

    public CMap createCMap() throws IOException {
        com.tom_roush.fontbox.cmap.CMap predefined = new CMapParser().parsePredefined(name);
        CMap cMap = new CMap();
        for (int code = 0; code < 0x10000; code++) {
            int cid = predefined.toCID(code);
            if (cid != 0) {
                cMap.mappings.put(cid, new String(Character.toChars(code)));
            }
        }
        return cMap;
    }
}
