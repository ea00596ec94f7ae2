package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchPagesRulesTest {
    /** The batch screen's add tile opens the scanner for the page after the last one. */
    @Test
    public void theAddTileScansThePageAfterTheLast() throws Exception {
        BatchDocActivity batch = BatchPagesJobTest.batchWithThreePages();
        RecyclerView list = batch.binding.recyclerView;
        shadowOf(batch).clearNextStartedActivities();
        ((app.gallery.PageViewHolder) list.findViewHolderForAdapterPosition(3)).addPageView.performClick();
        Intent scan = shadowOf(batch).getNextStartedActivity();
        assertEquals(DocumentScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(4, scan.getIntExtra("key_page_number", -1));
        assertEquals("batch", scan.getStringExtra("batch"));
    }
}
