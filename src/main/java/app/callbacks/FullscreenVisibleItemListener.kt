package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.PlayerCache
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer

// The viewer's pager: the page in view becomes the viewer's position and only its video plays.
class FullscreenVisibleItemListener(private val viewer: FullscreenImageViewer) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (position < 0) return
        viewer.startPosition = position
        PlayerCache.play(position)
    }
}
