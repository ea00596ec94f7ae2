/*
 * Shrinks a PDF by re-encoding its embedded images as JPEG and rewriting the file with full
 * compression, then opens the result in the viewer. The constructor builds the progress dialog
 * ahead of time, so onPreExecute only shows it and hides the ad frame. doInBackground finds the
 * source size, rewrites each image stream, saves the copy into the app's save directory and
 * computes the percentage saved. The cancelled flag carries failure from the background step to
 * onPostExecute, which shows an error toast or starts the viewer.
 */
package app.pdf.handlers;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;
import files.FileUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.apk.SignatureUtils;
import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import app.handlers.EncryptedPdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.parser.PdfImageObject;
import app.listeners2.StartActivityWork;
import app.listeners2.SwitchClickListener;
import text.StringUtils;

public final class CompressPdfTask extends AsyncTask {

    /**
     * The PDF whose bytes are read and compressed; the output name and the original size come from
     * the activity's imageUri instead.
     */
    public final Uri uri;
    public final Context context;
    public final CompressPDFActivity activity;
    /**
     * Full path of the written copy: the save directory, the source name without its extension,
     * and "-Compressed.pdf".
     */
    public String outputFilePath;
    /**
     * Holds the number of cross-reference objects in the reader, not pages; it is both the loop
     * bound and the denominator of the percentage in onProgressUpdate.
     */
    public int pageCount;
    /**
     * JPEG quality from 0 to 100 passed to Bitmap.compress for every image.
     */
    public final int quality;
    public final ProgressDialog progressDialog;
    public final TextView progressText;
    public final Button cancelButton;
    public final NumberProgressBar progressBar;
    /**
     * Percentage saved, such as "60%", computed after the output file is written.
     */
    public String reductionText;
    public String outputPath;
    /**
     * Source size in bytes, or -1 when neither the file descriptor nor the provider's size column
     * gives one.
     */
    public Long originalLength;
    /**
     * Despite the name, this holds the length of the written compressed file.
     */
    public Long originalSize;
    /**
     * Set when the input is encrypted or any step of the background work throws; onPostExecute
     * then shows a toast instead of opening the viewer.
     */
    public boolean cancelled = false;

