package com.dranoren.digitalsignaturemaker.documentscanner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.scan2.ScanPage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageCornersJobTest {
    /** The sheet's corners in the 600 x 800 picture: top-left, top-right, bottom-left, bottom-right. */
    static final float[][] SHEET = {{90, 96}, {510, 120}, {108, 680}, {492, 704}};

    /** A photo of a white sheet on a dark table; its bottom edge curls a little, as paper does. */
    static File sheet() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Path outline = new Path();
        outline.moveTo(SHEET[0][0], SHEET[0][1]);
        outline.lineTo(SHEET[1][0], SHEET[1][1]);
        outline.lineTo(SHEET[3][0], SHEET[3][1]);
        outline.quadTo(300, 760, SHEET[2][0], SHEET[2][1]);
        outline.close();
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawPath(outline, white);
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static void drag(View handle, float dx, float dy) {
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    @Test
    public void cornersAreFoundAndADraggedCornerCropsThePage() throws Exception {
        PolygonViewScreen preview = TakePicturesJobTest.share(sheet());
        ScanPage page = (ScanPage) preview.adapter.pages.get(0);
        // The corners are placed on the page once they are found (the display size is set with them)
        UserPath.waitFor(() -> page.displayWidth > 0);
        PolygonView polygon = preview.adapter.pageViews.get(page.sourceFile.getPath()).findViewById(R.id.polygonView);
        float radius = preview.getResources().getDimension(R.dimen.point_default_radius);
        // Picture pixels to the view: the picture is fitted to the page frame and centred
        float scale = page.displayWidth / 600f;
        float left = (page.viewWidth - page.displayWidth) / 2f;
        float top = (page.viewHeight - page.displayHeight) / 2f;
        Map<Integer, PointF> found = polygon.getPurePoints();
        float[][] corners = new float[4][];
        for (int i = 0; i < 4; i++) {
            corners[i] = new float[]{(found.get(i).x + radius - left) / scale, (found.get(i).y + radius - top) / scale};
            assertEquals(SHEET[i][0], corners[i][0], 45);
            assertEquals(SHEET[i][1], corners[i][1], 45);
        }

        // The bottom-right corner is dragged up and to the left, then the page is saved
        drag(polygon.getChildAt(4), -30, -40);
        corners[3] = new float[]{corners[3][0] - 30 / scale, corners[3][1] - 40 / scale};
        preview.findViewById(R.id.saveImage).performClick();
        UserPath.waitFor(preview::isFinishing);

        BitmapFactory.Options cropped = new BitmapFactory.Options();
        cropped.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(page.sourceFile.getPath(), cropped);
        float width = Math.min(distance(corners[0], corners[1]), distance(corners[2], corners[3]));
        float height = Math.min(distance(corners[0], corners[2]), distance(corners[1], corners[3]));
        assertEquals(width, cropped.outWidth, width * 0.03f);
        assertEquals(height, cropped.outHeight, height * 0.03f);
    }

    static float distance(float[] a, float[] b) {
        return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
    }
}
