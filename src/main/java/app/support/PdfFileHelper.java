/*
 * Opens, prints and renames PDF files on disk for an activity, and keeps a static document
 * reference for the next screen to read. open wraps the file in a content URI from the app's
 * FileProvider and offers it through a chooser. print gives the system print manager an adapter
 * that reports a single document and copies the file's bytes unchanged into the print output.
 * renameFile moves the file within its own folder. handlePdfFile just routes to print, and
 * failures in open and renameFile show a short toast instead of throwing.
 */
package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import filepicker.DocumentModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File actions on a PDF (open with, print, rename) and the document handed from the file list
 * to DocsListActivity.
 */
public final class PdfFileHelper {

    /** The document whose files DocsListActivity lists; set just before it starts. */
    public static DocumentModel document;

    private PdfFileHelper() {
    }

    /** Throws when one of the first count arguments is null. */
    public static Object[] checkArgs(int count, Object[] args) {
        // Checks only indexes 0 to count-1. For example, count 2 with {a, null, c} throws "at
        // index 1", and a count above the array length throws ArrayIndexOutOfBoundsException. The
        // same array is returned, so callers can check and use the arguments in one expression.
        for (int i = 0; i < count; i++) {
            if (args[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return args;
    }

    /** The row action of the viewer: prints the open document. */
    public static void handlePdfFile(Activity activity, File file, String password) {
        print(activity, file, password);
    }

    /** Offers the file to the apps that view PDFs. */
    public static void open(Activity activity, File file, String password) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider" and must match a provider the app
        // declares; a file outside that provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "application/pdf");
        // Without this grant the chosen viewer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, "Open File"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "No app to read PDF File", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the file as it is to the system print service. */
    public static void print(Activity activity, final File file, String password) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Activity.PRINT_SERVICE);
        // With no print service the call does nothing and gives no message.
        if (printManager == null) {
            return;
        }
        printManager.print(file.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // The layout is the same for every attribute set, yet it is reported as changed
                // each time, so the framework asks for a fresh write.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies in 8 KB chunks until read returns -1. The whole file is written and
                    // reported as all pages, whatever range was requested.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    // The IOException message becomes the failure text the print framework shows.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }

    /** Renames the file in its folder, keeping its extension when the new name has none. */
    public static boolean renameFile(Activity activity, File file, String name) {
        String fileName = file.getName();
        // Example: "scan.pdf" renamed to "report" becomes "report.pdf", while "report.v2" is used
        // as given. dot > 0 means a name such as ".pdf" counts as having no extension.
        int dot = fileName.lastIndexOf('.');
        if (dot > 0 && name.indexOf('.') < 0) {
            name = name + fileName.substring(dot);
        }
        File target = new File(file.getParentFile(), name);
        // An existing target blocks the rename, so no file is overwritten; the short-circuit skips
        // renameTo in that case.
        boolean renamed = !target.exists() && file.renameTo(target);
        if (!renamed) {
            Toast.makeText(activity, "Could not rename " + fileName, Toast.LENGTH_SHORT).show();
        }
        return renamed;
    }
}
