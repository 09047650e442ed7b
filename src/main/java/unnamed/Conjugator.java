package unnamed;

import java.util.List;

/**
 * A language's reader of tagged inflected forms: a short summary line for a word's forms, and the
 * conjugation or declension table shown for it.
 */
public interface Conjugator {
    String describeForms(List<SourceForm> forms);

    ConjugationTable buildTable(String lemma, String query, List<SourceForm> forms);
}
