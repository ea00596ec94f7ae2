/*
 * Builds a PDF from the activity's selected images on a background thread, one page per image,
 * while a full-screen progress dialog shows progress. onPreExecute prepares the output folder and
 * the dialog. doInBackground draws each bitmap onto a page sized to it, optionally encrypts the
 * document and saves it to activity.pendingPath, and onPostExecute opens the saved file in
 * PDFViewActivity. State is shared through DisplaySelectedImageActivity fields: cancelRequested
 * stops the loop, isDialogShown selects grayscale, and pendingPath carries the output path from
 * the worker to the UI step.
 */
package app.imagetopdf.ui;

import com.dranoren.digitalsignaturemaker.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import app.imagelist.ImageItem;
import app.imagetopdf.common.ExtraKeys;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import progress.PageRunnable;
import app.util.FileNameFactory;

public final class ImageToPdfTask extends AsyncTask {
   public final DisplaySelectedImageActivity activity;
   public final boolean encrypt;
   public final String password;
   /**
    * Built only when encrypt is true and applied just before saving.
    */
   public StandardProtectionPolicy pdfWriter;
   public int pageIndex;
   public ProgressDialog progressDialog;
   public NumberProgressBar progressBar;
   public TextView progressText;
   public ImageView previewImage;
   public PDDocument pdfDocument;

   public ImageToPdfTask(DisplaySelectedImageActivity activity, boolean encrypt, String password) {
      this.activity = activity;
      this.encrypt = encrypt;
      this.password = password;
   }

   /**
    * Closes a content stream after a drawing failure; close errors are only logged.
    */
   private static void closeCanvas(PDPageContentStream canvas) {
      try {
         canvas.close();
      } catch (IOException closeError) {
         closeError.printStackTrace();
      }
   }

   @Override
   public final Object doInBackground(Object[] params) {
      String[] args = (String[]) params;
      DisplaySelectedImageActivity activity = this.activity;
      // FileNameFactory.build receives the output directory plus a separator, activity.lastPath
      // and the .pdf suffix. The result is stored on the activity so onPostExecute can open the
      // same path.
      activity.pendingPath = FileNameFactory.build(new StringBuilder().append(ExtraKeys.outputDirectory).append(File.separator), activity.lastPath, ".pdf");
      this.pdfDocument = new PDDocument();
      activity.getSharedPreferences("MyPref", 0);
      // With encryption, printing is switched off unless the permission object is read-only. The
      // same password serves as both the user and the owner password, with a 128-bit key.
      if (this.encrypt) {
         AccessPermission permissions = new AccessPermission();
         if (!permissions.isReadOnly()) {
            permissions.setCanPrint(false);
         }

         this.pdfWriter = new StandardProtectionPolicy(this.password, this.password, permissions);
         this.pdfWriter.setEncryptionKeyLength(128);
      }

      PDPageContentStream pdfCanvas = null;

      // The loop stops early once cancelRequested is set, and the pages added so far are still saved.
      for (this.pageIndex = 0; this.pageIndex < activity.selectedImages.size() && !activity.cancelRequested; ++this.pageIndex) {
         try {
            // Each page waits 400 ms before any work, so a batch of 10 images spends at least 4
            // seconds in sleeps alone.
            Thread.sleep(400L);
            Bitmap source = ((ImageItem) activity.selectedImages.get(this.pageIndex)).thumbnail;
            // A missing thumbnail skips that image without adding a page; continue still advances
            // pageIndex.
            if (source == null) {
               continue;
            }

            new ByteArrayOutputStream();
            if (activity.isDialogShown) {
               activity.bitmap = DisplaySelectedImageActivity.toGrayscale(source);
            } else {
               activity.bitmap = source;
            }

            // The page takes the bitmap's pixel dimensions, so a 1200x1600 bitmap gives a
            // 1200x1600-unit page, and the image drawn at 0,0 fills it exactly.
            PDRectangle dimensions = new PDRectangle(activity.bitmap.getWidth(), activity.bitmap.getHeight());
            PDPage page = new PDPage(dimensions);
            this.pdfDocument.addPage(page);
            pdfCanvas = new PDPageContentStream(this.pdfDocument, page);
         } catch (Exception error) {
            // If the page or its stream can't be prepared, the image is skipped and the drawing
            // step below is not reached.
            continue;
         }

         try {
            // The third argument of createFromImage is the JPEG quality, here
            // activity.defaultScale. The bitmap is recycled only after drawImage has written it
            // into the document.
            pdfCanvas.drawImage(JPEGFactory.createFromImage(this.pdfDocument, activity.bitmap, activity.defaultScale), 0.0F, 0.0F, activity.bitmap.getWidth(), activity.bitmap.getHeight());
            pdfCanvas.close();
            if (activity.bitmap != null) {
               activity.bitmap.recycle();
            }

            // Progress goes to the UI thread through PageRunnable, which receives the index of the
            // page just finished.
            activity.runOnUiThread(new PageRunnable(this.pageIndex, 5, this));
         } catch (IOException error) {
            error.printStackTrace();
            closeCanvas(pdfCanvas);
         } catch (Exception error) {
            error.printStackTrace();
            closeCanvas(pdfCanvas);
         }
      }

      try {
         // After the loop the last content stream is closed again. If that fails the document is
         // closed, and a failure there ends the task with null.
         if (pdfCanvas != null) {
            try {
               pdfCanvas.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
               try {
                  this.pdfDocument.close();
               } catch (IOException documentCloseError) {
                  documentCloseError.printStackTrace();
                  return null;
               }
            }
         }

         try {
            // Protection is set before save so that the written file is encrypted.
            if (this.encrypt) {
               this.pdfDocument.protect(this.pdfWriter);
            }

            PDDocument document = this.pdfDocument;
            File file = new File(activity.pendingPath);
            document.save(file);
            this.pdfDocument.close();
         } catch (IOException saveError) {
            saveError.printStackTrace();
            try {
               this.pdfDocument.close();
            } catch (IOException closeError) {
               closeError.printStackTrace();
            }
            return null;
         }

         return activity.pendingPath;
      } catch (Throwable error) {
         try {
            this.pdfDocument.close();
         } catch (IOException closeError) {
            closeError.printStackTrace();
         }

         throw error;
      }

   }

