/*
 * Static helper that sets an AppCompatCheckBox's checked state from a Boolean.
 */
package app.adapter

import androidx.appcompat.widget.AppCompatCheckBox

object CheckedBinder {

    @JvmStatic
    fun setChecked(checkBox: AppCompatCheckBox, checked: Boolean) {
        checkBox.isChecked = checked
    }
}
