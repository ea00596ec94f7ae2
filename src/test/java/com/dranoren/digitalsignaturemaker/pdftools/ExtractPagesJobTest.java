/*
 * Opens the extract-pages screen directly with a three-page PDF's path, as the viewer does, asks
 * for pages 2-3, and checks both the written file and the list of results.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExtractPagesJobTest {
    @Test
    public void theChosenPagesBecomeANewPdf() throws Exception {
        File pdf = PdfFixtures.make(new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.pdf"), "one", "two", "three");

        // The viewer's extract button starts the screen with the open file's path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtractPdfPagesActivity.class);
        // The screen reads the source path from this extra.
        intent.putExtra("path_image", pdf.getPath());
        ExtractPdfPagesActivity screen = UserPath.open(ExtractPdfPagesActivity.class, intent);
        ((TextInputLayout) screen.findViewById(R.id.split_input_layout)).getEditText().setText("2-3");
        screen.findViewById(R.id.split_morphing_button).performClick();
        UserPath.idle();

        // The output name joins the source file name, the range and the extension: book.pdf + _2-3
        // + .pdf.
        File extracted = new File(DigitalSignatureApp.getPdfToolsDirPath(), "book.pdf_2-3.pdf");
        assertArrayEquals(new String[] {"two", "three"}, PdfFixtures.pageTexts(extracted, null));
        // The second list shows the single file made by this run.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.split_second_list)).getAdapter().getItemCount());
    }
}
