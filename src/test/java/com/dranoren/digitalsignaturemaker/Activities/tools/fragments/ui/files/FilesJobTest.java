package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Files tab: the app's documents are listed by name and the item menu renames one on storage. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobTest {

    @Test
    public void aListedDocumentIsRenamedFromItsMenu() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File docs = host.getExternalFilesDir("");
        File report = new File(docs, "report.pdf");
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            pdf.save(report);
        }

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FilesFragment()).commitNow();
        View row = ListRows.waitForRow(host, "report.pdf");

        row.findViewById(R.id.dot_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_file_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("minutes");
        dialog.findViewById(R.id.rename_confirm).performClick();
        UserPath.idle();

        assertTrue(new File(docs, "minutes.pdf").exists());
        assertFalse(report.exists());
        assertNotNull(ListRows.waitForRow(host, "minutes.pdf"));
    }
}