   @Override
   public final void onPostExecute(Object result) {
      // doInBackground returns pendingPath only when the save succeeded, and the viewer opens
      // only then.
      super.onPostExecute((String) result);
      // The dialog is dismissed on both success and failure, before the null check.
      if (this.progressDialog != null && this.progressDialog.isShowing()) {
         this.progressDialog.dismiss();
      }

      if (result == null) {
         return;
      }

      DisplaySelectedImageActivity activity = this.activity;
      activity.getClass();
      Intent intent = new Intent(activity, PDFViewActivity.class);
      activity.launchIntent = intent;
      // The saved file is passed as a file URI under external_document_request_uri. This activity
      // then finishes, which removes it from the back stack.
      intent.putExtra("external_document_request_uri", Uri.fromFile(new File(activity.pendingPath)));
      activity.startActivity(activity.launchIntent);
      activity.finish();
   }

   @Override
   public final void onPreExecute() {
      DisplaySelectedImageActivity activity = this.activity;
      try {
         super.onPreExecute();
         // The folder is created here only on API 29 and below. mkdir makes just the last
         // directory level, so a missing parent leaves it uncreated.
         if (Build.VERSION.SDK_INT <= 29) {
            File outputDir = new File(ExtraKeys.outputDirectory);
            if (!outputDir.exists()) {
               outputDir.mkdir();
            }
         }

         this.progressDialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
         this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         // Back presses and outside taps can't dismiss the dialog, which leaves the click listener
         // on previewImage as the way to stop from the dialog.
         this.progressDialog.setCancelable(false);
         this.progressDialog.setCanceledOnTouchOutside(false);
         this.progressDialog.show();
         // setContentView comes after show, and the window is then stretched to match_parent (-1)
         // on a transparent background.
         this.progressDialog.setContentView(R.layout.dialog_images_to_pdf_progress);
         this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         this.progressDialog.getWindow().setLayout(-1, -1);

         TextView text = (TextView) this.progressDialog.findViewById(R.id.textView);
         LottieAnimationView animationView = (LottieAnimationView) this.progressDialog.findViewById(R.id.itp_progress_animation);
         this.previewImage = (ImageView) this.progressDialog.findViewById(R.id.itp_cancel_image);
         this.progressText = (TextView) this.progressDialog.findViewById(R.id.itp_progress_text);
         CardView cardView = (CardView) this.progressDialog.findViewById(R.id.itp_progress_card);
         this.progressBar = (NumberProgressBar) this.progressDialog.findViewById(R.id.itp_progress_bar);
         this.progressBar.setProgress(0);
         // The bar's maximum and the 0/N text use imageItems.size(), so with 8 items the text
         // starts at 0/8.
         this.progressBar.setMax(activity.imageItems.size());

         this.progressText.setText("0/" + activity.imageItems.size());
         this.previewImage.setOnClickListener(new CancelSaveListener(this));
      } catch (Exception error) {
         error.printStackTrace();
      }

   }
}
