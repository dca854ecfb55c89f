// Stand-in for the ad/analytics start-up SDK (com.hekz.magnifyhelper.init, not served): keeps the settings it is given and starts the ad framework on init.
package com.hekz.magnifyhelper.init

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hekz.magnifyhelper.ad.core.AdsClient
import com.tenjin.android.TenjinSDK

object InitSdk {

    var app: Application? = null
        private set
    var debug = false
        private set
    var pop = false
        private set
    var launcher: Class<*>? = null
        private set
    var storeType: TenjinSDK.AppStoreType? = null
        private set
    var main: Class<*>? = null
        private set
    private var initCompleted = MutableLiveData<Boolean>()

    /** A new application starts from a fresh SDK state. */
    fun attachApp(app: Application) {
        this.app = app
        debug = false
        pop = false
        launcher = null
        storeType = null
        main = null
        initCompleted = MutableLiveData()
    }

    fun setDubugMode(debug: Boolean) {
        this.debug = debug
    }

    fun setPopEnable(enable: Boolean) {
        pop = enable
    }

    fun enableLauncherAbility(launcher: Class<*>) {
        this.launcher = launcher
    }

    fun setTenjinStoreType(type: TenjinSDK.AppStoreType) {
        storeType = type
    }

    /** Before the user agreed: remembers the main screen, starts nothing. */
    fun preInit(main: Class<*>) {
        this.main = main
    }

    /** After the user agreed: starts the ad framework and reports the init as completed. */
    fun init(main: Class<*>) {
        this.main = main
        AdsClient.init(app!!)
        initCompleted.value = true
    }

    fun isInitCompleted(): LiveData<Boolean> = initCompleted
}
