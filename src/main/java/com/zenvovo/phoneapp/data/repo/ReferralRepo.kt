/*
 * Wraps each call to the remote API service so that callers get an ApiResponse back instead of an
 * exception. Every method forwards its arguments to the service, sometimes packed into a map body,
 * and returns the service's response unchanged. If the call throws any Exception, the method
 * prints the stack trace and builds a new ApiResponse with status false and a generic message. The
 * two methods that send a Google ID token first reject an empty token locally, without calling the
 * service. The class keeps no state beyond the injected service, so its methods can be called in
 * any order.
 */
package com.zenvovo.phoneapp.data.repo

import account.User
import com.zenvovo.phoneapp.data.model.ApiResponse
import com.zenvovo.phoneapp.data.model.Claimed
import com.zenvovo.phoneapp.data.model.Rewards
import com.zenvovo.phoneapp.data.remote.JoltServerApiService

/**
 * The service is the only dependency, and every method delegates its work to it.
 */
class ReferralRepo constructor(
    private val apiService: JoltServerApiService
) {

    suspend fun registerAppUser(
        googleIdToken: String,
        email: String?,
        name: String?,
        picture: String?
    ): ApiResponse<User> {
        // An empty token is refused before any request is made, giving a failed response with a
        // sign-in message, so the server is never called without a token.
        if (googleIdToken.isEmpty())
            return ApiResponse<User>().apply {
                status = false
                message = "No user signed in!"
            }
        return try {
            // The map keys are the request field names. The nullable email, name and picture
            // values go into the same map, and the cast gives that map a String-to-String type.
            apiService.registerAppUser(
                mapOf(
                    "google_id_token" to googleIdToken,
                    "email" to email,
                    "name" to name,
                    "picture" to picture
                ) as Map<String, String>
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<User>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun getUserInfo(user_id: Int, access_token: String): ApiResponse<User> {
        return try {
            // The id and token are passed straight through, and a failure is turned into the same
            // status false response that the other methods return.
            apiService.getUserInfo(user_id, access_token)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<User>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun getUserByReferralCode(referral_code: String): ApiResponse<User> {
        return try {
            apiService.getUserByReferralCode(referral_code)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<User>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun getRewards(access_token: String): ApiResponse<List<Rewards>> {
        return try {
            apiService.getRewards(access_token)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<List<Rewards>>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun getClaimed(user_id: Int, access_token: String): ApiResponse<List<Claimed>> {
        return try {
            apiService.getClaimed(user_id, access_token)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<List<Claimed>>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun claimRewards(user_id: Int, reward_id: Int, access_token: String): ApiResponse<Claimed> {
        return try {
            // Here user_id and reward_id stay as Ints in the request body, unlike trackDownload,
            // which turns its numbers into text.
            apiService.claimRewards(
                mapOf(
                    "user_id" to user_id,
                    "reward_id" to reward_id
                ),
                access_token
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<Claimed>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

    suspend fun trackDownload(
        googleIdToken: String,
        email: String?,
        name: String?,
        picture: String?,
        referral_code: String,
        install_time: Long,
        click_time: Long
    ): ApiResponse<Claimed> {
        // This is the same empty-token guard as in registerAppUser, but it returns a failure typed
        // for Claimed.
        if (googleIdToken.isEmpty())
            return ApiResponse<Claimed>().apply {
                status = false
                message = "No user signed in!"
            }
        return try {
            // The string templates turn the referral code and both Long times into text, so an
            // install_time of 1500 is sent as "1500". The cast lets the nullable profile fields
            // sit in the same map.
            apiService.trackDownload(
                mapOf(
                    "google_id_token" to googleIdToken,
                    "email" to email,
                    "name" to name,
                    "picture" to picture,
                    "referral_code" to "$referral_code",
                    "click_time" to "$click_time",
                    "install_time" to "$install_time"
                ) as Map<String, String>
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse<Claimed>().apply {
                status = false
                message = "Something went wrong!"
            }
        }
    }

}
