package app.incall.ui

/** Fills the conference manager's injected fields (part of the fragment component). */
interface ConferenceManagerInjector {
    fun injectConferenceManagerFragment(fragment: ConferenceManagerFragment)
}
