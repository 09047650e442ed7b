package unnamed

// A node of the word trie that PrefixTrie builds is MapFlagHolder: entries maps each next
// character to its child node, and enabled marks the end of a word.
typealias TrieNode = MapFlagHolder

@Suppress("UNCHECKED_CAST")
val TrieNode.children: HashMap<Any?, Any?>?
    get() = entries as HashMap<Any?, Any?>?

val TrieNode.terminal: Boolean
    get() = enabled
