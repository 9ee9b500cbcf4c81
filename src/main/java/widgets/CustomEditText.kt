package widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

// The app's edit-text base of its custom input fields (the dial pad's digits field extends it).
open class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
