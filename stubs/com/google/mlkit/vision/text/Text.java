// Stand-in for ML Kit's Text (com.google.mlkit.vision.text): the recognition result, blocks of lines of elements of symbols, filled from Tesseract's output by TextRecognition.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    public Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public abstract static class TextBase {
        private final String text;
        private final Rect boundingBox;
        private final String recognizedLanguage;

        TextBase(String text, Rect boundingBox, String recognizedLanguage) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.recognizedLanguage = recognizedLanguage;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        /** The box's corners clockwise from the top left. */
        public Point[] getCornerPoints() {
            Rect b = boundingBox;
            return new Point[]{new Point(b.left, b.top), new Point(b.right, b.top), new Point(b.right, b.bottom), new Point(b.left, b.bottom)};
        }

        public String getRecognizedLanguage() {
            return recognizedLanguage;
        }
    }

    public static class TextBlock extends TextBase {
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, String recognizedLanguage, List<Line> lines) {
            super(text, boundingBox, recognizedLanguage);
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends TextBase {
        private final List<Element> elements;
        private final float confidence;

        public Line(String text, Rect boundingBox, String recognizedLanguage, List<Element> elements, float confidence) {
            super(text, boundingBox, recognizedLanguage);
            this.elements = elements;
            this.confidence = confidence;
        }

        public List<Element> getElements() {
            return elements;
        }

        public float getConfidence() {
            return confidence;
        }

        /** Tesseract reports lines upright: the angle is 0. */
        public float getAngle() {
            return 0f;
        }
    }

    public static class Element extends TextBase {
        private final List<Symbol> symbols;
        private final float confidence;

        public Element(String text, Rect boundingBox, String recognizedLanguage, List<Symbol> symbols, float confidence) {
            super(text, boundingBox, recognizedLanguage);
            this.symbols = symbols;
            this.confidence = confidence;
        }

        public List<Symbol> getSymbols() {
            return symbols;
        }

        public float getConfidence() {
            return confidence;
        }

        public float getAngle() {
            return 0f;
        }
    }

    public static class Symbol extends TextBase {
        private final float confidence;

        public Symbol(String text, Rect boundingBox, String recognizedLanguage, float confidence) {
            super(text, boundingBox, recognizedLanguage);
            this.confidence = confidence;
        }

        public float getConfidence() {
            return confidence;
        }

        public float getAngle() {
            return 0f;
        }
    }

    static <T extends TextBase> String join(List<T> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (T part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part.getText());
        }
        return sb.toString();
    }
}
