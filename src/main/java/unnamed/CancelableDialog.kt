package unnamed

// The cancelable progress dialog that DialogCallbacks.showDialog returns is DispatchTarget.
typealias CancelableDialog = DispatchTarget
