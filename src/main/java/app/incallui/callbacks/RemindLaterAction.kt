package app.incallui.callbacks

/**
 * The "Remind me later" row that heads the call screen's reminder menu (SnoozeMenuBuilder): it names the menu;
 * the rows below it pick the delay. Choosing it only closes the menu.
 */
class RemindLaterAction : () -> Unit {
    override fun invoke() = Unit
}
