/*
 * Callback for the hi_2 request. When zzf() is true, the reply ends as an amt with no credential;
 * otherwise it becomes a Bearer token and a chained follow-up with created set to FALSE.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import authstatus.StatusMapper;

final class amx implements ds_2 {
	private final ck_2 zza;
	private final ams zzb;

	public amx(ams service, ck_2 callback) {
		this.zza = callback;
		this.zzb = service;
	}

	@Override
	public final void zza(Object result) {
		hh_2 response = (hh_2)result;
		if (response.zzf()) {
			amt userInfo = new amt(response.zzc(), response.zze(), null);
			zza.zza(userInfo);
		} else {
			String accessToken = response.zzd();
			fu_2 tokenObj = new fu_2(accessToken, response.zzb(), Long.valueOf(response.zza()), "Bearer");
			ams service = this.zzb;
			// It serves as its own errorCallback, so failures of the chained request are also
			// mapped through StatusMapper.
			ams.zza(service, tokenObj, null, null, Boolean.FALSE, null, zza, this);
		}
	}

	@Override
	public final void zza(String message) {
		Status status = StatusMapper.toStatus(message);
		zza.zza(status);
	}
}
