/*
 * Builds a character trie from a list of words and returns its root wrapped in a TaggedDelegate
 * with tag 23. Each MapFlagHolder maps a char to its child node, and enabled marks where a word
 * ends.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PrefixTrie {
    public static TaggedDelegate build(List words) {
        MapFlagHolder root = new MapFlagHolder();
        Iterator it = words.iterator();
        while (it.hasNext()) {
            String word = (String) it.next();
            // Empty strings are skipped, so the root is never marked as a word end.
            if (word.length() != 0) {
                int length = word.length();
                Object node = root;
                for (int i = 0; i < length; i++) {
                    char key = word.charAt(i);
                    MapFlagHolder mapNode = (MapFlagHolder) node;
                    if (mapNode.entries == null) {
                        mapNode.entries = new HashMap(4);
                    }
                    Map map = mapNode.entries;
                    // Existing children are reused, so "car" and "cat" share the c and a nodes and
                    // branch only at the last letter. A duplicate word just sets enabled again.
                    if (map.get(key) == null) {
                        MapFlagHolder mapFlagHolder = new MapFlagHolder();
                        map.put(key, mapFlagHolder);
                        node = mapFlagHolder;
                    } else {
                        node = map.get(key);
                    }
                }
                ((MapFlagHolder) node).enabled = true;
            }
        }

        return new TaggedDelegate(23, root);
    }
}
