package app.pdf.source;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A PDF shipped in the app's assets, named by its asset path. The viewer opens documents by Uri,
 * so the asset is copied once into the cache directory and handed on as that file's Uri.
 */
public final class ScrollController {
    public final String assetName;

    public ScrollController(String assetName) {
        this.assetName = assetName;
    }

    public Uri toUri(Context context) throws IOException {
        File file = new File(context.getCacheDir(), assetName);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        }
        return Uri.fromFile(file);
    }
}
