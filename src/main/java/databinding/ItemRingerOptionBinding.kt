package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.zenvovo.phoneapp.R

// View binding of R.layout.item_ringer_option (a ringer's card: title, subtitle and what works with it).
class ItemRingerOptionBinding(
    val card: MaterialCardView,
    val title: TextView,
    val subtitle: TextView,
    val items: LinearLayout
) : ViewBinding {
    override fun getRoot(): MaterialCardView = card

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemRingerOptionBinding {
            val card = inflater.inflate(R.layout.item_ringer_option, null, false) as MaterialCardView
            return ItemRingerOptionBinding(card, card.findViewById(R.id.title), card.findViewById(R.id.subtitle), card.findViewById(R.id.items))
        }
    }
}
