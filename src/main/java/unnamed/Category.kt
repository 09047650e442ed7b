package unnamed

// The app's language (JA, EN, ZH …) is Category2.
typealias Category = Category2
