package app.referral.model

import account.User

// The signed-in referral user as the referral screen last loaded it (JoltPreference.referralUser).
class UserInfo {
    var email: String? = null
    var user: User.Profile? = null
    var referralCode: String? = null
    var referralCount: Int = 0
}
