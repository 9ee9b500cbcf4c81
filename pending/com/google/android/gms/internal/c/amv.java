/*
 * Callback for the fh_2 request in ams.zzb(String, ck_2): a returned token goes to ck_2 unchanged,
 * and an error string goes as a mapped Status.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import authstatus.StatusMapper;

final class amv implements ds_2 {
	private final ck_2 zza;

	public amv(ams service, ck_2 callback) {
		this.zza = callback;
	}

	@Override
	public final void zza(Object result) {
		fu_2 response = (fu_2)result;
		zza.zza(response);
	}

	@Override
	public final void zza(String message) {
		Status status = StatusMapper.toStatus(message);
		zza.zza(status);
	}
}
