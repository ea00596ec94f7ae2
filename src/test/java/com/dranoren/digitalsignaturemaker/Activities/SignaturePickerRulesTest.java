/*
 * Tests the signature picker's list against PNG files written into the app's signatures directory.
 * The adapter holds the saved pictures plus an add tile: two files give three items, with type 2
 * at the front and type 1 at the end, and an empty directory gives only the add tile. Tapping a
 * saved picture's view, found by its absolute path used as tag, finishes the picker with RESULT_OK
 * and leaves a picture in SignatureImageUtils.lastBitmap.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.SignatureImageUtils;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signature picker that a document's signing opens: what it lists and what a pick hands back. */
@RunWith(RobolectricTestRunner.class)
public class SignaturePickerRulesTest {
    /**
     * Each test opens a fresh picker, so it lists whatever the directory holds at that moment.
     */
    static ViewAllSignaturesActivity open() {
        return UserPath.open(ViewAllSignaturesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewAllSignaturesActivity.class));
    }

    @Test
    public void theSavedSignaturesComeWithAnAddTileLast() throws Exception {
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        // mkdirs creates the directory if absent; the files are written before opening, since the
        // counts are asserted straight after the picker starts.
        dir.mkdirs();
        SavedSignaturesJobTest.png(new File(dir, "a.png"));
        SavedSignaturesJobTest.png(new File(dir, "b.png"));
        RecyclerView list = open().findViewById(2131363813);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(2));
        assertEquals(2, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void withNoSignaturesOnlyTheAddTileShows() {
        RecyclerView list = open().findViewById(2131363813);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void pickingASignatureHandsItsPictureBack() throws Exception {
        File dir = new File(DigitalSignatureApp.getSignaturesDirPath());
        dir.mkdirs();
        SavedSignaturesJobTest.png(new File(dir, "a.png"));
        // Cleared first so that the not-null check proves the pick set it, not an earlier test.
        SignatureImageUtils.lastBitmap = null;
        ViewAllSignaturesActivity picker = open();
        RecyclerView list = picker.findViewById(2131363813);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        list.findViewHolderForAdapterPosition(0).itemView.findViewWithTag(new File(dir, "a.png").getAbsolutePath()).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(SignatureImageUtils.lastBitmap);
        assertEquals(40, SignatureImageUtils.lastBitmap.getWidth());
    }
}
