/*
 * Starts a credential fetch whose result goes to a ReferralHandler wrapping this sheet.
 */
package app.ui.sheets

internal suspend fun NewUserReferralBs.signInWithGoogle() {
    googleDriveHelper.fetchCredential(
        requireContext(),
        false,
        ReferralHandler(this)
    )
}
