/*
 * One stored target, three roles: preference clicks go to OthersFragment's static handler, invoke
 * passes the target to the received object's T method, and onSuccess forwards a task result to the
 * target's own invoke. Each method casts target to its role's type.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

import androidx.preference.Preference;
import androidx.room.v0_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zenvovo.phoneapp.modules.verification.SmsVerification;

import h2.s_2;

public final class OthersPreferenceListener implements Preference.OnPreferenceClickListener, s_2.a_2, OnSuccessListener {
    public final Object target;

    public OthersPreferenceListener(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return OthersFragment.onOthersPreferenceClick((OthersFragment) this.target, preference);
    }

    @Override
    public void invoke(Object obj) {
        e2.a0_2 value = (e2.a0_2) this.target;
        ((e2.f0_2.c_2) obj).T(value);
    }

    @Override
    public void onSuccess(Object obj) {
        v0_2 callback = (v0_2) this.target;
        int zeroCode = SmsVerification.zeroCode;
        // The success value is passed on unchanged.
        callback.invoke(obj);
    }
}
