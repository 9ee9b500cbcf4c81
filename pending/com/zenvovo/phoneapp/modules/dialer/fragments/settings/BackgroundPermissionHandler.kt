/*
 * Bundles callbacks for several owners: the kind given at construction picks the branch of a(),
 * and each method casts the owner to its own type. With kind 2, a picked Uri starts a Dexter check
 * for the contacts-read permission on the background page. Any other kind turns a
 * permission-request result map into one status per pending permission and hands that list to the
 * listener stored for the request.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.net.Uri

import androidx.preference.Preference

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import com.karumi.dexter.Dexter

import h2.s_2

class BackgroundPermissionHandler(val owner: Any, val kind: Int) :
    Preference.OnPreferenceChangeListener, mc.a_2.a_3<Any?>, d.b_2<Any?>, s_2.a_2<Any?> {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean { val settingsFragment = owner as SettingsFragment; return SettingsFragment.handlePreferenceChange(settingsFragment, preference, newValue) }
    override fun a(o: Any?): Unit {
        when (kind) {
            2 -> {
                val backgroundPage = owner as BackgroundPage
                val uri = o as Uri
                // onSameThread makes Dexter call the listener on the calling thread instead of a
                // background one.
                Dexter.withContext(backgroundPage).withPermission("android.permission.READ_CONTACTS")
                    .withListener(BackgroundPage.ContactPermissionListener(uri, backgroundPage)).onSameThread().check()
                return
            }
            else -> {
                val handler = owner as pb.a_2
                val permissionsResult = o as Map<String, Boolean>
                val pendingPermissions = handler.d
                if (pendingPermissions != null) {
                    // The pending list is cleared before dispatch, so a second result for the same
                    // request finds null and does nothing.
                    handler.d = null
                    val listener = handler.b.get(ju.k_2.z(pendingPermissions)) as pb.c_2.a_2?
                    if (listener != null) {
                        val context = handler.requireContext()
                        // A permission missing from the result falls back to its current grant state
                        val statuses = pendingPermissions.map { permission ->
                            val granted = permissionsResult[permission] ?: (f0.a_2.checkSelfPermission(context, permission) == 0)
                            // Grant is checked first, so the rationale check only runs for
                            // permissions that are not granted.
                            if (granted) lb.a_2.b_2(permission)
                            else if (handler.shouldShowRequestPermissionRationale(permission)) lb.a_2.a_3.b_2(permission)
                            else lb.a_2.a_3.a_4(permission)
                        }
                        listener.a(statuses)
                    }
                }
                return
            }
        }
    }
    override fun execute(): Any? { (owner as kc.m_2).i.d(); return null }
    override fun invoke(o: Any?): Unit {
        val cueGroup = owner as g2.c_2; (o as e2.f0_2.c_2).y(cueGroup); return
    }
}
