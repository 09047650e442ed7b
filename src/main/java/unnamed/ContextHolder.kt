package unnamed

// The overlay host whose context starts the capture service and looks up displays is PopupController2.
typealias ContextHolder = PopupController2
