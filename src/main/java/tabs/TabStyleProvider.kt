package tabs

import android.content.Context
import com.google.android.material.navigation.NavigationBarView
import com.zenvovo.phoneapp.R

object TabStyleProvider {
    @JvmStatic
    fun getStyles(context: Context): ArrayList<TabStyle> = arrayListOf(
        TabStyle(NavigationBarView.LABEL_VISIBILITY_LABELED, context.getString(R.string.tab_style_labeled)),
        TabStyle(NavigationBarView.LABEL_VISIBILITY_SELECTED, context.getString(R.string.tab_style_selected)),
        TabStyle(NavigationBarView.LABEL_VISIBILITY_UNLABELED, context.getString(R.string.tab_style_unlabeled)),
    )
}
