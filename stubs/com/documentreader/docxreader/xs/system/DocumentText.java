/* Stand-in for the office reader library com.documentreader.docxreader (not served): plain code
 * with only the members that the app calls; the document text comes from Apache POI. */
package com.documentreader.docxreader.xs.system;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads the text of a Word, Excel, PowerPoint or text file with Apache POI, page by page. */
public final class DocumentText {
    public static final byte WORD = 0, EXCEL = 1, POWERPOINT = 2;

    private DocumentText() {
    }

    public static String extension(String path) {
        String name = new File(path).getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static byte kind(String path) {
        String ext = extension(path);
        if (ext.startsWith("xl")) {
            return EXCEL;
        }
        if (ext.startsWith("pp") || ext.startsWith("po")) {
            return POWERPOINT;
        }
        return WORD;
    }

    public static List<String> read(String path, String textEncoding) throws IOException {
        String ext = extension(path);
        File file = new File(path);
        switch (kind(path)) {
            case EXCEL:
                return sheets(file);
            case POWERPOINT:
                return slides(file);
            default:
                break;
        }
        try (InputStream in = new FileInputStream(file)) {
            if (ext.equals("doc") || ext.equals("dot")) {
                try (WordExtractor extractor = new WordExtractor(new HWPFDocument(in))) {
                    return Collections.singletonList(extractor.getText());
                }
            }
            if (ext.startsWith("doc") || ext.startsWith("dot")) {
                try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    return Collections.singletonList(extractor.getText());
                }
            }
        }
        Charset charset = textEncoding == null ? Charset.forName("UTF-8") : Charset.forName(textEncoding);
        return Collections.singletonList(new String(Files.readAllBytes(file.toPath()), charset));
    }

    private static List<String> sheets(File file) throws IOException {
        List<String> pages = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
            for (Sheet sheet : workbook) {
                StringBuilder text = new StringBuilder(sheet.getSheetName()).append('\n');
                for (Row row : sheet) {
                    for (Cell cell : row) {
                        text.append(formatter.formatCellValue(cell)).append('\t');
                    }
                    text.append('\n');
                }
                pages.add(text.toString());
            }
        }
        return pages;
    }

    private static List<String> slides(File file) throws IOException {
        List<String> pages = new ArrayList<>();
        try (SlideShow<?, ?> show = SlideShowFactory.create(file, null, true)) {
            for (Slide<?, ?> slide : show.getSlides()) {
                StringBuilder text = new StringBuilder();
                for (Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof TextShape) {
                        text.append(((TextShape<?, ?>) shape).getText()).append('\n');
                    }
                }
                pages.add(text.toString());
            }
        }
        return pages;
    }
}
