/*
 * A zzauv request that sends a fixed byte body and header map. Each string given to zzz is passed
 * to the zzl logger before the superclass handles it.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzauv;

import java.util.Collections;
import java.util.Map;

public final class ByteArrayRequest extends zzauv {
    public final byte[] body;
    public final Map headers;
    public final zzl logger;

    public ByteArrayRequest(zzbl util, int method, String url, AdResponseListener listener, UrlLoadErrorListener errorListener, byte[] body, Map headers, zzl logger) {
        super(method, url, listener, errorListener);
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    @Override
    public final void zzz(String s) {
        this.logger.zze(s);
        super.zzz(s);
    }

    @Override
    public final Map zzm() throws zzata {
        Map map = this.headers;
        // A null header map is returned as an empty map, so callers always get a non-null map.
        return map == null ? Collections.EMPTY_MAP : map;
    }

    @Override
    public final byte[] zzn() throws zzata {
        byte[] bArr = this.body;
        return bArr == null ? null : bArr;
    }

    @Override
    public final void zzs(Object obj) {
        // The object is cast to String, so any other type throws ClassCastException here.
        zzz((String) obj);
    }
}
