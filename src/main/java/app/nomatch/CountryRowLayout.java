/*
 * ConstraintLayout subclass adding nothing; its sole constructor forwards the context, attributes
 * and default style attribute to the superclass.
 */
package app.nomatch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountryRowLayout extends ConstraintLayout {
   public CountryRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
