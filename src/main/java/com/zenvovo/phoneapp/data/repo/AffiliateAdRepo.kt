/*
 * Connects the server's ad list to the local ad table; fetching, clearing and inserting are
 * separate calls, so the caller sets their order, such as clearing stored ads before inserting a
 * fresh list.
 */
package com.zenvovo.phoneapp.data.repo

import app.data.dao.AffiliateAdDao
import com.zenvovo.phoneapp.data.model.AffiliateAd
import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.remote.JoltServerApiService

class AffiliateAdRepo(
    private val apiService: JoltServerApiService,
    private val affiliateAdDao: AffiliateAdDao
) {

    suspend fun addAffiliateAds(list: List<AffiliateAd>){
        affiliateAdDao.insertAll(list)
    }

    suspend fun clearOldAds(){
        affiliateAdDao.deleteAll()
    }

    /**
     * Exceptions, including HTTP error statuses, become a status-false response with a fixed
     * message.
     */
    suspend fun getNewAds(): ApiResponse<List<AffiliateAd>> =
        try {
            apiService.getAds()
        } catch (e: Exception){
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
            ApiResponse<List<AffiliateAd>>().apply {
                status = false
                message = "Something went wrong!"
            }
        }

}
