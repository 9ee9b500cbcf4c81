/*
 * Handles a click in one of two ways, chosen by the integer kind. Kind 1 collects the photos
 * selected in a PexelPhotoPicker's adapter, saves their details and returns them as the activity's
 * result. Any other kind dismisses a CategorieOptionBs sheet and reports a SetAsAction to its
 * listener. The target is cast to the type that its kind expects, so a mismatched target and kind
 * throws ClassCastException.
 */
package app.handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker

class SelectionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // kind 0 (SwipeUp's "ignore") is inline in SwipeUp.onViewCreated
            1 -> { 
                val activity = target as PexelPhotoPicker
                // With no adapter the click does nothing and the picker stays open.
                val adapter = activity.adapter ?: return
                val selectedPhotos = mutableListOf<PexelsPhoto>()
                val selectedIds = adapter.selected
                val size = selectedIds.size()
                
                for (i in 0 until size) {
                    // Each key of the selection is used directly as an index into photos.
                    val position = selectedIds.keyAt(i)
                    // position is the actual index in photos list
                    val photo = adapter.photos[position]
                    selectedPhotos.add(photo)
                }
                
                selectedPhotos.forEach { photo ->
                    activity.pexelsPhotoDetails.savePhotoDetails(photo)
                }
                
                // The list is copied into an ArrayList so it can travel as a Serializable extra
                // under "PHOTOS_LIST"; the result is set before finish so the caller receives it.
                Intent().apply {
                    putExtra(
                        "PHOTOS_LIST",
                        ArrayList(selectedPhotos) as java.io.Serializable
                    )
                }.let {
                    activity.setResult(Activity.RESULT_OK, it)
                    activity.finish()
                }
            }
            else -> { val self = target as app.ui.sheets.CategorieOptionBs; self.dismiss(); self.addPhotoListener?.onActionSelected(app.ui.sheets.CategorieOptionBs.CategorieAction.SetAsAction()); }
        }
    }
}
