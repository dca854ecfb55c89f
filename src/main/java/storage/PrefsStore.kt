package storage

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The app's saved settings, kept in its shared preferences.
 */
object PrefsStore {

    private val prefs
        get() = Utils.getApp().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
