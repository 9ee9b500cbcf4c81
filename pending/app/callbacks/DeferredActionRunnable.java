package app.callbacks;

import android.widget.PopupWindow;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import ads3.FullScreenAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import xb.a_2;
import yb.b_2;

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
            default:
                a_2 popupHolder = ((FavouritesFragment) owner).popupHolder;
                if (popupHolder != null) {
                    b_2 popup = popupHolder.a;
                    if (popup != null) {
                        PopupWindow popupWindow = popup.g;
                        popupWindow.dismiss();
                        popupWindow.setContentView(null);
                    }
                }
                break;
            case 0:
                BackgroundPage page = (BackgroundPage) owner;
                InterstitialAd interstitialAd = FullScreenAdManager.interstitialAd;
                page.showFullScreenAd(FullScreenAdManager.FullScreenAdHelper.getBackgroundUpdatedKey());
                break;
        }

        return Unit.INSTANCE;
    }
}
