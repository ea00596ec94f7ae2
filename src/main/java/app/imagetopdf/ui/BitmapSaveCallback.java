/*
 * Takes the bitmap produced by the photo editor, rescales it to the size of the shared current
 * image's preview, and saves it as a JPEG at quality 100 in an ImageToPdf folder under the app's
 * private files directory. The host dispatcher's target must be a PaintActivity, and
 * ExtraKeys.currentImage must already hold an item with a preview, since both are read before
 * anything is written. On success the saved file replaces the shared current image and the
 * activity finishes with an OK result flagged isCrop. On a write error only the progress layout is
 * hidden.
 */
package app.imagetopdf.ui;

import android.view.View;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import app.dispatch4.ComponentDispatcher;
import app.imagelist.ImageItem;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.PaintActivity;

import app.imagetopdf.common.ExtraKeys;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaveCallback implements OnSaveBitmap {

    public final ComponentDispatcher host;

    public BitmapSaveCallback(ComponentDispatcher componentDispatcher) {
        this.host = componentDispatcher;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ComponentDispatcher componentDispatcher = this.host;
        PaintActivity paintActivity = (PaintActivity) componentDispatcher.target;
        int width = ExtraKeys.currentImage.preview.getWidth();
        int height = ExtraKeys.currentImage.preview.getHeight();
        paintActivity.getClass();
        int width2 = bitmap.getWidth();
        int height2 = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The two axes are scaled separately, so the aspect ratio can change. A 2000x1000 edit
        // with a 1000x500 preview gets factors 0.5 and 0.5 and comes out 1000x500.
        matrix.postScale((float) width / width2, (float) height / height2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width2, height2, matrix, true);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        createBitmap.compress(compressFormat, 100, new ByteArrayOutputStream());
        PaintActivity paintActivity2 = (PaintActivity) componentDispatcher.target;
        paintActivity2.getClass();
        // The millisecond timestamp gives each save its own file name, which is also kept on the
        // activity.
        paintActivity2.fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(paintActivity2.getFilesDir(), "ImageToPdf");
        // Only the last folder level is created. If that fails, opening the stream below throws
        // and the catch path runs.
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(file.getAbsolutePath(), paintActivity2.fileName);
        // Write errors are logged and the screen stays open; the steps below are skipped.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            createBitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            Log.d("TAG", "File not found: " + e.getMessage());
            ((PaintActivity) componentDispatcher.target).binding.progressLayout.setVisibility(View.GONE);
            return;
        } catch (IOException e2) {
            Log.d("TAG", "Error accessing file: " + e2.getMessage());
            ((PaintActivity) componentDispatcher.target).binding.progressLayout.setVisibility(View.GONE);
            return;
        }
        Uri parse = Uri.parse(file2.toString());
        ImageItem imageItem = new ImageItem(createBitmap, createBitmap, parse);
        // Replacing the shared item lets the calling screen read the edited image once this one
        // closes.
        ExtraKeys.currentImage = imageItem;
        ((PaintActivity) componentDispatcher.target).binding.progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        // Result code -1 is the OK result, and the caller receives isCrop=true in the data.
        intent.putExtra("isCrop", true);
        ((PaintActivity) componentDispatcher.target).setResult(-1, intent);
        ((PaintActivity) componentDispatcher.target).finish();
    }

    public final void onFailure(Exception exc) {
    }
}
