/*
 * Sends and verifies phone-number OTPs through the remote API. Each request is a string map
 * holding the phone number and country code, plus either the app hash or the OTP with its
 * verification id. Any exception in either call is printed and turned into an ApiResponse with
 * status false and a generic message. Callers therefore check status instead of catching.
 */
package com.zenvovo.phoneapp.data.repo

import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.model.CallStatusToken
import com.zenvovo.phoneapp.data.remote.JoltServerApiService
import app.signature.SignatureHashHelper

class SMSRepo(private val apiService: JoltServerApiService, private val appSignatureHelper: SignatureHashHelper) {

    suspend fun sendOtp(phoneNumber: String, code: Int): ApiResponse<Any> = try {
        // Uses the first app signature hash. Empty hashes, or a null first entry reaching the !!
        // below, throw and end in the error response.
        val hash: String? = appSignatureHelper.appHashes[0]
        val otpParams = mutableMapOf<String, String>()

        otpParams["phone_number"] = phoneNumber
        otpParams["country_code"] = code.toString()
        otpParams["hash"] = hash!!

        apiService.sendOtp(otpParams)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
        val errorResponse = ApiResponse<Any>()
        errorResponse.status = false
        errorResponse.message = "Something went wrong!"
        errorResponse
    }
    suspend fun verifyOtp(
        phoneNumber: String,
        code: Int,
        otp: String = "",
        verification_id: String = "",
    ): ApiResponse<CallStatusToken?> {

        return try {
            val otpParams = mutableMapOf<String, String>()

            otpParams["phone_number"] = phoneNumber
            otpParams["country_code"] = code.toString()
            otpParams["otp"] = otp
            // Empty defaults for otp and verification_id are sent as they are; the id goes under
            // the id_token key.
            otpParams["id_token"] = verification_id

            // Any exception raised while the call runs falls into the catch below.
            apiService.verifyOtp(otpParams) as ApiResponse<CallStatusToken?>
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Any>(e).exceptionOrNull()?.printStackTrace()
            val errorResponse = ApiResponse<CallStatusToken?>()
            errorResponse.status = false
            errorResponse.message = "Something went wrong!"
            errorResponse
        }
    }
}
