/*
 * Shows a grid of category images loaded with Glide from the trimmed, converted entries in paths.
 * It can also show a checkbox per image and an attribution line for Unsplash photos, Pexels photos
 * and Pexels videos. Checkbox state lives in selectedItems, keyed by adapter position. Click
 * listeners are built once per holder with the adapter and the holder, so they look up the row
 * position when a tap happens. The attribution text comes from the three detail caches and is
 * filled only when the cache holds details for the path.
 */
package app.ui.adapter

import android.text.Html
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TypedViewClickListener
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.callbacks.PexelsPhotoLinkOpener
import app.callbacks.PexelsVideoLinkOpener
import app.callbacks.UnsplashLinkOpener
import utils.ViewUtils
import utils.isPexelsPhotoUrl
import utils.isPexelsVideoUrl
import utils.isUnsplashUrl
import utils.toImageId
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories

class CategoryImageAdapter(val context: ViewCategories,
    var paths: ArrayList<String>,
    val categories: ViewCategories,
    val profileUnsplashHandler: UnsplashLinkOpener,
    val profilePexelsHandler: PexelsPhotoLinkOpener,
    val profilePexelsPhotoHandler: PexelsVideoLinkOpener,
    val unsplashDetails: CategoryPhotoCache,
    val pexelsPhotoDetails: PexelsPhotoCache,
    val pexelsDetails: PexelsVideoCache
) : RecyclerView.Adapter<CategoryImageAdapter.ImageViewHolder>() {

    /**
     * When true, every bound row shows its check overlay. Rows must be rebound before a change
     * becomes visible.
     */
    var showAttribution: Boolean = false
    /**
     * Maps adapter position to checked state. A position that was never set reads as false.
     */
    val selectedItems = SparseBooleanArray()

    /**
     * Two states that each carry an Int value.
     */
    sealed class ViewState {
        class Selected(val value: Int) : ViewState()
        class Unselected(val value: Int) : ViewState()
    }

    /**
     * Looks up each child view once at creation, so binding does not search the layout again.
     */
    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val videoIcon: ImageView = view.findViewById(R.id.videoIcon)
        val imageView: ImageView = view.findViewById(R.id.imageview)
        val checkContainer: RelativeLayout = view.findViewById(R.id.checkRelative)
        val attributionContainer: LinearLayout = view.findViewById(R.id.unsplashAttribute)
        val attributionText: TextView = view.findViewById(R.id.attribute)
        val attributionLink: TextView = view.findViewById(R.id.attributeUnsplashlink)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_image, parent, false)
        // Each listener receives this adapter and this holder, so one set of listeners serves
        // every item the holder is later bound to.
        return ImageViewHolder(view).apply {
            imageView.setOnClickListener(TypedViewClickListener(this@CategoryImageAdapter, this,1))
            imageView.setOnLongClickListener(PositionLongClick(this@CategoryImageAdapter, this))
            checkBox.setOnCheckedChangeListener(CheckedChangeListener(this@CategoryImageAdapter, this))
            attributionText.setOnClickListener(ProfileClickListener2(this@CategoryImageAdapter, this))
            attributionLink.setOnClickListener(SourceClickListener(this@CategoryImageAdapter, this))
        }
    }

    override fun getItemCount() = paths.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val attributionText = holder.attributionText
        val attributionLink = holder.attributionLink
        val attributionContainer = holder.attributionContainer
        // The path comes from the holder's current binding position. Trimming happens before
        // toImageId, and all URL checks below test the converted value.
        val path = paths[holder.bindingAdapterPosition].trim().toImageId()

        ViewUtils.setVisible(holder.checkContainer, showAttribution)
        // Set on every bind, because a recycled holder would otherwise keep the previous row's
        // checkbox state.
        holder.checkBox.isChecked = selectedItems[position, false]


        // The corner radius is an integer resource, applied after center-crop so the corners are
        // rounded on the cropped image.
        Glide.with(context).load(path)
            .apply(RequestOptions().transform(CenterCrop(),
                RoundedCorners(
                    context.resources.getInteger(R.integer.corner_radius)
                )))
            .into(holder.imageView)

        // Every branch sets the container's visibility, because a recycled holder keeps the
        // previous row's attribution.
        if (path.isUnsplashUrl()) {
            val details = unsplashDetails.getPhotoDetails(path)
            if (details != null) {
                // In this branch isUnsplashUrl() is true, so this always shows the container.
                ViewUtils.setVisible(attributionContainer, path.isUnsplashUrl())
                attributionText.text = Html.fromHtml(context.getString(R.string.by_unsplash_name, details.user.name))
                attributionLink.text = Html.fromHtml(context.getString(R.string.on_unsplash))
            } else {
                ViewUtils.hide(attributionContainer)
            }
        } else if (path.isPexelsPhotoUrl()) {
            val details = pexelsPhotoDetails.getPhotoDetails(path)
            if (details != null) {
                ViewUtils.show(attributionContainer)
                // A missing photographer name becomes an empty string in the formatted text.
                attributionText.text = Html.fromHtml(context.getString(R.string.by_pexels_name, details.photographer ?: ""))
                attributionLink.text = Html.fromHtml(context.getString(R.string.on_pexels))
            } else {
                ViewUtils.hide(attributionContainer)
            }
        } else if (path.isPexelsVideoUrl()) {
            // For videos the container and link show even without cached details. Only the name
            // line depends on the cache.
            val details = pexelsDetails.getVideoDetails(path)

            if (details != null) {
                ViewUtils.show(attributionText)
                ViewUtils.show(attributionContainer)
                ViewUtils.show(attributionLink)
                attributionLink.text = Html.fromHtml(context.getString(R.string.by_pexels))
                // A null user name is passed straight to the format string.
                attributionText.text = Html.fromHtml(context.getString(R.string.by_unsplash_name, details.user?.name))
            } else {

                    ViewUtils.hide(attributionText)
                    ViewUtils.show(attributionContainer)
                    ViewUtils.show(attributionLink)
                    attributionLink.text = Html.fromHtml(context.getString(R.string.by_pexels))
            }
        } else {
            // Paths that match none of the three sources get no attribution.
            ViewUtils.hide(attributionContainer)
        }

        // The video badge follows ViewUtils.isVideo for the converted path, independent of the
        // attribution branch taken.
        ViewUtils.setVisible(holder.videoIcon, ViewUtils.isVideo(path))
    }

}
