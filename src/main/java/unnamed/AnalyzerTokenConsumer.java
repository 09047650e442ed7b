/*
 * Routes a Reader to one of three Lucene analyzer families, chosen by a fixed integer kind: 0 for
 * the classic analyzer, 1 for the standard analyzer, any other value for the UAX29 URL/email
 * analyzer. The stored analyzer and tokenizer are cast to the matching concrete types and passed
 * with the reader to that class's static a method, so callers must pair kind with instances of the
 * right classes.
 */
package unnamed;

import java.io.Reader;
import java.util.function.Consumer;

import org.apache.lucene.analysis.StopwordAnalyzerBase;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.standard.ClassicAnalyzer;
import org.apache.lucene.analysis.standard.ClassicTokenizer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.standard.StandardTokenizer;
import org.apache.lucene.analysis.standard.UAX29URLEmailAnalyzer;
import org.apache.lucene.analysis.standard.UAX29URLEmailTokenizer;

public final class AnalyzerTokenConsumer implements Consumer {

    public final int kind;
    public final StopwordAnalyzerBase analyzer;
    public final Tokenizer tokenizer;

    public AnalyzerTokenConsumer(StopwordAnalyzerBase analyzer, Tokenizer tokenizer, int kind) {
        this.kind = kind;
        this.analyzer = analyzer;
        this.tokenizer = tokenizer;
    }

    @Override
    public void accept(Object reader) {
        // If kind and the instances do not match, a cast throws ClassCastException before any call
        // is made. The argument is also cast to Reader, so accept takes only Reader values.
        switch (kind) {
            case 0: {
                ClassicTokenizer source = (ClassicTokenizer) tokenizer;
                ClassicAnalyzer.a((ClassicAnalyzer)analyzer, source, (Reader)reader);
                break;
            }
            case 1: {
                StandardTokenizer source = (StandardTokenizer) tokenizer;
                StandardAnalyzer.a((StandardAnalyzer)analyzer, source, (Reader)reader);
                break;
            }
            // Every kind other than 0 and 1 lands here, negative values included.
            default: {
                UAX29URLEmailTokenizer source = (UAX29URLEmailTokenizer) tokenizer;
                UAX29URLEmailAnalyzer.a((UAX29URLEmailAnalyzer)analyzer, source, (Reader)reader);
                break;
            }
        }
    }
}
