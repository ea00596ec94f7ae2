/*
 * Drives the PDF-to-images screen under Robolectric the way a user would: from a dashboard tile,
 * through the file picker, to the finished images. The first test builds a three-page PDF whose
 * pages each have their own size and converts it. It then checks each output file's path and pixel
 * bounds against its page and opens the first image to read its file details. The second test
 * feeds a password-protected PDF and checks that the wait dialog goes away. Both hand the file
 * over as a FileProvider content Uri made by picked, so the screen reads it as it would a picker's
 * answer.
 */
package com.dranoren.digitalsignaturemaker.pdftools.pdfToImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.crop.ThumbnailViewHolder;
import com.dranoren.digitalsignaturemaker.R;
import filepicker.FileAdapter;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job 13: each page of a picked PDF becomes an image file, in page order, which opens with its options. */
@RunWith(RobolectricTestRunner.class)
public class PdfToImagesJobTest {
    /** A picker hands back a content Uri with a display name, as the app's FileProvider gives one. */
    static Uri picked(Context context, File pdf) {
        // FileProvider keeps its roots across tests, and each test has another data directory.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The authority must match the provider the app declares, and the file must lie under one
        // of that provider's configured roots, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.dranoren.digitalsignaturemaker.provider", pdf);
    }

    @Test
    public void eachPageBecomesAnImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // PdfBox on Android needs its resources loaded from a context before any document is built
        // or saved.
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "three.pdf");
        // Each pair is width and height in PDF points: one wide, one tall, one square page.
        // Swapped pages or swapped axes would fail the size checks below.
        int[][] sizes = {{100, 50}, {60, 90}, {80, 80}};
        try (PDDocument document = new PDDocument()) {
            for (int[] size : sizes) {
                document.addPage(new PDPage(new PDRectangle(size[0], size[1])));
            }
            document.save(pdf);
        }

        // The screen is reached through the dashboard tile with this label rather than started
        // directly.
        PdfToImagesActivity screen = PdfFixtures.fromDashboard("Share app", PdfToImagesActivity.class);
        screen.binding.constraintRoot.performClick();
        // The tap must start an activity for a result; taking its intent from the shadow lets the
        // answer below be matched to that request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // RESULT_OK with the content Uri as data plays back the user's choice of the PDF.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked(context, pdf)));
        UserPath.idle();

        // Picks the page-to-image mode and the low-quality option, then starts the job with the
        // action button.
        screen.binding.layoutPageToJPG.performClick();
        screen.binding.layoutLowQuality.performClick();
        screen.binding.fabAction.performClick();
        RecyclerView grid = (RecyclerView) screen.binding.listRecycler;
        // Polls at most 200 times with 50 ms sleeps, about ten seconds, until the grid's adapter
        // has items, calling UserPath.idle in each round so pending work can proceed.
        for (int i = 0; i < 200 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }

        // The adapter's items are read as a raw list; each entry is a file Uri whose path is one
        // written image.
        List<?> images = (List<?>) ((FileAdapter) grid.getAdapter()).items;
        assertEquals(3, images.size());
        for (int i = 0; i < 3; i++) {
            File image = new File(((Uri) images.get(i)).getPath());
            // Page n must be written as page<n>.webp in PdfToImages/three under the app's Photos
            // external files folder, where three is the PDF's name without its extension; the
            // second page, for example, is page2.webp.
            assertEquals(new File(context.getExternalFilesDir("Photos"), "PdfToImages/three/page" + (i + 1) + ".webp"), image);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the image header, so outWidth and outHeight are filled
            // without decoding pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(image.getPath(), bounds);
            // One pixel per PDF point is expected: the first page, 100 by 50 points, must give a
            // 100 by 50 image.
            assertEquals("page " + (i + 1), sizes[i][0], bounds.outWidth);
            assertEquals("page " + (i + 1), sizes[i][1], bounds.outHeight);
        }

        // A tapped image opens on its own screen, whose options show the file's details.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        // Measuring exactly 900 by 900 and laying out gives the grid its children, so the view
        // holder at position 0 exists to be tapped.
        grid.layout(0, 0, 900, 900);
        ((ThumbnailViewHolder) grid.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
        // The image screen is the activity that the thumbnail tap started, brought up through
        // UserPath.follow.
        Activity image = UserPath.follow(shadowOf(screen).getNextStartedActivity());
        image.findViewById(R.id.fileOptions).performClick();
        // The options dialog's file info entry opens a second dialog; the latest dialog is looked
        // up again to get its message view.
        ShadowDialog.getLatestDialog().findViewById(R.id.file_info_option).performClick();
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(details.getText().toString().contains("page1.webp"));
    }

    /** A password-protected PDF can't be read: the wait dialog closes instead of staying up. */
    @Test
    public void aLockedPdfClosesTheWaitDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            // Owner and user passwords are both set, so PdfBox cannot open the saved file without
            // the user password; that failure is what this test feeds the job.
            document.protect(new StandardProtectionPolicy("owner", "user", new AccessPermission()));
            document.save(pdf);
        }

        PdfToImagesActivity screen = PdfFixtures.fromDashboard("Share app", PdfToImagesActivity.class);
        screen.binding.constraintRoot.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked(context, pdf)));
        UserPath.idle();
        screen.binding.layoutPageToJPG.performClick();
        // No quality option is picked here; the default is enough to reach the read of the locked
        // file.
        screen.binding.fabAction.performClick();
        // The latest dialog right after the action tap is the wait dialog whose closing is
        // checked.
        Dialog wait = ShadowDialog.getLatestDialog();
        // Polls up to 100 times with 50 ms sleeps, about five seconds; a dialog still showing
        // after that fails the assertion below.
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        assertFalse(wait.isShowing());
    }
}
