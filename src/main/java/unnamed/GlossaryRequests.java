package unnamed;

import java.util.List;

/** GlossaryParser.parse under the name the sentence card's glossary calls it. */
public final class GlossaryRequests {
    public static WordCardDefinition create(String word, String meaning, List senses) {
        return GlossaryParser.parse(word, meaning, senses);
    }
}
