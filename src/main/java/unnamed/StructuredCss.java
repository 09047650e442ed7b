package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The dictionaries' own CSS in a glossary page: each dictionary's style sheet (keyed by
 * dictionary id) goes in a style element, nested under the selector of that dictionary's
 * data-dictionary elements, so it styles nothing else.
 */
public final class StructuredCss {

    /** The dictionaries of the senses, in order of first use: dictionary id to the data-dictionary value. */
    public static Map toDictionaryMap(List senses) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : senses) {
            GlossarySense sense = (GlossarySense) item;
            if (sense.fromDictionary && sense.dictionaryId != null) {
                map.putIfAbsent(sense.dictionaryId, sense.dictionaryId);
            }
        }
        return map;
    }

    /** The style elements for the dictionaries of the map (id to data-dictionary value). */
    public static String buildDictionaryCss(Map dictionaries, Map styles) {
        LinkedHashMap selectors = new LinkedHashMap(MapUtils.mapCapacity(dictionaries.size()));
        for (Object item : dictionaries.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            selectors.put(entry.getKey(), "[data-dictionary=\"" + escapeCssString((String) entry.getValue()) + "\"]");
        }
        return buildCss(selectors, styles);
    }

    /** One style element per selector whose dictionary has CSS; "" when none has. */
    public static String buildCss(Map selectors, Map styles) {
        StringBuilder sb = new StringBuilder();
        Iterator it = selectors.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String css = styles != null ? (String) styles.get(entry.getKey()) : null;
            if (css == null || css.trim().isEmpty()) {
                continue;
            }
            sb.append("<style>");
            sb.append((String) entry.getValue());
            sb.append(" {\n");
            // A closing tag inside the sheet would end the style element early.
            sb.append(css.replace("</", "<\\/"));
            sb.append("\n}</style>");
        }
        return sb.toString();
    }

    /** The text as the content of a double-quoted CSS string. */
    public static String escapeCssString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\a ");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
