/*
 * Builds a map from lines split at their first tab into a key and a cleaned value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public abstract class TabMapParser {
	// Parses "key<TAB>value" lines, skipping blank lines and '#' comments.
	public static MapHolder parseTabMap(j23 mapText) {
		HashMap entries = new HashMap();
		for (Iterator iterator = mapText.iterator(); iterator.hasNext();) {
			String line = (String) iterator.next();
			if (line.length() == 0 || StringSearch.startsWith(line, "#", false)) continue;
			int tab = StringUtils.indexOf(line, '\t', 0, 6);
			// A tab at index 0 would give an empty key and -1 means no tab; both lines are
			// skipped.
			if (tab <= 0) continue;
			// The text after the tab goes through stripChar with a tab and then trim; an empty
			// result drops the line.
			String value = StringUtils.trim(StringUtils.stripChar('\t', line.substring(tab + 1))).toString();
			if (value.length() == 0) continue;
			// For example "ja\tJapanese" stores ja → Japanese; a repeated key keeps its last
			// value.
			entries.put(line.substring(0, tab), value);
		}
		return new MapHolder(entries);
	}
}
