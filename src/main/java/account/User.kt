package account

import com.google.gson.annotations.SerializedName

// A referral-programme user as returned by the Jolt server.
class User {
    // The user's profile on the server (its id names the user's notification topic)
    @SerializedName("user")
    val user: Profile? = null

    // The code the user shares and the downloads it brought
    @SerializedName("referral_code")
    val referralCode: String? = null

    @SerializedName("referral_count")
    val referralCount: Int = 0

    class Profile {
        @SerializedName("id")
        val id: Int = 0
    }
}
