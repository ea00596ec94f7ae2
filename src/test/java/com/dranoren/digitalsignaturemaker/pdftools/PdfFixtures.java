package com.dranoren.digitalsignaturemaker.pdftools;


import com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.UserPath;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

/** PDFs made for the tool tests (each page says its label) and reading them back. */
public final class PdfFixtures {
    private PdfFixtures() {
    }

    /** Opens the dashboard as the program shows it, taps the tool's tile and opens the screen that it starts. */
    public static <T extends android.app.Activity> T fromDashboard(String tile, Class<T> screen) throws Exception {
        android.content.Intent start = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity.class);
        android.content.Intent next = UserPath.tapItem(UserPath.open(DashboardActivity.class, start), R.id.recyclerview, tile);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return screen.cast(UserPath.follow(next));
    }

    /** Writes a PDF whose page i carries the text labels[i]. */
    public static File make(File file, String... labels) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (String label : labels) {
                PDPage page = new PDPage(PDRectangle.A6);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 12);
                    content.newLineAtOffset(20, 200);
                    content.showText(label);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    /** Writes a copy of a PDF that opens only with the password. */
    public static File lock(File source, File file, String password) throws Exception {
        try (PDDocument document = PDDocument.load(source)) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password + "-owner", password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(file);
        }
        return file;
    }

    /** The text of each page of a PDF, trimmed. */
    public static String[] pageTexts(File file, String password) throws Exception {
        try (PDDocument document = PDDocument.load(file, password == null ? "" : password)) {
            PDFTextStripper stripper = new PDFTextStripper();
            String[] texts = new String[document.getNumberOfPages()];
            for (int i = 0; i < texts.length; i++) {
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                texts[i] = stripper.getText(document).trim();
            }
            return texts;
        }
    }

    /** Whether a text view on the screen (a snackbar's too) shows the text. */
    public static boolean shows(android.app.Activity screen, CharSequence text) {
        UserPath.idle();
        return shows(screen.getWindow().getDecorView(), text.toString());
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
