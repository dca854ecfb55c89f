/*
 * Static helper that sets a TextView's text; null shows as empty text.
 */
package bindingadapter

import android.widget.TextView

object TextBinder {

    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        textView.text = text
    }
}
