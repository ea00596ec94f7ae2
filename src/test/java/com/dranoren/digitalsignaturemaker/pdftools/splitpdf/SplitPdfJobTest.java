/*
 * Drives the split screen from its dashboard tile under Robolectric. The first test sets two page
 * ranges with the step buttons on a three-page PDF. It checks the two files written to the app's
 * PDF tools folder, each named after the source and its range, and that the result list shows two
 * entries. The second test picks a four-page PDF, switches to page selection and taps a thumbnail.
 * It then checks the extract mode and that the start and end labels got bitmap backgrounds.
 */
package com.dranoren.digitalsignaturemaker.pdftools.splitpdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.dranoren.digitalsignaturemaker.pdftools.PdfFixtures;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplitPdfJobTest {
    @Test
    public void splitsThePickedPdfByTheChosenRanges() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "three.pdf"),
                "one", "two", "three");

        SplitPdfPagesActivity screen = PdfFixtures.fromDashboard("Like app", SplitPdfPagesActivity.class);
        Intent picker = UserPath.tap(screen, R.id.split_content_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Lets the screen finish taking the pick before the range controls are used.
        UserPath.idle();

        // Range 1 comes as 1-3: its end goes one page down; Range 2 (added as 1-3) starts two pages up.
        ViewGroup ranges = screen.findViewById(R.id.rangeContainer);
        // This leaves the first range at 1-2, the first expected file.
        ranges.getChildAt(0).findViewById(R.id.end_page_increment).performClick();
        screen.findViewById(R.id.addMoreRange).performClick();
        ranges.getChildAt(1).findViewById(R.id.start_page_decrement).performClick();
        // The two presses move the second range's start from 1 to 3, giving range 3-3.
        ranges.getChildAt(1).findViewById(R.id.start_page_decrement).performClick();
        // Tapping the center card starts the split with both ranges.
        screen.findViewById(R.id.center_card).performClick();
        UserPath.idle();

        // Each output name is the source file name, an underscore, the range and .pdf; the range
        // 1-2 gives three.pdf_1-2.pdf.
        String dir = DigitalSignatureApp.getPdfToolsDirPath() + "/three.pdf_";
        // The null password reads an unprotected file; the first part must hold pages one and two
        // in order.
        assertArrayEquals(new String[] {"one", "two"}, PdfFixtures.pageTexts(new File(dir + "1-2.pdf"), null));
        assertArrayEquals(new String[] {"three"}, PdfFixtures.pageTexts(new File(dir + "3-3.pdf"), null));
        // The result list must hold one entry per written range.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.split_second_list)).getAdapter().getItemCount());
    }

    @Test
    public void aTappedPageSwitchesToTheChosenPages() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "four.pdf"),
                "one", "two", "three", "four");
        SplitPdfPagesActivity screen = PdfFixtures.fromDashboard("Like app", SplitPdfPagesActivity.class);
        Intent picker = UserPath.tap(screen, R.id.split_content_layout);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        UserPath.idle();
        // Extract, then "select pages": the pages come as a row of thumbnails, all chosen
        ((android.widget.CheckBox) screen.binding.centerPanel).setChecked(true);
        UserPath.idle();
        screen.findViewById(R.id.page_number_text).performClick();
        UserPath.idle();

        androidx.recyclerview.widget.RecyclerView pages = screen.binding.pageList;
        // Zero measure specs are UNSPECIFIED; laying out at 1000 by 2000 then creates view holders
        // for the first thumbnails, so position 1 exists.
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 2000);
        ((app.pdf.thumbnail.PageSelectViewHolder) pages.findViewHolderForAdapterPosition(1)).thumbnail.performClick();
        UserPath.idle();
        // Tapping the second page's thumbnail must leave the screen in SelectPages mode.
        assertEquals(app.split.ExtractAction.SelectPages, screen.extractMode);
        // Both labels must end with a BitmapDrawable background, checked by exact class.
        assertEquals(android.graphics.drawable.BitmapDrawable.class, screen.binding.startLabel.getBackground().getClass());
        assertEquals(android.graphics.drawable.BitmapDrawable.class, screen.binding.endLabel.getBackground().getClass());
    }
}
