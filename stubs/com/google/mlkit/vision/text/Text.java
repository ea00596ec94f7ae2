/*
 * Holds recognised text as blocks of lines of words, built here from Tesseract's output rather
 * than by ML Kit's own recogniser.
 */
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ML Kit's Text result (ML Kit is not served): blocks of lines of words, each with
 * its text and bounding box.
 */
public class Text {
    private final String text;
    private final List<TextBlock> blocks;

    public Text(String text, List<TextBlock> blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(blocks);
    }

    /**
     * Each part keeps only its text and box; ML Kit's parts also give corner points and a
     * recognised language, which this stub lacks.
     */
    public static class TextBase {
        private final String text;
        private final Rect boundingBox;

        TextBase(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    public static class TextBlock extends TextBase {
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, List<Line> lines) {
            super(text, boundingBox);
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends TextBase {
        private final List<Element> elements;

        public Line(String text, Rect boundingBox, List<Element> elements) {
            super(text, boundingBox);
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element extends TextBase {
        public Element(String text, Rect boundingBox) {
            super(text, boundingBox);
        }
    }

    static Rect union(List<? extends TextBase> parts) {
        Rect box = new Rect();
        for (TextBase part : parts) {
            if (part.getBoundingBox() != null) {
                box.union(part.getBoundingBox());
            }
        }
        return box;
    }

}
