/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. A character map from character ids to text.
 */
package cmap;

import java.util.HashMap;
import java.util.Map;

public class CMap {
    public final Map<Integer, String> mappings = new HashMap<>();
}
