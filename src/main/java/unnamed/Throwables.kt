package unnamed

// Adding a suppressed exception goes through ThrowableUtil.
typealias Throwables = ThrowableUtil
