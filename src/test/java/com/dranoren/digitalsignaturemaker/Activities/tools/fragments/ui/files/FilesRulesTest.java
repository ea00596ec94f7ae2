/*
 * Checks the Files page on its own: two small text files are written to a bare FragmentActivity's
 * external files directory, then a FilesFragment is added to its content view. Tests reach the
 * rows through ListRows and drive the item menu, the onQueryTextChange search and a
 * FilesMenuProvider built over the fragment. Results are read from toasts, file contents, row
 * presence and the list's layout manager. Every test starts from the same two documents set up
 * before it.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import app.files.FilesMenuProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The Files tab's rules: a taken name is refused, the search keeps the matching names, each kind shows its
 * thumbnail, the favourites filter and the grid mode. */
@RunWith(RobolectricTestRunner.class)
public class FilesRulesTest {
    /**
     * Host, fragment and folder are shared by the setup and each test; the thumbnail test swaps
     * files for a fresh fragment.
     */
    private FragmentActivity host;
    private FilesFragment files;
    private File docs;

    @Before
    public void twoDocuments() throws Exception {
        // setup() drives the activity to resumed, so the fragment can be committed at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        docs = host.getExternalFilesDir("");
        // Written before the fragment is added, so its first listing sees both files.
        Files.write(new File(docs, "agenda.txt").toPath(), "agenda".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(docs, "budget.txt").toPath(), "budget".getBytes(StandardCharsets.UTF_8));
        files = new FilesFragment();
        // commitNow adds the fragment synchronously, so its view exists when a test starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, files).commitNow();
    }

    @Test
    public void aTakenNameIsRefusedWithTheCodesMessage() throws Exception {
        ListRows.waitForRow(host, "agenda.txt").findViewById(R.id.dot_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_file_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // budget.txt is the second listed document: every listed name counts, not only the first.
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("budget.txt");
        dialog.findViewById(R.id.rename_confirm).performClick();

        assertEquals("File Already exist with same name", ShadowToast.getTextOfLatestToast());
        // Both files keep their contents, so the refusal left storage unchanged.
        assertEquals("agenda", new String(Files.readAllBytes(new File(docs, "agenda.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("budget", new String(Files.readAllBytes(new File(docs, "budget.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theSearchKeepsOnlyMatchingNames() throws Exception {
        ListRows.waitForRow(host, "agenda.txt");
        // Called as the search view's listener would be; "BUD" must still match budget.txt, so
        // matching ignores case here.
        files.onQueryTextChange("BUD");
        ListRows.waitForRow(host, "budget.txt");
        // The filtered list may settle after the matching row appears, so this polls up to 20
        // times at 100 ms, about two seconds, for agenda.txt's row to go.
        for (int i = 0; i < 20 && ListRows.rowOf(host.getWindow().getDecorView(), "agenda.txt") != null; i++) {
            Thread.sleep(100);
            UserPath.idle();
        }
        assertNull(ListRows.rowOf(host.getWindow().getDecorView(), "agenda.txt"));
    }

    private static int shownResource(View row, int viewId) {
        // getCreatedFromResId gives the drawable's resource id, so previews and badges are
        // compared by resource, not by pixels.
        return shadowOf(((ImageView) row.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachKindShowsItsPreviewAndBadge() throws Exception {
        // A one-byte .docx is enough here, since the checks compare only the drawable resources
        // the row shows.
        Files.write(new File(docs, "letter.docx").toPath(), new byte[] {1});
        files = new FilesFragment();
        // Replaced with a new fragment so the listing is rebuilt with letter.docx in it.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, files).commitNow();
        View word = ListRows.waitForRow(host, "letter.docx");
        assertEquals(R.drawable.ic_preview_word, shownResource(word, R.id.doc_preview));
        assertEquals(R.drawable.ic_badge_word, shownResource(word, R.id.doc_type_badge));
        View text = ListRows.waitForRow(host, "agenda.txt");
        assertEquals(R.drawable.ic_preview_text, shownResource(text, R.id.doc_preview));
        assertEquals(R.drawable.ic_badge_text, shownResource(text, R.id.doc_type_badge));
    }

    @Test
    public void theFavouritesFilterKeepsTheMarkedDocuments() throws Exception {
        // Marks budget.txt as a favourite through its row's favourite view.
        ListRows.waitForRow(host, "budget.txt").findViewById(R.id.doc_favourite).performClick();
        FilesMenuProvider menu = new FilesMenuProvider(files);

        // action_view_type switches to favourites only: afterwards budget.txt is listed and
        // agenda.txt is not.
        menu.onMenuItemSelected(new RoboMenuItem(R.id.action_view_type));
        UserPath.idle();
        assertNotNull(ListRows.rowOf(host.getWindow().getDecorView(), "budget.txt"));
        assertNull(ListRows.rowOf(host.getWindow().getDecorView(), "agenda.txt"));
    }

    @Test
    @Config(qualifiers = "h1600dp") // a tall screen, so that the grid lays out the documents below the app's folder
    public void theViewModeShowsTheDocumentsAsAGrid() throws Exception {
        ListRows.waitForRow(host, "agenda.txt");
        // action_view_mode switches the list to a grid, so the layout manager is then a
        // GridLayoutManager.
        new FilesMenuProvider(files).onMenuItemSelected(new RoboMenuItem(R.id.action_view_mode));

        RecyclerView list = host.findViewById(R.id.file_list);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // The documents are still listed after the switch.
        assertNotNull(ListRows.waitForRow(host, "budget.txt"));
    }
}
