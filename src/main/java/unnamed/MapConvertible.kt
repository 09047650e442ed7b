package unnamed

/** Card content whose values are read by note field name. */
interface MapConvertible {
    fun toMap(): Map<String, String>
}

typealias ComputedFields = MapConvertible
