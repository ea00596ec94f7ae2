package com.dranoren.digitalsignaturemaker.doc2pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.render.ConverterSettings;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.PreferenceNames;

/** The converter screen's error paths. */
@RunWith(RobolectricTestRunner.class)
public class OfficeToPdfErrorsTest {
    private static Doc2PdfConverterActivity pick(Context context, Uri document) {
        Doc2PdfConverterActivity screen = UserPath.open(Doc2PdfConverterActivity.class, new Intent(context, Doc2PdfConverterActivity.class));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        return screen;
    }

    /** Points the converter at a port of this machine where nothing listens. */
    private static void pointAtClosedPort(Context context) throws Exception {
        int closedPort;
        try (ServerSocket free = new ServerSocket(0)) {
            closedPort = free.getLocalPort();
        }
        PreferenceNames.getPreferences(context).edit().putString(ConverterSettings.KEY, "http://127.0.0.1:" + closedPort).commit();
    }

    @Test
    public void unreachableConverterShowsNoConnection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        pointAtClosedPort(context);
        Doc2PdfConverterActivity screen = pick(context, Uri.fromFile(OfficeToPdfJobTest.docx(context, "Unsent")));
        for (int i = 0; i < 100 && screen.binding.relativeContainer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            UserPath.idle();
        }
        assertEquals(View.VISIBLE, screen.binding.relativeContainer.getVisibility());
        assertTrue(screen.binding.secondText.getText().toString().contains(context.getString(R.string.no_internet_connection)));
        assertNull(screen.response);
    }

    @Test
    public void missingDocumentShowsRetry() {
        Context context = RuntimeEnvironment.getApplication();
        Doc2PdfConverterActivity screen = pick(context, Uri.fromFile(new File(context.getCacheDir(), "gone.docx")));
        assertEquals(View.VISIBLE, screen.binding.relativeContainer.getVisibility());
        assertEquals(context.getString(R.string.not_connected_to_internet), screen.binding.secondText.getText().toString());
        assertEquals(context.getString(R.string.retry), screen.binding.firstText.getText().toString());
    }

    @Test
    public void unreachableConverterEndsThePdfToWordWait() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        pointAtClosedPort(context);
        File pdf = new File(context.getCacheDir(), "Unsent.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        Pdf2DocActivity screen = UserPath.open(Pdf2DocActivity.class, new Intent(context, Pdf2DocActivity.class));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        String failed = context.getString(R.string.failed_status);
        UserPath.waitFor(() -> failed.equals(screen.binding.statusText.getText().toString()));
        assertEquals(failed, screen.binding.statusText.getText().toString());
        assertTrue(screen.binding.messageText.getText().toString().contains(context.getString(R.string.no_internet_connection)));
    }
}
