package unnamed

/** A deinflected form of Deinflector.deinflect, as the dictionary lookup names it. */
typealias Deinflection = ReadingGroup
