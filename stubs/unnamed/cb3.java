// Stands in for the shrunk superclass of Kotlin's text facade parts (kotlin.text.StringsKt__*),
// which the number parsing part extends; it adds no members.
package unnamed;

public abstract class cb3 {
}
