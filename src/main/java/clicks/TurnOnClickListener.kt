package clicks

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.modules.verification.SmsVerification
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro

// Turn on: the number is verified first (SmsVerification hands it back to the screen's result launcher).
class TurnOnClickListener(private val intro: CallStatusIntro, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        intro.resultLauncher.launch(Intent(intro, SmsVerification::class.java))
    }
}
