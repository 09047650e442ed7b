package unnamed

/** A language's Yomitan term dictionary, found present by [enricher]'s probe; [forms] caches the forms known to it. */
class TermDictionaryHandle(
    @JvmField val enricher: MultiTypeHolder,
    @JvmField var forms: Set<String>?,
)
