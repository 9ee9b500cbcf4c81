package app.ui.binding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.vanniktech.emoji.EmojiEditText

// View binding of R.layout.bs_set_status (the sheet where the user writes their call status and its emoji).
class SetStatusBinding(
    private val root: FrameLayout,
    val emoji: EmojiEditText,
    val emojiFrame: FrameLayout,
    val progress: LinearProgressIndicator,
    val saveStatus: FloatingActionButton,
    val status: TextInputEditText
) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}
