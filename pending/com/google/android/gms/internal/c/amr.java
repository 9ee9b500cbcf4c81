/*
 * Value holder for an account, profile strings, an expiry and two flags, all set once in the
 * constructor.
 */
package com.google.android.gms.internal.c;

import authdata.UserAccount;

public final class amr {
	private final String zzb;
	private final String zzc;
	private final long zzd;
	private final boolean zze;
	private final String zzf;
	private final String zzg;
	private final String zzh;
	private final boolean zzi;
	private UserAccount zza;

	public amr(UserAccount account, String name, String email, long expiry, boolean verified, boolean servicesRequired, String firstName, String lastName, String photoUrl, boolean newUser) {
		this.zza = account;
		this.zzb = name;
		this.zzc = email;
		this.zzd = expiry;
		this.zze = verified;
		this.zzf = firstName;
		this.zzg = lastName;
		this.zzh = photoUrl;
		this.zzi = newUser;
	}

	/**
	 * Getter letters do not follow field letters: zza() returns the expiry, zzc() the photoUrl
	 * argument, zzd() the email, zze() the name, zzf() the lastName, zzg() the firstName and zzh()
	 * the verified flag.
	 */
	public final long zza() {
		return zzd;
	}

	public final UserAccount zzb() {
		return zza;
	}

	public final String zzc() {
		return zzh;
	}

	public final String zzd() {
		return zzc;
	}

	public final String zze() {
		return zzb;
	}

	public final String zzf() {
		return zzg;
	}

	public final String zzg() {
		return zzf;
	}

	public final boolean zzh() {
		return zze;
	}

	public final boolean zzi() {
		return zzi;
	}
}
