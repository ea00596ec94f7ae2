package com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.garvatro.android.pdfreader.pdfium.PdfPasswordException;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import editing.DocumentConfigurator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pdfmodel.Bookmark;

@RunWith(RobolectricTestRunner.class)
public class PDFViewTest {
    private final List<Object> events = new ArrayList<>();

    /** A three-page PDF whose outline points at its last page, locked with password when given. */
    static File makePdf(File dir, String name, String password) throws Exception {
        File file = new File(dir, name);
        PDDocument document = new PDDocument();
        for (int i = 0; i < 3; i++) {
            document.addPage(new PDPage());
        }
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle("Last page");
        PDPageFitDestination destination = new PDPageFitDestination();
        destination.setPage(document.getPage(2));
        item.setDestination(destination);
        PDDocumentOutline outline = new PDDocumentOutline();
        outline.addLast(item);
        document.getDocumentCatalog().setDocumentOutline(outline);
        if (password != null) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
        }
        document.save(file);
        document.close();
        return file;
    }

    private PDFView open(Activity activity, File file, String password) throws Exception {
        PDFView view = new PDFView(activity, null);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        DocumentConfigurator configurator = view.fromUri(Uri.fromFile(file));
        configurator.password = password;
        configurator.loadCompleteListener = events::add;
        configurator.pageChangeListener = (page, count) -> events.add("page " + page);
        configurator.errorListener = events::add;
        configurator.load();
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void opensReadsAndAsksForPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = activity.getCacheDir();

        PDFView view = open(activity, makePdf(dir, "plain.pdf", null), null);
        assertEquals(3, events.get(0));
        assertNotNull(view.pageBitmap(0));
        view.jumpTo(2, false);
        assertEquals(2, view.getCurrentPage());
        assertEquals("page 2", events.get(1));
        view.zoomCenteredTo(2f, 0, 0);
        assertEquals(2f, view.getZoom(), 0.001f);
        List<Bookmark> outline = view.getTableOfContents();
        assertEquals("Last page", outline.get(0).title);
        assertEquals(2, outline.get(0).pageIndex);

        File locked = makePdf(dir, "locked.pdf", "secret");
        events.clear();
        open(activity, locked, "wrong");
        assertTrue(events.get(0) instanceof PdfPasswordException);
        events.clear();
        open(activity, locked, "secret");
        assertEquals(3, events.get(0));

        File damaged = new File(dir, "damaged.pdf");
        try (FileOutputStream out = new FileOutputStream(damaged)) {
            out.write("%PDF-1.4 not a pdf".getBytes());
        }
        events.clear();
        open(activity, damaged, null);
        assertTrue(events.get(0) instanceof java.io.IOException);
        assertTrue(!(events.get(0) instanceof PdfPasswordException));
    }
}
