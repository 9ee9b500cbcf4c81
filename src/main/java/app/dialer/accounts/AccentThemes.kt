package app.dialer.accounts

import com.zenvovo.phoneapp.R

// The app theme of each accent colour (index = AccountId.value), as BaseActivity applies it:
// lightThemes normally, blackThemes in dark mode with the "use black theme" setting.
val lightThemes: IntArray = intArrayOf(
    R.style.AppTheme_Accent0,
    R.style.AppTheme_Accent1,
    R.style.AppTheme_Accent2,
    R.style.AppTheme_Accent3,
    R.style.AppTheme_Accent4,
    R.style.AppTheme_Accent5,
    R.style.AppTheme_Accent6,
    R.style.AppTheme_Accent7,
    R.style.AppTheme_Accent8,
    R.style.AppTheme_Accent9,
    R.style.AppTheme_Accent10,
    R.style.AppTheme_Accent11,
    R.style.AppTheme_Accent12,
    R.style.AppTheme_Accent13,
    R.style.AppTheme_Accent14,
    R.style.AppTheme_Accent15,
    R.style.AppTheme_Accent16,
)

val blackThemes: IntArray = intArrayOf(
    R.style.AppTheme_Black_Accent0,
    R.style.AppTheme_Black_Accent1,
    R.style.AppTheme_Black_Accent2,
    R.style.AppTheme_Black_Accent3,
    R.style.AppTheme_Black_Accent4,
    R.style.AppTheme_Black_Accent5,
    R.style.AppTheme_Black_Accent6,
    R.style.AppTheme_Black_Accent7,
    R.style.AppTheme_Black_Accent8,
    R.style.AppTheme_Black_Accent9,
    R.style.AppTheme_Black_Accent10,
    R.style.AppTheme_Black_Accent11,
    R.style.AppTheme_Black_Accent12,
    R.style.AppTheme_Black_Accent13,
    R.style.AppTheme_Black_Accent14,
    R.style.AppTheme_Black_Accent15,
    R.style.AppTheme_Black_Accent16,
)
