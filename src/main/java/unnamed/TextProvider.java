/*
 * Abstract source of text that supplies lines, words and a source string, plus a support check and
 * a translation lookup for a given source.
 */
package unnamed;

import java.util.List;

public abstract class TextProvider {

    public TextProvider() {
    }

    public abstract List getLines();

    public abstract String getSource();

    public abstract List getWords();

    public abstract boolean isSupported(String source);

    public abstract String getTranslation(String source);

}
