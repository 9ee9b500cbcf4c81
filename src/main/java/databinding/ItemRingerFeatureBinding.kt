package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_ringer_feature (one line of a ringer's card: works or not, and what).
class ItemRingerFeatureBinding(
    private val root: LinearLayout,
    val icon: ShapeableImageView,
    val text: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemRingerFeatureBinding {
            val root = inflater.inflate(R.layout.item_ringer_feature, null, false) as LinearLayout
            return ItemRingerFeatureBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.text))
        }
    }
}
