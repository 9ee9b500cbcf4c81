/*
 * Obtains an attestation result and completes the caller's TaskCompletionSource through either
 * Play Integrity or a browser reCAPTCHA flow. verify takes the Play Integrity path only when Play
 * Integrity is requested without reCAPTCHA Enterprise; that path obtains a site key task and
 * chains RecaptchaContinuation, and RecaptchaResultListener handles completion. Every other case
 * goes to startRecaptchaFlow, which registers a broadcast receiver for the auth intent and uses
 * the shared ContextHelper.inProgress flag to refuse a second concurrent flow.
 */
package authinternal;

import android.app.Activity;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.cm_2;
import com.google.android.gms.internal.auth.dw_2;
import com.google.android.gms.internal.auth.fq_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;
import listeners.FailureListener;

public final class RecaptchaVerifier {

    public static final RecaptchaVerifier instance = new RecaptchaVerifier();
    /**
     * Once set and non-empty, siteKey is used directly; otherwise verify uses the task from
     * auth.e.zza() instead.
     */
    public String siteKey;

    public static void startRecaptchaFlow(
            FirebaseAuth auth, Activity activity, TaskCompletionSource<CategoryManager> utcs) {
        // Without an Activity no receiver can be registered, so the caller fails at once.
        if (activity == null) {
            utcs.setException(new FirebaseAuthMissingActivityForRecaptchaException());
            return;
        }

        ah.e_2 app = auth.a;
        app.a();
        AuthInitializer.initialize(app.a, auth);
        TaskCompletionSource<CategoryManager> recaptchaSource =
                new TaskCompletionSource<>();
        // The shared ContextHelper is created on first use with inProgress false.
        if (ContextHelper.instance == null) {
            ContextHelper helper = new ContextHelper();
            helper.inProgress = false;
            ContextHelper.instance = helper;
        }
        ContextHelper recaptchaRequestSession = ContextHelper.instance;
        Task<CategoryManager> task;
        // While a flow is in progress, a second caller gets a failed task with status 17057
        // instead of a second receiver; the flag is set only after the receiver is registered.
        if (!recaptchaRequestSession.inProgress) {
            RecaptchaCallback callback =
                    (RecaptchaCallback) (recaptchaRequestSession.receiver =
                            new RecaptchaCallback(recaptchaRequestSession, activity, recaptchaSource));
            d2.a_2.a(activity)
                    .b(
                            callback,
                            new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
            recaptchaRequestSession.inProgress = true;
            new dw_2(auth, activity).zza();
            task = recaptchaSource.getTask();
        } else {
            task =
                    Tasks.forException(
                            cm_2.zza(
                                    new Status(
                                            17057, "reCAPTCHA flow already in progress", null, null)));
        }
        // Both branches end in a task whose success and failure are forwarded to utcs.
        task.addOnSuccessListener(new StringJoiner(utcs))
                .addOnFailureListener(new FailureListener(utcs));
    }

    public final void verify(
            FirebaseAuth auth,
            String phoneNumber,
            Activity activity,
            boolean shouldUsePlayIntegrity,
            boolean shouldUseRecaptchaEnterprise,
            RecaptchaParams recaptchaParams,
            TaskCompletionSource<CategoryManager> utcs) {

        // For example, with both flags true the browser flow runs instead of Play Integrity.
        if (shouldUsePlayIntegrity && !shouldUseRecaptchaEnterprise) {
            ah.e_2 app = auth.a;
            app.a();
            IntegrityManager integrityManager = IntegrityManagerFactory.create(app.a);
            Task sitekeyTask;
            if (!TextUtils.isEmpty(siteKey)) {
                sitekeyTask = Tasks.forResult(new fq_2(siteKey));
            } else {
                sitekeyTask = auth.e.zza();
            }
            // The continuation runs on the auth.x executor.
            Task integrityTask = sitekeyTask.continueWithTask(
                    auth.x, new RecaptchaContinuation(this, phoneNumber, integrityManager));
            RecaptchaResultListener resultListener = new RecaptchaResultListener();
            resultListener.resultSource = utcs;
            resultListener.auth = auth;
            resultListener.activity = activity;
            integrityTask.addOnCompleteListener(resultListener);
            // Returning here keeps the Play Integrity path from also starting the browser flow.
            return;
        }
        startRecaptchaFlow(auth, activity, utcs);
    }
}
