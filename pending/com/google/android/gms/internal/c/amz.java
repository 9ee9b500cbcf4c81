/*
 * Callback for the ev_2 session request. It mirrors amx but takes the created flag from the
 * reply's zzg() instead of fixing it.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import authstatus.StatusMapper;

final class amz implements ds_2 {
	private final ck_2 zza;
	private final ams zzb;

	public amz(ams service, ck_2 callback) {
		this.zza = callback;
		this.zzb = service;
	}

	@Override
	public final void zza(Object result) {
		ey authResult = (ey)result;
		// A true zzf() ends the flow with an amt whose provider list comes from zze().
		if (authResult.zzf()) {
			amt user = new amt(authResult.zzc(), authResult.zze(), null);
			zza.zza(user);
		} else {
			String accessToken = authResult.zzd();
			fu_2 token = new fu_2(accessToken, authResult.zzb(), Long.valueOf(authResult.zza()), "Bearer");
			ams service = this.zzb;
			ams.zza(service, token, null, null, Boolean.valueOf(authResult.zzg()), null, zza, this);
		}
	}

	@Override
	public final void zza(String message) {
		Status status = StatusMapper.toStatus(message);
		zza.zza(status);
	}
}
