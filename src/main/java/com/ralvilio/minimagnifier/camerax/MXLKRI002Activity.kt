package com.ralvilio.minimagnifier.camerax

import android.os.Bundle
import app.binding.CameraDisplayBinding
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.base.BaseActivity
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraDisplayViewModel

/**
 * The photo screen: shows the photo at the intent's "photoUri", turns it a further 90 degrees on
 * each rotate tap, and closes on the close tap.
 */
class MXLKRI002Activity : BaseActivity<CameraDisplayBinding, CameraDisplayViewModel>() {

    private var angle = 0

    override fun resolveLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_photo
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun call() {
        viewModel?.displayText?.set(intent.getStringExtra("photoUri"))
    }

    override fun setupViews() {
        viewModel?.rotation?.observe(this) {
            angle = (angle + it) % 360
            binding?.imageView?.orientation = angle
        }
    }
}
