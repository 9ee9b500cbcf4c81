/*
 * Wraps three backend calls, the integrity check, the change log and purchase verification, so
 * none of them throws to the caller. Failures become a status-false response with a fixed message,
 * or an empty list for the change log, so callers must test the result rather than catch.
 */
package com.zenvovo.phoneapp.data.repo

import app.integrity.model.IntegrityData
import constants.ApiConstants
import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.model.ChangeLog
import com.zenvovo.phoneapp.data.model.Entitlement
import com.zenvovo.phoneapp.data.model.PurchasePayload
import com.zenvovo.phoneapp.data.model.VerifyPurchaseRequest
import com.zenvovo.phoneapp.data.remote.JoltServerApiService

class AppWebserviceRepo(private val apiService: JoltServerApiService) {

    suspend fun verifyAppIntegrity(token: String): ApiResponse<IntegrityData> {
        return try{
            // Sends a single form field, "token", holding the integrity token.
            apiService.verifyAppIntegrity(mutableMapOf<String, String>().apply { put("token", token) })
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
            ApiResponse<IntegrityData>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun getChangeLog(): List<ChangeLog> =
        try {
            // The change log is fetched from a full URL held in ApiConstants, not from the base
            // URL.
            apiService.getChangeLog(ApiConstants.changeLogUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }

    suspend fun verifyPurchase(ps: List<PurchasePayload>): ApiResponse<Entitlement> =
        try {
            // Every request is tagged with this fixed package name alongside the purchase
            // payloads.
            apiService.verifyPurchase(VerifyPurchaseRequest("com.zenvovo.phoneapp", ps))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
            ApiResponse<Entitlement>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
}
