package app.call.answer

import app.util.getColorFromAttr

class ErrorColorProvider(private val owner: AnswerFragment2) : () -> Int {
    override fun invoke(): Int {
        val context = owner.requireContext()
        return getColorFromAttr(com.karumi.dexter.R.attr.colorError, context)
    }
}
