/*
 * Callback that takes a success flag and a message. On success it loads the saved referral info
 * from the preferences under REFERRAL_INFO and, if it exists, shows progress and launches
 * ClaimRewardsCoroutine in the fragment's lifecycle scope. On failure it shows the message as a
 * toast while the fragment still has an activity. It returns Unit in every case.
 */
package app.ui.sheets;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvovo.phoneapp.data.model.ReferralInfo;
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference;

import utils.ViewUtils;

import app.coroutines.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ReferralHandler implements Function2 {
    public final /* synthetic */ ProgressDialogFragment fragment;

    public ReferralHandler(ProgressDialogFragment progressDialogFragment) {
        this.fragment = progressDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a non-null Boolean; null throws NullPointerException when
        // unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        ProgressDialogFragment progressDialogFragment = this.fragment;
        if (booleanValue) {
            JoltPreference settings = progressDialogFragment.getSettings();
            // A missing key yields null, which leads to no claim and no progress indicator.
            String json = settings.prefs.getString("REFERRAL_INFO", null);
            ReferralInfo referralInfo;
            if (json == null) {
                referralInfo = null;
            } else {
                // The stored JSON is parsed into a ReferralInfo with Gson.
                referralInfo = settings.gson.fromJson(json, ReferralInfo.class);
            }
            if (referralInfo != null) {
                // Progress is shown before the coroutine starts, so the loading state appears at
                // once.
                progressDialogFragment.showProgress();
                // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
                // destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(progressDialogFragment), null, null, new ClaimRewardsCoroutine(progressDialogFragment, referralInfo, null), 3);
            }
        } else {
            FragmentActivity activity = progressDialogFragment.getActivity();
            // getActivity is null once the fragment is detached, so the toast is skipped then.
            if (activity != null) {
                ViewUtils.showToast(activity, str);
            }
        }
        return Unit.INSTANCE;
    }
}
