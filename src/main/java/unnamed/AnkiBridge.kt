package unnamed

// The AnkiDroid API access, under the name the Kotlin screens use.
typealias AnkiBridge = AnkiApiContext
