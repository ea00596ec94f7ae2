package app.typeface;

import W.l_2;

import android.content.Context;
import android.graphics.Typeface;

public abstract class TypefaceCache {
	public static final l_2 cache = new l_2();
	
	public static Typeface loadTypeface(Context context, String str) {
		Typeface typeface;
		l_2 cache = TypefaceCache.cache;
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
