package app.fetch;

/**
 * Stand-in for a library internal that only a branch of TypedDelegate names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface DataFetcherFactory {
    default com.bumptech.glide.load.data.k_2 openAssetLoader(String str, android.content.res.AssetManager assetManager) {
        throw new UnsupportedOperationException();
    }

    default app.fetch.DataFetcher createFetcher(app.fetch.FetchRequest fetchRequest) {
        throw new UnsupportedOperationException();
    }

    /** Builds the loader from the registry's loaders (app.network.MultiDispatcher's form). */
    default com.bumptech.glide.load.model.ModelLoader createLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        throw new UnsupportedOperationException();
    }
}
