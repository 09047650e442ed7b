/*
 * Maps a DoubleArrayLexicon passed as a plain Object to its size; any other type fails the cast.
 */
package unnamed;

import com.worksap.nlp.sudachi.dictionary.DoubleArrayLexicon;

import java.util.function.ToIntFunction;

public final class LexiconSizeFunction implements ToIntFunction {

    @Override
    public final int applyAsInt(Object obj) {
        return ((DoubleArrayLexicon) obj).size();
    }
}
