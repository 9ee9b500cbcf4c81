/*
 * Callback that ignores its argument, shows an "added" toast on the AddCategories activity and
 * finishes it. The kind value is not checked, so every value takes the same path.
 */
package app.dialer.groupactions

import utils.ViewUtils
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.AddCategories

class GroupSearchHandler(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                val activity = target as AddCategories
        ViewUtils.showToast(activity, activity.getString(R.string.added))
        activity.finish()
            }
        }
        return Unit
    }
}
