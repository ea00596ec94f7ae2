/*
 * Background job that renders every page of a PDF and stacks them into one tall PNG in the cache
 * folder. doWork reads "PDF_PATH" and an optional "PDF_PASSWORD", loads the document with PdfBox,
 * renders the pages into a list, draws them top to bottom on a white canvas, and returns the image
 * path under "OUTPUT_PATH". Any exception along the way ends in a failure result, and the finally
 * block closes the document and the stream either way.
 */
package com.dranoren.digitalsignaturemaker.ralvalor.worker;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfToImageWorker extends Worker {

    public PdfToImageWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String pdfPath = getInputData().getString("PDF_PATH");
        String password = getInputData().getString("PDF_PASSWORD");
        Context context = getApplicationContext();

        if (pdfPath == null) {
            return new Result.Failure();
        }
        Uri pdfUri = Uri.fromFile(new File(pdfPath));


        InputStream inputStream = null;
        PDDocument document = null;
        try {
            // Load the PDF file
            inputStream = context.getContentResolver().openInputStream(pdfUri);
            // Provide password if needed
            if (password != null && !password.isEmpty()) {
                // With a password, the document is opened using it and held in main memory only.
                // Without one, the default load is used.
                document = PDDocument.load(inputStream, password, MemoryUsageSetting.setupMainMemoryOnly());
            } else {
                document = PDDocument.load(inputStream);
            }
            PDFRenderer pdfRenderer = new PDFRenderer(document);
            List<Bitmap> pages = new ArrayList<>();
            int totalHeight = 0;
            int maxWidth = 0;

            // Render each page to a bitmap
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Every page is rendered at the same fixed scale before any merging starts, so all
                // page bitmaps stay in memory at once.
                Bitmap bitmap = pdfRenderer.renderImage(i, 4.1666665F, ImageType.ARGB);
                pages.add(bitmap);
                totalHeight += bitmap.getHeight();
                maxWidth = Math.max(maxWidth, bitmap.getWidth());
            }

            // Merge all bitmaps vertically
            Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mergedBitmap);
            // the pages render on transparency: each is put on the white sheet that the viewer shows
            canvas.drawColor(Color.WHITE);
            int currentHeight = 0;
            for (Bitmap page : pages) {
                canvas.drawBitmap(page, 0, currentHeight, null);
                currentHeight += page.getHeight();
                page.recycle(); // Free memory
            }

            // Save the merged bitmap as an image
            File outputFile = File.createTempFile("pdf_image_", ".png", getApplicationContext().getCacheDir());


            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect.
                mergedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
            mergedBitmap.recycle();
            if (inputStream != null) {
                inputStream.close();
            }

            // Return the path of the saved image
            Map<String, Object> output = new HashMap<>();
            output.put("OUTPUT_PATH", outputFile.getAbsolutePath());
            Data outputData = new Data(output);
            Data.toByteArrayInternal(outputData);
            return new Result.Success(outputData);

        } catch (Exception e) {
            e.printStackTrace();
            return new Result.Failure();
        } finally {
            if (document != null) {
                try {
                    document.close();
                } catch (IOException ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
