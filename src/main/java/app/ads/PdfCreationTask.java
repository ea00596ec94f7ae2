/*
 * Turns a list of image files into a multi-page PDF on a background thread and then opens it.
 * start() builds the progress dialog and runs the task with the output path. onPreExecute shows
 * the dialog. doInBackground writes each image centred on its own A4 page and returns the path
 * only when the document was completed. onPostExecute dismisses the dialog and, on success, either
 * hands the viewer intent to AdLoaderProvider or starts the viewer itself and finishes the calling
 * activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.listeners2.StartActivityWork;

import app.receiver.p_2;

import com.itextpdf.text.pdf.PdfWriter;

import y2.i_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a PDF from a list of image files in the background, then opens it.
 */
public final class PdfCreationTask extends AsyncTask {
    /** paths of the images to put into the PDF */
    public List imagePaths;
    /**
     * Used on the main thread after the work is done, to build the viewer intent, start it and
     * finish itself.
     */
    public Activity activity;
    /** progress dialog shown while the PDF is built */
    public i_2 progressDialog;
    /** path of the PDF being written */
    public String outputPath;
    /** image currently being added */
    public Image currentImage;

    /**
     * With pageSizeIndex 1, the entry used is PageSize.A4, which is 595 by 842 points.
     */
    public static final ArrayList pageSizes = new ArrayList(Arrays.asList(new Rectangle[]{PageSize.A3, PageSize.A4, PageSize.A5, PageSize.A6, PageSize.A7, PageSize.LETTER, PageSize.LEGAL, PageSize.NOTE, PageSize.TABLOID, PageSize.EXECUTIVE, PageSize.B4, PageSize.B5}));
    /** index into pageSizes of the page size used */
    public static final int pageSizeIndex = 1;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object[] paths) {
        List imagePath = this.imagePaths;
        // The cast works because start() passes a String array to execute, and that array arrives
        // here as the varargs array. The value is opened as a file path.
        this.outputPath = ((String[]) paths)[0];
        Log.v("stage 1", "store the pdf in sd card");

        // The margins are 38 points left, 38 right, 50 top and 38 bottom, but images placed by
        // absolute position below ignore them.
        com.itextpdf.text.Document document = new com.itextpdf.text.Document((Rectangle) pageSizes.get(pageSizeIndex), 38.0f, 38.0f, 50.0f, 38.0f);
        Log.v("stage 2", "Document Created");
        Rectangle pageSize = document.getPageSize();
        FileOutputStream outputStream = null;
        boolean created = false;
        try {

            outputStream = new FileOutputStream(this.outputPath);
            PdfWriter.getInstance(document, outputStream);
            Log.v("Stage 3", "Pdf writer");
            document.open();
            Log.v("Stage 4", "Document opened");
            // document.close() is reached here only when there is at least one image; otherwise the finally block closes it.
            if (imagePath.size() > 0) {
                for (int i = 0; i < imagePath.size(); i++) {
                    // decodeFile returns null for a file it cannot decode. The calls below then
                    // throw, the catch ends the loop and null is returned.
                    Bitmap decodeFile = BitmapFactory.decodeFile((String) imagePath.get(i));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    decodeFile.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
                    this.currentImage = Image.getInstance((String) imagePath.get(i));
                    // A larger bitmap shrinks to the page and keeps its aspect ratio. For example,
                    // 3000 by 2000 px on A4 scales by 595/3000, giving about 595 by 397 points. A
                    // smaller bitmap keeps its pixel size as points.
                    if (decodeFile.getWidth() > pageSize.getWidth() || decodeFile.getHeight() > pageSize.getHeight()) {
                        this.currentImage.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                    } else {
                        this.currentImage.scaleToFit((float) decodeFile.getWidth(), (float) decodeFile.getHeight());
                    }
                    Log.v("Stage 6", "Image path adding");
                    Image imageElement = this.currentImage;
                    // Centres the image on the page. In the 595 by 397 example, x is 0 and y is
                    // (842 - 397) / 2, about 222.
                    imageElement.setAbsolutePosition((pageSize.getWidth() - this.currentImage.getScaledWidth()) / 2.0f,
                            (pageSize.getHeight() - this.currentImage.getScaledHeight()) / 2.0f);
                    Log.v("Stage 7", "Image Alignments");
                    document.add(this.currentImage);
                    document.newPage();
                }
                Log.v("Stage 8", "Image adding");
                document.close();
                Log.v("Stage 7", "Document Closed" + this.outputPath);
                // This is set only after close() returns, so a partly written file is never
                // reported as created.
                created = true;
            }
        } catch (Exception e) {
            // Failures are printed, and onPostExecute then does not open outputPath.
            e.printStackTrace();
        } finally {
            // Closes the document if the try block left it open, as happens with an empty list or
            // an exception, and then closes the stream. Errors while closing are ignored.
            try {
                if (document.isOpen()) {
                    document.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        // This is the same list passed to start(), so the caller's list is emptied on the
        // background thread.
        imagePath.clear();
        return created ? this.outputPath : null;
    }

    /**
     * Does nothing, not even showing the dialog, when allPhotoPath is empty. Must be called on the
     * main thread, because AsyncTask.execute requires it.
     */
    public static void start(ArrayList allPhotoPath, String pdfUri, p_2 activity) {
        if (allPhotoPath.size() > 0) {
            PdfCreationTask task = new PdfCreationTask();
            task.imagePaths = allPhotoPath;
            task.activity = activity;
            y2.f_2 builder = new y2.f_2(activity);
            builder.b = activity.getString(R.string.protect_the_file);
            String content = activity.getString(R.string.loading_pdf);
            View customView = builder.o;
            if (customView != null) {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            builder.k = content;
            builder.w = false;
            builder.x = false;
            if (customView != null) {
                throw new IllegalStateException("You cannot set progress() when you're using a custom view.");
            }
            builder.G = true;
            builder.H = -2;
            // The dialog is created before execute, so onPreExecute has one to show.
            task.progressDialog = new i_2(builder);

            task.execute(new String[]{pdfUri});
        }
    }

    @Override
    public final void onPostExecute(Object outputPath) {
        super.onPostExecute((String) outputPath);
        Uri fromFile = Uri.fromFile(new File(this.outputPath));
        Intent intent = new Intent(this.activity, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", fromFile);
        i_2 progressdialog = this.progressDialog;
        // Dismisses only while the dialog is showing and its window is still attached.
        if (progressdialog != null && progressdialog.isShowing() && progressdialog.getWindow() != null && progressdialog.getWindow().getDecorView().isAttachedToWindow()) {
            progressdialog.dismiss();
        }
        // A null result means the PDF was not completed, so no viewer opens and the current screen
        // stays.
        if (outputPath == null) {
            return;
        }
        // If no purchase is recorded and adSettings reports loaded, the intent goes to
        // AdLoaderProvider.show inside a StartActivityWork and is not started here.
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isLoaded()) {
            AdLoaderProvider.getInstance().show(this.activity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(this, intent, 5), false);
        } else {
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
