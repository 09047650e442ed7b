package unnamed

/** [ResultsController] under the name the result panel's region collectors take it by. */
typealias Translateable = ResultsController
