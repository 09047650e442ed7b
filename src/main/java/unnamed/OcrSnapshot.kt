package unnamed

/** The image importer hands the word picker its scene under this name (the camera's PosturePreferences builds FrozenLookupScene). */
typealias OcrSnapshot = FrozenLookupScene
