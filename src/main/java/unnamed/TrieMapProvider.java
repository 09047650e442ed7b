package unnamed;

import java.util.Map;

/**
 * Declares a single accessor returning a raw Map for the trie.
 */
public interface TrieMapProvider {
   Map getTrieTreeMap();
}
