/*
 * Click listener that receives its two targets as plain Objects and picks its action from kind.
 * Only kind 0 does anything: it treats first as the call-buttons binding and second as
 * CallButtonsOption. It then flips the show-more switch, saves the new state through
 * CallPreferences, reapplies the button style and requests the full-screen ad for call-button
 * options. Any other kind does nothing.
 */
package app.settings;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

import ads3.FullScreenAdManager;
import app.ui.binding.CallButtonsBinding2;
import app.util.CallPreferences;

public final class CustomizationClickListener implements View.OnClickListener {
  public final int kind;

  public final Object first;

  public final Object second;

  public CustomizationClickListener(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View v) {
    switch(this.kind) {
      case 0:
      // These casts throw ClassCastException if the constructor was given arguments of other types
      // for kind 0.
      CallButtonsBinding2 binding = (CallButtonsBinding2)this.first;
      CallButtonsOption callButtonsOption = (CallButtonsOption)this.second;
      int p0 = CallButtonsOption.DEFAULT_POSITION;
      binding.showMoreOption.setChecked(binding.showMoreOption.isChecked() ^ true);
      CallPreferences.setMoreEnabled(callButtonsOption, binding.showMoreOption.isChecked());
      callButtonsOption.applyCallButtonStyle();
      InterstitialAd interstitialAd = FullScreenAdManager.Companion.getInterstitialAd();
      callButtonsOption.showFullScreenAd(FullScreenAdManager.FullScreenAdHelper.INSTANCE.getCallButtonOptionsKey(), "FS_AD_CUSTOMIZATION_SCREEN");
      return;
    }
  }
}
