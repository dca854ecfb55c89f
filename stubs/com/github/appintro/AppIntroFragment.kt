// Stand-in for the AppIntro library (com.github.appintro, not served): one slide, a title over an image on a background colour.
package com.github.appintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            args.getInt("backgroundColorRes").takeIf { it != 0 }?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
            addView(TextView(context).apply {
                text = args.getCharSequence("title")
                setTextColor(0xFFFFFFFF.toInt())
            })
            addView(ImageView(context).apply { setImageResource(args.getInt("imageDrawable")) })
        }
    }

    companion object {
        /**
         * Only the title, image and background colour are used, and the title is always white; the
         * library also shows the description and applies the text colours, fonts and background
         * drawable.
         */
        fun createInstance(
            title: CharSequence?, description: CharSequence?, imageDrawable: Int, titleColorRes: Int,
            backgroundColorRes: Int, descriptionColorRes: Int, titleTypefaceFontRes: Int,
            descriptionTypefaceFontRes: Int, backgroundDrawable: Int
        ) = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence("title", title)
                putCharSequence("description", description)
                putInt("imageDrawable", imageDrawable)
                putInt("backgroundColorRes", backgroundColorRes)
            }
        }
    }
}
