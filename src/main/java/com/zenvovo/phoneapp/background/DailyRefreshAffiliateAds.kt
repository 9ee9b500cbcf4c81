/*
 * Refreshes stored affiliate ads in a WorkManager job: with the remote flag on it swaps stored ads
 * for fetched ones, otherwise it clears them, then saves the ad count and refresh time.
 */
package com.zenvovo.phoneapp.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenvovo.phoneapp.data.repo.AffiliateAdRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyRefreshAffiliateAds(
    context: Context,
    params: WorkerParameters,
    private val affiliateAdRepo: AffiliateAdRepo,
    private val settings: JoltPreference
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        return@withContext try {
            val adsCount = if (JoltHelpers.JoltConfigValues.getBoolean("affiliate_enabled")) {
                val response = affiliateAdRepo.getNewAds()
                // A failed fetch returns early, leaving stored ads, the saved count and the
                // refresh time unchanged.
                if (response.isSuccessful){
                    // Clearing comes before inserting, so a successful but empty response leaves
                    // no ads stored.
                    affiliateAdRepo.clearOldAds()
                    if (!response.data.isNullOrEmpty())
                        affiliateAdRepo.addAffiliateAds(response.data)
                } else {
                    return@withContext Result.success()
                }
                // A response carrying 5 ads saves 5; a null list saves 0.
                response.data?.size ?: 0
            } else {
                affiliateAdRepo.clearOldAds()
                0
            }
            settings.affilateOfferCount = adsCount
            settings.adsLastRefreshedAt = System.currentTimeMillis()
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors also report success, so WorkManager does not retry this run.
            Result.success()
        }
    }
}
