package app.typeface;

import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.graphics.Typeface;

public abstract class TypefaceCache {
	public static final SimpleArrayMap cache = new SimpleArrayMap();
	
	public static Typeface loadTypeface(Context context, String str) {
		Typeface typeface;
		SimpleArrayMap cache = TypefaceCache.cache;
		// Lookup and load share one lock, so each font name is created at most once.
		synchronized (cache) {
			if (cache.containsKey(str)) {
				return (Typeface) cache.get(str);
			}
			try {
				typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + str);
				cache.put(str, typeface);
			} catch (RuntimeException e) {
				// A failed load returns null and is not cached, so later calls retry.
				return null;
			}
		}
		return typeface;
	}
}
