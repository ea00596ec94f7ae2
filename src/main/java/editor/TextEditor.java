package editor;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

/**
 * The orders of the recents menu over file paths: 7 newest first, 8 and 13 smallest first,
 * 9 by name, 10 largest first, 11 oldest first, 12 PDF files first.
 */
public final class TextEditor implements Comparator {
    public final int kind;

    public TextEditor(int kind) {
        this.kind = kind;
    }

    private static boolean isPdf(File file) {
        return file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    @Override
    public final int compare(Object first, Object second) {
        File a = new File((String) first);
        File b = new File((String) second);
        switch (this.kind) {
            case 7:
                return Long.compare(b.lastModified(), a.lastModified());
            case 9:
                return a.getName().compareToIgnoreCase(b.getName());
            case 10:
                return Long.compare(b.length(), a.length());
            case 11:
                return Long.compare(a.lastModified(), b.lastModified());
            case 12:
                return Boolean.compare(isPdf(b), isPdf(a));
            default:
                return Long.compare(a.length(), b.length());
        }
    }
}
