/*
 * Applies one caller lookup result to the adapter's cache. A result whose position differs from
 * the cache generation is dropped, a null result is recorded as a miss, and an unchanged result
 * stops there. Otherwise a ScrollCheckRunnable is posted to the list while the owner is at least
 * started.
 */
package app.adapters

import androidx.lifecycle.Lifecycle
import app.dialer.viewmodel.RecentCallerInfo
import app.dialer.viewmodel.RecentCallerLookupKey
import java.util.concurrent.atomic.AtomicReference

suspend fun CallLogAdapter.lookupResult(
    key: RecentCallerLookupKey,
    position: Int,
    result: AtomicReference<RecentCallerInfo?>,
    cancelledFirst: AtomicReference<Boolean?>,
    cancelledSecond: AtomicReference<Boolean?>,
) {
    // The token is removed only if it still equals this position, so a newer request for the same
    // key keeps its own token.
    if (lookupTokens[key] == position) {
        lookupTokens.remove(key)
    }

    // Results from an outdated cache generation are dropped
    if (position != lookupCache.generation) {
        return
    }

    val value = result.get()
    if (value == null) {
        // A miss is not recorded if either flag marks a cancel.
        if (cancelledFirst.get() != true && cancelledSecond.get() != true) {
            // Remember the miss for 30 seconds
            lookupCache.expiries[key] = System.currentTimeMillis() + 30000L
        }
        return
    }

    // put returns the previous info; if all four fields match, the row would look the same, so
    // nothing is posted.
    val current = lookupCache.infos.put(key, value)
    if (
        current != null &&
        current.contactId == value.contactId &&
        current.contactName == value.contactName &&
        current.photoUri == value.photoUri &&
        current.cnapName == value.cnapName
    ) {
        return
    }

    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        val list = recyclerView
        if (list != null) {
            list.post(ScrollCheckRunnable(this, list, key))
        }
    }
}
