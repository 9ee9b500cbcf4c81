/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, which the repositories call
 * inside try blocks. Most POSTs send a form-encoded body built from a field map, while purchase
 * verification sends a request object serialized by the configured converter. User info, claimed
 * rewards and reward claims also carry a session token in a "token" header. Paths resolve against
 * the Retrofit base URL, except the change log, whose full address is passed in.
 */
package com.zenvovo.phoneapp.data.remote

import app.integrity.model.IntegrityData
import account.User
import com.zenvovo.phoneapp.data.model.AffiliateAd
import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.data.model.CallStatusToken
import com.zenvovo.phoneapp.data.model.ChangeLog
import com.zenvovo.phoneapp.data.model.Claimed
import com.zenvovo.phoneapp.data.model.Entitlement
import com.zenvovo.phoneapp.data.model.Rewards
import com.zenvovo.phoneapp.data.model.VerifyPurchaseRequest
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface JoltServerApiService {

    /**
     * Form fields become the request body; the caller supplies a map holding the integrity token
     * under "token".
     */
    @POST("api/google-play-integrity")
    @FormUrlEncoded
    suspend fun verifyAppIntegrity(@FieldMap fields: Map<String, String>): ApiResponse<IntegrityData>

    @GET
    suspend fun getChangeLog(@Url url: String): List<ChangeLog>

    @GET("api/get-user-info/{user_id}")
    suspend fun getUserInfo(@Path("user_id") userId: Int, @Header("token") token: String): ApiResponse<User>

    /**
     * Takes no token header, unlike the user-id lookup above; the referral code alone fills the
     * path.
     */
    @GET("api/referral/get-user/{referral_code}")
    suspend fun getUserByReferralCode(@Path("referral_code") referralCode: String): ApiResponse<User>

    @GET("api/referral/get-rewards/{type}")
    suspend fun getRewards(@Path("type") type: String): ApiResponse<List<Rewards>>

    @GET("api/referral/get-claimed/{user_id}")
    suspend fun getClaimed(@Path("user_id") userId: Int, @Header("token") token: String): ApiResponse<List<Claimed>>

    @POST("api/referral/track-download")
    @FormUrlEncoded
    suspend fun trackDownload(@FieldMap fields: Map<String, String>): ApiResponse<Claimed>

    /**
     * Integer map values are sent as their string forms in the form body, alongside the token
     * header.
     */
    @POST("api/referral/claim-rewards")
    @FormUrlEncoded
    suspend fun claimRewards(
        @FieldMap fields: Map<String, Int>,
        @Header("token") token : String,
    ): ApiResponse<Claimed>

    /**
     * The body is not form-encoded; VerifyPurchaseRequest is serialized whole by the converter.
     */
    @POST("api/billing/verify")
    suspend fun verifyPurchase(@Body body: VerifyPurchaseRequest): ApiResponse<Entitlement>

    @POST("api/send-otp")
    @FormUrlEncoded
    suspend fun sendOtp(@FieldMap fields: Map<String, String>): ApiResponse<Any>

    @POST("api/verify-otp")
    @FormUrlEncoded
    suspend fun verifyOtp(@FieldMap fields: Map<String, String>): ApiResponse<CallStatusToken>

    @POST("api/register-app-user")
    @FormUrlEncoded
    suspend fun registerAppUser(@FieldMap fields: Map<String, String>): ApiResponse<User>

    @POST("api/get-call-status")
    @FormUrlEncoded
    suspend fun getCallStatus(@FieldMap fields: Map<String, String>): ApiResponse<CallStatus>

    @POST("api/set-call-status")
    @FormUrlEncoded
    suspend fun setCallStatus(@FieldMap fields: Map<String, String>): ApiResponse<CallStatus>


    @POST("api/clear-call-status")
    @FormUrlEncoded
    suspend fun clearCallStatus(@FieldMap fields: Map<String, String>): ApiResponse<Any>

    /**
     * A body-typed suspend call throws on a non-2xx status instead of returning, which is why
     * callers wrap these calls.
     */
    @GET("api/getAds")
    suspend fun getAds(): ApiResponse<List<AffiliateAd>>
}
