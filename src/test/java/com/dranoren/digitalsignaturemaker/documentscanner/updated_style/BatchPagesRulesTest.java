/*
 * Two Robolectric rules for how the batch screen starts the scanner. The first reuses
 * BatchPagesJobTest's three-page setup and checks that the add tile asks for the page after the
 * last. The second builds the batch screen with an ActivityController so that it can be recreated,
 * then checks that the new instance starts no second scanner.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BatchPagesRulesTest {
    /** The batch screen's add tile opens the scanner for the page after the last one. */
    @Test
    public void theAddTileScansThePageAfterTheLast() throws Exception {
        BatchDocActivity batch = BatchPagesJobTest.batchWithThreePages();
        RecyclerView list = batch.binding.recyclerView;
        // Clears the starts left from setup, so the next intent is the one from the add tile.
        shadowOf(batch).clearNextStartedActivities();
        ((app.gallery.PageViewHolder) list.findViewHolderForAdapterPosition(3)).addPageView.performClick();
        Intent scan = shadowOf(batch).getNextStartedActivity();
        assertEquals(DocumentScanActivity.class.getName(), scan.getComponent().getClassName());
        // Pages 1 to 3 already exist, so the scanner is asked for page number 4.
        assertEquals(4, scan.getIntExtra("key_page_number", -1));
        assertEquals("batch", scan.getStringExtra("batch"));
    }

    /** Turning the device recreates the batch screen: it opens no second scanner on a new document. */
    @Test
    public void aRecreatedBatchScreenOpensNoSecondScanner() {
        DashboardActivity dashboard = UserPath.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Intent create = UserPath.tapItem(dashboard, R.id.recyclerview, "Create");
        // setup() runs create, start and resume, and during these the batch screen starts the
        // scanner for a result.
        ActivityController<BatchDocActivity> batch = Robolectric.buildActivity(BatchDocActivity.class, create).setup();
        assertEquals(DocumentScanActivity.class.getName(), shadowOf(batch.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(batch.get()).clearNextStartedActivities();
        // recreate() replaces the activity with a new instance built from saved state, and get()
        // then returns the new one.
        batch.recreate();
        // Null here means the recreated screen did not ask for the scanner again.
        assertNull(shadowOf(batch.get()).getNextStartedActivityForResult());
    }
}
