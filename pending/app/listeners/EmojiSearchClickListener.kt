/*
 * Routes a view click to one of two actions picked by kind. Kind 0 dismisses through the
 * CallActionsHost presenter, and any other value opens an emoji search dialog for an
 * EmojiInputView. The dialog gets the input view's theming, its searchEmoji list and a callback
 * that wraps the view. It is then shown on the first Activity found by unwrapping the view's
 * context chain.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.emoji.EmojiInputView
import app.emoji.EmojiSearchDialog
import app.util.ShowKeyboardRunnable
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.EmojiSearchCallback

/** Click listener shared by several screens; [kind] selects the action run on [target]. */
class EmojiSearchClickListener(val target: Any?, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CallActionsHost).presenter.onDismiss()
            else -> with(target as EmojiInputView) {
                // Posts a keyboard runnable for the inner input view before the dialog opens; this
                // step is skipped when inputView is null.
                inputView?.let { it.post(ShowKeyboardRunnable(it, 1)) }
                var context: Context = this.context
                val callback = EmojiSearchCallback(this)
                val emojiList = searchEmoji
                val arg = theming

                val emojiSearchDialog = EmojiSearchDialog().apply {
                    // A capacity of 1 matches the single theming entry stored under "arg-theming".
                    this.arguments = Bundle(1).apply {
                        putParcelable("arg-theming", arg)
                    }
                    this.callback = callback
                    searchEmoji = emojiList
                }

                // Walk up the wrapper chain to find the hosting activity
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        val activity = context as FragmentActivity
                        emojiSearchDialog.show(activity.supportFragmentManager, "EmojiSearchDialog")
                        // Returning here skips the throw below once the dialog is shown.
                        return
                    }
                    // Each pass strips one ContextWrapper layer, so a context that is not a
                    // wrapper ends the loop.
                    context = context.baseContext
                }
                // Reached when the chain ends without any Activity, for example with an
                // application context, so the click fails instead of showing nothing.
                throw IllegalStateException("The passed Context is not an Activity.")
            }
        }
    }
}
