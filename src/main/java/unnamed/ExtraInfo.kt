package unnamed

// The explanation that travels with a dragged word, under the name the sentence and language
// screens read it.
typealias ExtraInfo = Explanation2
