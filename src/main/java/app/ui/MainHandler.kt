/*
 * Creates an asynchronous Handler on the main looper and stores it, wrapped in
 * MainLooperDispatcher, in HANDLER. On Android P and later it calls Handler.createAsync through
 * reflection. Earlier releases try the hidden three-argument constructor with async set to true,
 * and use a plain Handler if that constructor is absent.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

    @JvmField
    val HANDLER: MainLooperDispatcher? = runCatching {
        MainLooperDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return createAsyncMethod.invoke(null, looper) as Handler
        }

        // Older releases only expose the async flag through a hidden constructor
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Only NoSuchMethodException reaches this fallback; other reflection failures
            // propagate to the caller.
            Handler(looper)
        }
    }
}
