/*
 * Writes small PNGs straight into the signature and photo folders, then reaches the gallery the
 * way a user does: the dashboard's "Exit" tile starts the PIN lock, which with no PIN stored
 * starts the gallery. The tab and signaturesTab helpers find the gallery's FileBrowserFragment for
 * a DocumentKind among its fragments, and options finds the viewer page whose toolbar title is a
 * given file name. With these, the tests open, share and delete a signature, paste a signature
 * into its own folder, and open a photo in the image viewer.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.documents.ui.FileBrowserFragment;
import app.signature.SharePagerAdapter;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import model.document.DocumentKind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Two saved signatures: the gallery lists them, one opens in the viewer, share sends its file, delete removes it and its entry. */
@RunWith(RobolectricTestRunner.class)
public class SavedSignaturesJobTest {
    @Test
    public void savedSignatureIsListedSharedAndDeleted() throws Exception {
        // The files are written before the gallery opens, so its first listing sees both.
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        dir.mkdirs();
        File first = png(new File(dir, "first.png"));
        File second = png(new File(dir, "second.png"));
        // the dashboard's gallery tile (labelled "Exit") goes through the PIN lock, which with no PIN set opens the
        // gallery; its signatures tab lists the saved files
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Activity lock = UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Exit"));
        GalleryView_Activity gallery = (GalleryView_Activity) UserPath.follow(shadowOf(lock).getNextStartedActivity());
        FileBrowserFragment signatures = signaturesTab(gallery);
        // Exactly the two files written above are listed.
        assertEquals(2, signatures.fileAdapter.getItemCount());

        // one opens in the viewer
        signatures.fileList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idles so the start of the viewer that the click triggers gets recorded.
        UserPath.idle();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        // Position 1 holds second.png, so the list shows first.png before second.png.
        assertEquals(second.getAbsolutePath(), open.getStringExtra("path"));
        View_Signature_Activity viewer = (View_Signature_Activity) UserPath.follow(open);
        // The viewer pages through both signatures in the folder, not just the one it was opened
        // on.
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // A height of zero would mean the pager got no room on screen.
        assertTrue("the empty ad banner leaves the picture no room", viewer.viewPager.getHeight() > 0);

        // share sends the file shown
        options(viewer, "second.png");
        // The options button opens a dialog whose llShare row starts a share chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the shared Uri through the content resolver and comparing byte counts checks
        // that it leads to the shown file's contents.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertEquals(second.length(), in.readAllBytes().length);
        }

        // delete removes the file and its entry: the gallery opens again without it
        options(viewer, "second.png");
        ShadowDialog.getLatestDialog().findViewById(R.id.llDelete).performClick();
        // Delete removes second.png from disk and leaves first.png alone.
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertTrue(viewer.isFinishing());
        // The viewer finishes and starts a new gallery, whose signatures tab now lists one entry.
        GalleryView_Activity again = (GalleryView_Activity) UserPath.follow(shadowOf(viewer).getNextStartedActivity());
        assertEquals(1, signaturesTab(again).fileAdapter.getItemCount());
    }

    /** A signature cut and pasted into the folder that it is already in keeps its picture. */
    @Test
    public void aSignaturePastedIntoItsOwnFolderKeepsItsPicture() throws Exception {
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        dir.mkdirs();
        File signature = png(new File(dir, "mine.png"));
        // The size is taken before the move, so a paste that emptied or rewrote the file would
        // show up as a different length.
        long size = signature.length();
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Activity lock = UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Exit"));
        GalleryView_Activity gallery = (GalleryView_Activity) UserPath.follow(shadowOf(lock).getNextStartedActivity());
        FileBrowserFragment signatures = signaturesTab(gallery);
        // a long press selects it, the select card shows the paste bar, and paste moves it into the open folder
        signatures.fileList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // fifthActionCard is the select card that shows the paste bar; firstActionCard then pastes
        // into the folder that is already open.
        signatures.getView().findViewById(R.id.fifthActionCard).performClick();
        signatures.getView().findViewById(R.id.firstActionCard).performClick();
        UserPath.idle();
        // Pasting into the same folder must leave the file's bytes as they were.
        assertEquals(size, signature.length());
    }

    /** The gallery's photos tab: a saved photo opens in the image viewer, on its page among the folder's photos. */
    @Test
    public void savedPhotoOpensInImageViewer() throws Exception {
        // Photos are kept in the app's external Photos folder, apart from the signatures
        // directory.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Photos");
        png(new File(dir, "a.png"));
        File photo = png(new File(dir, "b.png"));
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Activity lock = UserPath.follow(UserPath.tapItem(dashboard, R.id.recyclerview, "Exit"));
        GalleryView_Activity gallery = (GalleryView_Activity) UserPath.follow(shadowOf(lock).getNextStartedActivity());
        // Tab index 2 is the photos tab; idling lets its fragment be created before it is looked
        // up.
        gallery.tabLayout.getTabAt(2).select();
        UserPath.idle();
        FileBrowserFragment photos = tab(gallery, DocumentKind.PHOTO);
        // The last row is b.png, the second of the two photos written.
        int row = photos.fileAdapter.getItemCount() - 1;
        photos.fileList.findViewHolderForAdapterPosition(row).itemView.performClick();
        UserPath.idle();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(View_Image_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), open.getStringExtra("path"));
        View_Image_Activity viewer = (View_Image_Activity) UserPath.follow(open);
        // The pager's images list holds absolute paths, so the entry at its current item names the
        // page shown.
        SharePagerAdapter pages = (SharePagerAdapter) viewer.viewPager.getAdapter();
        assertEquals(2, pages.getCount());
        // The viewer opens on the photo that was tapped, not on the folder's first one.
        assertEquals(photo.getAbsolutePath(), pages.images.get(viewer.viewPager.getCurrentItem()));
    }

    /** Taps the options button of the viewer's page that shows the named file. */
    static void options(View_Signature_Activity viewer, String name) {
        // Only pages the pager has already created are its children, so a page it has not built
        // yet cannot be found.
        for (int i = 0; i < viewer.viewPager.getChildCount(); i++) {
            View page = viewer.viewPager.getChildAt(i);
            if (name.equals(((MaterialToolbar) page.findViewById(R.id.materialToolBar)).getTitle().toString())) {
                page.findViewById(R.id.ivOptions).performClick();
                UserPath.idle();
                return;
            }
        }
        // Failing here names the missing file, instead of failing later with a null.
        throw new AssertionError("no page shows " + name);
    }

    static FileBrowserFragment signaturesTab(GalleryView_Activity gallery) {
        return tab(gallery, DocumentKind.SIGNATURE);
    }

    /**
     * Finds the fragment by its galleryType instead of its tab position; if no fragment of that
     * kind has been created yet, the test fails.
     */
    static FileBrowserFragment tab(GalleryView_Activity gallery, DocumentKind kind) {
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileBrowserFragment && ((FileBrowserFragment) fragment).galleryType == kind) {
                return (FileBrowserFragment) fragment;
            }
        }
        throw new AssertionError("no " + kind + " tab");
    }

    static File png(File file) throws Exception {
        // A 40 by 20 bitmap filled with one opaque colour, written as PNG at quality 100, gives
        // each test a real image file with a known length.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF0000FF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
