package app.dialer.viewmodel

// The dialer screen's shared state handed to the call-log adapter (DialerViewModel.dialerMetrics).
// No member of it is used by the code that builds yet.
class NumberChooserListener
