package app.settings;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption;

import ads3.FullScreenAdManager;
import app.ui.binding.CallButtonsBinding;
import app.util.CallPreferences;

public final class CallButtonsToggleListener implements View.OnClickListener {
  public final CallButtonsBinding binding;

  public final CallButtonsOption option;

  public CallButtonsToggleListener(CallButtonsBinding binding, CallButtonsOption option) {
    this.binding = binding;
    this.option = option;
  }

  @Override
public final void onClick(View view){
    int i = CallButtonsOption.DEFAULT_POSITION;
    binding.primarySwitch.setChecked(binding.primarySwitch.isChecked() ^ true);
    CallPreferences.setPrimaryEnabled(option, binding.primarySwitch.isChecked());
    option.applyCallButtonStyle();
    InterstitialAd interstitialAd = FullScreenAdManager.interstitialAd;
    option.showFullScreenAd(FullScreenAdManager.FullScreenAdHelper.getCallButtonOptionsKey(), "FS_AD_CUSTOMIZATION_SCREEN");
  }
}
