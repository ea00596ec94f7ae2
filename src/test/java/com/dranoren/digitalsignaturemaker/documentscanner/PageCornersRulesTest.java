package com.dranoren.digitalsignaturemaker.documentscanner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.scan2.ScanPagerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageCornersRulesTest {
    /** A straight-edged sheet with a large round picture printed on it: the sheet's own four corners are taken. */
    @Test
    public void aFourSidedOutlineGivesTheCornersWhenOtherShapesAreLarge() {
        Bitmap bitmap = sheetOnTable();
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 60, 60));
        new Canvas(bitmap).drawOval(120, 180, 480, 620, paint);
        assertSheetCorners(bitmap);
    }

    /** A plain straight-edged sheet on a dark table, nothing else in the picture: its four corners are taken. */
    @Test
    public void aPlainSheetGivesItsCorners() {
        assertSheetCorners(sheetOnTable());
    }

    /** A shared file that is no picture: the import says so in a dialog, whose OK closes the screen. */
    @Test
    public void aSharedFileThatIsNoPictureIsReported() throws Exception {
        java.io.File notAPicture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes());
        PolygonViewScreen preview = TakePicturesJobTest.share(notAPicture);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Something went wrong", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(preview.getString(com.dranoren.digitalsignaturemaker.R.string.failed_import_message),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.dranoren.digitalsignaturemaker.UserPath.idle();
        org.junit.Assert.assertTrue(preview.isFinishing());
    }

    @Test
    public void aFilterButtonAppliesItsFilterAndMarksItsWord() throws Exception {
        PolygonViewScreen preview = TakePicturesJobTest.share(PageCornersJobTest.sheet());
        app.scan2.ScanPage page = (app.scan2.ScanPage) preview.adapter.pages.get(0);
        com.dranoren.digitalsignaturemaker.UserPath.waitFor(() -> page.displayWidth > 0);
        android.view.View strip = preview.adapter.pageViews.get(page.sourceFile.getPath());
        // The grey preview, with the word under it
        strip.findViewById(com.dranoren.digitalsignaturemaker.R.id.imageViewtype8).performClick();
        com.dranoren.digitalsignaturemaker.UserPath.idle();
        assertEquals(8, page.filterIndex);
        android.widget.TextView word = strip.findViewById(com.dranoren.digitalsignaturemaker.R.id.cleverTypeTxt);
        assertEquals(preview.getColor(com.dranoren.digitalsignaturemaker.R.color.orange), word.getCurrentTextColor());
    }

    /** PageCornersJobTest's sheet, white on a dark table. */
    private static Bitmap sheetOnTable() {
        System.loadLibrary("opencv_java4");
        float[][] sheet = PageCornersJobTest.SHEET;
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Path outline = new Path();
        outline.moveTo(sheet[0][0], sheet[0][1]);
        outline.lineTo(sheet[1][0], sheet[1][1]);
        outline.lineTo(sheet[3][0], sheet[3][1]);
        outline.lineTo(sheet[2][0], sheet[2][1]);
        outline.close();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPath(outline, paint);
        return bitmap;
    }

    /** The corners found are the sheet's own four, within 6 pixels. */
    private static void assertSheetCorners(Bitmap bitmap) {
        float[][] sheet = PageCornersJobTest.SHEET;
        Map<Integer, PointF> corners = ScanPagerAdapter.detectCorners(bitmap);
        assertEquals(4, corners.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(sheet[i][0], corners.get(i).x, 6);
            assertEquals(sheet[i][1], corners.get(i).y, 6);
        }
    }
}