    public CompressPdfTask(CompressPDFActivity activity, CompressPDFActivity context, Uri uri, int quality) {
        this.activity = activity;
        this.context = context;
        this.uri = uri;
        ProgressDialog progressDialog = new ProgressDialog(context);
        this.progressDialog = progressDialog;
        progressDialog.requestWindowFeature(1);
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Created first, so that ProgressDialog's own layout does not replace this one on show.
        this.progressDialog.create();
        this.progressDialog.setContentView(R.layout.downloading);
        TextView headerText = (TextView) this.progressDialog.findViewById(R.id.header);
        this.progressText = (TextView) this.progressDialog.findViewById(R.id.progress_text);
        this.cancelButton = (Button) this.progressDialog.findViewById(R.id.downloadCancelButton);
        this.progressBar = (NumberProgressBar) this.progressDialog.findViewById(R.id.progressBar);
        // The cancel button gets its click handler here, while the dialog is being built and
        // before the task runs.
        this.cancelButton.setOnClickListener(new SwitchClickListener(this, 20));
        this.quality = quality;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] args = (Void[]) params;
        Context context = this.context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int defaultMode = CompressPDFActivity.DEFAULT_MODE;
        // When this preference is on, a thumbnail of the output is saved after compression.
        boolean gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        String fileName = FileUtils.getFileName(context, this.activity.imageUri);
        Uri sourceUri = this.activity.imageUri;
        ContentResolver contentResolver = this.activity.getContentResolver();
        AssetFileDescriptor fd = null;
        try {
            // A missing file is not fatal here; the descriptor stays null and the size lookup
            // falls back to the provider.
            fd = contentResolver.openAssetFileDescriptor(sourceUri, "r");
        } catch (FileNotFoundException e) {
            // without a descriptor the size is looked up through the content provider below
        }
        long fileSize = -1;
        long length;
        if (fd != null) {
            try {
                // If reading the length throws, the descriptor is closed with the error attached
                // and the error is rethrown; otherwise it is closed right after the length is
                // read.
                length = fd.getLength();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    SignatureUtils.closeWithSuppressed(fd, error);
                }
            }
            SignatureUtils.closeWithSuppressed(fd, null);
        } else {
            length = -1;
        }
        // A length of -1 means unknown; only content URIs then get a second try through the
        // "_size" column of a provider query.
        if (length != -1) {
            fileSize = length;
        } else if (StringUtils.equals(sourceUri.getScheme(), "content", false)) {
            Cursor cursor = contentResolver.query(sourceUri, new String[]{"_size"}, null, null, null);
            if (cursor != null) {
                int idx;
                try {
                    idx = cursor.getColumnIndex("_size");
                    // The cursor moves to its first row only when the column exists, and a failure
                    // while reading the value leaves fileSize at -1.
                    if (idx != -1) {
                        cursor.moveToFirst();
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        SignatureUtils.closeWithSuppressed(cursor, error);
                    }
                }
                if (idx != -1) {
                    try {
                        fileSize = cursor.getLong(idx);
                    } catch (Throwable t) {
                        // the size stays unknown
                    }
                }
                SignatureUtils.closeWithSuppressed(cursor, null);
            }
        }
        // Later divided into in the reduction percentage.
        this.originalLength = fileSize;
        Formatter.formatShortFileSize(this.context, fileSize);
        StringBuilder sb = new StringBuilder();
        sb.append(DigitalSignatureApp.getSaveDirectory());
        sb.append("/");
        this.outputPath = sb.toString();
        String baseName = CompressPDFActivity.getFileNameWithoutExtension(fileName);
        // With a save directory D and a source named "scan.pdf", the output becomes
        // "D/scan-Compressed.pdf".
        this.outputFilePath = this.outputPath + baseName + "-Compressed.pdf";
        File dir = new File(this.outputPath);
        // Creates the save directory with any missing parents, so the FileOutputStream below has a
        // place to write.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            EncryptedPdfReader pdfReader = new EncryptedPdfReader(this.activity.getContentResolver().openInputStream(this.uri), null);
            // Encrypted input is not compressed; the flag makes onPostExecute show the failure
            // toast.
            if (pdfReader.encrypted) {
                this.cancelled = true;
                return null;
            }
            this.pageCount = pdfReader.xrefObjects.size();
            this.progressBar.setMax(this.pageCount);
            // Walks every object number in the reader and stops early if the task is cancelled;
            // only streams whose Subtype is Image are changed.
            for (int i = 0; i < this.pageCount && !isCancelled(); i++) {
                PdfObject page = pdfReader.getObject(i);
                if (page != null && page.isStream()) {
                    PRStream dict = (PRStream) page;
                    PdfObject subtype = dict.get(PdfName.SUBTYPE);
                    if (subtype != null && subtype.toString().equals(PdfName.IMAGE.toString())) {
                        try {
                            PdfImageObject ink = new PdfImageObject(dict);
                            byte[] imageBytes = ink.getImageAsBytes();
                            // The image is decoded into a scaled bitmap and re-encoded as JPEG at
                            // the chosen quality, so each image can lose both resolution and
                            // quality.
                            Bitmap bitmap = CompressPDFActivity.decodeScaledBitmap(imageBytes);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, baos);
                            try {
                                dict.setData(baos.toByteArray(), false, 9);
                                dict.put(PdfName.FILTER, PdfName.DCTDECODE);
                                baos.close();
                                dict.clear();
                                // The stream's dictionary is cleared and rebuilt for the new JPEG
                                // data: an 8-bit DeviceRGB image XObject using DCTDecode, with the
                                // bitmap's own width and height.
                                dict.setData(baos.toByteArray(), false, 0);
                                dict.put(PdfName.TYPE, PdfName.XOBJECT);
                                dict.put(PdfName.SUBTYPE, PdfName.IMAGE);
                                dict.put(PdfName.FILTER, PdfName.DCTDECODE);
                                dict.put(PdfName.WIDTH, new PdfNumber(bitmap.getWidth()));
                                dict.put(PdfName.HEIGHT, new PdfNumber(bitmap.getHeight()));
                                dict.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
                                dict.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
                                // The bitmap is freed right after use, since one is decoded for
                                // every image in the file.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            } catch (Exception ioException) {
                                ioException.printStackTrace();
                                publishProgress(new Integer[]{++i});
                            }
                        } catch (Exception imageException) {
                            imageException.printStackTrace();
                            publishProgress(new Integer[]{++i});
                        }
                    }
                    // Progress is published only for stream objects, as the count of objects
                    // handled so far.
                    publishProgress(new Integer[]{i + 1});
                }
            }
            // Drops objects that nothing references any more, then writes the reader's changed
            // objects to the output file with full compression.
            pdfReader.removeUnusedObjects();
            PdfStamper pdfEncryptor = new PdfStamper(pdfReader, new FileOutputStream(this.outputFilePath));
            pdfEncryptor.setFullCompression();
            pdfEncryptor.close();
            File outputFile = new File(this.outputFilePath);
            Long newSize = outputFile.length();
            this.originalSize = newSize;
            Formatter.formatShortFileSize(this.context, newSize);
            // The percentage saved is 100 minus the new size as a percent of the old: 1,000,000
            // bytes shrunk to 400,000 gives 100 - 40 = "60%".
            String ratio = (100 - ((int) ((this.originalSize.longValue() * 100) / this.originalLength.longValue()))) + "%";
            this.reductionText = ratio;
            // Asks the media scanner to index the new PDF so other apps can find it.
            MediaScannerConnection.scanFile(this.context, new String[]{this.outputFilePath}, new String[]{"application/pdf"}, null);
            // Without grid view enabled, no thumbnail is made; both paths return null, and success
            // is read from the cancelled flag.
            if (!gridViewEnabled) {
                return null;
            }
            CompressPDFActivity.saveThumbnail(this.context, this.outputFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            this.cancelled = true;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        super.onPostExecute(result);
        // An encrypted input or a failed compression shows a message instead of opening the viewer.
        this.progressDialog.dismiss();
        if (this.cancelled) {
            Toast.makeText(this.activity, R.string.compress_failed, Toast.LENGTH_SHORT).show();
        } else {
            File outputFile = new File(this.outputFilePath);
            CompressPDFActivity activity = this.activity;
            // Shows the ad frame again after onPreExecute hid it for the duration of the task.
            activity.binding.adFrame.setVisibility(View.VISIBLE);
            String filePath = outputFile.getAbsolutePath();
            activity.getString(R.string.after_compression_message, this.reductionText);
            Intent intent = new Intent(activity, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", Uri.fromFile(new File(filePath)));
            // When the purchasesUpdated flag is false and ad settings exist and are enabled, an ad
            // is shown first and StartActivityWork opens the viewer afterwards; otherwise the
            // viewer starts at once and this screen closes.
            if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isEnabled()) {
                AdLoaderProvider.getInstance().showAd(activity, DigitalSignatureApp.instance.adSettings, new StartActivityWork(activity, intent, 8),
                        true);
            } else {
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
        // The ad frame stays hidden while the progress dialog is on screen.
        this.activity.binding.adFrame.setVisibility(View.GONE);
    }

    @Override
    public final void onProgressUpdate(Object[] params) {
        Integer[] args = (Integer[]) params;
        super.onProgressUpdate(args);
        int current = args[0];
        int total = this.pageCount;
        this.progressBar.setProgress(current);
        // The cast applies to the product before the integer division: 30 of 120 objects gives
        // (int)3000.0 / 120 = 25, shown as "25%".
        int percent = (int) (current * 100.0f) / total;
        this.progressText.setText(percent + "%");
    }

}
