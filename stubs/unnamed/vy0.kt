// Stand-in for the suspend function type (Any?, LanguageProfile) -> Any? of BoxOverlayView's readingBoxes and
// tokenizeLine (R8 name vy0: a Function3 whose last argument is the Continuation); read = invoke. A vy0 is a real
// suspend function.
package unnamed

import android.graphics.Rect

interface vy0 : suspend (Any?, LanguageProfile) -> Any? {
    @Suppress("UNCHECKED_CAST")
    suspend fun read(input: Any?, language: LanguageProfile): List<Rect> = invoke(input, language) as List<Rect>

    suspend fun read(input: Any?, language: Category2): List<Rect> = read(input, LanguageProfiles.getProfile(language))
}
