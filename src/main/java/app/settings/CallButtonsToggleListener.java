/*
 * Click listener for the call-buttons screen. It flips the show-add-notes switch, stores the new
 * checked state through CallPreferences, and reapplies the call-button style. It then asks the
 * screen to show the full-screen ad keyed for call-button options.
 */
package app.settings;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

import ads3.FullScreenAdManager;
import app.ui.binding.CallButtonsBinding2;
import app.util.CallPreferences;

public final class CallButtonsToggleListener implements View.OnClickListener {
  public final CallButtonsBinding2 binding;

  public final CallButtonsOption option;

  public CallButtonsToggleListener(CallButtonsBinding2 binding, CallButtonsOption option) {
    this.binding = binding;
    this.option = option;
  }

  @Override
public final void onClick(View view){
    int i = CallButtonsOption.DEFAULT_POSITION;
    // XOR with true negates the current state, and the preference is saved from isChecked read
    // after the flip, so the stored value always matches the switch.
    binding.showAddNotesOption.setChecked(binding.showAddNotesOption.isChecked() ^ true);
    CallPreferences.setNotesEnabled(option, binding.showAddNotesOption.isChecked());
    option.applyCallButtonStyle();
    InterstitialAd interstitialAd = FullScreenAdManager.Companion.getInterstitialAd();
    option.showFullScreenAd(FullScreenAdManager.FullScreenAdHelper.INSTANCE.getCallButtonOptionsKey(), "FS_AD_CUSTOMIZATION_SCREEN");
  }
}
