package icons

import android.content.Context
import androidx.core.content.ContextCompat
import iconmodel.IconEntry

// Creates icon stores and loads their drawables
class IconStoreBuilder(context: Context) {
    private val appContext = context.applicationContext ?: context

    val iconLoader: (IconEntry) -> Unit = { entry ->
        entry.drawable = ContextCompat.getDrawable(appContext, entry.resId)
    }
}
