package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * An OCR model pack that can be loaded as a whole: the manga OCR pack, whose folder holds the
 * encoder and decoder models and the vocabulary.
 */
public final class ModelDescriptor extends OcrModel {
    public ModelDescriptor(String name) {
        super(name);
    }

    /**
     * The pack's session, or null when a part of it is missing or does not load.
     */
    public final Object load(Context context) {
        File encoder = null;
        File decoder = null;
        File vocab = null;
        File[] files = dir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.contains("encoder")) {
                    encoder = file;
                } else if (fileName.contains("decoder")) {
                    decoder = file;
                } else if (fileName.contains("vocab")) {
                    vocab = file;
                }
            }
        }
        if (encoder == null || decoder == null || vocab == null) {
            return null;
        }
        try {
            return MangaOcrSessionFactory.createSession(encoder.getPath(), decoder.getPath(), vocab.getPath());
        } catch (IOException e) {
            Log.w("MangaOcrSession", "load failed: " + this.name, e);
            return null;
        }
    }
}
