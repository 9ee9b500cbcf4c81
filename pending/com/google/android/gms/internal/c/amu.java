/*
 * Callback for the gq_2 request sent by ams. A success reply becomes a Bearer token and starts the
 * chained follow-up; a failure string becomes a mapped Status for ck_2.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import authstatus.StatusMapper;

final class amu implements ds_2 {
	private final ck_2 zza;
	private final ams zzb;

	public amu(ams service, ck_2 callback) {
		this.zza = callback;
		this.zzb = service;
	}

	@Override
	public final void zza(Object result) {
		gp_2 payload = (gp_2)result;
		String accessToken = payload.zzc();
		fu_2 token = new fu_2(accessToken, payload.zzb(), Long.valueOf(payload.zza()), "Bearer");
		ams service = this.zzb;
		// It passes itself as errorCallback, so failures of the chained request are reported the
		// same way; created is always TRUE here.
		ams.zza(service, token, null, null, Boolean.TRUE, null, zza, this);
	}

	@Override
	public final void zza(String status) {
		Status protoStatus = StatusMapper.toStatus(status);
		zza.zza(protoStatus);
	}
}
