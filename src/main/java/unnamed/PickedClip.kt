package unnamed

/** A clip picked in the audio source picker: the source it comes from, serving as that source, and the clip's key, locator and attribution. */
class PickedClip(source: AudioSource, key: String, locator: String?, attribution: Attribution?) :
    PickedAudioSource(source.id, key, locator, attribution), AudioSource by source
