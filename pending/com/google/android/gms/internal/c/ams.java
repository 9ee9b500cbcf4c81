/*
 * Asynchronous auth request service. Each public method checks its arguments with Preconditions,
 * builds or forwards a request object, and hands it to the single dq_2 client together with a
 * callback object that holds this service and the caller's ck_2. Methods that take a token string
 * first resolve it through the private zza(String, ds_2). That method uses the parsed token
 * directly when its zzg() is true and otherwise sends an fh_2 request. Several callbacks then
 * chain into a follow-up fl_2 request built from the token's zzc(), so one public call can lead to
 * several client requests in sequence.
 */
package com.google.android.gms.internal.c;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import app.auth.data.AuthCredential2;
import app.auth.data.EmailCredential;
import app.auth.data.EmailLinkData;
import authstatus.StatusMapper;

public final class ams {
	/**
	 * The only client. It is fixed at construction and never null, because the constructor rejects
	 * null.
	 */
	private final dq_2 zza;

	/**
	 * Wraps the given client, which sends all requests of this class.
	 */
	public ams(dq_2 client) {
		Preconditions.checkNotNull(client);
		this.zza = client;
	}

	/**
	 * Static accessor for the private client, usable by code that holds only a service reference.
	 */
	public static dq_2 zza(ams service) {
		return service.zza;
	}

	/**
	 * Sends the given sign-in request through the client; the result is
	 * handled together with the other arguments.
	 */
	public static void zza(ams service, ck_2 callback, fu_2 accessToken, fn_2 request, gl_2 fields, dt_2 errorCallback) {
		Preconditions.checkNotNull(callback);
		Preconditions.checkNotNull(accessToken);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(fields);
		Preconditions.checkNotNull(errorCallback);
		// The client is sent the gl_2 fields object, not request; anb receives both of them plus
		// the token and both callbacks, so it can continue once the client answers.
		service.zza.zza(fields, new anb(service, fields, request, callback, accessToken, errorCallback));
	}

	/**
	 * Sends a request built from the token's access token; the response is
	 * handled together with the sign-in request.
	 */
	public static void zza(ams service, ck_2 callback, fu_2 accessToken, gl_2 signInRequest, dt_2 errorCallback) {
		Preconditions.checkNotNull(callback);
		Preconditions.checkNotNull(accessToken);
		Preconditions.checkNotNull(signInRequest);
		Preconditions.checkNotNull(errorCallback);
		// Only the token's zzc() value goes into the fl_2 request; amy keeps the whole token and
		// the sign-in request for the next step.
		fl_2 accessTokenRequest = new fl_2(accessToken.zzc());
		service.zza.zza(accessTokenRequest, new amy(service, errorCallback, callback, accessToken, signInRequest));
	}

	public static void zza(ams service, ck_2 callback, gq_2 request, dt_2 errorCallback) {
		Preconditions.checkNotNull(callback);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(errorCallback);
		service.zza.zza(request, new g_2(service, callback, errorCallback));
	}

	/**
	 * Static bridge to the private session method; amw calls it after resolving a token.
	 */
	public static void zza(ams service, ev_2 session, ck_2 callback) {
		service.zza(session, callback);
	}

	/**
	 * Static bridge to the private token method; amu, amx and amz call it to chain a follow-up
	 * request, each passing itself as errorCallback.
	 */
	public static void zza(ams service, fu_2 token, String idToken, String sessionId, Boolean signUp, AuthCredential2 credential, ck_2 callback, dt_2 errorCallback) {
		service.zza(token, idToken, sessionId, signUp, credential, callback, errorCallback);
	}

	public static void zza(ams service, hd_2 response, ck_2 callback, dt_2 errorCallback) {
		// When zzo() is false, the response is turned into a Bearer token and the flow continues
		// with a follow-up request. Otherwise the flow ends here with an amq result.
		if (!response.zzo()) {
			fu_2 token = new fu_2(response.zzi(), response.zze(), Long.valueOf(response.zza()), "Bearer");
			service.zza(token, response.zzh(), response.zzg(), Boolean.valueOf(response.zzn()), response.zzb(), callback, errorCallback);
		} else {
			AuthCredential2 credential = response.zzb();
			String userId = response.zzc();
			String sessionId = response.zzj();
			// A true zzm() always yields the fixed code 17012 with no message; otherwise the
			// status is mapped from the zzd() string.
			Status status = response.zzm() ? new Status(17012, null, null, null) : StatusMapper.toStatus(response.zzd());
			callback.zza(new amq(status, credential, userId, sessionId));
		}
	}

	private final void zza(ev_2 session, ck_2 callback) {
		Preconditions.checkNotNull(session);
		Preconditions.checkNotNull(callback);
		// amz either finishes with an amt or chains into the token follow-up, taking the created
		// flag from the reply.
		zza.zza(session, new amz(this, callback));
	}

