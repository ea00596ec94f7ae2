/*
 * Runs the gallery-to-PDF flow end to end with native graphics. The device's pictures come from a
 * provider registered under the MediaStore authority and backed by solid-colour PNGs in the cache.
 * Screens started for a result are walked in a fixed pairing: child peeks the parent's pending
 * request and opens that screen, and back later waits for the child to finish, takes the same
 * request off the queue and hands the child's result to the parent. Every child call therefore
 * needs a matching back before the parent's next request. save ends each test by creating the PDF,
 * and near compares pixels with a tolerance.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagestopdf.ImagesToPdfJobTest;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.scan.files.ScanFileUtils;
import ja.burhanrashid52.photoeditor.DrawingView;

/**
 * Job 12, the gallery's path (the program names no start for the gallery screen, so the test opens it): pictures picked
 * in the gallery and one taken with the camera, one turned black and white and one drawn on, become a PDF with a page
 * per picture in that order, each page showing its edited picture. Gallery pictures alone, reordered in the grid, become
 * the pages in the grid's order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The filter screen loads the photo-filter library that the device's APK packs; instrumented, its loading is a no-op here.
@Config(instrumentedPackages = "com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity")
public class ImagesFilterPaintJobTest {
    /** The device's pictures as the gallery asks for them (one album, each row opening its file); a saved picture is added. */
    public static final class Pictures extends ContentProvider {
        /**
         * Shared by the tests and the provider instance. Each test clears and refills it before
         * registering the provider, and a file's row id is its index plus one.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Builds one row per file holding exactly the requested columns; selection and sort
            // are ignored. All rows share one album, and date_modified falls with the index (1000,
            // 999, 998 for three files). Any column not named here, such as the MIME type, gets
            // image/png.
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "date_modified": row[c] = 1000 - i; break;
                        case "bucket_display_name": row[c] = "Camera"; break;
                        case "bucket_id": row[c] = "1"; break;
                        case "_size": row[c] = files.get(i).length(); break;
                        default: row[c] = "image/png";
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps the row id back to the list: id 3 opens files.get(2). An id past the end of the
            // list throws IndexOutOfBoundsException, not FileNotFoundException.
            File file = files.get((int) ContentUris.parseId(uri) - 1);
            // Any mode containing w opens the file for writing, creating and emptying it, which is
            // how a picture added by insert gets its bytes. Every other mode reads.
            return ParcelFileDescriptor.open(file, mode.contains("w")
                    ? ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE
                    : ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the display name is used. The returned id equals the new list size, which is
            // the new file's index plus one, so openFile on that URI finds it.
            files.add(new File(getContext().getCacheDir(), values.getAsString("_display_name")));
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Writes a solid-colour PNG of the given size as name.png in the cache, overwriting any file
     * already there. PNG is lossless, so the quality argument has no effect.
     */
    static File picture(Context context, String name, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring and laying out at 900 by 900 makes the list bind holders for the positions
        // that fit. Without it no holder exists and the assertion fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** Opens the screen that the parent started for a result, and hands the parent what it returns. */
    static <T extends Activity> T child(Activity parent, Class<T> screen) throws Exception {
        // Peeking leaves the request queued for back, which answers it later.
        Intent next = shadowOf(parent).peekNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return screen.cast(UserPath.follow(next));
    }

    static void back(Activity parent, Activity child) throws Exception {
        // Takes the parent's next for-result request, so it must run for the child last opened by
        // child on that parent.
        UserPath.waitFor(child::isFinishing);
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling lets the parent act on the result before the test goes on.
        UserPath.idle();
    }

    static Bitmap picture(PDPage page) throws Exception {
        return ImagesToPdfJobTest.only(page).getImage();
    }

    @Test
    public void editedPicturesBecomeThePagesInThePickedOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        Pictures.files.clear();
        Pictures.files.add(picture(context, "red", Color.RED, 40, 20));
        Pictures.files.add(picture(context, "green", Color.GREEN, 30, 60));
        Pictures.files.add(picture(context, "blue", Color.BLUE, 400, 400));
        // Registered under the MediaStore authority, the provider answers the gallery's queries;
        // the files are red, green and blue, with ids 1 to 3.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        GalleryActivity gallery = UserPath.open(GalleryActivity.class, new Intent(context, GalleryActivity.class));
        // The test polls until the grid shows all three pictures before tapping rows.
        UserPath.waitFor(() -> gallery.binding.imageGrid.getAdapter() != null && gallery.binding.imageGrid.getAdapter().getItemCount() == 3);
        // Picked green, red, blue: that is the order of the pages.
        for (int position : new int[]{1, 0, 2}) {
            row(gallery.binding.imageGrid, position).itemView.performClick();
        }
        assertEquals(3, gallery.selectedImages.size());
        gallery.binding.goButton.performClick();
        DisplaySelectedImageActivity screen = (DisplaySelectedImageActivity) UserPath.follow(shadowOf(gallery).getNextStartedActivity());
        // The edit screen opens the camera first: the user takes one picture (yellow), which comes before the picked ones.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TakePicturesActivity.class.getName(), camera.getComponent().getClassName());
        // The camera request's projectUuid names a cache folder. The yellow 1.png copied there is
        // the taken picture, which the screen reads back after the OK result, making four rows.
        File project = new File(ScanFileUtils.resolveCacheDir(screen, camera.getStringExtra("projectUuid")));
        project.mkdirs();
        Files.copy(picture(context, "yellow", Color.YELLOW, 20, 20).toPath(), new File(project, "1.png").toPath());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        UserPath.waitFor(() -> screen.imagesAdapter != null && screen.imagesAdapter.getItemCount() == 4);

        // The red picture gets the black and white filter, the blue one a stroke.
        row(screen.binding.recyclerView, 2).itemView.findViewById(R.id.ivEdit).performClick();
        // Row 2 is red, since the rows run yellow, green, red, blue. The filter screen's pages
        // load before the preview button is pressed.
        FilterActivity edit = child(screen, FilterActivity.class);
        UserPath.waitFor(() -> edit.pageAdapter != null);
        edit.findViewById(R.id.detail_preview_btn).performClick();
        FilterImageActivity filters = child(edit, FilterImageActivity.class);
        row(filters.binding.filterRecyclerView, 1).itemView.performClick();
        // The filter counts as applied once the progress bar is gone and the thumbnail at index 2
        // is no longer the original bitmap.
        UserPath.waitFor(() -> filters.binding.progressBar.getVisibility() == View.GONE && filters.images.get(2).thumbnail != filters.originalBitmap);
        // The adjust sheet, applied with its sliders untouched, leaves the page as it is.
        filters.binding.adjustButton.performClick();
        filters.dialogBinding.applyButton.performClick();
        // Done finishes the filter screen, and back then returns its result to the editor.
        filters.binding.doneButton.performClick();
        back(edit, filters);

        // The next button moves the editor on to the blue picture, and the mode text opens the
        // paint screen for it.
        edit.findViewById(R.id.next_button).performClick();
        edit.findViewById(R.id.mode_text).performClick();
        PaintActivity paint = child(edit, PaintActivity.class);
        View canvas = UserPath.find(paint.binding.photoEditorView, DrawingView.class);
        // One stroke along the canvas diagonal: down at the top-left, ten moves each a tenth
        // further, and up at the bottom-right, with rising event times. Step 5, for example, lands
        // at half the width and half the height.
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int step = 1; step <= 10; step++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + step, MotionEvent.ACTION_MOVE, canvas.getWidth() * step / 10f, canvas.getHeight() * step / 10f, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, canvas.getWidth(), canvas.getHeight(), 0));
        paint.binding.saveButton.performClick();
        back(edit, paint);
        // The editor's result goes back to the edit screen last, after both of its own children
        // have returned.
        edit.binding.doneButton.performClick();
        back(screen, edit);

        try (PDDocument document = PDDocument.load(save(screen, "edited"))) {
            assertEquals(4, document.getNumberOfPages());
            Bitmap yellow = picture(document.getPage(0));
            Bitmap green = picture(document.getPage(1));
            Bitmap gray = picture(document.getPage(2));
            Bitmap drawn = picture(document.getPage(3));
            // Sizes carry into the pages: yellow is 20 high, green 60 high, the filtered red 40
            // wide and the painted blue 400 wide.
            assertEquals(20, yellow.getHeight());
            assertEquals(60, green.getHeight());
            assertEquals(40, gray.getWidth());
            assertEquals(400, drawn.getWidth());
            assertTrue(near(Color.YELLOW, yellow.getPixel(10, 10)));
            assertTrue(near(Color.GREEN, green.getPixel(15, 30)));
            // Black and white: red's grey (0.299 * 255) on every pixel.
            for (int x = 0; x < 40; x++) {
                for (int y = 0; y < 20; y++) {
                    assertTrue(x + "," + y, near(Color.rgb(76, 76, 76), gray.getPixel(x, y)));
                }
            }
            // The white stroke runs corner to corner across the blue picture.
            assertTrue(near(Color.WHITE, drawn.getPixel(200, 200)));
            // Pixel 350,50 lies well off the x-equals-y diagonal, so it keeps its blue.
            assertTrue(near(Color.BLUE, drawn.getPixel(350, 50)));
        }
    }

    @Test
    public void galleryPicturesAloneBecomeThePagesInTheGridsOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        Pictures.files.clear();
        // Four 20 by 20 pictures with ids 1 to 4, tapped in grid order 0 to 3.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < colors.length; i++) {
            Pictures.files.add(picture(context, "picture" + i, colors[i], 20, 20));
        }
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        GalleryActivity gallery = UserPath.open(GalleryActivity.class, new Intent(context, GalleryActivity.class));
        UserPath.waitFor(() -> gallery.binding.imageGrid.getAdapter() != null && gallery.binding.imageGrid.getAdapter().getItemCount() == 4);
        for (int position = 0; position < 4; position++) {
            row(gallery.binding.imageGrid, position).itemView.performClick();
        }
        gallery.binding.goButton.performClick();
        DisplaySelectedImageActivity screen = (DisplaySelectedImageActivity) UserPath.follow(shadowOf(gallery).getNextStartedActivity());
        // The user leaves the camera without taking a picture (the camera asks for its permission first).
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        // The request is held before the camera opens and answered directly once the camera
        // finishes, instead of going through back.
        TakePicturesActivity camera = child(screen, TakePicturesActivity.class);
        // Leaving by back takes no new picture, so the screen shows only the four picked ones.
        camera.onBackPressed();
        UserPath.waitFor(camera::isFinishing);
        shadowOf(screen).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        UserPath.waitFor(() -> screen.imagesAdapter != null && screen.imagesAdapter.getItemCount() == 4);

        // Row 3 (yellow) is dropped onto row 0: the grid shows yellow, red, green, blue.
        RecyclerView grid = screen.binding.recyclerView;
        // The ItemTouchHelper held in imagesAdapter.source keeps its callback in the private
        // mCallback field. Calling onMove on that callback reorders the rows without touch
        // gestures.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(screen.imagesAdapter.source, "mCallback");
        drag.onMove(grid, row(grid, 3), row(grid, 0));
        UserPath.idle();

        try (PDDocument document = PDDocument.load(save(screen, "gallery"))) {
            int[] shown = {Color.YELLOW, Color.RED, Color.GREEN, Color.BLUE};
            assertEquals(4, document.getNumberOfPages());
            for (int page = 0; page < 4; page++) {
                // Pixel 10,10 is the centre of each 20 by 20 page image.
                assertTrue("page " + page, near(shown[page], picture(document.getPage(page)).getPixel(10, 10)));
            }
        }
    }

    /** Done, the PDF named in the options dialog and created: the file that the screen hands to the viewer. */
    static File save(DisplaySelectedImageActivity screen, String name) throws Exception {
        // The done item must be visible before it is fired; otherwise the test fails here rather
        // than at the dialog.
        assertTrue(screen.binding.toolbar.getMenu().findItem(R.id.action_done).isVisible());
        screen.binding.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        // The options dialog is the latest one shown, and its name field sets the PDF's name
        // before create is pressed.
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        ((EditText) options.findViewById(R.id.edt_pdf_name)).setText(name);
        options.findViewById(R.id.btn_create).performClick();
        UserPath.waitFor(screen::isFinishing);
        // Started screens without the URI extra are skipped until the viewer's intent turns up.
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        while (!viewer.hasExtra("external_document_request_uri")) {
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        return new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath());
    }

    static boolean near(int expected, int actual) {
        // Each of red, green and blue must lie within 7 of the expected value, and alpha is not
        // checked. For grey 76, channels from 69 to 83 pass.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }
}
