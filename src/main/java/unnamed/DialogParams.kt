package unnamed

// The alert parameters an AlertBuilder holds (its params) are AlertParams.
typealias DialogParams = AlertParams
