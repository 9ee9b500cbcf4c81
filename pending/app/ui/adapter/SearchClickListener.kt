package app.ui.adapter

import android.view.View
import utils.ViewUtils.toSearchQuery

class SearchClickListener(
    private val adapter: FullscreenImageAdapter,
    private val holder: FullscreenImageAdapter.VideoViewHolder
) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.quaternaryOptions.invoke(toSearchQuery((adapter.items[holder.e()] as String).trim()))
    }
}
