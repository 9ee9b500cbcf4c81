package biz.obretia.callingtunes.modules.dialer.activities

// Implemented by the activity component (app.di.ActivityComponent): sets the @Inject fields of a contact's call
// history.
interface ContactCallHistoryInjector {
    fun injectContactCallHistory(contactCallHistory: ContactCallHistory)
}
