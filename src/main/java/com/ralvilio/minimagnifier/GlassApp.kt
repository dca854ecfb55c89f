/*
 * Application entry point that keeps itself in a static reference and configures InitSdk before
 * any activity runs. attachBaseContext hands the app to InitSdk at the earliest callback. onCreate
 * then initializes AppUtils and MMKV, sets InitSdk flags and the launcher activity, and finally
 * picks full or pre-initialization.
 */
package com.ralvilio.minimagnifier

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.hekz.magnifyhelper.init.InitSdk
import com.ralvilio.minimagnifier.camerax.CameraActivity
import com.ralvilio.minimagnifier.launch.LaunchActivity
import com.tencent.mmkv.MMKV
import com.tenjin.android.TenjinSDK
import config.AppConfig
import storage.PrefsStore
import utils.AppUtils

class GlassApp : Application() {

    companion object {
        @get:JvmName("app")
        @SuppressLint("StaticFieldLeak")
        lateinit var mApp: GlassApp
    }


    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        InitSdk.attachApp(this)
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        AppUtils.init(this)
        MMKV.initialize(this)
        /*是否打印信息*/
        InitSdk.setDubugMode(false)
        InitSdk.setPopEnable(false)
        InitSdk.enableLauncherAbility(LaunchActivity::class.java)
        // getOpenOther may return null, and only an explicit true switches the Tenjin store type
        // to other; false or null keeps the default.
        AppConfig.getOpenOther()?.let {
            Log.e("glass", "openOther:$it")
            if (it) InitSdk.setTenjinStoreType(TenjinSDK.AppStoreType.other)
        }

        // The "first launch" flag defaults to true, so a fresh install counts as not agreed and
        // takes preInit; once the flag is stored as false, init runs with CameraActivity.
        val isAgreePrivacy = !PrefsStore.getBoolean(
            "first launch",
            true
        )
        Log.e("glass", "isAgreePrivacy:$isAgreePrivacy")
        if (isAgreePrivacy) {
            InitSdk.init(CameraActivity::class.java)
        } else {
            InitSdk.preInit(CameraActivity::class.java)
        }
    }


}
