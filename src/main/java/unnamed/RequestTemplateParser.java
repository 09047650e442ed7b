/*
 * Turns an online TTS config's URL and request templates into an ApiRequest, with placeholders
 * filled from TtsValues. parseHeaders splits the request text into leading header lines and a
 * body. buildUrl, buildHeaders and the body each fill placeholders through allKeysPattern with
 * their own escape, and buildRequest returns null if the URL or the headers cannot be built.
 * validateTemplate runs the same steps on sample values and collects ExtractionFailure codes.
 * extractKeyParams, getStringOption and findMatchingFields inspect configs and options without
 * building anything.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import android.util.Pair;
import okhttp3.HttpUrl;

public final class RequestTemplateParser {
    public static final RequestTemplateParser INSTANCE = new RequestTemplateParser();

    public static final RegexPattern EMPTY_HEADERS = new RegexPattern("");
    public static final RegexPattern allKeysPattern;

    static {
        ActionDispatcher4 mapToString = new ActionDispatcher4(12);
        // Every ModelCapability, as mapped by ActionDispatcher4(12), is joined with '|' into one
        // alternation, so a single regex finds any of them.
        String regex = CollectionUtils.joinToString$default(ModelCapability.ALL, "|", null, null, mapToString, 30);
        allKeysPattern = new RegexPattern(regex);
    }

    public static final String urlEncode(RequestTemplateParser parser, String s) {
        try {
            parser.getClass();
            String encoded = URLEncoder.encode(s, "UTF-8");
            encoded.getClass();
            // URLEncoder writes spaces as '+', so they are turned into %20; for example, "a b"
            // becomes "a%20b".
            return StringSearch.replaceText(StringSearch.replaceText(StringSearch.replaceText(encoded, "+", "%20"), "*", ""), "", "~");
        } catch (Throwable e) {
			// URLEncoder.encode with a charset name declares a checked exception, which is passed
			// on unchanged.
			throw rethrow(e);
		}
    }

    /** Percent-encodes a value for a URL (spaces as %20), as the URL template's placeholders are filled. */
    public static String percentEncode(String s) {
        return urlEncode(INSTANCE, s);
    }

    /** The form Kotlin callers use, with the escape as a function reference. */
    public static String substitutePlaceholders(String template, TtsValues values, java.util.function.UnaryOperator<String> escape) {
        return substitutePlaceholders(template, values, (Transformer) value -> escape.apply((String) value));
    }

    public static String substitutePlaceholders(String template, TtsValues values, Transformer escape) {
        // Every match of allKeysPattern in the template is replaced using a mapper built from
        // escape and values.
        DispatchLambda mapper = new DispatchLambda(23, escape, values);
        return RequestTemplateParser.allKeysPattern.replaceWith(template, mapper);
    }

    public static ArrayList<Pair<String, String>> buildHeaders(LabeledEntries template, TtsValues values) {
        ArrayList pairs = new ArrayList();
        ArrayList entries = template.entries;
        int size = entries.size();
        int index = 0;

        while (index < size) {
            Object element = entries.get(index);
            index++;
            Pair header = (Pair) element;
            String name = (String) header.first;
            String value = (String) header.second;
            // A header that uses {key} is left out entirely when no key is set, rather than being
            // sent with an empty value.
            if (StringUtils.containsText(value, "{key}", false) && StringUtils.isBlank(values.key)) {
                continue;
            }

            value = substitutePlaceholders(value, values, new ActionDispatcher4(13));
            // Header values must stay printable ASCII.
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                // Any character below space, or from DEL upward, makes the whole result null, not
                // just this header; a newline or 'é' from a filled value is one example.
                // buildRequest and validateTemplate both treat null as failure.
                if (' ' > ch || ch >= '\u007f') {
                    return null;
                }
            }

            pairs.add(new Pair(name, value));
        }
        return pairs;
    }

    public static ArrayList<String> extractKeyParams(OnlineTtsConfig config) {
        String url = StringUtils.trim(config.getUrl()).toString();
        url = StringUtils.beforeChar('#', url);
        url = StringUtils.beforeCharOr(url, '?', "");
        Iterable params = StringUtils.splitOnChars(url, new char[] {});
        ArrayList matching = new ArrayList();

        for (Object element : params) {
            String param = (String) element;
            // A piece is kept when its text before '=' contains {key}.
            if (StringUtils.containsText(StringUtils.beforeCharOr(param, '=', ""), "{key}", false)) {
                matching.add(element);
            }
        }
        return matching;
    }

    public static String normalizeNewlines(String s) {
        s.getClass();
        // \r\n is replaced before lone \r; otherwise each Windows line break would become two
        // newlines. For example, "a\r\nb\rc" becomes "a\nb\nc" before trimming.
        String v = StringSearch.replaceText(s, "\r\n", "\n");
		v = v.replace('\r', '\n');
        v.getClass();
        return StringUtils.trim(v).toString();
    }

    public static LabeledEntries parseHeaders(String raw) {
        List lines = StringUtils.splitOnChars(normalizeNewlines(raw), new char[] {'\n'});
        ArrayList headers = new ArrayList();
        int bodyStart = 0;

        // Lines are taken as headers while EMPTY_HEADERS matches the whole line, with group 1 as
        // the name and group 2 as the trimmed value. The first line that does not match starts the
        // body.
        while (bodyStart < lines.size()) {
            CharSequence line = (CharSequence) lines.get(bodyStart);
            PatternMatch match = RequestTemplateParser.EMPTY_HEADERS.matchEntire(line);
            if (match == null) {
                break;
            }

            Object name = ((SwitchableList) match.groups()).get(1);
            String value = StringUtils.trim((String) ((SwitchableList) match.groups()).get(2)).toString();
            headers.add(new Pair(name, value));
            ++bodyStart;
        }

        // The body is every line from bodyStart on, joined with \n and trimmed. It is stored as
        // the LabeledEntries label, which buildRequest and validateTemplate read as the body.
        String body = StringUtils.trim(CollectionUtils.joinToString$default(CollectionUtils.drop(bodyStart, lines), "\n", null, null, null, 62)).toString();
        return new LabeledEntries(0, body, headers);
    }

    /**
     * Only a JSON string primitive with non-blank content counts. A missing key, a number, a
     * boolean, an object or a blank string all give null.
     */
    public static String getStringOption(JsonObject options, String settingId) {
        Object option = options.get(settingId);
        JsonPrimitive r;
        if (option instanceof JsonPrimitive) {
            r = (JsonPrimitive) option;
        } else {
            r = null;
        }

        if (r != null) {
            JsonPrimitive ready = r.isString() ? r : null;
            if (ready != null) {
                String text = ready.getContent();
                if (text != null && !StringUtils.isBlank(text)) {
                    return text;
                }
            }
        }

        return null;
    }

    public static LinkedHashSet findMatchingFields(OnlineTtsConfig config) {
        config.getClass();
        String haystack = CommonHelpers.concatThree(config.getUrl(), "\n", config.getRequest());
        // Results keep the order of ModelCapability.ALL, with each capability at most once.
        LinkedHashSet results = new LinkedHashSet();
        EntryList all = ModelCapability.ALL;
        all.getClass();
        ListIteratorImpl iterator = new ListIteratorImpl(0, all);

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (StringUtils.containsText(haystack, ((ModelCapability) element).keyword, false)) {
                results.add(element);
            }
        }
        return results;
    }

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    public final ApiRequest buildRequest(OnlineTtsConfig m, TtsValues v) {
        m.getClass();
        v.getClass();
        DependencyBuilder p = m.preset.builder();

        // Speed is clamped into the preset's range when one is set; with a range of 0.5..2.0, a
        // speed of 3.0 becomes 2.0. The clamped copy v2 is used for every later step.
        float spd = v.speed;
        FloatClosedRange r = (FloatClosedRange) p.speedRange;
        if (r != null) {
            Number coerced = (Number) MathUtil.coerceIn(Float.valueOf(spd), r);
            spd = coerced.floatValue();
        }

        TtsValues v2 = TtsValues.copy(v, spd, 239);

        LabeledEntries template = parseHeaders(m.getRequest());
        // The URL is built before the headers; a null from either gives a null request.
        HttpUrl url = this.buildUrl(m, v2);
        if (url != null) {
            ArrayList headers = buildHeaders(template, v2);
            if (headers != null) {
                // The body is filled through the jsonStringEscape callback, and a blank result
                // becomes a request without a body.
                String filled = substitutePlaceholders(template.label, v2, new MultiActionCallback(1, this, RequestTemplateParser.class, "jsonStringEscape", "jsonStringEscape(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 7));
                String body = StringUtils.isBlank(filled) ? null : filled;
                return new ApiRequest(url, headers, body);
            }
        }

        return null;
    }

    /** The request for m filled with v, as the online TTS source builds it; null when none can be built. */
    public static ApiRequest build(OnlineTtsConfig m, TtsValues v) {
        return INSTANCE.buildRequest(m, v);
    }

    public final HttpUrl buildUrl(OnlineTtsConfig m, TtsValues v) {
        String urlTrimmed = StringUtils.trim(m.getUrl()).toString();
        // Isolates the host part: the text after "://", cut at the first '/', then '?', then '#'.
        // If any placeholder appears there, the URL is refused, so filled values cannot change the
        // host part.
        String afterScheme = StringUtils.afterTextOr(urlTrimmed, "://", "");
        String beforeColon = StringUtils.beforeChar('#',
            StringUtils.beforeChar('?',            // query
                StringUtils.beforeChar('/', afterScheme) // path
            )
        );

        if (allKeysPattern.containsMatch(beforeColon))
            return null;

        HttpUrl parsed = null;
        // Values placed in the URL are escaped with percentEncode before parsing.
        String filled = substitutePlaceholders(urlTrimmed, v, new MultiActionCallback(1, this, RequestTemplateParser.class, "percentEncode", "percentEncode(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 8));
        filled.getClass();
        try {
            UrlBuilder octBuilder = new UrlBuilder();
            // A filled URL that makes parsing throw IllegalArgumentException gives null.
            octBuilder.parse(null, filled);
            parsed = octBuilder.build();
        } catch (IllegalArgumentException e) {
            parsed = null;
        }

        // The parsed URL is returned only when NetworkAddressUtil.isLocalOrPrivateUrl accepts it;
        // otherwise the result is null.
        if (parsed != null && NetworkAddressUtil.isLocalOrPrivateUrl(parsed)) {
            return parsed;
        }
        return null;
    }

	public final ArrayList validateTemplate(OnlineTtsConfig m, String s) {
		s.getClass();
		LabeledEntries headers = parseHeaders(m.getRequest());
		OnlineTtsChoice selected = m.model;
		String modelId;
		if (selected == null || (modelId = selected.id) == null) {
			modelId = "";
		}

		// Sample values use the selected model's id, or "" when there is none, with s as the
		// sample text.
		TtsValues spec = new TtsValues(modelId, s, 24);
		ArrayList errors = new ArrayList();
		if (this.buildUrl(m, spec) == null) {
			errors.add(ExtractionFailure.BAD_URL);
		}

		if (!StringUtils.containsText(m.getUrl(), "{text}", false) && !StringUtils.containsText(headers.label, "{text}", false)) {
			errors.add(ExtractionFailure.NO_TEXT);
		}

		ArrayList entries = headers.entries;
		// Once a header contains {text} or {instructions}, TEXT_IN_HEADER is recorded once and the
		// break skips the ASCII check, so the two header errors never appear together.
		findLabel: {
			if (!entries.isEmpty()) {
				int size = entries.size();
				int index = 0;
				while (index < size) {
					Object element = entries.get(index);
					index++;
					String value = (String) ((Pair) element).second;
					if (StringUtils.containsText(value, "{text}", false) || StringUtils.containsText(value, "{instructions}", false)) {
						errors.add(ExtractionFailure.TEXT_IN_HEADER);
						break findLabel;
					}
				}
			}

			if (buildHeaders(headers, spec) == null) {
				errors.add(ExtractionFailure.HEADER_NOT_ASCII);
			}
		}

		// NO_MODEL applies only when the templates use the MODEL capability and no non-blank model
		// id is selected.
		if (findMatchingFields(m).contains(ModelCapability.MODEL)) {
			String selectedId;
			if (selected != null) {
				selectedId = selected.id;
			} else {
				selectedId = null;
			}

			if (selectedId == null || StringUtils.isBlank(selectedId)) {
				errors.add(ExtractionFailure.NO_MODEL);
			}
		}

		// An empty list means the template passed every check; errors appear in the order the
		// checks run.
		return errors;
	}
}
