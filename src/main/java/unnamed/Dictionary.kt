package unnamed

/**
 * TextSegmenter, as the engine for the languages without their own tokenizer (OfflineDictionary)
 * names it.
 */
internal interface Dictionary : TextSegmenter
