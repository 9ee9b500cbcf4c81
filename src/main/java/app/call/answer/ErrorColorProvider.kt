/*
 * Supplies the theme's colorError color, resolved against the fragment's context; requireContext
 * throws if the fragment is detached.
 */
package app.call.answer

import utils.ViewUtils

class ErrorColorProvider(private val owner: MaterialAnswerFragment) : () -> Int {
    override fun invoke(): Int {
        val context = owner.requireContext()
        return ViewUtils.resolveColor(com.karumi.dexter.R.attr.colorError, context)
    }
}
