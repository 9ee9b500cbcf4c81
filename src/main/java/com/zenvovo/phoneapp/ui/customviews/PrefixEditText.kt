package com.zenvovo.phoneapp.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

// The phone-number field of the verification screen (its country code is shown beside it).
class PrefixEditText(context: Context, attrs: AttributeSet? = null) : TextInputEditText(context, attrs)
