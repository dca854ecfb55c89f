package config

import com.blankj.utilcode.util.Utils
import com.ralvilio.minimagnifier.R
import java.util.Properties

/**
 * The settings that ship with the app in res/raw/app_config.properties.
 */
class AppConfig private constructor() {

    val settings = Properties().apply {
        Utils.getApp().resources.openRawResource(R.raw.app_config).use { load(it) }
    }

    /** The web screen's page, or null when unset. */
    fun getWebUrl(): String? = settings.getProperty("web_url")?.takeIf { it.isNotBlank() }

    companion object {
        val instance: AppConfig by lazy { AppConfig() }

        /** The "open_other" setting, or null when unset. */
        fun getOpenOther(): Boolean? = instance.settings.getProperty("open_other")?.toBooleanStrictOrNull()
    }
}
