package ads3

import app.data.dao.AffiliateAdDao
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference

// Picks the app's own (affiliate) offers shown in place of ads.
class AffiliateAdHelper(val preferences: JoltPreference, val affiliateAdDao: AffiliateAdDao)
