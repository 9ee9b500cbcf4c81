/*
 * Holds a process-wide cache of per-event rules parsed from a settings JSON string and answers
 * which rule type applies to an event parameter. loadRules fetches the settings through u_2.k and
 * replaces the shared rules list and eventsWithProcessName set. getMatchedRuleType reads a copy of
 * rules, so lookups return null until a load has filled the cache. Both methods pass any Throwable
 * to CrashGuard and return early once CrashGuard reports this object.
 */
package app.eventrules

import android.util.Log
import com.facebook.e_2
import com.facebook.internal.o0_2
import com.facebook.internal.q_2
import com.facebook.internal.u_2
import crash.guard.CrashGuard
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRuleCache {
    @JvmField
    val TAG: String? = RestrictiveRuleCache::class.java.canonicalName
    @JvmField
    val rules = ArrayList<Rule>()
    @JvmField
    val eventsWithProcessName = CopyOnWriteArraySet<String>()
    @JvmField
    var loaded = false

    class Rule(// Event name
        var key: String, var params: HashMap<String, String>
    )

    fun getMatchedRuleType(key: String?, paramName: String?): String? {
        try {
            if (CrashGuard.isReported(this)) return null
            try {
                // Iterating a copy means a concurrent loadRules that clears and refills rules does
                // not change the list in the middle of the loop.
                val localRules: List<Rule> = ArrayList(rules)
                for (rule in localRules) {
                    // The first rule whose key equals the event name and whose params contain
                    // paramName wins; a null key never matches because Rule keys are non-null.
                    if (key == rule.key) {
                        for (paramKey in rule.params.keys) {
                            if (paramName == paramKey) {
                                return rule.params[paramKey]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(this, e)
        }
        return null
    }


    fun loadRules() {
        val localEventsWithProcessName: MutableSet<String> = eventsWithProcessName
        val localRules: MutableList<Rule> = rules
        try {
            if (CrashGuard.isReported(this)) return
            try {
                val settingsQueryResult = u_2.k(e_2.b(), false)
                    ?: return
                val rawRules: String = settingsQueryResult.l
                    ?: return
                val eventKeys = JSONObject(rawRules)
                // Clearing happens only after the JSON has parsed, so malformed text or a null
                // result leaves the previous rules in place.
                localRules.clear()
                localEventsWithProcessName.clear()
                val keysIterator: Iterator<String> = eventKeys.keys()
                while (keysIterator.hasNext()) {
                    val key: String = keysIterator.next()
                    val jsonObject: JSONObject? = eventKeys.getJSONObject(key)
                    if (jsonObject != null) {
                        val params = jsonObject.optJSONObject("restrictive_param")
                        val rule = Rule(key, HashMap())
                        // An event gets a rule only when it has a restrictive_param object, but it
                        // is added to eventsWithProcessName whenever process_event_name exists,
                        // independently of that.
                        if (params != null) {
                            rule.params = o0_2.h(params)
                            localRules.add(rule)
                        }
                        if (jsonObject.has("process_event_name")) {
                            localEventsWithProcessName.add(key)
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed settings are ignored
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(this, e)
        }
    }
}
