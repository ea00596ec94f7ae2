/*
 * Builds a three-page PDF whose first page holds no image and whose other two each draw one red
 * image, 30 by 20 and 10 by 40. It then runs the PDF-to-images screen on that file in extract
 * mode, feeding the file in through the screen's picker and polling the grid until it fills. Each
 * listed URI must be a WebP named image1 or image2 with its image's size, so numbering starts at
 * one and the image-less page adds nothing.
 */
package com.dranoren.digitalsignaturemaker.pdftools.pdfToImages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.List;

import filepicker.FileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDF-to-images screen's other mode: the images the pages hold are saved, numbered across the pages. */
@RunWith(RobolectricTestRunner.class)
public class PdfToImagesExtractTest {
    @Test
    public void extractsEachEmbeddedImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "photos.pdf");
        int[][] sizes = {{30, 20}, {10, 40}};
        try (PDDocument document = new PDDocument()) {
            // A page with no image (its resources, which the format requires, hold none).
            PDPage text = new PDPage();
            text.setResources(new PDResources());
            document.addPage(text);
            for (int[] size : sizes) {
                PDPage page = new PDPage();
                document.addPage(page);
                Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                // LosslessFactory embeds the bitmap without lossy compression at its own pixel
                // size, which the extracted files must keep.
                PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // The image is drawn at 10,10 at its natural size, which leaves the stored
                    // image's dimensions unchanged.
                    content.drawImage(image, 10, 10);
                }
            }
            document.save(pdf);
        }

        PdfToImagesActivity screen = UserPath.open(PdfToImagesActivity.class, new Intent(context, PdfToImagesActivity.class));
        // Tapping the root starts the file picker for a result.
        screen.binding.constraintRoot.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(PdfToImagesJobTest.picked(context, pdf)));
        UserPath.idle();
        // Extract mode is chosen before the action button starts the run.
        screen.binding.layoutExtractImages.performClick();
        screen.binding.fabAction.performClick();
        RecyclerView grid = (RecyclerView) screen.binding.listRecycler;
        // Polls at most 200 times with 50 ms sleeps, about ten seconds in all. It idles the main
        // looper each time so that results posted from other work reach the grid.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }

        List<?> images = (List<?>) ((FileAdapter) grid.getAdapter()).items;
        assertEquals(2, images.size());
        for (int i = 0; i < 2; i++) {
            File image = new File(((Uri) images.get(i)).getPath());
            assertEquals("image" + (i + 1) + ".webp", image.getName());
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the width and height, without decoding any pixels.
            BitmapFactory.decodeFile(image.getPath(), bounds);
            assertEquals(sizes[i][0], bounds.outWidth);
            assertEquals(sizes[i][1], bounds.outHeight);
        }
    }
}
