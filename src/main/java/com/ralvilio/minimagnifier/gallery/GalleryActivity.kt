/*
 * Shows the images in the app's internal files directory as a three-column grid, where tapping a
 * thumbnail toggles its checked mark and the header views show only while at least one item is
 * checked. onCreate gives the view model a presenter that shares mediaList, builds the grid and
 * its adapter, then starts the first load. The loader callback refills mediaList in place and
 * reruns the selection listener. Events from the view model feed back in: a delete rescans with
 * the saved config, while refresh and close only rerun the selection check.
 */
package com.ralvilio.minimagnifier.gallery

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GalleryBaseBinding
import com.bumptech.glide.Glide
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.base.BaseActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.loader.LocalMediaLoader
import com.luck.picture.lib.widget.MediumBoldTextView
import com.luck.picture.lib.widget.RecyclerPreloadView
import presenter.GalleryPresenter
import util.ScreenUtils

class GalleryActivity : BaseActivity<GalleryBaseBinding, GalleryViewModel>() {

    /**
     * Set in onCreate from the binding; onFolderLoaded notifies through it, and it stays null if
     * the binding has no recycler view.
     */
    var recyclerView: RecyclerPreloadView? = null

    var adapter: ImageAdapter? = null

    /**
     * Built once in onCreate and reused by every reload that a delete event triggers, so each
     * rescan covers the same directory.
     */
    var selectionConfig: SelectorConfig? = null

    override fun resolveLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gallery_image
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun setupViews() {
        super.setupViews()
        // 删除
        viewModel?.deleteEvent?.observe(this){
            // A delete triggers a full rescan with the saved config rather than removing entries
            // from mediaList directly.
            onDeleteEvent(it)
        }
        viewModel?.refreshEvent?.observe(this){
            onRefreshEvent(it)
        }
        viewModel?.closeEvent?.observe(this){
            onCloseEvent(it)
        }
    }

    private fun onDeleteEvent(it: Boolean?) {
        loadMedia(selectionConfig)
    }

    private fun onRefreshEvent(it: Boolean?) {
        // Recomputes header visibility and redraws every cell without reloading.
        adapter?.listener?.onSelectionChanged()
    }

    private fun onCloseEvent(it: Boolean?) {
        adapter?.listener?.onSelectionChanged()
    }

    /**
     * The presenter and ImageAdapter both hold this same instance; it is only cleared and
     * refilled, never reassigned, so all three see current contents.
     */
    private val mediaList = ArrayList<LocalMedia>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemUi()

        // The view model outlives activity recreation, so its presenter is replaced with one for
        // this screen and its list.
        viewModel?.presenter = GalleryPresenter(this,mediaList,viewModel)

        val rcv = binding?.recyclerView

        recyclerView = rcv

        if (rcv != null) {
            // The span count of 3 must match the GridLayoutManager's on the next line, with 1dp
            // spacing between cells.
            rcv.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dpToPx(this,1f), false))

            rcv.layoutManager = GridLayoutManager(this, 3)

            (rcv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            rcv.itemAnimator = null

            val imageAdapter = ImageAdapter(mediaList)
            imageAdapter.listener = object : OnSelectionListener{
                override fun onSelectionChanged() {
                    // OR over all items: flags false, true, false give true, and an empty list
                    // gives false, which hides the header views.
                    var anyChecked = false
                    if (mediaList.isNotEmpty()) {
                        for (i in mediaList) {
                            Log.e("glass",i.path)
                            anyChecked = anyChecked or i.isChecked
                        }
                    }

                    if(anyChecked){
                        binding?.countText?.visibility = View.VISIBLE
                        binding?.titleText?.visibility = View.VISIBLE
                        binding?.imageView?.visibility = View.VISIBLE
                    }else{
                        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
                        binding?.countText?.visibility = View.INVISIBLE
                        binding?.titleText?.visibility = View.INVISIBLE
                        binding?.imageView?.visibility = View.INVISIBLE
                    }

                    // Rebinds every cell so each checkView reflects its item's isChecked after a
                    // tap or reload.
                    imageAdapter.notifyDataSetChanged()

                }
            }
            adapter = imageAdapter
            rcv.adapter = imageAdapter
        }

        val config = SelectorConfig()
        config.sandboxDir = filesDir?.absolutePath
        config.isOnlySandboxDir = true
        selectionConfig = config

        // Runs the first load; later loads come only from delete events.
        loadMedia(config)
    }

    private fun loadMedia(config: SelectorConfig?){
        // Reset to images on every call, so reloads with the shared config always request images.
        config?.chooseMode = SelectMimeType.ofImage()
        val mediaLoader = LocalMediaLoader(this, config)
        mediaLoader.loadOnlyInAppDirAllMedia {
            onFolderLoaded(it)
        }
    }

    private fun onFolderLoaded(folder: LocalMediaFolder?) {
        // Cleared before refilling so a reload replaces entries instead of appending; a null
        // folder leaves the grid empty.
        mediaList.clear()
        if (folder != null) {
            mediaList.addAll(folder.data)
        }
        recyclerView?.adapter?.notifyDataSetChanged()
        // Items from a reload start from the loader's state, so the header visibility is
        // recomputed for them.
        adapter?.listener?.onSelectionChanged()
    }

    override fun call() {

    }


    /**
     * Holds the activity's list by reference, so getItemCount always reads its current size.
     */
    class ImageAdapter(val data: ArrayList<LocalMedia>) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        var listener : OnSelectionListener? = null

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_gallery_image, viewGroup, false)
            return ImageViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = data[position]

            // Set on every bind because recycled holders may still show a previous item's mark.
            holder.checkView.isSelected = item.isChecked

            // Replaced on each bind so the click toggles the item now at this position; the flag
            // lives on the LocalMedia itself, not on the holder.
            holder.imageView.setOnClickListener { view ->

                // 切换删除选择
                item.isChecked = !item.isChecked

                listener?.onSelectionChanged()
            }

            val glide = Glide.with(holder.imageView.context)

            // Content URIs are parsed into a Uri before loading, while plain file paths go to
            // Glide as strings.
            val load = glide.load(if(PictureMimeType.isContent(item.path)) Uri.parse(item.path) else item.path)

            load.centerCrop().into(holder.imageView)

        }

        override fun getItemCount(): Int = data.size


        class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.ivPicture)
            val checkView : MediumBoldTextView = itemView.findViewById(R.id.tvCheck)
        }
    }

    interface OnSelectionListener {
        fun onSelectionChanged()
    }
}
