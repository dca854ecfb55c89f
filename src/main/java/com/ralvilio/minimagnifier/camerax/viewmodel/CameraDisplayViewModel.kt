/*
 * Holds state for a camera display screen: a data-bound text field, a camera controller assigned
 * from outside, and click listeners wrapped in observable fields for binding. The rotate button
 * posts 90 to the rotation event, and the finish button calls the base class finish().
 */
package com.ralvilio.minimagnifier.camerax.viewmodel

import camera.CameraControl

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField

import app.callback.LiveEvent

import com.ralvilio.minimagnifier.base.BaseViewModel

class CameraDisplayViewModel(application: Application) : BaseViewModel(application) {

    var controller: CameraControl? = null
    val displayText: ObservableField<String> = ObservableField("")

    val rotateClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            rotation.postValue(90)
        }
    )

    val finishClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            finish()
        }
    )
    val rotation = LiveEvent<Int>()
}
