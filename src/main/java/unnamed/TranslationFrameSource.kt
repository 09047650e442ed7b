package unnamed

/** A source of frames that a camera session translates instead of the live camera preview. */
interface TranslationFrameSource
