package biz.obretia.ctunesdialer.fragments

// Hilt's injector of the recents tab: the fragment component fills its @Inject fields.
interface RecentTabFragment_GeneratedInjector {
    fun injectRecentTabFragment(fragment: RecentTabFragment)
}
