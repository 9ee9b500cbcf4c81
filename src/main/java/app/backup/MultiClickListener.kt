package app.backup

import android.content.Context
import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.ui.activities.referral.ReferralActivity

// Kind 2: the full-screen viewer's "invite" tile, shown where no ad is loaded, opens the referral screen.
class MultiClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 2) context.startActivity(Intent(context, ReferralActivity::class.java))
    }
}