	/**
	 * Sends a request built from the token's access token; the result and the
	 * other arguments go to the callbacks.
	 */
	private final void zza(fu_2 token, String newToken, String userId, Boolean created, AuthCredential2 credential, ck_2 callback, dt_2 errorCallback) {
		Preconditions.checkNotNull(token);
		Preconditions.checkNotNull(errorCallback);
		Preconditions.checkNotNull(callback);
		fl_2 request = new fl_2(token.zzc());
		// Only the token and the two callbacks are checked; amu, amx and amz pass null for
		// newToken, userId and credential, and these reach ana unchanged.
		zza.zza(request, new ana(this, errorCallback, userId, newToken, created, credential, callback, token));
	}

	/**
	 * Passes the parsed token on directly if it is still valid; otherwise a
	 * request built from it is sent through the client first.
	 */
	private final void zza(String idToken, ds_2<fu_2> callback) {
		Preconditions.checkNotNull(callback);
		// checkNotEmpty throws IllegalArgumentException for a null or empty string, so each public
		// method that resolves a token fails synchronously on such input, before any request is
		// sent.
		Preconditions.checkNotEmpty(idToken);
		fu_2 token = fu_2.zzb(idToken);
		if (token.zzg()) {
			callback.zza(token);
		} else {
			// The refresh request carries the parsed token's zzd(), not the raw string. al_2
			// receives the callback so it can deliver the refreshed token.
			String tokenBody = token.zzd();
			fh_2 idTokenRequest = new fh_2(tokenBody);
			zza.zza(idTokenRequest, new al_2(this, callback));
		}
	}

	/**
	 * Shared by zza(fp_2) and zzc(fp_2). Both send the key with ab_2; only zza also requires a
	 * non-empty zzd().
	 */
	private final void zzd(fp_2 key, ck_2 callback) {
		Preconditions.checkNotNull(key);
		Preconditions.checkNotNull(callback);
		zza.zza(key, new ab_2(this, callback));
	}

	public final void zza(ex_2 keyRequest, String idToken, ck_2 callback) {
		Preconditions.checkNotNull(keyRequest);
		Preconditions.checkNotNull(callback);
		// idToken is not checked here because the resolver rejects an empty one. The resolved
		// token and keyRequest meet in s_2.
		zza(idToken, new s_2(this, keyRequest, callback));
	}

	public final void zza(ez rawRequest, ck_2 callback) {
		Preconditions.checkNotNull(rawRequest);
		Preconditions.checkNotNull(callback);
		zza.zza(rawRequest, new u_2(this, callback));
	}

	public final void zza(fp_2 key, ck_2 callback) {
		Preconditions.checkNotEmpty(key.zzd());
		Preconditions.checkNotNull(callback);
		zzd(key, callback);
	}

