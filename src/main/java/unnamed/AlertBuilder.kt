package unnamed

// The alert dialog builder is TypedHolder's context form: its payload holds the alert params, and
// show3 creates and shows the dialog.
typealias AlertBuilder = TypedHolder

val AlertBuilder.params: Any?
    get() = payload

fun AlertBuilder.show() {
    show3()
}
