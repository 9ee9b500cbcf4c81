package app.adapters

import app.dialer.viewmodel.RecentCallerLookupKey

suspend fun CallLogAdapter.lookupQueuePoll(): Pair<RecentCallerLookupKey, Int>? {
    val key = lookupQueue.firstOrNull() ?: return null
    lookupQueue.remove(key)
    // Tag the pending lookup with the cache generation it was started in
    val token = lookupCache.generation
    lookupTokens[key] = token
    return key to token
}
