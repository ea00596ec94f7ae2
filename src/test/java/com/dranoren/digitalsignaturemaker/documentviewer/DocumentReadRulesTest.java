/*
 * Checks the reader and the archive screen against real files written under the app's external
 * files dir or shared storage. open writes the bytes and then starts DocumentReadActivity with the
 * path and file_name extras. openArchive starts ZipActivity with a path and idles before
 * returning. The reader tests follow the rotate and share menu items through the intents they
 * start. The archive tests check the toast for a missing zip and the ACTION_VIEW hand-off for a
 * rar.
 */
package com.dranoren.digitalsignaturemaker.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;

import com.dranoren.digitalsignaturemaker.ListRows;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reader's landscape view and its handling of a file it can't read; the archive screen's failures. */
@RunWith(RobolectricTestRunner.class)
public class DocumentReadRulesTest {

    private static DocumentReadActivity open(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), name);
        // The file must exist before the screen opens, because the reader is given only its path.
        Files.write(file.toPath(), content);
        // As the file lists open a document.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentReadActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("file_name", file.getName());
        return UserPath.open(DocumentReadActivity.class, intent);
    }

    @Test
    public void theLandscapeViewShowsTheSameDocument() throws Exception {
        DocumentReadActivity reader = open("notes.txt", "Meet at noon".getBytes(StandardCharsets.UTF_8));
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.reader_menu_rotate, 0);

        Intent next = shadowOf(reader).getNextStartedActivity();
        // The landscape screen receives the same path extra as the reader it came from.
        assertEquals(reader.filePath, next.getStringExtra("path"));
        Activity landscape = UserPath.follow(next);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        // The text is searched through the whole content view of the landscape screen, so it must
        // be shown there.
        assertTrue(ListRows.textOf(landscape.findViewById(android.R.id.content)).contains("Meet at noon"));
    }

    @Test
    public void aDamagedDocumentHidesThePageCounter() throws Exception {
        // A .docx is a zip archive, so these plain bytes can't be opened as one.
        DocumentReadActivity reader = open("broken.docx", "not a zip".getBytes(StandardCharsets.UTF_8));

        assertFalse(reader.pageCountView.isShown());
        // The raw bytes must not turn up as text inside the document frame.
        assertFalse(ListRows.textOf(reader.findViewById(R.id.frame_document)).contains("not a zip"));
    }

    @Test
    public void theSharedDocumentOpensInTheReceivingApp() throws Exception {
        // FileProvider keeps its roots across tests, and each test has another data directory.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        DocumentReadActivity reader = open("notes.txt", "Meet at noon".getBytes(StandardCharsets.UTF_8));
        ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.reader_menu_more, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.reader_sheet_share).performClick();

        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does. The
        // inner intent must grant read access to its stream.
        Intent send = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the stream back through the content resolver shows that the shared uri leads to
        // the file's bytes.
        try (java.io.InputStream in = reader.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals("Meet at noon", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static ZipActivity openArchive(File archive) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipActivity.class);
        intent.putExtra("path", archive.getAbsolutePath());
        ZipActivity screen = UserPath.open(ZipActivity.class, intent);
        // Idling lets start-up work finish, so the toast or started intent is in place when a test
        // looks.
        UserPath.idle();
        return screen;
    }

    @Test
    public void aZipThatIsGoneIsReported() {
        // Nothing is written at this path, so the archive is missing when the screen opens.
        openArchive(new File(Environment.getExternalStorageDirectory(), "Download/gone.zip"));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zip_extract_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRarThatCantBeUnpackedIsHandedToAViewerApp() throws Exception {
        File rar = new File(Environment.getExternalStorageDirectory(), "Download/songs.rar");
        rar.getParentFile().mkdirs();
        // Only the four bytes "Rar!" are written, which is not a whole archive.
        Files.write(rar.toPath(), "Rar!".getBytes(StandardCharsets.UTF_8));

        ZipActivity screen = openArchive(rar);

        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/x-rar-compressed", view.getType());
        Uri shared = view.getData();
        // The data uri uses the content scheme rather than file. Reading it back must give as many
        // bytes as the file holds.
        assertEquals("content", shared.getScheme());
        try (java.io.InputStream in = screen.getContentResolver().openInputStream(shared)) {
            assertEquals(rar.length(), in.readAllBytes().length);
        }
        // After handing the file off, the screen finishes.
        assertTrue(screen.isFinishing());
    }
}
