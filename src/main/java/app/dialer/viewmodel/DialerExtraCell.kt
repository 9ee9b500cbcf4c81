package app.dialer.viewmodel

// An action row under the dial pad's / search's results ("call now", "create contact" ...): its id says the action.
class DialerExtraCell(var type: Int) {
    var title: String = ""
    var icon: Int? = null
    var id: String = ""
}
