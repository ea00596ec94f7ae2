/*
 * Builds a PDF off the UI thread from the JPEG files in a project's cache directory, one A4 page
 * per image, then hands the path back to the screen. doInBackground names the file from a string
 * resource and the screen's saved-file counter, and writes it under the app's external files
 * directory. It bumps the stored counter only when a path results. onPostExecute then dismisses
 * the screen's dialog, opens the PDF, and finishes the screen with an OK result carrying the
 * project UUID and a closeActivity flag.
 */
package app.scan2;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import app.imageutil2.ImageUtils;
import app.scan.files.ScanFileUtils;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.PolygonViewScreen;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;

public final class PdfCreateTask extends AsyncTask<Void, Void, Void> {
    public final PolygonViewScreen screen;
    /**
     * The three output flags are fixed, so onPostExecute only ever opens the PDF; the share and
     * print branches never run.
     */
    public final boolean openPdf = true;
    public final boolean sharePdf = false;
    public final boolean printPdf = false;
    /**
     * Set by doInBackground and read in onPostExecute; null when no PDF was written.
     */
    public String pdfPath;

    public PdfCreateTask(PolygonViewScreen polygonViewScreen) {
        this.screen = polygonViewScreen;
    }

    @Override
    public final Void doInBackground(Void[] voids) {
        PolygonViewScreen screen = this.screen;
        String fileName = screen.getString(R.string.file_name, screen.savedFileCounter);
        String uuid = screen.projectUuid;
        String filePath = null;
        // With an empty project UUID or file name nothing is written, pdfPath stays null, and
        // onPostExecute opens nothing but still finishes the screen.
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(fileName)) {
            ScanFileUtils.resolveCacheDir(screen, uuid);
            filePath = screen.getExternalFilesDir("") + "/" + fileName + ".pdf";
            PDDocument document = new PDDocument();
            File cDir = new File(ScanFileUtils.resolveCacheDir(screen, uuid));
            try {
                if (cDir.isDirectory()) {
                    File[] listFiles = cDir.listFiles();
                    ScanFileUtils.sortFiles(listFiles);
                    // Pages follow the order ScanFileUtils.sortFiles leaves the array in; files
                    // not ending in .jpg are skipped and add no page.
                    for (File f : listFiles) {
                        Log.e("TAG", "pdf create image file: " + f.getAbsolutePath());
                        if (f.getName().endsWith(".jpg")) {
                            Log.e("TAG", "pdf create image process file: " + f.getAbsolutePath());
                            PDPage page = new PDPage(PDRectangle.A4);
                            document.addPage(page);
                            byte[] bytes = kotlin.io.FilesKt.readBytes(f);
                            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode reads the pixel size without allocating a
                            // bitmap. The JPEG bytes are then embedded as they are with the DCT
                            // filter, 8 bits per RGB component, so nothing is re-encoded.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(stream, null, options);
                            // Rewinds the byte stream to its start, because the bounds pass
                            // consumed it and PDImageXObject must read the whole JPEG.
                            stream.reset();
                            int outWidth = options.outWidth;
                            int outHeight = options.outHeight;
                            PDDeviceRGB colorSpace = PDDeviceRGB.INSTANCE;
                            PDImageXObject image = new PDImageXObject(document, stream, COSName.DCT_DECODE, outWidth, outHeight, 8, colorSpace);
                            PDRectangle mediaBox = page.getMediaBox();
                            Bitmap bitmap = BitmapFactory.decodeFile(f.getPath(), new BitmapFactory.Options());
                            PDRectangle pageSize = PDRectangle.A4;
                            // The full bitmap is decoded only to feed getScaledSize, which gives
                            // the drawn size for the A4 box; x and y then center that size on the
                            // page.
                            Size size = ImageUtils.Companion.getScaledSize(bitmap, pageSize.getWidth(), pageSize.getHeight());
                            float x = (mediaBox.getWidth() - size.getWidth()) / 2.0F;
                            float y = (mediaBox.getHeight() - size.getHeight()) / 2.0F;
                            if (y >= 0.0F) {
                                PDPageContentStream contentStream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.OVERWRITE, true);
                                contentStream.drawImage(image, x, y, size.getWidth(), size.getHeight());
                                contentStream.close();
                            }
                            // Shrink the target size until the image fits on the page, at most six tries
                            int attempt = 0;
                            float heightShrink = 0.0F;
                            float widthShrink = 0.0F;
                            // Each pass adds the current negative offset, which is half the
                            // overflow, to the target box. For example, if the scaled height is 20
                            // points over the page, y is -10, so the next target height is the A4
                            // height minus 10. Offsets build up over passes until both fit or six
                            // passes are done.
                            while (attempt <= 5) {
                                if (y < 0.0F) {
                                    heightShrink += y;
                                }
                                if (x < 0.0F) {
                                    widthShrink += x;
                                }
                                PDRectangle fitSize = PDRectangle.A4;
                                size = ImageUtils.Companion.getScaledSize(bitmap, fitSize.getWidth() + widthShrink, fitSize.getHeight() + heightShrink);
                                x = (mediaBox.getWidth() - size.getWidth()) / 2.0F;
                                y = (mediaBox.getHeight() - size.getHeight()) / 2.0F;
                                attempt++;
                                if (y >= 0.0F && x >= 0.0F) {
                                    break;
                                }
                            }
                            // Draws with the final size and offset after the loop; OVERWRITE
                            // replaces any content already written to the page. A size still too
                            // large after six passes is drawn with negative offsets.
                            PDPageContentStream contentStream = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.OVERWRITE, true);
                            contentStream.drawImage(image, x, y, size.getWidth(), size.getHeight());
                            contentStream.close();
                        }
                    }
                }
                document.save(new File(filePath));
                document.close();
            } catch (Exception e) {
                e.printStackTrace();
                filePath = null;
                try { document.close(); } catch (Exception ignored) { }
            }
        }
        if (!TextUtils.isEmpty(filePath)) {
            // The stored counter advances only after a successful save, so a failed run leaves it
            // unchanged.
            screen.prefs.edit().putInt("fileSavedCounter", screen.savedFileCounter.intValue() + 1).apply();
        } else {
            filePath = null;
        }
        this.pdfPath = filePath;
        ExecutorService executorService = ScanFileUtils.executor;
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onPostExecute(Void r4) {
        super.onPostExecute(r4);
        PolygonViewScreen screen = this.screen;
        // The dialog is dismissed before any viewer starts; the result is set and the screen
        // finished whether or not a PDF exists.
        screen.dismissDialog();
        if (this.sharePdf && !TextUtils.isEmpty(this.pdfPath)) {
            screen.openPdf(this.pdfPath, false, true);
        }
        if (this.printPdf && !TextUtils.isEmpty(this.pdfPath)) {
            screen.openPdf(this.pdfPath, true, false);
        }
        if (this.openPdf && !TextUtils.isEmpty(this.pdfPath)) {
            screen.openPdf(this.pdfPath, false, false);
        }
        Intent intent = new Intent();
        intent.putExtra("projectUuid", screen.projectUuid);
        intent.putExtra("closeActivity", true);
        screen.setResult(-1, intent);
        screen.finish();
    }
}
