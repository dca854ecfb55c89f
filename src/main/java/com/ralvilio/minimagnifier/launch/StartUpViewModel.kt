/*
 * Holds the launch screen's data-bound state: an agreement flag that starts true, and click
 * listeners that toggle it, open the web page or confirm agreement. It also holds the
 * navigateEvent that LaunchActivity observes. Each listener is wrapped in an ObservableField and
 * hands this view model to a companion function; the clicked view is ignored.
 */
package com.ralvilio.minimagnifier.launch

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.ToastUtils
import com.hekz.magnifyhelper.ka.R
import com.ralvilio.minimagnifier.base.BaseViewModel
import com.ralvilio.minimagnifier.camerax.CameraActivity
import com.ralvilio.minimagnifier.web.WebActivity
import app.callback.LiveEvent

class StartUpViewModel(app: Application) : BaseViewModel(app) {
    val navigateEvent = LiveEvent<Boolean>()
    val webClickListener = ObservableField(View.OnClickListener { onWebClick(this, it) })
    val agreeClickListener = ObservableField(View.OnClickListener { onAgreeClick(this, it) })
    val agreed = ObservableField(true)
    val toggleClickListener = ObservableField(View.OnClickListener { onToggleClick(this, it) })

    fun toggleAgreed() {
        // agreed starts true, so the first toggle makes it false and the next makes it true again.
        agreed.set(!agreed.get()!!)
    }

    fun navigateToCamera() {
        startActivity(CameraActivity::class.java)
        finish()
    }

    companion object {
        fun onWebClick(viewModel: StartUpViewModel, click: View?) {
            viewModel.startActivity(WebActivity::class.java)
        }

        fun onAgreeClick(viewModel: StartUpViewModel, click: View?) {
            // If agreed, the posted true makes LaunchActivity hide the button and start the timer.
            // Otherwise a short toast asks the user to agree and nothing else changes; a null
            // value does nothing.
            val isAgreed = viewModel.agreed.get() ?: return
            if (isAgreed) viewModel.navigateEvent.postValue(true)
            else ToastUtils.showShort(R.string.agreement_toast_must_agree)
        }


        fun onToggleClick(viewModel: StartUpViewModel, click: View?) {
            viewModel.toggleAgreed()
        }
    }
}
