/*
 * Single-method callback that receives an ExplainTrialAndPremium activity to act on.
 */
package app.ui.listeners;

import com.zenvovo.phoneapp.ui.activities.ExplainTrialAndPremium;

public interface ExplainTrialCallback {
    void onExplainRequested(ExplainTrialAndPremium explainTrialAndPremium);
}
