/*
 * Builds a PromptResult holding a system prompt and a user prompt that ask for help with one
 * sentence, for one of three request kinds: a preset grammar breakdown, a free question or a
 * single word. The source language name is derived from the sentence's language tag, with Chinese
 * tags mapped to one of four script variants. That name is placed under the {target} key, and
 * fillTemplate merges it with the caller's variables and with placeholders built from the sentence
 * title and tag before filling each template.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class PromptBuilder {

    /**
     * The getClass calls make a null subject or sentence fail at once with NullPointerException;
     * any subject other than the three handled types ends in throwAssertionError.
     */
    public static PromptResult buildPrompt(TextLabel subject, SentenceInfo sentence) {
        String surfaceForms;
        String sourceName;
        subject.getClass();
        sentence.getClass();
        String languageTag = sentence.languageTag;
        languageTag.getClass();
        Locale locale2 = Locale.forLanguageTag(languageTag);
        ChineseVariant locale = ChineseVariant.DEFAULT;
        String primaryLanguage = locale2.getLanguage();
        primaryLanguage.getClass();
        locale.getClass();
        // Chinese tags use the variant ordinal 0 to 3 from LanguageCompanion; any other ordinal
        // ends in an assertion error.
        if (primaryLanguage.equals("zh")) {
            int ordinal = LanguageCompanion.fromLocale(locale2).ordinal();
            if (ordinal == 0) {
                sourceName = "Simplified Chinese (简体中文, zh-Hans)";
            } else if (ordinal == 1) {
                sourceName = "Traditional Chinese (繁體中文, zh-Hant)";
            } else if (ordinal == 2) {
                sourceName = "Traditional Chinese (Taiwan) (繁體中文（台灣）, zh-Hant-TW)";
            } else if (ordinal == 3) {
                sourceName = "Traditional Chinese (Hong Kong) (繁體中文（香港）, zh-Hant-HK)";
            } else {
                ThrowHelper.throwAssertionError();
                return null;
            }
        } else {
            String name = LanguageNames.languageDisplayName(languageTag);
            // When languageDisplayName returns the tag itself the bare tag is used; if it returns
            // "Japanese" for "ja", the name becomes "Japanese (日本語, ja)".
            if (name.equals(languageTag)) {
                sourceName = languageTag;
            } else {
                sourceName = name + " (" + locale2.getDisplayLanguage(locale2) + ", " + languageTag + ")";
            }
        }
        Pair2 target = new Pair2("{target}", sourceName);
        Pair2 question2;
        if (subject instanceof PresetKey) {
            ((PresetKey) subject).preset.getClass();
            // The preset text is filled at once and becomes the question; its user template only
            // joins the question and the sentence text.
            question2 = new Pair2(fillTemplate(sentence, target, "Break this {source} sentence down into its grammar points, in the order they appear. For each one, quote the part of the sentence it covers, then explain in one or two lines what it does there."), "{question}\n\n{text}");
        } else if (subject instanceof QuestionPrompt) {
            // A free question is used as written, and its template labels the sentence with
            // {source}.
            question2 = new Pair2(((QuestionPrompt) subject).prompt, "{question}\n\nThe sentence ({source}):\n{text}");
        } else if (subject instanceof Word) {
            Word word = (Word) subject;
            String string = word.word;
            String str = word.reading;
            String reading = null;
            // A blank reading, or one equal to the word, is left out of the word label.
            if (str != null) {
                if (StringUtils.isBlank(str) || str.equals(string)) {
                    str = null;
                }
                if (str != null) {
                    reading = "read " + str;
                }
            }
            Iterable inflected = word.surfaces;
            ArrayList filtered = new ArrayList();
            for (Object element : inflected) {
                String form = (String) element;
                // Blank surface forms and forms equal to the dictionary word are dropped before
                // duplicates are removed.
                if (!StringUtils.isBlank(form) && !form.equals(string)) {
                    filtered.add(element);
                }
            }
            // Distinct surface forms, in their original order.
            List forms = CollectionUtils.toList(CollectionUtils.toSet(filtered));
            if (forms.isEmpty()) {
                forms = null;
            }
            if (forms == null) {
                surfaceForms = null;
            } else {
                surfaceForms = "it appears here as ".concat(CollectionUtils.joinToString(forms, ", ", null, null, new ValueMapper(4), 30));
            }
            ArrayList parts2 = ArrayHelpers.filterNotNull(new String[]{reading, surfaceForms});
            // The reading and the surface forms are joined with "; " inside " (" and ")", or left
            // out when neither exists.
            String asParens = parts2.isEmpty() ? "" : CollectionUtils.joinToString(parts2, "; ", " (", ")", null, 56);
            Pair2[] wordVariables = {new Pair2("{word}", SessionStateNames.concatQuad("\"", string, "\"", asParens))};
            question2 = new Pair2(fillTemplate(sentence, target, "Explain how {word} is used in this {source} text: which of its meanings it has here, and what its form and the words around it add. Answer in two to four sentences, and do not translate the whole text.", wordVariables), "{question}\n\n{text}");
        } else {
            ThrowHelper.throwAssertionError();
            return null;
        }
        // first is the question text and second is the user template that places it.
        Pair2 q = question2;
        String promptBlock = (String) q.first;
        String instruction = (String) q.second;
        Pair2[] pairArr = new Pair2[2];
        String title = sentence.title;
        String tag = sentence.languageTag;
        String text = sentence.text;
        String systemPrompt = fillTemplate(sentence, target, "You help a reader understand a {source} sentence they came across in a game. Answer in {target}. Be concise and specific to this sentence. Write plain text, without Markdown.");
        // Every user prompt ends with the answer-language line, and {question} and {text} are
        // filled in with the sentence text.
        String userTemplate = CommonHelpers.concatTwo(instruction, "\n\nAnswer in {target}.");
        pairArr[0] = new Pair2("{question}", promptBlock);
        pairArr[1] = new Pair2("{text}", sentence.text);
        String userPrompt = fillTemplate(sentence, target, userTemplate, pairArr);
        return new PromptResult(title, tag, text, promptBlock, systemPrompt, userPrompt);
    }

    /**
     * The {target} pair comes first, followed by the caller's variables, and the map built from
     * them is combined through at1.g with the title and tag placeholders.
     */
    public static final String fillTemplate(SentenceInfo sentence, Pair2 target, String template, Pair2... variables) {
        List keywordDescriptions = PromptTemplates.keywordDescriptions;
        String textTitle = sentence.title;
        String languageTag = sentence.languageTag;
        CameraCapabilities2 cameraCapabilities2 = new CameraCapabilities2(4);
        ArrayList items = cameraCapabilities2.items;
        items.add(target);
        cameraCapabilities2.addSpread(variables);
        Map runtime = at1.f((Pair2[]) items.toArray(new Pair2[items.size()]));
        // The title and tag must be non-null before the placeholders are built.
        textTitle.getClass();
        languageTag.getClass();
        return PromptTemplates.fillPlaceholders(template, at1.g(PromptTemplates.buildPlaceholders(textTitle, languageTag), runtime));
    }
}
