package com.dranoren.digitalsignaturemaker.pdftools.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A merge needs at least two PDFs: one picked file gets the message and no merge. */
@RunWith(RobolectricTestRunner.class)
public class MergeRulesTest {
    @Test
    public void oneFileIsNotMerged() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "only.pdf"), "one");
        MergePdfActivity screen = UserPath.open(MergePdfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergePdfActivity.class));
        Intent picker = UserPath.tap(screen, R.id.addButton);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        screen.findViewById(R.id.merge_button).performClick();
        assertEquals(screen.getString(R.string.please_select_at_least_two_pdf), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
