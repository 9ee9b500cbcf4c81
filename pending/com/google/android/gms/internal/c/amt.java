/*
 * Holds a user name, a provider list and a credential; amx and amz build it with a null credential
 * when the reply's zzf() is true.
 */
package com.google.android.gms.internal.c;

import java.util.List;

import app.auth.data.AuthCredential2;
import authdata.ProviderInfo;
import authutil.ProviderConverter;

public final class amt {
	private String zza;
	private List<gb_2> zzb;
	private AuthCredential2 zzc;

	public amt(String userName, List<gb_2> providers, AuthCredential2 credential) {
		this.zza = userName;
		this.zzb = providers;
		this.zzc = credential;
	}

	public final AuthCredential2 zza() {
		return zzc;
	}

	public final String zzb() {
		return zza;
	}

	public final List<ProviderInfo> zzc() {
		// ProviderConverter runs on every call instead of caching the converted list.
		return ProviderConverter.convert(zzb);
	}
}
