/*
 * Sends call-status reads, updates and clears to the remote API service, each with its parameters
 * built as a string map, and returns the service's response unchanged. Any exception from building
 * or sending a request is printed and then replaced by a locally built ApiResponse with status
 * false and a fixed message, so callers receive a response object rather than the exception. The
 * three methods share no state and need no call order; setting and clearing also take a call
 * status token.
 */
package com.zenvovo.phoneapp.data.repo

import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.data.remote.JoltServerApiService

class CallStatusRepo(private val apiService: JoltServerApiService) {
    suspend fun getCallStatus(phoneNumber: String): ApiResponse<CallStatus> {
        try {
            // LinkedHashMap keeps insertion order, so the parameters reach the service in the
            // order they are added.
            val options = LinkedHashMap<String, String>()
            options["phone_number"] = phoneNumber
            return apiService.getCallStatus(options)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
        }

        // Reached only after an exception, since the try block returns on success.
        val apiResponse = ApiResponse<CallStatus>()
        apiResponse.status = false
        apiResponse.message = "Something went wrong!"

        return apiResponse
    }

    suspend fun setCallStatus(
        phoneNumber: String,
        status: CallStatus,
        callStatusToken: String
    ): ApiResponse<CallStatus> {
        try {
            val options = LinkedHashMap<String, String>()
            options["phone_number"] = phoneNumber
            options["status"] = status.status
            options["emoji"] = status.emoji
            options["call_status_token"] = callStatusToken
            return apiService.setCallStatus(options)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
        }

        val apiResponse = ApiResponse<CallStatus>()
        apiResponse.status = false
        apiResponse.message = "Something went wrong!"

        return apiResponse
    }

    suspend fun clearCallStatus(phoneNumber: String, callStatusToken: String): ApiResponse<Any> {
        try {
            val options = LinkedHashMap<String, String>()
            options["phone_number"] = phoneNumber
            options["call_status_token"] = callStatusToken
            return apiService.clearCallStatus(options)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
        }

        val apiResponse = ApiResponse<Any>()
        apiResponse.status = false
        apiResponse.message = "Something went wrong!"

        return apiResponse
    }
}
