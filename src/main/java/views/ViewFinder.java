package views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Small helpers shared by the screens: finding a child view of an inflated layout by id (null when
 * it is absent, so the caller can name the missing id), the app's working folders, sharing a file
 * and wrapping a callback as a future.
 */
public final class ViewFinder {
    /** The default preferences, read once by the splash screen's first-run file copy. */
    public static SharedPreferences prefs;

    private ViewFinder() {
    }

    /** The child of rootView (at any depth) with the given id, or null when rootView holds none. */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static <T extends View> T findRequiredView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** The folder in the cache that holds the documents being edited ("inProg"). */
    public static String getInProgressDirPath(Context context) {
        return folder(new File(context.getCacheDir(), "inProg"));
    }

    /** The folder in the cache that holds the unsaved changes of a document: the in-progress folder, which InProgressFilesWorker and the share read back. */
    public static String getChangesDir(Context context) {
        return getInProgressDirPath(context);
    }

    /** The folder that the edited documents are saved in. */
    public static String getSaveDirectory(Context context) {
        return DigitalSignatureApp.getSaveDirectory();
    }

    private static String folder(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }

    /** Offers the file at uri to the apps that take a PDF. */
    public static void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share File"));
    }

    public static <T> ListenableFuture<T> getFuture(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
