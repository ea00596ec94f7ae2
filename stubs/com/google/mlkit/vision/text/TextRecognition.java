/*
 * Writes the bitmap to a temporary PPM file, runs Tesseract on it and regroups its word rows into
 * the Text tree; the file is deleted afterwards, even when Tesseract fails.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.io.BufferedReader;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's TextRecognition (ML Kit is not served). The recognizer hands the picture
 * to Tesseract (Debian's tesseract-ocr, run as a program, TSV output) and builds the blocks,
 * lines and words from its result. Where no tesseract program is found the task fails with
 * MlKitException.UNAVAILABLE. Recognition runs on the calling thread.
 */
public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractRecognizer(options.getLanguage());
    }

    static final class TesseractRecognizer implements TextRecognizer {
        private final String language;

        TesseractRecognizer(String language) {
            this.language = language;
        }

        @Override
        public Task<Text> process(InputImage image) {
            try {
                // Only the bitmap is passed on, so the image's rotation is ignored here, whereas
                // ML Kit applies InputImage's rotation before recognising; the task returned is
                // already complete.
                return Tasks.forResult(recognize(image.getBitmapInternal()));
            } catch (IOException e) {
                return Tasks.forException(new MlKitException("Text recognition is unavailable: " + e.getMessage(), MlKitException.UNAVAILABLE, e));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Tasks.forException(new MlKitException("Text recognition was interrupted", MlKitException.UNAVAILABLE, e));
            }
        }

        private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
            File picture = File.createTempFile("ocr", ".ppm");
            try {
                writePpm(bitmap, picture);
                Process process = new ProcessBuilder("tesseract", picture.getAbsolutePath(), "stdout", "-l", language, "tsv")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                List<String[]> rows = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String row;
                    while ((row = reader.readLine()) != null) {
                        rows.add(row.split("\t", -1));
                    }
                }
                if (process.waitFor() != 0) {
                    throw new IOException("tesseract exited with " + process.exitValue());
                }
                return toText(rows);
            } finally {
                picture.delete();
            }
        }

        /** Binary PPM (P6): RGB bytes row by row, which Tesseract reads directly. */
        private static void writePpm(Bitmap bitmap, File file) throws IOException {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                out.write(("P6\n" + width + " " + height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                for (int p : pixels) {
                    out.write((p >> 16) & 255);
                    out.write((p >> 8) & 255);
                    out.write(p & 255);
                }
            }
        }

        /** Word rows (level 5) grouped by block, then by paragraph and line. */
        private static Text toText(List<String[]> rows) {
            Map<String, Map<String, List<Text.Element>>> blocks = new LinkedHashMap<>();
            for (String[] row : rows) {
                // Only word rows of Tesseract's TSV are kept, and each Tesseract paragraph's lines
                // go into the same block, so blocks follow Tesseract's layout, not ML Kit's.
                if (row.length < 12 || !"5".equals(row[0]) || row[11].trim().isEmpty()) {
                    continue;
                }
                int left = Integer.parseInt(row[6]);
                int top = Integer.parseInt(row[7]);
                Rect box = new Rect(left, top, left + Integer.parseInt(row[8]), top + Integer.parseInt(row[9]));
                blocks.computeIfAbsent(row[2], k -> new LinkedHashMap<>())
                        .computeIfAbsent(row[3] + "/" + row[4], k -> new ArrayList<>())
                        .add(new Text.Element(row[11].trim(), box));
            }
            List<Text.TextBlock> textBlocks = new ArrayList<>();
            StringBuilder all = new StringBuilder();
            for (Map<String, List<Text.Element>> lineMap : blocks.values()) {
                List<Text.Line> lines = new ArrayList<>();
                StringBuilder blockText = new StringBuilder();
                for (List<Text.Element> words : lineMap.values()) {
                    StringBuilder lineText = new StringBuilder();
                    for (Text.Element word : words) {
                        lineText.append(lineText.length() == 0 ? "" : " ").append(word.getText());
                    }
                    lines.add(new Text.Line(lineText.toString(), Text.union(words), words));
                    blockText.append(blockText.length() == 0 ? "" : "\n").append(lineText);
                }
                textBlocks.add(new Text.TextBlock(blockText.toString(), Text.union(lines), lines));
                all.append(all.length() == 0 ? "" : "\n").append(blockText);
            }
            return new Text(all.toString(), textBlocks);
        }

        @Override
        public void close() {
        }
    }
}
