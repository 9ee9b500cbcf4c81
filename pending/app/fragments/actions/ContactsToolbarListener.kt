/*
 * Builds, for one trigger key, a chain that reads stored results or fetches them from the service,
 * then runs a selection step for that trigger. The object passed in is cast to g1_2, and every
 * piece hangs off its fields: c for the cache and storage side, g for impressions, m for
 * installations, o for the executor, f for the scheduler and k for the decision to force a fetch.
 * Most of the steps are built whether or not they are used.
 */
package app.fragments.actions

import com.zenvovo.phoneapp.modules.dialer.fragments.settings.RingtonePickerListener
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.SettingsErrorListener
import hj.c1_2
import hj.d1_2
import hj.e1_2
import hj.f1_2
import hj.g1_2
import hj.j1_2
import hj.o0_2
import oe.x0_2

public class ContactsToolbarListener(
    private val fragment: Any
) : mt.d_2<Any, Any> {
    // Builds the campaign fetch pipeline for the given trigger, from cache or from the service
    override fun apply(t: Any): Any {
        // Both casts throw if the listener was built with a different object or the key is not a
        // String. The key is later compared with ON_FOREGROUND and handed to the trigger and
        // selection steps.
        val failedEvent = fragment as g1_2
        val fastRequestKey = t as String
        val singleRequestRemote = failedEvent.c
        val cacheCallable = hj.f_2(singleRequestRemote)
        val cachedCampaigns = tt.i_2(cacheCallable)
        val storedCampaigns = singleRequestRemote.a.a(zk.e_2.L())
        val storeInCache = RingtonePickerListener(singleRequestRemote)
        val emptyConsumer = ot.a_2.d
        // The storage read is chained after the cache read, with storeInCache attached on one side
        // and emptyConsumer on the other.
        val cacheThenStorage = cachedCampaigns.e(tt.q_2(storedCampaigns, storeInCache, emptyConsumer))
        val validFilter = hj.g_2(singleRequestRemote)
        val validCampaigns = tt.e_2(cacheThenStorage, validFilter)
        val onCacheError = SettingsErrorListener(singleRequestRemote)
        val errorHandled = tt.q_2(validCampaigns, emptyConsumer, onCacheError)
        val successLogger = ah.i_2()
        val successLogged = tt.q_2(errorHandled, successLogger, emptyConsumer)
        val errorLogger = c1_2()
        val cacheRead = tt.q_2(successLogged, emptyConsumer, errorLogger)
        val emptySource = tt.d_2.a
        // The empty source, defaultImpressions and the scheduler are each passed with a message
        // naming the value before they are used.
        x0_2.a(emptySource, "next is null")
        val emptyOnError = ot.a_2.g_2<Throwable, _>(emptySource)
        val safeCacheRead = tt.p_2(cacheRead, emptyOnError)
        val cacheLogger = com.facebook.login.w_2(failedEvent)
        val campaignFilter = d1_2(failedEvent)
        val triggerFilter = e1_2(0, failedEvent, fastRequestKey)
        val contentFilter = h2.g_2()
        val selectCampaign = f1_2(failedEvent, fastRequestKey, campaignFilter, triggerFilter, contentFilter)
        val impressions = failedEvent.g.a()
        val impressionErrorLogger = h2.j_2()
        val impressionsLogged = tt.q_2(impressions, emptyConsumer, impressionErrorLogger)
        val defaultImpressions = zk.b_2.I()
        x0_2.a(defaultImpressions, "item is null")
        // Two separate default impression values are made: one is chained after the logged
        // impressions, the other is the fallback used on error.
        val impressionsOrDefault = impressionsLogged.e(ft.i_2.b(defaultImpressions))
        val fallbackImpressions = ft.i_2.b(zk.b_2.I())
        val fallbackOnError = ot.a_2.g_2<Throwable, _>(fallbackImpressions)
        val safeImpressions = tt.p_2(impressionsOrDefault, fallbackOnError)
        val installations = failedEvent.m
        val idTask = installations.getId()
        val executor = failedEvent.o
        // The id task and the token task are each adapted with the same executor and combined by
        // pairZipper in that order, id then token.
        val idListener = o0_2(idTask, executor)
        val idSource = tt.c_2(idListener)
        val tokenTask = installations.a()
        val tokenListener = o0_2(tokenTask, executor)
        val tokenSource = tt.c_2(tokenListener)
        val pairZipper = ot.a_2.a_3<Any, Any, Any>()
        val sources = arrayOf(idSource, tokenSource)
        val zipped = tt.v_2(sources, pairZipper)
        val scheduler = failedEvent.f.a
        x0_2.a(scheduler, "scheduler is null")
        val zippedOnScheduler = tt.o_2(zipped, scheduler)
        // serviceFetch is built before the branch and shared by both paths.
        val serviceFetch = hj.l0(failedEvent, zippedOnScheduler)
        val testDeviceHelper = failedEvent.k
        // With c true, only the key decides: ON_FOREGROUND forces the service fetch and any other
        // key uses the cache path, whatever b is. With c false, b alone decides. As the log line
        // shows, b reports a test device and c a fresh install.
        if (if (testDeviceHelper.c) fastRequestKey == "ON_FOREGROUND" else testDeviceHelper.b) {
            j1_2.b("Forcing fetch from service rather than cache. Test Device: " + testDeviceHelper.b + " | App Fresh Install: " + testDeviceHelper.c)
            val serviceCampaigns = tt.h(safeImpressions, serviceFetch)
            val selected = tt.h(serviceCampaigns, selectCampaign)
            // Both paths end the same way: a pt.b_2 result is returned through d(), and anything
            // else goes through tt.t_2.
            if ((selected as Any) is pt.b_2<*>) {
                return (selected as Any as pt.b_2<*>).d()
            }
            return tt.t_2(selected)
        }
        j1_2.a("Attempting to fetch campaigns using cache")
        val serviceCampaigns = tt.h(safeImpressions, serviceFetch)
        // Unlike the forced path, the service result here is chained after safeCacheRead, with
        // cacheLogger attached on its success side.
        val cacheOrService = safeCacheRead.e(tt.q_2(serviceCampaigns, cacheLogger, emptyConsumer))
        val selected = tt.h(cacheOrService, selectCampaign)
        if ((selected as Any) is pt.b_2<*>) {
            return (selected as Any as pt.b_2<*>).d()
        }
        return tt.t_2(selected)
    }
}
