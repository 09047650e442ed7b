package unnamed

/** The Anki row of the settings hub: AnkiDroid missing, access not granted, or deck and note type. */
sealed class AnkiStatus {
    object NotInstalled : AnkiStatus()

    object NoPermission : AnkiStatus()
}

/** AnkiDroid is there and may be used: the deck and note type labels. */
class AnkiConnectedStatus(
    @JvmField val primaryLabel: String,
    @JvmField val secondaryLabel: String,
) : AnkiStatus()
