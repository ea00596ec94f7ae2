/*
 * Accepts file names ending in .jpg in any letter case, by lowercasing with the default locale
 * before the check. PdfToImagesTask uses it with File.listFiles to list saved pages. "scan.JPG"
 * passes; "scan.jpeg" does not.
 */
package app.scan2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


public final class JpgFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(name, "name");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return kotlin.text.StringsKt.endsWith(lowerCase, ".jpg", false);
    }
}
