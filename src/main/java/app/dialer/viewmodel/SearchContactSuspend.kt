/*
 * Builds the dialer's search list for one query and hands it to
 * DialerViewModel.publishSearchResults, tagged with the caller's id. An empty query shows grouped
 * recent calls. Otherwise, matching recent calls and favourites are sorted and placed under string
 * headers in one mixed list. Before publishing, the query is checked against
 * viewModel.searchQuery, so a run overtaken by newer typing publishes nothing. ensureActive calls
 * let cancellation stop the work between items.
 */
package app.dialer.viewmodel

import android.telephony.PhoneNumberUtils
import app.search.SearchText
import calls.ContactCallHelper
import app.util.Hasher
import utils.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

class SearchContactSuspend(
    private val searchText: String,
    private val viewModel: DialerViewModel,
    private val id: Long,
    private val useHashed: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            scope.ensureActive()

            // With no text nothing is filtered: the result is either an empty list or the grouped
            // recent calls under a "Frequently Contacted" header.
            if (searchText.isEmpty()) {
                val recent = viewModel.groupedRecentCalls.value ?: emptyList()
                scope.ensureActive()
                // The query changed while this ran, so these results are stale and are dropped.
                if (searchText != viewModel.searchQuery) {
                    return
                }
                if (recent.isEmpty()) {
                    DialerViewModel.publishSearchResults(viewModel, id, searchText, emptyList())
                } else {
                    val merged = ArrayList<Any>()
                    merged.add("Frequently Contacted")
                    merged.addAll(recent)
                    DialerViewModel.publishSearchResults(viewModel, id, searchText, merged)
                }
                return
            }

            val normalizedSearch = ContactCallHelper.normalize(searchText)
            // True when normalize leaves the query unchanged; the flag is passed to every
            // SearchText.prepare call below.
            val hasLocalizedDigits = normalizedSearch == searchText
            // Only matchesQuery uses this prefix, and it rejects an empty prefix, so an empty
            // value turns number matching off.
            val prefix = if (useHashed) Hasher.normalizeNumber(searchText) else searchText

            val currentEntries = ArrayList<Any>()
            val recentCalls = viewModel.recentCalls.value
            val recentResults =
                if (recentCalls != null) {
                    // A call matches on its name converted to keypad digits (only with useHashed,
                    // so typed digits can hit letters, e.g. J, o, a become 5, 6, 2), on its
                    // number, or on its prepared name.
                    val matched = recentCalls.filter { call ->
                        scope.ensureActive()
                        (useHashed && SearchText.prepare(
                            PhoneNumberUtils.convertKeypadLettersToDigits(ContactCallHelper.normalize(call.name)),
                            hasLocalizedDigits
                        ).contains(searchText, ignoreCase = true)) || matchesQuery(
                            prefix,
                            call.number
                        ) || SearchText.prepare(call.name, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                    }
                    // Sorting comes before de-duplication, so the comparator decides which call
                    // survives for each number.
                    val byName = matched.sortedWith(ContactNameComparator(prefix))
                    // Keep only the first call per number
                    val seenCalls = HashSet<String>()
                    byName.filter { call ->
                        val isUnique = seenCalls.add(call.number)
                        isUnique
                    }
                } else {
                    emptyList()
                }
            if (recentResults.isNotEmpty()) {
                currentEntries.add("Recent")
                currentEntries.addAll(recentResults)
            }

            // Favourites are matched across names, nicknames, numbers, emails, addresses, data
            // entries, notes, organization and websites; a null favourites list yields no
            // contacts.
            val contacts = viewModel.favourites.value?.filter { contact ->
                scope.ensureActive()
                (useHashed && SearchText.prepare(
                    PhoneNumberUtils.convertKeypadLettersToDigits(ContactCallHelper.normalize(contact.name)),
                    hasLocalizedDigits
                ).contains(searchText, ignoreCase = true))
                        || (useHashed && SearchText.prepare(
                    PhoneNumberUtils.convertKeypadLettersToDigits(ContactCallHelper.normalize(contact.nickname)),
                    hasLocalizedDigits
                ).contains(searchText, ignoreCase = true))
                        || SearchText.prepare(contact.getDisplayName(), hasLocalizedDigits).contains(searchText, ignoreCase = true)
                        || SearchText.prepare(contact.nickname, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                        || contact.phoneNumbers.any { matchesQuery(prefix, it.number) }
                        || contact.emails.any { it.value.contains(searchText, ignoreCase = true) }
                        || contact.addresses.any {
                    SearchText.prepare(it.value, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                }
                        || contact.dataEntries.any { it.value.contains(searchText, ignoreCase = true) }
                        || SearchText.prepare(contact.notes, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                        || SearchText.prepare(contact.organization.company, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                        || SearchText.prepare(contact.organization.jobPosition, hasLocalizedDigits).contains(searchText, ignoreCase = true)
                        || contact.websites.any { it.contains(searchText, ignoreCase = true) }
            } ?: emptyList()
            val sorted = contacts.sortedWith(
                ContactDisplayComparator(hasLocalizedDigits, searchText)
            )
            // A second staleness check just before publishing, after the slow filtering is done.
            scope.ensureActive()
            if (searchText != viewModel.searchQuery) {
                return
            }
            if (sorted.isNotEmpty()) {
                currentEntries.add("Contacts")
                val mappedContacts = ArrayList<Any>()
                sorted.forEach {
                    // One contact can expand into several entries, depending on what
                    // filterContactGroup returns for this query.
                    mappedContacts.addAll(
                        DialerViewModel.filterContactGroup(viewModel, it, searchText, useHashed)
                    )
                }
                currentEntries.addAll(mappedContacts)
            }

            // This is published even when empty, and each section appears only if it found
            // something, e.g. ["Recent", call, "Contacts", entry].
            DialerViewModel.publishSearchResults(viewModel, id, searchText, currentEntries)
        } catch (t: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of being
            // logged as an error.
            throw t
        } catch (t: Exception) {
            // Other failures are only logged, and no result list is published for this run.
            logMessage(t.message ?: "Error searching contacts")
        }
    }

    companion object {
        fun matchesQuery(prefix: String, value: String): Boolean {
            // Either a plain case-insensitive substring match on the value or a match on its
            // Hasher-normalized form counts.
            return prefix.length > 0 && (value.contains(prefix, ignoreCase = true) || Hasher.normalizeNumber(value).contains(prefix, ignoreCase = true))
        }
    }
}