	public final void zza(fr_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new v_2(this, callback));
	}

	public final void zza(fs_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new w_2(this, callback));
	}

	public final void zza(gf_2 request, ck_2 callback) {
		Preconditions.checkNotEmpty(request.zzb());
		Preconditions.checkNotNull(callback);
		zza.zza(request, new anh(this, callback));
	}

	public final void zza(gh_2 request, ck_2 callback) {
		zza.zza(request, new ae_2(this, callback));
	}

	public final void zza(gi_2 request, ck_2 callback) {
		Preconditions.checkNotEmpty(request.zzd());
		Preconditions.checkNotNull(callback);
		zza.zza(request, new ang(this, callback));
	}

	public final void zza(gs_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new p_2(this, request, callback));
	}

	public final void zza(gu_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new t_2(this, callback));
	}

	public final void zza(hb_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		// This mutates the caller's request, and its zzb flag stays true after this call returns.
		request.zzb(true);
		zza.zza(request, new q_2(this, callback));
	}

	public final void zza(hg_2 request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new ane(this, callback));
	}

	public final void zza(hl request, ck_2 callback) {
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza.zza(request, new e_2(this, callback));
	}

	public final void zza(String idToken, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		zza(idToken, new aa_2(this, callback));
	}

	public final void zza(String idToken, hb_2 request, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		// The request waits in h until the idToken has been resolved to a token.
		zza(idToken, new h(this, request, callback));
	}

	public final void zza(String idToken, hl request, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(request);
		Preconditions.checkNotNull(callback);
		zza(idToken, new f_2(this, request, callback));
	}

	public final void zza(String name, String token, ck_2 callback) {
		// Only name is checked; token may be null or empty and is still set on the request.
		Preconditions.checkNotEmpty(name);
		Preconditions.checkNotNull(callback);
		gl_2 signInRequest = new gl_2();
		signInRequest.zze(name);
		signInRequest.zzh(token);
		zza.zza(signInRequest, new ai_2(this, callback));
	}

	public final void zza(String idToken, String param2, String param3, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotEmpty(param2);
		Preconditions.checkNotNull(callback);
		zza(idToken, new o_2(this, param2, param3, callback));
	}

	public final void zza(String param1, String param2, String param3, String param4, ck_2 callback) {
		Preconditions.checkNotEmpty(param1);
		Preconditions.checkNotEmpty(param2);
		Preconditions.checkNotNull(callback);
		// The third and sixth gq_2 arguments are null. amu turns the reply into a token and chains
		// the follow-up with created set to TRUE.
		gq_2 queryRequest = new gq_2(param1, param2, null, param3, param4, null);
		zza.zza(queryRequest, new amu(this, callback));
	}

	public final void zza(String param1, String param2, String idToken, String param4, String param5, ck_2 callback) {
		Preconditions.checkNotEmpty(param1);
		Preconditions.checkNotEmpty(param2);
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		zza(idToken, new d_2(this, param1, param2, param4, param5, callback));
	}

	public final void zza(String idToken, EmailLinkData linkData, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(linkData);
		Preconditions.checkNotNull(callback);
		zza(idToken, new ah_2(this, linkData, callback));
	}

	public final void zza(EmailCredential credential, String idToken, ck_2 callback) {
		Preconditions.checkNotNull(credential);
		Preconditions.checkNotNull(callback);
		// With requiresReauth set, tenantId is resolved as a token first, so it must be non-empty,
		// and amw rebuilds the session using that token's zzc(). Otherwise the session is sent at
		// once with a null middle field.
		if (credential.requiresReauth) {
			zza(credential.tenantId, new amw(this, credential, idToken, callback));
		} else {
			ev_2 emailSession = new ev_2(credential, null, idToken);
			zza(emailSession, callback);
		}
	}

	public final void zzb(fp_2 request, ck_2 callback) {
		// Unlike zza(fp_2), this checks zzc() rather than zzd() and answers through anc instead of
		// ab_2.
		Preconditions.checkNotEmpty(request.zzc());
		Preconditions.checkNotNull(callback);
		zza.zza(request, new anc(this, callback));
	}

	public final void zzb(String idToken, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		// The idToken is sent as a refresh request directly, without parsing or a zzg() check; amv
		// passes the returned token through.
		fh_2 idTokenRequest = new fh_2(idToken);
		zza.zza(idTokenRequest, new amv(this, callback));
	}

	public final void zzb(String tokenId, String idToken, ck_2 callback) {
		Preconditions.checkNotEmpty(tokenId);
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		// Only tokenId is resolved; idToken travels inside ag_2.
		zza(tokenId, new ag_2(this, idToken, callback));
	}

	public final void zzb(String param1, String param2, String param3, String param4, ck_2 callback) {
		Preconditions.checkNotEmpty(param1);
		Preconditions.checkNotEmpty(param2);
		Preconditions.checkNotNull(callback);
		// amx either returns an amt or chains into the token follow-up with created set to FALSE.
		hi_2 request = new hi_2(param1, param2, param3, param4);
		zza.zza(request, new amx(this, callback));
	}

	public final void zzc(fp_2 request, ck_2 callback) {
		// This skips the non-empty zzd() check that zza(fp_2) applies.
		zzd(request, callback);
	}

	public final void zzc(String tokenId, ck_2 callback) {
		Preconditions.checkNotEmpty(tokenId);
		Preconditions.checkNotNull(callback);
		zza(tokenId, new y_2(this, callback));
	}

	public final void zzc(String tokenId, String idToken, ck_2 callback) {
		Preconditions.checkNotEmpty(tokenId);
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		zza(tokenId, new aj_2(this, idToken, callback));
	}

	public final void zzd(String url, ck_2 callback) {
		Preconditions.checkNotNull(callback);
		// url is not checked and may be null; only the callback is checked.
		zza.zza(url, new ac_2(this, callback));
	}

	public final void zzd(String userId, String token, ck_2 callback) {
		Preconditions.checkNotEmpty(userId);
		Preconditions.checkNotNull(callback);
		// The middle gf_2 argument is null, and token is not checked.
		gf_2 linkRequest = new gf_2(userId, null, token);
		zza.zza(linkRequest, new anf(this, callback));
	}

	public final void zze(String userId, ck_2 callback) {
		Preconditions.checkNotNull(callback);
		// userId is not checked here; the single-argument gq_2 constructor is used.
		gq_2 queryRequest = new gq_2(userId);
		zza.zza(queryRequest, new af_2(this, callback));
	}

	public final void zze(String idToken, String param2, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		// param2 may be null or empty; only idToken is checked.
		eu_2 credentialRequest = new eu_2(idToken, param2);
		zza.zza(credentialRequest, new and(this, callback));
	}

	public final void zzf(String idToken, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotNull(callback);
		zza(idToken, new j_2(this, callback));
	}

	public final void zzf(String idToken, String param2, ck_2 callback) {
		Preconditions.checkNotEmpty(idToken);
		Preconditions.checkNotEmpty(param2);
		Preconditions.checkNotNull(callback);
		// param2 is the string resolved as a token; idToken only travels inside m_2.
		zza(param2, new m_2(this, idToken, callback));
	}
}
