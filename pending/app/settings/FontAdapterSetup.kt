/*
 * Records a tapped font's id in the shared selection reference and tells the font adapter to mark
 * that font as selected.
 */
package app.settings

import com.zenvovo.phoneapp.data.model.AppFont
import app.ui.adapter.FontAdapter
import kotlin.jvm.internal.Ref

class FontAdapterSetup(private val selectedFontRef: Ref.ObjectRef<String?>, private val fontAdapterRef: Ref.ObjectRef<FontAdapter?>)


    : Function1<AppFont, Unit> {
        override fun invoke(font: AppFont) {
            selectedFontRef.element = font.id
            val adapter = fontAdapterRef.element
            // The adapter reference is filled outside this class, and a call before that throws
            // the same error a lateinit read would, after the selection is already stored.
            if (adapter == null) {
                throw UninitializedPropertyAccessException("lateinit property fontAdapter has not been initialized")
            }
            adapter.updateSelectedFont(font.id)
        }
    }
