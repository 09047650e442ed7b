package unnamed

// The bounds FocusNavigator compares are the same FocusTarget the Java navigation uses.
typealias SimpleRect = FocusTarget
