/*
 * A function object whose kind selects one of thirty unrelated transforms of one argument. The
 * transforms include field reads from boxes, groups and entries, a debug label for a box score,
 * and tone marking of a syllable that ends in a digit. Others look up stored LLM prompts,
 * configure JSON builders, or build reasoning-parameter maps. Each case casts the argument to the
 * type it expects, so a wrong argument type throws ClassCastException. Cases that only configure
 * or ignore their input return the unit value tp3.a. Any kind above 28 falls to the default case,
 * which reads ValueHolder.value.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonBuilder;

import android.graphics.Rect;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ValueExtractor implements gy0 {
    public final int kind;

    public ValueExtractor(int i) {
        this.kind = i;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TextBox) obj).translatedText;
            case 1:
                // Cases 1 and 2 return the top and the left edge of the box bounds.
                return ((TextBox) obj).bounds.top;
            case 2:
                return ((TextBox) obj).bounds.left;
            case 3:
                return new ClickableViewProvider(true);
            case 4:
                return tp3.a;
            case 5:
                // True when the view in the pair's first slot has no parent.
                return Boolean.valueOf(((View) ((Pair2) obj).first).getParent() == null);
            case 6: {
                String shortString = ((Rect) obj).toShortString();
                return shortString;
            }
            case 7:
                // True for a count of zero or below, not only for exactly zero.
                return Boolean.valueOf(((CountHolder) obj).count <= 0);
            case 8: {
                // Builds a one-line label for a box and its score. The label holds the shortened
                // source text and the count, then the score values joined with commas, then "
                // max=" and the max fraction as a percentage with a trailing %. For values {3, 7}
                // the joined part is 3,7. A maxFraction of 0.42 is scaled to 42.0 before it is
                // formatted.
                Map.Entry entry = (Map.Entry) obj;
                TextBox textBox = (TextBox) entry.getKey();
                BoxScore score = (BoxScore) entry.getValue();
                String snippet = StringUtils.truncate(10, textBox.sourceText);
                int count = score.count;
                int[] values = score.values;
                StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) "");
                int position = 0;
                // position counts the values seen so far, so a comma goes before every value
                // except the first. An empty array gives an empty joined part.
                for (int value : values) {
                    position++;
                    if (position > 1) {
                        sb.append((CharSequence) ",");
                    }
                    sb.append((CharSequence) String.valueOf(value));
                }
                sb.append((CharSequence) "");
                String joined = sb.toString();
                String percent = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(score.maxFraction * 100.0f)}, 1));
                StringBuilder label = CommonHelpers.buildLabeledString("\"", count, snippet, "", "");
                label.append(joined);
                label.append(" max=");
                label.append(percent);
                label.append("%");
                String result = label.toString();
                return result;
            }
            case 9: {
                // Takes group 1 of the match, converts it with DiacriticsStripper, and wraps the
                // result in square brackets.
                PatternMatch patternMatch = (PatternMatch) obj;
                DiacriticsStripper stripper = DiacriticsStripper.INSTANCE;
                return CommonHelpers.joinThree("[", DiacriticsStripper.convert((String) ((SwitchableList) patternMatch.groups()).get(1)), "]");
            }
            case 10: {
                // Marks a syllable by its trailing tone digit. A string that is empty, has no
                // trailing digit, or ends in 0 comes back unchanged. Digits 1 to 5 are dropped and
                // the rest is normalized. For 5 that normalized text is the result. For 6 to 9 the
                // digit stays and only normalization is applied. Only 1 to 4 go on to place a
                // mark.
                String str = (String) obj;
                Character ch = null;
                Character lastChar = str.length() == 0 ? null : Character.valueOf(str.charAt(str.length() - 1));
                Integer digit = lastChar != null ? Integer.valueOf(Character.digit((int) lastChar.charValue(), 10)) : null;
                // Character.digit gives -1 for a non-digit, and this line turns that -1 into null.
                Integer tone = (digit == null || digit.intValue() < 0) ? null : digit;
                if (tone != null && tone.intValue() != 0) {
                    DiacriticsStripper toneStripper = DiacriticsStripper.INSTANCE;
                    int toneValue = tone.intValue();
                    if (1 <= toneValue && toneValue < 6) {
                        str = StringUtils.dropTrailing(1, str);
                    }
                    String syllable = DiacriticsStripper.normalize(str);
                    if (tone.intValue() != 5) {
                        int markedTone = tone.intValue();
                        // Only tones 1-4 get a mark on the vowel
                        if (1 <= markedTone && markedTone < 5) {
                            if (syllable.length() != 0) {
                                ch = Character.valueOf(syllable.charAt(0));
                            }
                            // Records whether the first letter was upper case, because the vowel
                            // lookup below works on lower-cased text.
                            boolean capitalized = (ch == null || !Character.isUpperCase(ch.charValue())) ? false : true;
                            Locale locale = Locale.ROOT;
                            String lower = CommonHelpers.toLowerCaseLocale(locale, syllable, locale);
                            int toneIndex = tone.intValue();
                            // forms maps each of a, e, i, o, u and ü to its four marked forms,
                            // looked up below by tone - 1.
                            Character vowelA = 'a';
                            String[] formsA = {"", "", "", ""};
                            Pair2 pairA = new Pair2(vowelA, formsA);
                            Character vowelE = 'e';
                            String[] formsE = {"", "", "", ""};
                            Pair2 pairE = new Pair2(vowelE, formsE);
                            Character vowelI = 'i';
                            String[] formsI = {"", "", "", ""};
                            Pair2 pairI = new Pair2(vowelI, formsI);
                            Character vowelO = 'o';
                            String[] formsO = {"", "", "", ""};
                            Pair2 pairO = new Pair2(vowelO, formsO);
                            Character vowelU = 'u';
                            String[] formsU = {"", "", "", ""};
                            Pair2 pairU = new Pair2(vowelU, formsU);
                            Character vowelUmlaut = (char) 252;
                            String[] formsUmlaut = {"", "", "", ""};
                            Map forms = at1.f(new Pair2[]{pairA, pairE, pairI, pairO, pairU, new Pair2(vowelUmlaut, formsUmlaut)});
                            String replaced = null;
                            int vowelIndex = 0;
                            // The first a takes the mark if present, otherwise the first e. The
                            // third branch looks up o. If none of these applies, the last vowel
                            // takes the mark.
                            if (StringUtils.containsChar(lower, 'a')) {
                                vowelIndex = StringUtils.indexOfChar(lower, 'a', 0, 6);
                            } else if (StringUtils.containsChar(lower, 'e')) {
                                vowelIndex = StringUtils.indexOfChar(lower, 'e', 0, 6);
                            } else if (StringUtils.containsText(lower, "", false)) {
                                vowelIndex = StringUtils.indexOfChar(lower, 'o', 0, 6);
                            } else {
                                // Otherwise the last vowel carries the mark
                                vowelIndex = -1;
                                // Scans back from the last character. If no vowel is found,
                                // vowelIndex stays -1 and the text is left unmarked.
                                int index = lower.length() - 1;
                                if (index >= 0) {
                                    while (true) {
                                        int previous = index - 1;
                                        if (StringUtils.containsChar("aeiouü", lower.charAt(index))) {
                                            vowelIndex = index;
                                            break;
                                        }
                                        if (previous < 0) {
                                            break;
                                        }
                                        index = previous;
                                    }
                                }
                            }
                            if (vowelIndex >= 0) {
                                // A vowel with no entry in forms keeps the text as it is. If
                                // safeGet gives null, replaced stays null, which also keeps the
                                // text.
                                String[] toneForms = (String[]) forms.get(Character.valueOf(lower.charAt(vowelIndex)));
                                if (toneForms == null) {
                                    replaced = lower;
                                } else {
                                    String marked = (String) ArrayUtils.safeGet(toneIndex - 1, toneForms);
                                    if (marked != null) {
                                        // Only the vowel is replaced. For "ma", vowelIndex 1 gives
                                        // the head "m" and an empty tail around the marked form.
                                        String head = lower.substring(0, vowelIndex);
                                        String tail = lower.substring(vowelIndex + 1);
                                        replaced = CommonHelpers.concatThree(head, marked, tail);
                                    }
                                }
                                lower = replaced == null ? lower : replaced;
                            }
                            // Restores the capital first letter with title case in the root
                            // locale. An empty result stays empty.
                            if (capitalized) {
                                if (lower.length() > 0) {
                                    char firstChar = lower.charAt(0);
                                    Locale rootLocale = Locale.ROOT;
                                    String rest = lower.substring(1);
                                    lower = CharUtil2.titleCase(firstChar, rootLocale) + rest;
                                }
                            }
                            syllable = lower;
                        }
                    }
                    return syllable;
                }
                return str;
            }
            case 11:
                // Cases 11 and 12 do the same thing: the integer joined with square brackets.
                return SessionStateNames.joinWithInt((Integer) obj, "[", "]");
            case 12:
                return SessionStateNames.joinWithInt((Integer) obj, "[", "]");
            case 13: {
                AnkiDeckApi ankiDeckApi = (AnkiDeckApi) obj;
                // Cases 13 to 15 read one stored prompt each from prefs, with null as the default
                // when nothing is stored.
                return ankiDeckApi.prefs.getString("llm_system_prompt", null);
            }
            case 14: {
                AnkiDeckApi ankiDeckApi = (AnkiDeckApi) obj;
                return ankiDeckApi.prefs.getString("llm_translation_prompt", null);
            }
            case 15: {
                AnkiDeckApi ankiDeckApi = (AnkiDeckApi) obj;
                return ankiDeckApi.prefs.getString("llm_batch_prompt", null);
            }
            case 16:
                return ((OcrGroup) obj).text;
            case 17: {
                JsonBuilder settings = (JsonBuilder) obj;
                // Case 17 makes JSON decoding loose: unknown keys are ignored, invalid values are
                // coerced, parsing is lenient, and null values are left out when encoding.
                settings.setIgnoreUnknownKeys(true);
                settings.setCoerceInputValues(true);
                settings.setLenient(true);
                settings.setExplicitNulls(false);
                return tp3.a;
            }
            case 18:
                ((JsonBuilder) obj).setEncodeDefaults(true);
                return tp3.a;
            case 19: {
                String effort = (String) obj;
                List options = LlmParams.options;
                // Cases 19 to 21 return the same immutable one-entry map from reasoning_effort to
                // the given string.
                Map map = Collections.singletonMap("reasoning_effort", JsonValues.ofString(effort));
                return map;
            }
            case 20: {
                String effort = (String) obj;
                List options = LlmParams.options;
                Map map = Collections.singletonMap("reasoning_effort", JsonValues.ofString(effort));
                return map;
            }
            case 21: {
                String effort = (String) obj;
                List options = LlmParams.options;
                Map map = Collections.singletonMap("reasoning_effort", JsonValues.ofString(effort));
                return map;
            }
            case 22:
                // Cases 22 and 23 both delegate to LlmParams.reasoningParams.
                return LlmParams.reasoningParams((String) obj);
            case 23:
                return LlmParams.reasoningParams((String) obj);
            case 24: {
                ModelProfile profile = (ModelProfile) obj;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Case 24 builds an object with thinking set to "enabled" and reasoning_effort
                // taken from the profile. The LinkedHashMap keeps that key order, and on a fresh
                // map both puts return null.
                JsonElement previousThinking = (JsonElement) linkedHashMap.put("thinking", LlmParams.textValue("enabled"));
                JsonElement previousEffort = (JsonElement) linkedHashMap.put("reasoning_effort", JsonValues.ofString(LlmParams.effortOf(profile)));
                return new JsonObject(linkedHashMap);
            }
            case 25: {
                ModelProfile profile = (ModelProfile) obj;
                // Case 25 passes the profile's effort to thinkingParams.
                return LlmParams.thinkingParams(LlmParams.effortOf(profile));
            }
            case 26:
                return tp3.a;
            case 27:
                return ((WordEntry3) obj).surfaceForm;
            case 28: {
                Segment configEntry = (Segment) obj;
                String label = configEntry.label;
                // Case 28 uses the segment's label and falls back to its text when the label is
                // null.
                return label == null ? configEntry.text : label;
            }
            default:
                return ((ValueHolder) obj).value;
        }
    }
}
