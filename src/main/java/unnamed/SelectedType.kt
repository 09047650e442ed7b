package unnamed

// The card type picked for an Anki note (word or sentence) is ResultData.
typealias SelectedType = ResultData
