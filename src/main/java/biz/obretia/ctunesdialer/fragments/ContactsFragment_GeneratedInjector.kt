package biz.obretia.ctunesdialer.fragments

// Hilt's injector of the contacts tab: the fragment component fills its @Inject fields.
interface ContactsFragment_GeneratedInjector {
    fun injectContactsFragment(fragment: ContactsFragment)
}
