/*
 * Hosts a page-by-page preview of the images in a scan project, whose pages are the .jpg and .png
 * files in the project's cache directory, shown through a ScanPagerAdapter in a PicViewPager.
 * onCreate either imports images shared in through a SEND or SEND_MULTIPLE intent, or starts
 * TakePicturesActivity with request code 9090 and rebuilds the page list from the directory when
 * that activity returns. Clicks rotate pages, step through them, run edge detection on the current
 * page and start saving. cropBitmap and warpPerspective turn four on-screen corner points into a
 * straightened bitmap with OpenCV. setupPages fills in the adapter and wires the click listeners,
 * so it has to run before clicks, showPage or the back handling can do anything with pages.
 */
package com.dranoren.digitalsignaturemaker.documentscanner;

import colors.ColorUtils;


import app.scan2.EdgeDetectionTask;
import app.scan2.ScanPagerAdapter;
import app.scan2.ScanPage;
import app.scan2.ScanPageChangeListener;
import app.scan2.DiscardClickListener;

import app.imageutil2.ImageUtils;
import app.scan.files.ScanFileUtils;
import app.receiver.p_2;
import app.listeners2.ImageSaveTask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import preferences.PreferenceNames;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated.PicViewPager;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class PolygonViewScreen extends p_2 implements View.OnClickListener {
    private static final String EDIT_MODE_KEY = "editMode";
    /**
     * One-based number of the page shown in the counter; showPage writes it and loadPictures reads
     * it when it rewrites the counter.
     */
    public Integer currentPage = Integer.valueOf(1);
    public String editSource;
    /**
     * Set only when the launching intent carries the editMode extra; setupPages copies it into
     * every page's keepCorners, and onBackPressed passes it back to the camera screen.
     */
    public boolean editMode = false;
    public AlertDialog dialog;
    public ScanPagerAdapter adapter;
    /**
     * Bound in onCreate to the saveImage view; it is shown in place of nextButton whenever the
     * last page is reached or only one page exists.
     */
    public LinearLayout addButton;
    public LinearLayout nextButton;
    public PicViewPager pager;
    public TextView pageCounter;
    public String projectUuid;
    public SharedPreferences prefs;
    /**
     * Read in onCreate from the "Prefs" preferences, defaulting to 1 when the key is absent.
     */
    public Integer savedFileCounter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_close:
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(getString(R.string.title_cancel));
                String msg = getString(R.string.okay_cancel);
                // When the screen was opened for editing, the dialog warns about losing changes
                // instead of the plain cancel message.
                if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("editMode")) {
                    msg = getString(R.string.okay_cancel_changes);
                }
                builder.setMessage(msg);
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.title_no), new DiscardClickListener(this, 0));
                builder.setNegativeButton(getString(R.string.cancel), new DiscardClickListener(this, 1));
                builder.show();
                return;
            case R.id.button_continue:
                // The current page is looked up by pager position, so adapter.pages has to stay in
                // pager order.
                ScanPage page = (ScanPage) this.adapter.pages.get(this.pager.getCurrentItem());
                if (page.getPreviewImage() != null || page.getOriginalImage() != null) {
                    if (ScanPagerAdapter.isBitmapEmpty(page.getPreviewImage())) {
                        page.getOriginalImage();
                    } else {
                        page.getPreviewImage();
                    }
                    // Edge detection runs only when the page has a preview or an original bitmap
                    // loaded; with neither, the click does nothing.
                    new EdgeDetectionTask(this.adapter, page, true).execute(new Void[0]);
                }
                return;
            case R.id.image_filter_auto:
                this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
                // After moving forward, landing on the last page swaps the buttons (0 is VISIBLE,
                // 8 is GONE). With 3 pages, moving from position 1 to 2 gives 3 == 2 + 1, so save
                // replaces next.
                if (this.adapter.pages.size() == this.pager.getCurrentItem() + 1) {
                    this.addButton.setVisibility(0);
                    this.nextButton.setVisibility(8);
                    return;
                }
                return;
            case R.id.image_rotate_left:
                // Rotations are passed as 270 degrees for left and 90 for right, applied to the
                // page at the current pager position.
                this.adapter.setRotation((ScanPage) this.adapter.pages.get(this.pager.getCurrentItem()), 270);
                return;
            case R.id.image_rotate_right:
                this.adapter.setRotation((ScanPage) this.adapter.pages.get(this.pager.getCurrentItem()), 90);
                return;
            case R.id.saveImage:
                new ImageSaveTask(this).execute(new Void[0]);
                return;
            default:
                return;
        }
    }

    // Loads the OpenCV native library
    static {
        try {
            System.loadLibrary("opencv_java4");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 27) {
            // The system UI flag value depends on the API level, with a separate value from API 27
            // up.
            window.getDecorView().setSystemUiVisibility(8208);
        } else if (Build.VERSION.SDK_INT >= 23) {
            window.getDecorView().setSystemUiVisibility(8192);
        }
        int themeColor = ColorUtils.getThemeColor(2, this);
        window.setStatusBarColor(themeColor);
        window.setNavigationBarColor(themeColor);
        findViewById(R.id.bottom_bar).setBackgroundColor(themeColor);
        findViewById(R.id.bottom_bar_filter).setBackgroundColor(themeColor);
        findViewById(R.id.view_pager).setBackgroundColor(themeColor);
        this.prefs = getSharedPreferences("Prefs", 0);
        this.savedFileCounter = Integer.valueOf(this.prefs.getInt("fileSavedCounter", 1));
        // The views are looked up before handleIncomingIntent runs, because a successful import
        // calls setupPages and showPage, which use the pager and both buttons.
        this.pageCounter = (TextView) findViewById(R.id.page_number);
        this.pager = (PicViewPager) findViewById(R.id.view_pager);
        this.nextButton = (LinearLayout) findViewById(R.id.image_filter_auto);
        this.addButton = (LinearLayout) findViewById(R.id.saveImage);
        try {
            int ret = handleIncomingIntent();
            // 0 means shared images were imported and shown, and 1 means the import failed and an
            // error was already shown. Either way onCreate stops here; -1 means it was not a share
            // intent, so the extras below decide what happens.
            if (ret >= 0) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (getIntent().getExtras() != null) {
            this.projectUuid = getIntent().getExtras().getString("projectUuid");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("newProject")) {
            // Pages are built before the camera starts, possibly as an empty list, so that
            // onActivityResult finds an adapter to refill.
            setupPages();
            Intent scanIntent = new Intent(this, TakePicturesActivity.class);
            scanIntent.putExtra("openGalleryOnStart", getIntent().getExtras().getBoolean("openGalleryOnStart"));
            scanIntent.putExtra("newProject", true);
            scanIntent.setData(getIntent().getData());
            startActivityForResult(scanIntent, 9090);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(EDIT_MODE_KEY)) {
            // editMode is set before setupPages so every existing page is created with keepCorners
            // true. With neither the newProject nor the editMode flag, no pages are set up and no
            // activity is started.
            this.editMode = true;
            setupPages();
            Intent scanIntent2 = new Intent(this, TakePicturesActivity.class);
            scanIntent2.putExtra("projectUuid", getIntent().getExtras().getString("projectUuid"));
            scanIntent2.putExtra(EDIT_MODE_KEY, true);
            scanIntent2.setData(getIntent().getData());
            startActivityForResult(scanIntent2, 9090);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Returns 0 when shared images were saved and shown, 1 when the import failed and a retry
     * dialog or toast was shown, and -1 when the intent is not a share this screen handles.
     */
    public final int handleIncomingIntent() throws FileNotFoundException {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if ("android.intent.action.SEND".equals(action) && type != null) {
            // Each share gets a fresh project id, so the imported files land in their own cache
            // directory.
            this.projectUuid = UUID.randomUUID().toString();
            ScanFileUtils.createCacheDirs(this, this.projectUuid);
            if (type.startsWith("image/") || type.startsWith("*/*")) {
                try {
                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                    String filePath = ImageUtils.Companion.getFilePathFromUri(this, uri);
                    // When the uri cannot be resolved to a file path, its content stream is copied
                    // instead. Either way the image is saved as page 1.
                    if (TextUtils.isEmpty(filePath)) {
                        if (ScanFileUtils.saveStreamAsJpeg(getContentResolver().openInputStream(uri), this.projectUuid, Integer.valueOf(1), this) == null) {
                            ScanFileUtils.showRetryDialog(R.string.failed_import_message, this, true);
                            return 1;
                        }
                    } else if (ScanFileUtils.savePathAsJpeg(filePath, this.projectUuid, Integer.valueOf(1), this) == null) {
                        ScanFileUtils.showRetryDialog(R.string.failed_import_message, this, true);
                        return 1;
                    }
                    setupPages();
                    // A single shared image shows the counter as "1/1".
                    showPage(0, 1);
                    return 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any failure while importing is logged to Crashlytics and reported through
                    // the retry dialog.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    ScanFileUtils.showRetryDialog(R.string.failed_import_message, this, true);
                    return 1;
                }
            }
            ScanFileUtils.showRetryDialog(R.string.failed_import_message, this, true);
            return 1;
        } else if (!"android.intent.action.SEND_MULTIPLE".equals(action) || type == null) {
            return -1;
        } else {
            if (type.startsWith("image/") || type.startsWith("*/*")) {
                this.projectUuid = UUID.randomUUID().toString();
                ScanFileUtils.createCacheDirs(this, this.projectUuid);
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (imageUris != null) {
                    // i is the next page number to write and only advances on a successful save,
                    // so failed uris leave no gaps. With 3 uris where the second fails, pages 1
                    // and 2 are written, i ends at 3, and showPage(0, 2) shows "1/2".
                    int i = 1;
                    for (Uri imageUri : imageUris) {
                        if (ScanFileUtils.saveStreamAsJpeg(getContentResolver().openInputStream(imageUri), this.projectUuid, Integer.valueOf(i), this) != null) {
                            i++;
                        }
                    }
                    // An empty uri list, or one where no page was saved, shows a toast and closes the screen.
                    if (i != 1) {
                        setupPages();
                        showPage(0, i - 1);
                        return 0;
                    }
                    ScanFileUtils.showToast(R.string.failed_import_message, getApplicationContext());
                    finish();
                    return 1;
                }
            } else {
                ScanFileUtils.showRetryDialog(R.string.failed_import_message, this, true);
                return 1;
            }
        }
        // Reached only when a SEND_MULTIPLE image share carries no uri list, so onCreate goes on
        // to its extras checks.
        return -1;
    }

    public final void setupPages() {
        // Reads the launching intent's extras without a null check, so callers rely on extras
        // being present; onBackPressed later checks editSource.
        this.editSource = getIntent().getExtras().getString("edit");
        getIntent().getExtras().getString("folder");
        ArrayList<ScanPage> pages = new ArrayList<>();
        // An empty project id or a missing directory leaves the page list empty, and the adapter
        // is still installed.
        if (!TextUtils.isEmpty(this.projectUuid)) {
            File pageDir = new File(ScanFileUtils.resolveCacheDir(this, this.projectUuid));
            if (pageDir.exists()) {
                File[] files = pageDir.listFiles();
                ScanFileUtils.sortFiles(files);
                if (files != null) {
                    for (File file : files) {
                        // Only regular files ending in .jpg or .png become pages, in the order
                        // produced by ScanFileUtils.sortFiles.
                        if ((file.isFile() && file.getName().endsWith(".jpg")) || (file.isFile() && file.getName().endsWith(".png"))) {
                            ScanPage scanPage = new ScanPage();
                            scanPage.sourceFile = file;
                            scanPage.keepCorners = this.editMode;
                            pages.add(scanPage);
                        }
                    }
                }
            }
        }
        // The adapter's fields are assigned directly. pageViews starts empty and is looked up by
        // source file path in showPage.
        this.adapter = new ScanPagerAdapter();
        adapter.index = 0;
        adapter.pageViews = new HashMap<>();
        adapter.activity = this;
        adapter.pages = pages;
        adapter.preferences = getSharedPreferences(PreferenceNames.getName(this), 0);
        adapter.inflater = LayoutInflater.from(this);
        this.pager.setAdapter(this.adapter);
        // The listener gets the same list object as the adapter, which is why onActivityResult
        // refills that list in place instead of replacing it.
        this.pager.addOnPageChangeListener(new ScanPageChangeListener(this, pages, 0));
        setTitle(getString(R.string.title_activity_preview));
        // Click listeners are only attached here, so the buttons do nothing until setupPages has
        // run.
        findViewById(R.id.scan_close).setOnClickListener(this);
        findViewById(R.id.image_rotate_left).setOnClickListener(this);
        findViewById(R.id.image_rotate_right).setOnClickListener(this);
        findViewById(R.id.button_continue).setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
    }

    /**
     * index is zero-based and totalPages is only used for the counter text.
     */
    public final void showPage(int index, int totalPages) {
        int pageNumber = index + 1;
        this.currentPage = pageNumber;
        ScanPagerAdapter pagerAdapter = this.adapter;
        ScanPage page = (ScanPage) pagerAdapter.pages.get(index);
        Map pageViews = pagerAdapter.pageViews;
        // Re-applies the saved filter the first time a loaded page is shown
        if (page.showCount == 0 && page.ready && page.getOriginalImage() != null) {
            // The filter is compared with the one mapped from the saved "filterType" preference,
            // defaulting to 2. Only when they differ is the old filtered bitmap recycled and the
            // page redrawn; showCount still rises either way, so the check happens once per page.
            int filterType = pagerAdapter.preferences.getInt("filterType", 2);
            if (page.filterIndex != ColorUtils.filterFromType(filterType)) {
                Log.d("FFFFFFFFFFFFFFFFFFF", "FFFFFFFFFFFFFFFF reinit filter" + page.label);
                page.filterIndex = ColorUtils.filterFromType(filterType);
                ScanFileUtils.recycleBitmap(page.getFilteredImage(), false);
                pagerAdapter.updatePage(page, true, false, true);
            }
            page.showCount++;
        }
        // Scrolls the page's view, found by source file path, to the position of the page's
        // current filter.
        ScanPagerAdapter.scrollToPosition(ColorUtils.filterIndex(page.filterIndex), (View) pageViews.get(page.sourceFile.getPath()));
        this.adapter.index = index;
        Integer total = totalPages;
        Integer valueOf = pageNumber;
        if (this.pageCounter != null) {
            // For index 0 of 3 pages this shows "1/3".
            this.pageCounter.setText(String.format("%d/%d", new Object[]{valueOf, total}));
        }
        if (this.adapter.pages.size() == this.pager.getCurrentItem() + 1) {
            this.addButton.setVisibility(0);
            this.nextButton.setVisibility(8);
        }
    }

    public final void dismissDialog() {
        try {
            Dialog dialog2 = this.dialog;
            // The dialog is cleared only if it was showing, and any exception from dismissing it
            // is ignored.
            if (dialog2 != null && dialog2.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public final void openPdf(String pdfPath, boolean printOnStart, boolean shareOnStart) {
        // A null or empty path opens nothing; otherwise the PDF viewer gets the file uri plus the
        // print and share flags.
        if (!TextUtils.isEmpty(pdfPath)) {
            Intent intent = new Intent(this, PDFViewActivity.class);
            intent.setData(Uri.fromFile(new File(pdfPath)));
            intent.putExtra("printOnStart", printOnStart);
            intent.putExtra("shareOnStart", shareOnStart);
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Only camera results that carry extras are handled: addNewImage
        // relaunches the camera in save mode for the same project, closeActivity passes the
        // project id back and finishes, and anything else reloads the pages.
        if (resultCode == -1 && requestCode == 9090 && data.getExtras() != null) {
            if (data.getExtras().getBoolean("addNewImage")) {
                Intent scanIntent = new Intent(this, TakePicturesActivity.class);
                scanIntent.putExtra("projectUuid", this.projectUuid);
                scanIntent.putExtra("saveMode", true);
                scanIntent.setData(getIntent().getData());
                startActivityForResult(scanIntent, 9090);
            } else if (data.getExtras().getBoolean("closeActivity")) {
                Intent intent = new Intent();
                intent.putExtra("projectUuid", this.projectUuid);
                intent.putExtra("closeActivity", true);
                setResult(-1, intent);
                finish();
            } else {
                // The project id is taken from the result, so the directory read next is the one
                // the camera screen wrote to.
                this.projectUuid = data.getExtras().getString("projectUuid");
                ArrayList<ScanPage> nextPages = loadPictures();
                if (nextPages.size() == 0) {
                    finish();
                    return;
                }
                List<ScanPage> pages = this.adapter.pages;
                int oldSize = pages == null ? 0 : pages.size();
                boolean pageMatch = true;
                int index = 0;
                int i = 0;
                // Finds the first reloaded page whose file was not already in the adapter, since
                // loadPictures marks known files with keepCorners. With 2 old pages and a new
                // third one, index becomes 2 and the pager jumps to it.
                while (true) {
                    if (i < nextPages.size()) {
                        if (!nextPages.get(i).keepCorners) {
                            index = i;
                            pageMatch = false;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (pageMatch) {
                    // When every file was already known, index is min(new, old) and the save
                    // button is shown. After deleting one of 3 pages, min(2, 3) = 2 is out of
                    // range, so no jump happens.
                    index = Math.min(nextPages.size(), oldSize);
                    this.addButton.setVisibility(0);
                    this.nextButton.setVisibility(8);
                }
                this.pager.setOffscreenPageLimit(1);
                List<ScanPage> adapterPages = this.adapter.pages;
                // The adapter's own list is refilled in place so that the page-change listener,
                // which holds the same list, sees the new pages.
                adapterPages.clear();
                adapterPages.addAll(nextPages);
                this.adapter.notifyDataSetChanged();
                // An index of 0 or one past the end returns early, which also skips the final
                // empty check below.
                if (index <= 0 || index >= nextPages.size()) {
                    return;
                }
                this.pager.setCurrentItem(index);
            }
        }
        // Reached for cancelled or other results and after the addNewImage and closeActivity
        // branches; the screen closes when the project directory holds no pictures.
        if (loadPictures().size() == 0) {
            finish();
        }
    }

    /**
     * Builds a fresh page list from the project directory without changing the adapter. As side
     * effects it updates the counter and the buttons.
     */
    public final ArrayList<ScanPage> loadPictures() {
        ArrayList<ScanPage> returnPages = new ArrayList<>();
        File pageDir = new File(ScanFileUtils.resolveCacheDir(this, this.projectUuid));
        List<String> existingFileNames = new ArrayList<>();
        List<ScanPage> adapterPages = new ArrayList<>();
        if (!(this.adapter == null || this.adapter.pages == null)) {
            adapterPages.addAll(this.adapter.pages);
        }
        if (adapterPages.size() > 0) {
            for (ScanPage page : adapterPages) {
                // Files are matched by name only, so a known file reappearing in the directory
                // keeps its corners.
                existingFileNames.add(page.sourceFile.getName());
            }
        }
        if (pageDir.exists()) {
            File[] files = pageDir.listFiles();
            ScanFileUtils.sortFiles(files);
            for (File file : files) {
                if ((file.isFile() && file.getName().endsWith(".jpg")) || (file.isFile() && file.getName().endsWith(".png"))) {
                    ScanPage scanPage = new ScanPage();
                    scanPage.sourceFile = file;
                    if (existingFileNames.contains(file.getName())) {
                        scanPage.keepCorners = true;
                    }
                    returnPages.add(scanPage);
                }
            }
        }
        if (returnPages.size() > 0) {
            Integer valueOf = Integer.valueOf(returnPages.size());
            if (this.pageCounter != null) {
                this.pageCounter.setText(String.format("%d/%d", new Object[]{this.currentPage, valueOf}));
            }
        }
        // Exactly one page shows the save button; any other count, including zero, shows the next
        // button.
        if (returnPages.size() == 1) {
            this.nextButton.setVisibility(8);
            this.addButton.setVisibility(0);
        } else {
            this.nextButton.setVisibility(0);
            this.addButton.setVisibility(8);
        }
        return returnPages;
    }

    // Maps the quadrilateral given by the four corners onto an upright rectangle
    public static Bitmap warpPerspective(Bitmap img, float tl_x, float tl_y, float tr_x, float tr_y, float bl_x, float bl_y, float br_x, float br_y) {
        Mat imgOriginal = new Mat();
        Utils.bitmapToMat(img, imgOriginal, false);
        // The edge lengths are Euclidean distances between corners. The output takes the shorter
        // of each opposite pair, so top 100 and bottom 120 give a width of 100.
        float bottomWidth = (float) Math.sqrt(Math.pow(br_x - bl_x, 2.0d) + Math.pow(br_y - bl_y, 2.0d));
        float topWidth = (float) Math.sqrt(Math.pow(tr_x - tl_x, 2.0d) + Math.pow(tr_y - tl_y, 2.0d));
        float rightHeight = (float) Math.sqrt(Math.pow(tr_x - br_x, 2.0d) + Math.pow(tr_y - br_y, 2.0d));
        float leftHeight = (float) Math.sqrt(Math.pow(tl_x - bl_x, 2.0d) + Math.pow(tl_y - bl_y, 2.0d));
        float width = bottomWidth >= topWidth ? topWidth : bottomWidth;
        float height = rightHeight >= leftHeight ? leftHeight : rightHeight;
        Mat imgWarpPerspective = Mat.zeros(new Size(width, height), CvType.CV_8UC4);
        ArrayList<Point> dest = new ArrayList<>();
        ArrayList<Point> source = new ArrayList<>();
        dest.add(new Point(0.0d, 0.0d));
        dest.add(new Point((double) (width - 1.0f), 0.0d));
        dest.add(new Point(0.0d, (double) (height - 1.0f)));
        dest.add(new Point((double) (width - 1.0f), (double) (height - 1.0f)));
        // Source corners are listed as top-left, top-right, bottom-left, bottom-right to match the
        // destination rectangle's corner order.
        source.add(new Point((double) tl_x, (double) tl_y));
        source.add(new Point((double) tr_x, (double) tr_y));
        source.add(new Point((double) bl_x, (double) bl_y));
        source.add(new Point((double) br_x, (double) br_y));
        MatOfPoint2f startM = new MatOfPoint2f(new Point[]{source.get(0), source.get(1), source.get(2), source.get(3)});
        MatOfPoint2f endM = new MatOfPoint2f(new Point[]{dest.get(0), dest.get(1), dest.get(2), dest.get(3)});
        Mat perspectiveTransform = Imgproc.getPerspectiveTransform(startM, endM);
        Imgproc.warpPerspective(imgOriginal, imgWarpPerspective, perspectiveTransform, imgWarpPerspective.size());
        Bitmap outputImg;
        try {
            outputImg = Bitmap.createBitmap(imgWarpPerspective.cols(), imgWarpPerspective.rows(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e2) {
            // If ARGB_8888 runs out of memory, RGB_565 is tried, which uses half the bytes per
            // pixel.
            outputImg = Bitmap.createBitmap(imgWarpPerspective.cols(), imgWarpPerspective.rows(), Bitmap.Config.RGB_565);
            e2.printStackTrace();
        }
        try {
            Utils.matToBitmap(imgWarpPerspective, outputImg, false);
        } catch (Exception e) {
            throw new RuntimeException("Not able to convert mat to bitmap", e);
        }
        // The Mats hold native memory that is freed only by release.
        imgOriginal.release();
        imgWarpPerspective.release();
        return outputImg;
    }

    /**
     * Maps view-space corners (keys 0 to 3: top-left, top-right, bottom-left, bottom-right) into
     * bitmap pixels, then straightens and rescales the result.
     */
    public final Bitmap cropBitmap(ScanPage page, Bitmap original, Map<Integer, PointF> points) {
        // The ratios convert displayed pixels into bitmap pixels; a 2000-pixel-wide image shown
        // 1000 wide gives 2.
        float widthRatio = original.getWidth() / (float) (int) page.displayWidth;
        int displayHeight = (int) page.displayHeight;
        float heightRatio = original.getHeight() / (float) displayHeight;
        // dimentX and dimentY are the margins around the centered image. Each coordinate becomes
        // (radius + point − margin) × ratio; radius 20, x 30, margin 40 and ratio 2 give (20 + 30
        // − 40) × 2 = 20.
        int dimentY = ((int) page.viewHeight - displayHeight) / 2;
        int dimentX = ((int) page.viewWidth - (int) page.displayWidth) / 2;
        boolean ifLeft = dimentX > 0;
        boolean ifUp = dimentY > 0;
        int pointDefaultRadius = (int) getResources().getDimension(R.dimen.point_default_radius);
        int[] pointsCropped = {0, 0, 0, 0, 0, 0, 0, 0};
        Bitmap bitmap2;
        if (points != null && points.size() >= 4) {
            PointF pointTopLeft = (PointF) points.get(Integer.valueOf(0));
            PointF pointTopRight = (PointF) points.get(Integer.valueOf(1));
            PointF pointBottomLeft = (PointF) points.get(Integer.valueOf(2));
            PointF pointBottomRight = (PointF) points.get(Integer.valueOf(3));
            pointsCropped[0] = (int) (((((float) pointDefaultRadius) + pointTopLeft.x) - ((float) dimentX)) * widthRatio);
            pointsCropped[1] = (int) (((((float) pointDefaultRadius) + pointTopLeft.y) - ((float) dimentY)) * heightRatio);
            // Right and bottom coordinates lose one more view pixel when the matching margin is
            // positive.
            pointsCropped[2] = (int) ((((((float) pointDefaultRadius) + pointTopRight.x) - ((float) dimentX)) - ((float) (ifLeft ? 1 : 0))) * widthRatio);
            pointsCropped[3] = (int) (((((float) pointDefaultRadius) + pointTopRight.y) - ((float) dimentY)) * heightRatio);
            pointsCropped[4] = (int) (((((float) pointDefaultRadius) + pointBottomLeft.x) - ((float) dimentX)) * widthRatio);
            pointsCropped[5] = (int) ((((((float) pointDefaultRadius) + pointBottomLeft.y) - ((float) dimentY)) - ((float) (ifUp ? 1 : 0))) * heightRatio);
            pointsCropped[6] = (int) ((((((float) pointDefaultRadius) + pointBottomRight.x) - ((float) dimentX)) - ((float) (ifLeft ? 1 : 0))) * widthRatio);
            pointsCropped[7] = (int) ((((((float) pointDefaultRadius) + pointBottomRight.y) - ((float) dimentY)) - ((float) (ifUp ? 1 : 0))) * heightRatio);
            try {
                bitmap2 = warpPerspective(original, (float) pointsCropped[0], (float) pointsCropped[1], (float) pointsCropped[2], (float) pointsCropped[3], (float) pointsCropped[4], (float) pointsCropped[5], (float) pointsCropped[6], (float) pointsCropped[7]);
            } catch (Exception e) {
                // If warping the mapped coordinates throws, it is retried with the raw view
                // coordinates.
                bitmap2 = warpPerspective(original, pointTopLeft.x, pointTopLeft.y, pointTopRight.x, pointTopRight.y, pointBottomLeft.x, pointBottomLeft.y, pointBottomRight.x, pointBottomRight.y);
                e.printStackTrace();
            }
        } else {
            // With null or fewer than four points, the caller's bitmap passes through uncropped,
            // and the recycle below then applies to the caller's bitmap unless scaling returned it.
            bitmap2 = original;
        }
        Bitmap scaled = null;
        try {
            // The bitmap is rescaled to its own size. When that yields a new bitmap, the
            // intermediate one is recycled; on an exception or out-of-memory error the returned
            // value may be null.
            scaled = scaleBitmapToFit(bitmap2, bitmap2.getWidth(), bitmap2.getHeight());
            if (scaled != bitmap2) {
                ScanFileUtils.recycleBitmap(bitmap2, false);
            }
            return scaled;
        } catch (Exception e2) {
            e2.printStackTrace();
            return scaled;
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
            return scaled;
        }
    }

    /**
     * Maps the bitmap into a width × height box, keeping its aspect ratio and centering it, and
     * creates a filtered copy through that matrix.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, int width, int height) {
        RectF rectSrc = new RectF(0.0f, 0.0f, (float) bm.getWidth(), (float) bm.getHeight());
        Matrix scalingMatrix = new Matrix();
        scalingMatrix.setRectToRect(rectSrc, new RectF(0.0f, 0.0f, (float) width, (float) height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), scalingMatrix, true);
    }

    @Override
    public final void onDestroy() {
        // Every page's bitmaps are recycled and both adapter collections cleared, then any open
        // dialog is dismissed.
        super.onDestroy();
        if (this.adapter != null) {
            for (ScanPage page : (List<ScanPage>) this.adapter.pages) {
                page.recycleBitmaps();
            }
            this.adapter.pages.clear();
            this.adapter.pageViews.clear();
        }
        dismissDialog();
    }

    @Override
    public final void onBackPressed() {
        // When not editing from a source, back reopens the camera screen with this project and the
        // edit flag instead of the default back handling; otherwise the press is ignored.
        if (this.editSource == null) {
            Intent mainIntent = new Intent(this, TakePicturesActivity.class);
            mainIntent.setData(getIntent().getData());
            mainIntent.putExtra("projectUuid", this.projectUuid);
            mainIntent.putExtra(EDIT_MODE_KEY, this.editMode);
            startActivityForResult(mainIntent, 9090);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This id is android.R.id.home, the toolbar's up button. Every item reports itself as
            // handled.
            case 16908332:
                onBackPressed();
                break;
        }
        return true;
    }
}
