/*
 * Runs a splash screen that waits for SDK initialisation and a splash ad, then opens the camera
 * screen. On the first launch the timer starts only after the user agrees, signalled by the view
 * model's navigateEvent; on later launches it starts at once. startLaunchTimer observes init
 * completion, which triggers a single ad request in onInitCompleted, and the ad callbacks set
 * adReady and adFinished. A 25-second timer reads those flags to advance the progress bar and then
 * runs a finish action. That action navigates through the navigated guard, so the camera screen
 * opens once.
 */
package com.ralvilio.minimagnifier.launch

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.binding.StartUpBaseBinding
import com.hekz.magnifyhelper.ad.core.AdsClient
import com.hekz.magnifyhelper.ad.core.callbacks.AdInfo
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdLoadCallback
import com.hekz.magnifyhelper.ad.core.callbacks.OnAdShowCallback
import com.hekz.magnifyhelper.init.InitSdk
import com.hekz.magnifyhelper.ka.R
import com.ralvilio.minimagnifier.base.BaseActivity
import com.ralvilio.minimagnifier.camerax.CameraActivity
import storage.PrefsStore

class LaunchActivity : BaseActivity<StartUpBaseBinding, StartUpViewModel>() {

    /**
     * Set when the ad loads or fails; from then on the progress bar gains 20 points per tick
     * instead of 1.
     */
    private var adReady: Boolean = false
    private var adRequested: Boolean = false
    /**
     * Set only when the ad fails to load, fails to show or is closed. Until then a full bar does
     * not navigate, and only the 25-second timeout does.
     */
    private var adFinished: Boolean = false
    private var navigated: Boolean = false
    private var timer: CountDownTimer? = null

    override fun resolveLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_main

    // data-binding variable id of the view model
    override fun getVariableId(): Int = 1

    override fun setupViews() {
        super.setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.subtitleText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        val firstLaunch = PrefsStore.getBoolean("first launch", true)
        if (!firstLaunch) {
            binding?.button?.visibility = View.INVISIBLE
            showProgress()
            // The preference is already false on this path, so InitSdk.init is not called here;
            // only the init observer and the timer are set up.
            startLaunchTimer(PrefsStore.getBoolean("first launch", true)) { proceedAfterTimeout() }
        } else {
            binding?.button?.visibility = View.VISIBLE
            viewModel?.navigateEvent?.observe(
                this
            ) { flag -> onLaunchFlagChanged(flag) }
        }
    }
    fun hideProgress() {
        binding?.progressBar?.visibility = View.GONE
    }

    private fun proceedAfterInit() {
        // Any repeat call returns at once, so the camera screen is started at most once.
        if (navigated) return
        navigated = true
        hideProgress()
        viewModel?.navigateToCamera()
    }

    private fun onLaunchFlagChanged(flag: Boolean?) {
        binding?.button?.visibility = View.INVISIBLE
        showProgress()
        // The preference is read before the next line clears it, so true is passed and
        // InitSdk.init runs on the launch where the user agrees; swapping these two lines would
        // skip initialisation.
        startLaunchTimer(PrefsStore.getBoolean("first launch", true)) { proceedAfterInit() }
        PrefsStore.putBoolean("first launch", false)
    }

    fun showProgress() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun onInitCompleted(flag: Boolean?) {
        // Init completion may be emitted more than once, and each startLaunchTimer call adds
        // another observer; this flag limits the splash ad to one request.
        if (adRequested) return
        adRequested = true

        // If the ad client is not initialised, neither flag is ever set, so the bar creeps by 1
        // per tick and only the timer's 25-second onFinish navigates.
        if (AdsClient.hasInit()) {
            val container = binding?.frameLayout ?: return
            AdsClient.getSplashAd().with(this)
                .size(container.width, container.height)
                .into(container)
                .adLoadListener(object : OnAdLoadCallback {
                    // A loaded ad only speeds up the bar; navigation still waits for the ad to
                    // close or fail.
                    override fun onAdLoaded() {
                        adReady = true
                    }

                    override fun onAdLoadFailed() {
                        adReady = true
                        adFinished = true
                    }
                })
                .adShowListener(object : OnAdShowCallback {
                    override fun onAdShowed(adInfo: AdInfo?) {
                    }

                    override fun onAdShowFailed() {
                        adReady = true
                        adFinished = true
                    }

                    override fun onAdClicked(adInfo: AdInfo?) {
                    }

                    override fun onAdClosed(adInfo: AdInfo?) {
                        adReady = true
                        adFinished = true
                    }

                })
                .requestAdshow()
        }
    }

    fun startLaunchTimer(firstLaunch: Boolean, onFinish: Runnable?) {
        if(firstLaunch){
            InitSdk.init(CameraActivity::class.java)
        }
        InitSdk.isInitCompleted().observe(this) { flag -> onInitCompleted(flag) }

        // The timer ticks every 250 ms for up to 25 s. With no ad, the bar gains 1 per tick and
        // reaches 100 after about 100 ticks, close to the timeout. Once adReady is set it gains 20
        // per tick, so from 40 it reaches 100 in three ticks.
        val timer: CountDownTimer = object : CountDownTimer(25000, 250) {
            override fun onTick(millisUntilFinished: Long) {
                val current = binding?.progressBar?.progress!!
                // A full bar proceeds only after the ad has finished. cancel stops later ticks and
                // also suppresses onFinish below, so each timer runs the action once.
                if (current >= 100) {
                    if (adFinished) {
                        cancel()
                        onFinish?.run()
                    }
                }

                val progress = current + if (adReady) 20 else 1
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding?.progressBar?.setProgress(progress, true)
                } else {
                    binding?.progressBar?.progress = progress
                }
            }

            // On timeout the bar is forced full and the action runs even if the ad never finished.
            override fun onFinish() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding?.progressBar?.setProgress(100, true)
                } else {
                    binding?.progressBar?.progress = 100
                }
                onFinish?.run()
            }
        }

        timer.start()
        this.timer = timer
    }

    private fun proceedAfterTimeout() {
        if (navigated) return
        navigated = true
        hideProgress()
        viewModel?.navigateToCamera()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded to the splash ad only when the ad client is initialised.
        if (AdsClient.hasInit()) {
            AdsClient.getSplashAd().onResume(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (AdsClient.hasInit()) {
            AdsClient.getSplashAd().onPause(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so neither a progress update nor navigation runs after
        // the activity is destroyed.
        timer?.cancel()
    }

    override fun call() {
    }
}
