package seekbar

import com.jaygoo.widget.RangeSeekBar

/**
 * Listener of a RangeSeekBar: value changes, and the start and end of a drag.
 */
interface RangeChangedListener {

    fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean)
}
