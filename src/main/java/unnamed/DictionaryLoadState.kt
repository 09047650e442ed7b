package unnamed

/**
 * What loading a language's dictionary and tokenizer came to: ready, pack not installed, pack
 * broken (its database does not open), or the tokenizer did not warm up.
 */
sealed interface DictionaryLoadState {
    companion object {
        @JvmField
        val Success: DictionaryLoadState = PreloadOk

        @JvmField
        val NotInstalled: DictionaryLoadState = PackMissing

        @JvmStatic
        fun FailedResult(reason: String): DictionaryLoadState = PackCorrupt(reason)
    }
}

object PreloadOk : DictionaryLoadState

object PackMissing : DictionaryLoadState

class PackCorrupt(@JvmField val reason: String) : DictionaryLoadState

class WarmUpFailed(@JvmField val reason: String) : DictionaryLoadState

// The same outcomes under the names the language repositories use.
typealias DictionaryStatus = DictionaryLoadState
typealias UpdateResult = DictionaryLoadState
typealias DictionaryLoaded = PreloadOk
typealias DictionaryReady = PreloadOk
typealias DictionaryNotInstalled = PackMissing
typealias Unavailable = PackMissing
typealias LangpackMissing = PackMissing
typealias DictionaryOpenFailed = PackCorrupt
typealias DictionaryLoadFailed = PackCorrupt
typealias OpenFailure = PackCorrupt
typealias TokenizerWarmUpFailed = WarmUpFailed
typealias WarmUpFailure = WarmUpFailed
