/*
 * Routes a click to one of several unrelated targets, chosen by an integer action code fixed at
 * construction. The untyped target is cast to the class that code expects, so a mismatched pair
 * fails with a ClassCastException on click.
 */
package answering;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import app.ui.sheets.ThemeChooserBs;

public final class BackgroundActionClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;

  public BackgroundActionClickListener(final Object target, final int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    // Any code other than 0 or 1 reaches the theme chooser.
    switch (action) {
      case 0:
        ((SwipeUpDownView) target).getController().onPrimaryAction();
        break;
      case 1: {
        final Context context = (BackgroundPage) target;
        context.startActivity(new Intent(context, AssignContactsBackground.class));
        break;
      }
      default:
        ((ThemeChooserBs) target).selectOption(2);
        break;
    }
  }
}
