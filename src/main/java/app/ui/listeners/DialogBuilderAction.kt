/*
 * Fills in a MaterialAlertDialogBuilder for one of two dialogs, chosen by the integer type fixed
 * at construction. Type 0 treats the target as JoltProPackages and builds a notice whose button
 * runs DialogDismissAction through MainThreadAltClickListener. Any other type treats it as
 * ContactAvatarActivity and builds a restart prompt. Each branch casts the target, so a mismatched
 * type and activity throws ClassCastException.
 */
package app.ui.listeners

import ui.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import app.util.restartApp
import unnamed.MainThreadAltClickListener

class DialogBuilderAction(
    private val target: BaseActivity,
    private val type: Int
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        when (type) {
            0 -> {
                val jp = target as JoltProPackages
                // With cancel turned off, back or an outside tap won't close the dialog, so the
                // continue button is the only way out.
                builder.setCancelable(false)
                builder.setTitle("\uD83D\uDE80 \uD83D\uDD25 \uD83D\uDE0E")
                builder.setMessage(jp.getString(R.string.congratulations) + "\n\n" +
                        jp.getString(R.string.you_can_enjoy_now_a_ads_free_jolt_for_an_hour_you_will_start_seeing_ads_after_1_hour_n_nyou_can_still_buy_subscription_or_lifetime_pack_for_removing_ads_and_other_features_limit))
                builder.setPositiveButton(
                    jp.getString(R.string.continue_arrow),
                    MainThreadAltClickListener(DialogDismissAction(jp))
                )
            }
            else -> {
                val cas = target as ContactAvatarActivity
                builder.setTitle(cas.getString(R.string.app_restart_required))
                builder.setMessage(cas.getString(R.string.for_this_change_to_take_effect_you_need_to_restart_jolt_do_you_want_to_do_it_now))
                builder.setPositiveButton(
                    cas.getString(R.string.apply_now),
                    MainThreadAltClickListener { _ -> restartApp(cas, 3) }
                )
                val negativeLabel = cas.getString(R.string.lbl_cancel)
                // With a null listener, cancel just closes the dialog and restartApp is never
                // called.
                builder.setNegativeButton(negativeLabel, null)
            }
        }
    }
}
