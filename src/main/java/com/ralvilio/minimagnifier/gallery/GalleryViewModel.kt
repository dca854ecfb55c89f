/*
 * Connects the gallery layout to the presenter. Click listeners are exposed as observable fields
 * for data binding: three forward to the presenter, and closeClick calls finish() itself. The
 * presenter reports back through the GalleryCallback methods, each of which posts true to a
 * LiveEvent that the activity observes.
 */
package com.ralvilio.minimagnifier.gallery

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import app.callback.LiveEvent
import com.ralvilio.minimagnifier.base.BaseViewModel
import presenter.GalleryCallback
import presenter.GalleryPresenter

class GalleryViewModel(application: Application) : BaseViewModel(application), GalleryCallback {

    /**
     * Each new activity assigns its own presenter. Until then, clicks do nothing.
     */
    var presenter: GalleryPresenter? = null

    // 事件
    val deleteEvent = LiveEvent<Boolean>()
    val refreshEvent = LiveEvent<Boolean>()
    val closeEvent = LiveEvent<Boolean>()

    /**
     * The lambdas read presenter only when clicked, so the presenter the activity assigns later is
     * the one used.
     */
    val backClick = ObservableField<View.OnClickListener>(View.OnClickListener { v: View -> handleBack(v) })
    val confirmClick = ObservableField<View.OnClickListener>(View.OnClickListener { v: View -> handleConfirm(v) })
    val albumClick = ObservableField<View.OnClickListener>(View.OnClickListener { v: View -> handleAlbum(v) })
    val closeClick = ObservableField<View.OnClickListener>(View.OnClickListener { v: View -> handleClose(v) })


    private fun handleClose(v: View) {
        finish()
    }

    private fun handleAlbum(v: View) {
        presenter?.openAlbum()
    }

    private fun handleBack(v: View) {
        presenter?.goBack()
    }

    private fun handleConfirm(v: View) {
        presenter?.confirm()
    }

    override fun delete() {
        // The activity handles this by rescanning the media directory.
        deleteEvent.postValue(true)
    }

    override fun onRefresh() {
        refreshEvent.postValue(true)
    }

    override fun onClose() {
        // The activity only re-evaluates selection on this event and does not close itself.
        closeEvent.postValue(true)
    }

}
