package unnamed

/** The camera session's state, [CameraState] under the name the session host reads it. */
typealias CameraSessionState = CameraState
