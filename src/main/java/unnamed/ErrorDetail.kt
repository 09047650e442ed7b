package unnamed

// A classified service error with its HTTP status.
typealias ErrorDetail = ErrorInfo2
