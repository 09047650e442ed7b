/*
 * Builds LLM prompt strings. A template is chosen by PromptKind and can be overridden through
 * promptResolver, then its tokens are replaced from a map built from the source and target
 * language codes. Translation prompts also fill in the text and an optional context. Both
 * resolvers are volatile static hooks, so replacing one affects every later call on any thread.
 */
package unnamed;

import com.lorvirix.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class PromptTemplates {
    public static final List<KeywordInfo> keywordDescriptions;
    public static final RegexPattern keywordPattern;
    public static volatile ClickAction2 promptResolver = new FunctionWrapper(28);
    public static volatile uy0 contextResolver = new IndexedFunction(20);

    static {
        List<KeywordInfo> listAsList = y30.f(new KeywordInfo[]{new KeywordInfo("{source}", R.string.llm_prompt_kw_source_desc), new KeywordInfo("{source_code}", R.string.llm_prompt_kw_source_code_desc), new KeywordInfo("{target}", R.string.llm_prompt_kw_target_desc), new KeywordInfo("{target_code}", R.string.llm_prompt_kw_target_code_desc)});
        keywordDescriptions = listAsList;
        // The pattern matches ten tokens, more than buildPlaceholders and buildTranslationPrompt
        // fill; tokens such as {N} or {question} depend on the map the caller of fillPlaceholders
        // or applyPlaceholders passes.
        keywordPattern = new RegexPattern(x30.I(y30.f(new String[]{"{source_code}", "{target_code}", "{strings}", "{source}", "{target}", "{text}", "{N}", "{context}", "{question}", "{word}"}), "|", null, null, new FunctionWrapper(27), 30));
    }

    public static final List<KeywordInfo> templates = keywordDescriptions;

    public static final String applyPlaceholders(String str, Map<String, String> map) {
        return fillPlaceholders(str, map);
    }

    public static final String resolvePrompt(PromptKind promptKind) {
        promptKind.getClass();
        String strTransform = (String) promptResolver.c(promptKind);
        // A null from the resolver means there is no override, so the kind's defaultText is used.
        return strTransform == null ? promptKind.defaultText : strTransform;
    }

    public static final Map<String, String> buildPlaceholders(String str, String str2) {
        qf2[] pairArr = new qf2[4];
        Locale locale = Locale.ROOT;
        // The target code is lowercased with Locale.ROOT, independent of the device locale, and
        // the source code goes through CommonHelpers with the same locale; for example "JA"
        // becomes "ja" for {target_code}, and the lowercased codes also feed the display-name
        // lookup.
        String lowerCaseLocale = CommonHelpers.toLowerCaseLocale(locale, str, locale);
        String lowerCase = str2.toLowerCase(locale);
        lowerCase.getClass();
        pairArr[0] = new qf2("{source}", LanguageNames.languageDisplayName(lowerCaseLocale));
        pairArr[1] = new qf2("{target}", LanguageNames.languageDisplayName(lowerCase));
        pairArr[2] = new qf2("{source_code}", lowerCaseLocale);
        pairArr[3] = new qf2("{target_code}", lowerCase);
        return at1.f(pairArr);
    }

    public static final String fillPlaceholders(String str, final Map<String, String> map) {
        MapLambda lambda = new MapLambda(map, 1);
        return PromptTemplates.keywordPattern.replaceWith(str, lambda);
    }

    public static final String buildSystemPrompt(String sourceLang, String targetLang) {
        sourceLang.getClass();
        targetLang.getClass();
        return fillPlaceholders(resolvePrompt(PromptKind.SYSTEM), buildPlaceholders(sourceLang, targetLang));
    }

    public static final String buildTranslationPrompt(String ocrText, String sourceLang, String targetLang, boolean z) {
        ocrText.getClass();
        sourceLang.getClass();
        targetLang.getClass();
        String strResolvePrompt = resolvePrompt(PromptKind.TRANSLATION);
        Map<String, String> mapBuildPlaceholders = buildPlaceholders(sourceLang, targetLang);
        qf2[] pairArr = new qf2[2];
        pairArr[0] = new qf2("{text}", ocrText);
        // Context is fetched from contextResolver only when requested; otherwise {context} maps to
        // an empty string instead of being left out of the map.
        pairArr[1] = new qf2("{context}", z ? (String) contextResolver.invoke(sourceLang, targetLang) : "");
        return fillPlaceholders(strResolvePrompt, at1.g(mapBuildPlaceholders, at1.f(pairArr)));
    }
}
