/*
 * On click, looks up Pexels video details for the holder's current item, which must be a String,
 * and passes them with "OPEN_PEXELS" to tertiaryOptions.
 */
package app.ui.adapter

import android.view.View

class PexelsClickListener(
    private val adapter: FullscreenImageAdapter,
    private val holder: FullscreenImageAdapter.VideoViewHolder
) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.tertiaryOptions.invoke("OPEN_PEXELS", adapter.pexelsDetails.getVideoDetails(
            adapter.items[holder.bindingAdapterPosition] as String))
    }
}
