// Stands in for the shrunk library's one-time load a library role runs when built (not served); the
// shrunk class shares the name Repository with the dictionary database holder.
package unnamed

@Volatile
private var loaded = false

fun DictionaryDatabaseOpener.ensureLoaded() {
    loaded = true
}
