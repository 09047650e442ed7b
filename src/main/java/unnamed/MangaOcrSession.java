package unnamed;

import com.lorvirix.mnn.MnnInterpreter;

import java.util.List;

/**
 * The manga-ocr encoder and decoder models with the decoder's vocabulary.
 */
public final class MangaOcrSession {
    public static final MangaOcrSessionFactory factory = new MangaOcrSessionFactory();
    public static volatile boolean openCvInitialized;
    public final MnnInterpreter encoder;
    public final MnnInterpreter decoder;
    public final List vocab;

    public MangaOcrSession(MnnInterpreter encoder, MnnInterpreter decoder, List vocab) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.vocab = vocab;
    }
}
