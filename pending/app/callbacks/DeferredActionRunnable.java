/*
 * Function0 that acts on its owner according to role: for role 0 it treats the owner as a
 * BackgroundPage and asks it to show a full-screen ad under the background-updated key, while
 * other roles do nothing. It always returns Unit.
 */
package app.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import ads3.FullScreenAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunnable implements Function0 {
    public final Object owner;
    public final int role;

    public DeferredActionRunnable(Object owner, int role) {
        this.role = role;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (role) {
            case 0:
                BackgroundPage page = (BackgroundPage) owner;
                InterstitialAd interstitialAd = FullScreenAdManager.interstitialAd;
                page.showFullScreenAd(FullScreenAdManager.FullScreenAdHelper.getBackgroundUpdatedKey());
                break;
        }

        return Unit.INSTANCE;
    }
}
