/*
 * Drives the images-to-PDF screen end to end. Three solid blue PNGs of distinct sizes are made in
 * the cache and returned together as the picker's clip data. They are reordered through the list's
 * own drag callback and saved. The PDF handed to the viewer must show one image per page in the
 * new order, with the images told apart by pixel size.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagestopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 12: picked images, one moved by dragging, become one PDF with a page per image in the new order. */
@RunWith(RobolectricTestRunner.class)
public class ImagesToPdfJobTest {
    /**
     * Writes a solid blue PNG of the given size to the cache and returns its file Uri. The size
     * alone identifies the image later, since PNG keeps the pixel dimensions exactly.
     */
    static Uri image(Context context, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void onePagePerImageInTheChosenOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // PDFBox-Android needs its resources prepared from a context before it reads PDFs.
        PDFBoxResourceLoader.init(context);
        Uri wide = image(context, "wide", 40, 20);
        Uri tall = image(context, "tall", 30, 60);
        Uri square = image(context, "square", 50, 50);

        ImageToPdfActivity screen = PdfFixtures.fromDashboard("Feedback", ImageToPdfActivity.class);
        screen.getBinding().addImagesLayout.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // All three Uris travel in one ClipData, as a multiple pick returns them, in the order
        // wide, tall, square.
        ClipData picked = ClipData.newRawUri("images", wide);
        picked.addItem(new ClipData.Item(tall));
        picked.addItem(new ClipData.Item(square));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        UserPath.idle();

        // Drag the first image behind the last, as the list's touch helper reports a drag.
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        ItemTouchHelper dragger = null;
        // ItemTouchHelper attaches itself as an item decoration, so the drag helper is found
        // there. The list's own callback is then read from the helper's mCallback field.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                dragger = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        assertNotNull("the images can't be dragged", dragger);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(dragger, "mCallback");
        // Only the first page fits on the screen: the holder it is dropped on is the third row's.
        RecyclerView.ViewHolder third = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        // Setting mPosition by reflection gives the new holder position 2, which the callback
        // reads as the drop target.
        ReflectionHelpers.setField(RecyclerView.ViewHolder.class, third, "mPosition", 2);
        // Moving wide from first place to behind square gives the order tall, square, wide.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), third);

        screen.getBinding().placeholderView.setChecked(true);
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.action_create_pdf, 0);
        UserPath.idle();

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        // Started intents without a component, such as implicit ones, are skipped until the
        // explicit start of the viewer.
        while (viewer != null && viewer.getComponent() == null) {
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the save opened no viewer", viewer);
        File pdf = new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(3, document.getNumberOfPages());
            // The expected sizes follow the order after the drag: tall 30 x 60, square 50 x 50,
            // wide 40 x 20.
            int[][] sizes = {{30, 60}, {50, 50}, {40, 20}};
            for (int i = 0; i < 3; i++) {
                PDImageXObject drawn = only(document.getPage(i));
                assertEquals("page " + (i + 1), sizes[i][0], drawn.getWidth());
                assertEquals("page " + (i + 1), sizes[i][1], drawn.getHeight());
            }
        }
    }

    /**
     * Returns the page's only XObject as an image. assertEquals(null, found) fails on a second
     * name, and assertNotNull fails when there is none. A non-image XObject fails the cast.
     */
    public static PDImageXObject only(PDPage page) throws Exception {
        PDImageXObject found = null;
        for (COSName name : page.getResources().getXObjectNames()) {
            assertEquals(null, found);
            found = (PDImageXObject) page.getResources().getXObject(name);
        }
        assertNotNull(found);
        return found;
    }
}
