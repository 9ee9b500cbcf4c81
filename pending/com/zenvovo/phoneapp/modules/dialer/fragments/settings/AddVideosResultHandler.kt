/*
 * Serves as several unrelated callbacks at once, and each method casts the shared owner to the
 * type it needs, so a call whose owner is of another type fails with a ClassCastException. The
 * activity-result path merges videos returned in an Intent into the owner's selection, capped at
 * ten, and then rebuilds the shown list. The other paths pass their argument on to the owner.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.preference.Preference

import com.google.android.gms.tasks.OnSuccessListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos

import app.backup2.BackupSettingsRepo
import app.signature.SmsVerificationCallback
import helpers.showMessage
import utils.logMessage

class AddVideosResultHandler(val owner: Any) : Preference.OnPreferenceClickListener, d.b_2<Any?>, g7.o_2, OnSuccessListener<Any?>  {
    override fun onPreferenceClick(preference: Preference): Boolean { val settingsFragment = owner as SettingsFragment; return SettingsFragment.onRespondViaSmsClicked2(settingsFragment, preference) }
    override fun a(o: Any?): Unit {
        val addCategoriesVideos = owner as AddCategoriesVideos
        val result = o as d.a_2
        // -1 is Activity.RESULT_OK, so any other code, or an absent or empty VIDEOS_LIST, leaves
        // the selection as it was.
        if (result.a == -1) {
            val videos = result.b?.getParcelableArrayListExtra<Videos>("VIDEOS_LIST")
            if (videos != null && !videos.isEmpty()) {
                logMessage("Total videos received : " + videos.size)
                val links = videos.map { it.videoForCategory?.link ?: "" }
                val selectedVideos = addCategoriesVideos.selectedVideos
                val size = selectedVideos.size
                val combined = ArrayList<String>()
                combined.addAll(addCategoriesVideos.getVideoLinks())
                combined.addAll(links)
                // The cap is tested on the owner's links plus the incoming ones; with 7 selected
                // videos holding 7 links and 5 received, combined has 12, so count is 10 - 7 = 3
                // and the message reports 3 of 10. A received video with no link still counts here
                // as an empty string.
                if (combined.size <= 10) {
                    selectedVideos.addAll(videos)
                } else {
                    val count = 10 - size
                    selectedVideos.addAll(ju.t_2.N(videos, count))
                    val string = addCategoriesVideos.getString(R.string.adding_just_videos, count, 10)
                    showMessage(addCategoriesVideos, string)
                }
                val items = ArrayList<String>()
                // The shown list is rebuilt with the CAT_ADD marker first, then the owner's links
                // read again after the add.
                items.add("CAT_ADD")
                items.addAll(addCategoriesVideos.getVideoLinks())
                addCategoriesVideos.updateList(ju.t_2.T(items))
            }
        }
    }
    override fun onSuccess(result: Any?): Unit {
        val callback = owner as SmsVerificationCallback
        callback.invoke(result)
    }
    override fun b(result: com.android.billingclient.api.a_2, list: List<Any?>?): Unit { val backupSettingsRepo = owner as BackupSettingsRepo; backupSettingsRepo.handlePurchases(list); return }
}
