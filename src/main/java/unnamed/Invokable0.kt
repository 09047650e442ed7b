package unnamed

/** A callback without arguments, under the name the OCR pipeline uses. */
typealias Invokable0 = () -> Unit
