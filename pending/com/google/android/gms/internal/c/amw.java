/*
 * Callback for the reauth branch of ams's EmailCredential method. Once the tenant token is
 * resolved, it rebuilds the session with the token's zzc() and sends it through ams; errors become
 * a mapped Status.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import app.auth.data.EmailCredential;
import authstatus.StatusMapper;

final class amw implements ds_2 {
	private final EmailCredential zza;
	private final String zzb;
	private final ck_2 zzc;
	private final ams zzd;

	public amw(ams service, EmailCredential credential, String sessionId, ck_2 callback) {
		this.zza = credential;
		this.zzb = sessionId;
		this.zzc = callback;
		this.zzd = service;
	}

	@Override
	public final void zza(Object result) {
		fu_2 token = (fu_2)result;
		// zzb holds the idToken that ams passed, so this session differs from the non-reauth one
		// only in its middle field.
		ev_2 session = new ev_2(zza, token.zzc(), zzb);
		ams.zza(zzd, session, zzc);
	}

	@Override
	public final void zza(String string) {
		Status status = StatusMapper.toStatus(string);
		zzc.zza(status);
	}
}
