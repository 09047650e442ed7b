package com.lorvirix.ui

// The window of a shown overlay dialog, under the name ClickHandler casts it to.
typealias OverlayController = common.DialogWindow
