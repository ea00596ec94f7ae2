/*
 * Activity that pages through a project's scanned .jpg and .png photos and loops with
 * TakePicturesActivity under request code 9090. For a new or edited project, onCreate builds the
 * pager with setupPager and opens that screen. Each result then reopens it to add an image,
 * reloads the photos with loadPhotos and may jump to the first new one, or hands closeActivity
 * back to the caller. onActivityResult reads photoAdapter, so setupPager must have run before a
 * result arrives.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated;

import app.scan2.ScanPageChangeListener;

import app.failure.PhotoItem;
import app.failure.PhotoPagerAdapter;
import app.failure.BackClickListener;
import app.failure.NextClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import app.receiver.ActivityHolder;

import java.io.File;
import java.util.ArrayList;

import app.scan.files.ScanFileUtils;

/**
 * A view pager to show all photos.
 */
public class PhotoViewPagerActivity extends ActivityHolder {

    /**
     * Names the project whose cache folder supplies the photos; it is read from the launching
     * intent and replaced by each reloading result.
     */
    public String projectUuid;

    public LinearLayout singlePhotoLayout;
    public LinearLayout multiPhotoLayout;

    /**
     * Set only when launched with editMode; setupPager then marks every cached photo selected.
     */
    public boolean editMode;

    public ViewPager pager;

    public ArrayList photos;

    /**
     * Created by setupPager; onActivityResult later swaps in a new items list instead of building
     * a new adapter.
     */
    public PhotoPagerAdapter photoAdapter;

    /** Next, and finish in its place once the last photo is shown (ScanPageChangeListener). */
    public View nextButton;
    public View finishButton;

    /**
     * Lists the cache folder and marks each photo whose file name was already among the adapter's
     * items as selected, so new files stay unselected. It shows the single-photo layout for
     * exactly one photo and the multi-photo layout otherwise, including for none.
     */
    public final ArrayList loadPhotos() {

        ArrayList newPhotos = new ArrayList<>();

        String cacheDir = ScanFileUtils.resolveCacheDir(PhotoViewPagerActivity.this, projectUuid);
        File cacheFile = new File(cacheDir);

        ArrayList alreadyCheckedPhotos = new ArrayList();
        ArrayList<PhotoItem> items = new ArrayList<>();

        if (photoAdapter != null && photoAdapter.items != null)
            items.addAll(photoAdapter.items);

            if (items.size() > 0) {
                for(PhotoItem thisFile: items)
                    alreadyCheckedPhotos.add(new File(thisFile.path).getName());
            }

        if (cacheFile.exists()) {
            File[] files = cacheFile.listFiles();
            ScanFileUtils.sortFiles(files);

            for (File thisFile : files) {
                // Only regular files whose names end in lowercase .jpg or .png become pages, so a
                // name ending .JPG is skipped.
                if ((thisFile.isFile() && thisFile.getName().endsWith(".jpg")) || (thisFile.isFile() && thisFile.getName().endsWith(".png"))) {
                    PhotoItem item = new PhotoItem(thisFile.getAbsolutePath());
                    // For example, if the adapter holds a.jpg and b.jpg and the folder holds
                    // a.jpg, b.jpg and c.jpg, only c.jpg stays unselected.
                    if (alreadyCheckedPhotos.contains(thisFile.getName()))
                        item.selected = true;

                    newPhotos.add(item);
                }
            }
        }

        if (newPhotos.size() == 1) {
            multiPhotoLayout.setVisibility(View.GONE);
            singlePhotoLayout.setVisibility(View.VISIBLE);
        } else {
            multiPhotoLayout.setVisibility(View.VISIBLE);
            singlePhotoLayout.setVisibility(View.GONE);
        }

        return newPhotos;
    }

