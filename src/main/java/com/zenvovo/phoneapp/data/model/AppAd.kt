package com.zenvovo.phoneapp.data.model

import com.google.android.gms.ads.nativead.NativeAd

// An ad's place in a list of items: the native ad shown there (null while none is loaded).
class AppAd(var nativeAd: NativeAd? = null)
