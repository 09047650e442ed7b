package unnamed

/**
 * One word to look up: the text as it stands, its dictionary form, and the tokenizer's reading and
 * features. It is the tokenizer's [TokenSpan] under the name the lookup coordinator gives it.
 */
typealias LookupRequest = TokenSpan
