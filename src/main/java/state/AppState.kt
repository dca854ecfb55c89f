/*
 * Keeps one shared set of mutable status flags and counters for the whole process, created lazily
 * on the first with() call.
 */
package state

import android.annotation.SuppressLint
import android.content.Context

class AppState(context: Context) {

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: AppState? = null

        /**
         * The null check runs both outside and inside the lock, so only the first caller's context
         * builds the instance and contexts passed later are ignored.
         */
        fun with(context: Context): AppState {
            if (instance == null) {
                synchronized(AppState::class.java) {
                    if (instance == null) {
                        instance = AppState(context)
                    }
                }
            }
            return instance!!
        }
    }

    var count: Int?
    var tracking: Boolean
    var loading: Boolean
    var active: Boolean
    var visible: Boolean
    var ready: Boolean
    var level: Int
    var locked: Boolean

    init {
        this.count = 0
        this.tracking = false
        this.loading = false
        this.active = false
        this.visible = false
        this.ready = false
        this.level = 3
        this.locked = false
    }

}
