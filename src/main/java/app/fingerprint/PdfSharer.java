/*
 * Plays three roles. As a loader factory, kind picks a StreamLoader or a ByteLoader. As a drawable
 * provider, it resolves resource ids through Glide's DrawableDecoderCompat. It is also an entry
 * point for fingerprint authentication and PDF sharing. startFingerprintAuth gets a manager from
 * FingerprintHelper and reuses or creates the TextEditor's cancellation signal under its lock. It
 * then hands the platform a FingerprintCallback wrapping the RefreshCallback. exportPdf writes an
 * image as a PDF into the cache directory and passes its content URI to shareFile, which opens a
 * share chooser.
 */
package app.fingerprint;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.content.FileProvider;

import loader.ByteLoader;
import loader.DataFetcherFactory;
import loader.DataLoader;
import loader.LoaderContext;
import loader.ResourceProvider;
import loader.StreamLoader;

import java.io.File;
import java.io.FileOutputStream;

import signal.SignalFactory;
import signal.TextEditor;

public final class PdfSharer implements DataFetcherFactory, ResourceProvider {

    /**
     * A value of 1 selects StreamLoader in buildLoader; any other value, including the 3 set by
     * the one-argument constructor, selects ByteLoader.
     */
    public final int kind;
    public final Context context;

    /**
     * Rejects a null context through Intrinsics and fixes kind at 3, so buildLoader returns a
     * ByteLoader.
     */
    public PdfSharer(Context context) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Stores the context without a null check.
     */
    public PdfSharer(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final DataLoader buildLoader(LoaderContext context) {
        switch (this.kind) {
            case 1:
                // Passes this object along, which also serves as the ResourceProvider whose
                // loadDrawable resolves ids.
                return new StreamLoader(this.context, this);
            default:
                return new ByteLoader(this.context, 1);
        }
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object loadDrawable(Resources resources, int id, Resources.Theme theme) {
        // The Resources argument is ignored; the drawable is resolved from the stored context with
        // the given theme.
        Context ctx = this.context;
        return com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat.getDrawable(ctx, id, theme);
    }

    public final void startFingerprintAuth(ScrollController wrapper, TextEditor editor, auth.RefreshCallback callback) {
        // Below API 23, or with no fingerprint service, the method returns silently and the
        // callback is never invoked.
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager manager = FingerprintHelper.getFingerprintManager(this.context);
            if (manager != null) {
                CancellationSignal cancellationSignal;
                if (editor != null) {
                    // Locking on the editor lets only one signal be created per editor. A cancel
                    // requested before creation is applied to the new signal at once.
                    synchronized (editor) {
                        if (editor.cancellationSignal == null) {
                            CancellationSignal signal = SignalFactory.create();
                            editor.cancellationSignal = signal;
                            if (editor.cancelled) {
                                SignalFactory.cancel(signal);
                            }
                        }
                        cancellationSignal = editor.cancellationSignal;
                    }
                } else {
                    // With no editor a null signal is passed, so nothing here can cancel the
                    // authentication.
                    cancellationSignal = null;
                }
                FingerprintManager.CryptoObject cryptoObject = FingerprintHelper.unwrapCryptoObject(wrapper);
                // Passes flags 0 and a null handler; each call builds a fresh FingerprintCallback.
                FingerprintHelper.startAuthentication(manager, cryptoObject, cancellationSignal, 0, new FingerprintCallback(callback), null);
            }
        }
    }

    // Drawables need no cleanup.
    @Override
    public final void release(Object o) {
        Drawable drawable = (Drawable) o;
    }

    // Renders the image file as a one-page PDF in the cache dir and shares it.
    public final void exportPdf(File file) {
        // The PDF takes the image's base name, so scan.png becomes scan.pdf in the cache
        // directory, overwriting any earlier file of that name.
        File OutputFile = new File(this.context.getCacheDir(), kotlin.io.FilesKt.getNameWithoutExtension(file) + ".pdf");
        // decodeFile returns null for an unreadable image; the NullPointerException from getWidth
        // is then caught below, and nothing is shared.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        try {
            PdfDocument document = new PdfDocument();
            try {
                // The page size equals the bitmap's pixel size and the page number is 1, so
                // drawing at the origin fills the page unscaled.
                PdfDocument.Page pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                Canvas canvas = pdfPage.getCanvas();
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                document.finishPage(pdfPage);
                // The stream closes before the finally closes the document, and a write failure
                // still closes the document.
                try (FileOutputStream outputStream = new FileOutputStream(OutputFile)) {
                    document.writeTo(outputStream);
                }
            } finally {
                document.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure nulls the file, which skips sharing.
            OutputFile = null;
        }
        if (OutputFile != null) {
            // getUriForFile throws if this authority has no provider path covering the cache
            // directory.
            Uri uri = FileProvider.getUriForFile(this.context, "com.example.signaturemakerpro.provider", OutputFile);
            Intrinsics.checkNotNull(uri);
            shareFile(uri);
        }
    }

    public final void shareFile(Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The chosen app may read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser shows the app picker every time instead of using a remembered default.
        Intent shareIntent = Intent.createChooser(intent, "Share File");
        this.context.startActivity(shareIntent);
    }
}
