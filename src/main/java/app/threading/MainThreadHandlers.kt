/*
 * Builds Handlers for a looper, either plain or asynchronous, and at initialization wraps an
 * asynchronous main-looper handler in a coroutine dispatcher. Asynchronous handlers come from the
 * public factory on API 28 and above, otherwise from a reflective constructor, with a plain
 * handler as fallback.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    // Dispatcher bound to the main looper, or null when it cannot be created
    private val main: HandlerDispatcher? = runCatching {
        // Any exception from the reflection or from creating the dispatcher is swallowed, which
        // leaves the dispatcher null.
        createHandler(Looper.getMainLooper(), /* async = */ true).asCoroutineDispatcher(null)
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        // Below API 28 the constructor that takes an async flag is looked up reflectively, and if
        // it is absent a synchronous handler is returned instead.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (exc: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