    /**
     * Builds the first adapter from the cache folder and registers ScanPageChangeListener; pager
     * and projectUuid must be set first. A null or empty projectUuid gives an adapter over an
     * empty list.
     */
    public final void setupPager() {

        String edit = getIntent().getExtras().getString("edit");
        String folderUUID = getIntent().getExtras().getString("folder");

        ArrayList newPhotos = new ArrayList<>();

        if (!TextUtils.isEmpty(projectUuid)) {

            String cacheDir = ScanFileUtils.resolveCacheDir(PhotoViewPagerActivity.this, projectUuid);
            File cacheFile = new File(cacheDir);

            if (cacheFile.exists()) {
                File[] files = cacheFile.listFiles();
                ScanFileUtils.sortFiles(files);
                for (File f : files) {
                    if ((f.isFile() && f.getName().endsWith(".jpg")) || (f.isFile() && f.getName().endsWith(".png"))) {
                        PhotoItem item = new PhotoItem(f.getAbsolutePath());
                        item.selected = editMode;
                        newPhotos.add(item);
                    }
                }
            }
        }
        photoAdapter = new PhotoPagerAdapter(PagerSupport.get(), newPhotos);

        pager.setAdapter(photoAdapter);
        // The page-change listener gets the same scanned list as the adapter.
        pager.addOnPageChangeListener(new ScanPageChangeListener(this, newPhotos, 1));

        setTitle(getString(R.string.scanned_photos));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for request 9090 that carry extras are handled here; every other
        // result falls through to the empty check at the end.
        if (resultCode == RESULT_OK && requestCode == 9090 && data.getExtras() != null) {
            boolean addNew = data.getExtras().getBoolean("addNewImage");
            boolean closeMe = data.getExtras().getBoolean("closeActivity");

            // Adding an image relaunches TakePicturesActivity for the same project in save mode
            // under the same request code, keeping this screen open.
            if (addNew) {
                Intent intent = new Intent(PhotoViewPagerActivity.this, TakePicturesActivity.class);
                intent.putExtra("projectUuid", projectUuid);
                intent.putExtra("saveMode", true);
                intent.setData(getIntent().getData());
                startActivityForResult(intent, 9090);
            } else if (!closeMe) {
                // The result's projectUuid replaces the current one before the folder is reread.
                projectUuid = data.getExtras().getString("projectUuid");

                ArrayList newFiles = loadPhotos();
                if (newFiles.size() == 0) {
                    finish();
                    return;
                }

                int startingItemPosition = 0;
                boolean isLastFileSelected = true;
                int oldSize = photoAdapter.items == null ? 0 : photoAdapter.items.size();

                // The first unselected item is the first file the adapter did not hold before; in
                // the a, b, c example this gives position 2.
                for (int i=0; i<newFiles.size(); i++) {
                    PhotoItem item = (PhotoItem) newFiles.get(i);
                    if (!item.selected) {
                        isLastFileSelected = false;
                        startingItemPosition = i;
                        break;
                    }
                }

                // With no new file, the position becomes the smaller of the new and old counts; 3
                // old and 3 new photos give 3, which the range check below rejects.
                if (isLastFileSelected) {
                    startingItemPosition = Math.min(newFiles.size(), oldSize);
                    singlePhotoLayout.setVisibility(newFiles.size() == 1 ? View.VISIBLE : View.GONE);
                    multiPhotoLayout.setVisibility(newFiles.size() == 1 ? View.GONE : View.VISIBLE);
                }

                pager.setOffscreenPageLimit(1);
                photoAdapter.items = newFiles;
                photoAdapter.refresh();

                // Position 0, or any position at or past the end, leaves the pager on its current
                // page.
                if (startingItemPosition <= 0 || startingItemPosition >= newFiles.size())
                    return;
                pager.setCurrentItem(startingItemPosition);

            } else {
                Intent intent = new Intent();
                intent.putExtra("projectUuid", projectUuid);
                intent.putExtra("closeActivity", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        // Runs after every result, including cancelled ones and the add-image branch, and closes
        // the screen when the folder holds no photos; loadPhotos also resets both layouts here.
        if (loadPhotos().size() == 0)
            finish();
    }

    @Override
    public final void onCreate(Bundle state) {

        super.onCreate(state);
        setContentView(R.layout.activity_photo_view_pager);

        pager = (ViewPager) findViewById(R.id.photoViewPager);

        multiPhotoLayout = (LinearLayout) findViewById(R.id.multipleLayout);
        singlePhotoLayout = (LinearLayout) findViewById(R.id.singleLayout);

        photos = new ArrayList<>();

        View back = findViewById(R.id.tool_back_layout);
        back.setOnClickListener(new BackClickListener(PhotoViewPagerActivity.this));
        View next = findViewById(R.id.tool_ocr_layout);
        next.setOnClickListener(new NextClickListener(PhotoViewPagerActivity.this));
        nextButton = next;
        finishButton = findViewById(R.id.tool_finish_layout);

        if (getIntent().getExtras() != null)
            projectUuid = getIntent().getExtras().getString("projectUuid");

        // newProject takes precedence over editMode when both are set; with neither, no pager is
        // built and no camera screen opens.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("newProject")) {
            setupPager();

            Intent intent = new Intent(PhotoViewPagerActivity.this, TakePicturesActivity.class);
            intent.putExtra("openGalleryOnStart", getIntent().getExtras().getBoolean("openGalleryOnStart"));
            intent.putExtra("newProject", true);
            intent.setData(getIntent().getData());
            startActivityForResult(intent, 9090);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("editMode")) {
            editMode = true;
            setupPager();

            Intent intent = new Intent(PhotoViewPagerActivity.this, TakePicturesActivity.class);
            intent.putExtra("projectUuid", getIntent().getExtras().getString("projectUuid"));
            intent.putExtra("editMode", true);
            intent.setData(getIntent().getData());
            startActivityForResult(intent, 9090);
        }
    }
}
