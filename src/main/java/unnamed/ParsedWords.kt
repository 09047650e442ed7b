package unnamed

// The cached word lookup of a sentence is the card's LookupPlan.
typealias ParsedWords = LookupPlan
