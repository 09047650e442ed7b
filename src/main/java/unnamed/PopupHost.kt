package unnamed

// The popup menu at an anchor (its menu, click listener and helper), under the name its menu
// callback reads it.
typealias PopupHost = ContextProvider

// The popup menu's click listener that leads back to the screen it was opened from.
typealias ActivityListener = ForwardingListener
