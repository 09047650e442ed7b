// Stands in for KOMORAN's kr.co.shineware.nlp.komoran.core.Komoran (KOMORAN is not on Maven Central).
// The analysis hands on to Lucene's Korean analyzer (Nori, with its own mecab-ko-dic dictionary):
// each morpheme comes back with its Sejong part-of-speech tag and offsets. A model path or model
// choice selects no other dictionary here.
package kr.co.shineware.nlp.komoran.core;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import kr.co.shineware.nlp.komoran.constant.DEFAULT_MODEL;
import kr.co.shineware.nlp.komoran.model.KomoranResult;
import kr.co.shineware.nlp.komoran.model.Token;
import org.apache.lucene.analysis.ko.KoreanTokenizer;
import org.apache.lucene.analysis.ko.tokenattributes.PartOfSpeechAttribute;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.analysis.tokenattributes.OffsetAttribute;
import org.apache.lucene.util.AttributeFactory;

public class Komoran {
    private final KoreanTokenizer tokenizer;

    public Komoran(String modelPath) {
        this.tokenizer = new KoreanTokenizer(AttributeFactory.DEFAULT_ATTRIBUTE_FACTORY, null, KoreanTokenizer.DecompoundMode.DISCARD, false);
    }

    public Komoran(DEFAULT_MODEL model) {
        this.tokenizer = new KoreanTokenizer(AttributeFactory.DEFAULT_ATTRIBUTE_FACTORY, null, KoreanTokenizer.DecompoundMode.DISCARD, false);
    }

    public synchronized KomoranResult analyze(String sentence) {
        List<Token> tokens = new ArrayList<>();
        KoreanTokenizer tokenizer = this.tokenizer;
        CharTermAttribute term = tokenizer.addAttribute(CharTermAttribute.class);
        OffsetAttribute offset = tokenizer.addAttribute(OffsetAttribute.class);
        PartOfSpeechAttribute pos = tokenizer.addAttribute(PartOfSpeechAttribute.class);
        try {
            tokenizer.setReader(new StringReader(sentence));
            tokenizer.reset();
            while (tokenizer.incrementToken()) {
                String tag = pos.getLeftPOS() == null ? null : pos.getLeftPOS().name();
                tokens.add(new Token(term.toString(), tag, offset.startOffset(), offset.endOffset()));
            }
            tokenizer.end();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            try {
                tokenizer.close();
            } catch (IOException ignored) {
            }
        }
        return new KomoranResult(tokens);
    }
}
