package picker

import app.ui.binding.SetStatusBinding

// The emoji picked in the status sheet's popup becomes the status's emoji
class EmojiPickerCallback(val ui: SetStatusBinding) : (String) -> Unit {
    override fun invoke(emoji: String) = ui.emoji.setText(emoji)
}
