package app.scan.files;

import java.io.File;
import java.util.Comparator;

/** Orders files by the number in front of the first separator; files without one sort as 10000. */
public final class FileNameComparator implements Comparator {
    public final String separator = "_";

    @Override
    public int compare(Object o1, Object o2) {
        // With "3_a.jpg", "12_b.jpg" and "scan.jpg", the order is 3, 12, then 10000 for the file
        // without a number.
        return parseNumber((File)o1) - parseNumber((File)o2);
    }

    private int parseNumber(File file) {
        String filename = file.getName();
        Integer defaultNumber = 10000;
        int firstIndex = filename.indexOf(separator, 0);
        int ret = defaultNumber;

        if (firstIndex >= 0) {
            try {
                // A prefix that is not an integer, such as "CAMERA", also falls back to 10000.
                ret = Integer.parseInt(filename.substring(0, firstIndex));
            } catch (NumberFormatException e) {
                // ignored
            }
        }

        return ret;
    }
}
