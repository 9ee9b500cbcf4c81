package biz.obretia.callingtunes.modules.dialer.activities

// Implemented by the activity component (app.di.ActivityComponent.injectCallHistory): sets the @Inject fields of
// a number's call-history screen.
interface CallHistoryInjector {
    fun injectCallHistory(callHistory: CallHistory)
}
