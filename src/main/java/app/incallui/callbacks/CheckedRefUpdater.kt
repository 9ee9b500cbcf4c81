package app.incallui.callbacks

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class CheckedRefUpdater(private val checkedRef: Ref.BooleanRef) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkedRef.element = isChecked
    }
}
