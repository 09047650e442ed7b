// Stand-in for ML Kit's TextRecognition (com.google.mlkit.vision.text): the native recognizer does not load on the JVM, so the client hands the picture to Debian's Tesseract (`tesseract` with TSV and box output) and builds the Text from what it reads.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognition {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TextRecognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TesseractRecognizer(options);
    }

    static final class TesseractRecognizer implements TextRecognizer {
        private final TextRecognizerOptionsInterface options;

        TesseractRecognizer(TextRecognizerOptionsInterface options) {
            this.options = options;
        }

        @Override
        public Task<Text> process(InputImage image) {
            return Tasks.call(EXECUTOR, () -> recognize(image.getUprightBitmap()));
        }

        @Override
        public void close() {
        }

        private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
            File dir = Files.createTempDirectory("ocr").toFile();
            try {
                File png = new File(dir, "in.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process process = new ProcessBuilder("tesseract", png.getPath(), new File(dir, "out").getPath(),
                        "-l", options.getTesseractLanguages(), "tsv", "makebox")
                        .redirectErrorStream(true).start();
                try (BufferedReader log = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    StringBuilder messages = new StringBuilder();
                    for (String line; (line = log.readLine()) != null; ) {
                        messages.append(line).append('\n');
                    }
                    if (process.waitFor() != 0) {
                        throw new IOException("tesseract failed: " + messages);
                    }
                }
                List<String> tsv = Files.readAllLines(new File(dir, "out.tsv").toPath(), StandardCharsets.UTF_8);
                List<String> box = Files.readAllLines(new File(dir, "out.box").toPath(), StandardCharsets.UTF_8);
                return toText(tsv, box, bitmap.getHeight());
            } finally {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
                dir.delete();
            }
        }

        /**
         * TSV rows are level, page, block, paragraph, line, word, left, top, width, height, conf, text. Blocks
         * (level 2) become text blocks, lines (level 4) lines, and words (level 5) elements; the box file gives each
         * element's symbols in reading order, with y counted from the bottom.
         */
        private Text toText(List<String> tsv, List<String> box, int height) {
            String language = options.getRecognizedLanguage();
            String wordSeparator = options.isSpaceSeparated() ? " " : "";
            Map<String, Rect> blockBoxes = new LinkedHashMap<>();
            Map<String, Rect> lineBoxes = new LinkedHashMap<>();
            Map<String, List<Text.Element>> lineElements = new LinkedHashMap<>();
            Map<String, Float> lineConfidenceSums = new LinkedHashMap<>();
            int boxIndex = 0;
            for (int i = 1; i < tsv.size(); i++) {
                String[] row = tsv.get(i).split("\t", -1);
                if (row.length < 12) {
                    continue;
                }
                int level = Integer.parseInt(row[0]);
                String block = row[2];
                String line = row[2] + "/" + row[3] + "/" + row[4];
                int left = Integer.parseInt(row[6]);
                int top = Integer.parseInt(row[7]);
                Rect rect = new Rect(left, top, left + Integer.parseInt(row[8]), top + Integer.parseInt(row[9]));
                if (level == 2) {
                    blockBoxes.put(block, rect);
                } else if (level == 4) {
                    lineBoxes.put(line, rect);
                } else if (level == 5) {
                    String word = row[11].trim();
                    if (word.isEmpty()) {
                        continue;
                    }
                    float confidence = Float.parseFloat(row[10]) / 100f;
                    List<Text.Symbol> symbols = new ArrayList<>();
                    for (int c = 0; c < word.length(); ) {
                        String ch = new String(Character.toChars(word.codePointAt(c)));
                        c += ch.length();
                        // Box rows are read in order; one passed over while looking for a character is not read again.
                        for (int b = boxIndex; b < box.size(); b++) {
                            String[] cells = box.get(b).split(" ");
                            if (cells.length >= 6 && cells[0].equals(ch)) {
                                Rect symbolBox = new Rect(Integer.parseInt(cells[1]), height - Integer.parseInt(cells[4]),
                                        Integer.parseInt(cells[3]), height - Integer.parseInt(cells[2]));
                                symbols.add(new Text.Symbol(ch, symbolBox, language, confidence));
                                boxIndex = b + 1;
                                break;
                            }
                        }
                    }
                    List<Text.Element> elements = lineElements.get(line);
                    if (elements == null) {
                        elements = new ArrayList<>();
                        lineElements.put(line, elements);
                        lineConfidenceSums.put(line, 0f);
                    }
                    elements.add(new Text.Element(word, rect, language, symbols, confidence));
                    lineConfidenceSums.put(line, lineConfidenceSums.get(line) + confidence);
                }
            }
            Map<String, List<Text.Line>> blockLines = new LinkedHashMap<>();
            for (Map.Entry<String, List<Text.Element>> entry : lineElements.entrySet()) {
                String key = entry.getKey();
                List<Text.Element> elements = entry.getValue();
                String block = key.substring(0, key.indexOf('/'));
                List<Text.Line> lines = blockLines.get(block);
                if (lines == null) {
                    lines = new ArrayList<>();
                    blockLines.put(block, lines);
                }
                float confidence = lineConfidenceSums.get(key) / elements.size();
                lines.add(new Text.Line(Text.join(elements, wordSeparator), lineBoxes.get(key), language, elements, confidence));
            }
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (Map.Entry<String, List<Text.Line>> entry : blockLines.entrySet()) {
                List<Text.Line> lines = entry.getValue();
                blocks.add(new Text.TextBlock(Text.join(lines, "\n"), blockBoxes.get(entry.getKey()), language, lines));
            }
            return new Text(Text.join(blocks, "\n"), blocks);
        }
    }
}
