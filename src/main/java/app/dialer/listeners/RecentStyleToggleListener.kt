package app.dialer.listeners

import app.ui.binding.ToggleGroupBinding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zenvovo.phoneapp.R
import utils.ViewUtils
import java.util.concurrent.atomic.AtomicReference

// The list-style dialog's toggle: the checked button becomes the chosen style and its preview is shown
class RecentStyleToggleListener(
    private val style: AtomicReference<String?>,
    private val binding: ToggleGroupBinding
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        style.set(if (checkedId == R.id.compact_style) "RECENT_STYLE_COMPACT" else "RECENT_STYLE_DEFAULT")
        ViewUtils.setVisible(binding.selected.root, checkedId == R.id.compact_style)
        ViewUtils.setVisible(binding.innerLayout.root, checkedId != R.id.compact_style)
    }
}
