package unnamed

/** The camera session's frame sampler; the session keeps one per session. */
class FrameSampler
