/*
 * Immutable result holding a Status, a credential and two strings; ams builds one when a hd_2
 * response's zzo() is true and hands it to the callback instead of continuing.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;

import app.auth.data.AuthCredential2;

public final class amq {
	private final String zzd;
	private final AuthCredential2 zzb;
	private final String zzc;
	private final Status zza;

	public amq(Status status, AuthCredential2 credential, String userId, String sessionId) {
		this.zza = status;
		this.zzb = credential;
		this.zzc = userId;
		this.zzd = sessionId;
	}

	public final String zzd() {
		return zzd;
	}

	public final AuthCredential2 zzb() {
		return zzb;
	}

	public final String zzc() {
		return zzc;
	}

	public final Status zza() {
		return zza;
	}
}
