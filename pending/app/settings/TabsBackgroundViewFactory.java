/*
 * Builds the view binding for the tabs-background screen. invoke inflates the layout without a
 * parent and then looks up each required child by ID, searching inside the card view for the
 * card's own children. Every lookup is nested under the previous null check, so the CardBinding
 * and TabsBackgroundBinding are built only when all views are found. n2 always holds the ID
 * currently being looked up, so when a lookup returns null, control falls to a throw whose
 * NullPointerException message appends that ID's resource name.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity;

import app.ui.binding.CardBinding;
import app.ui.binding.TabsBackgroundBinding;
import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;
import kotlin.jvm.functions.Function0;

public final class TabsBackgroundViewFactory implements Function0 {
  public final TabsBackgroundActivity activity;

  @Override
public final Object invoke(){
    int n = TabsBackgroundActivity.ZERO_INDEX;
    // The view is inflated with a null parent and attachToRoot false, so the root comes back
    // detached; the binding later casts it to LinearLayout.
    View root = this.activity.getLayoutInflater().inflate(R.layout.activity_tabs_background, null, false);
    String str = "Missing required view with ID: ";
    int n2 = R.id.backgroundImage;
    ShapeableImageView shapeableImageView = (ShapeableImageView)ViewFinder.findChildViewById(root, n2);
    if (shapeableImageView != null) {
      n2 = R.id.card;
      // The card is a sub-layout; its four children below are searched within it, not within root.
      View view = ViewFinder.findChildViewById(root, n2);
      View view2 = view;
      if (view2 != null) {
        n2 = R.id.hintText;
        View view3 = ViewFinder.findChildViewById(view2, n2);
        TextView textView = (TextView)view3;
        if (textView != null) {
          n2 = R.id.postIcon;
          View view4 = ViewFinder.findChildViewById(view2, n2);
          ImageView imageView = (ImageView)view4;
          if (imageView != null) {
            n2 = R.id.preIcon;
            View view5 = ViewFinder.findChildViewById(view2, n2);
            ImageView imageView2 = (ImageView)view5;
            if (imageView2 != null) {
              // The card view itself is cast to LinearLayout and passed twice to CardBinding, once
              // as the card's root and once as a layout field.
              LinearLayout linearLayout2 = (LinearLayout)view2;
              n2 = R.id.valueText;
              View view6 = ViewFinder.findChildViewById(view2, n2);
              TextView textView2 = (TextView)view6;
              if (textView2 != null) {
                CardBinding cardBinding = new CardBinding(linearLayout2, textView, imageView2, linearLayout2, textView2);
                // hintText is searched again, this time starting from root rather than from the
                // card.
                n2 = R.id.hintText;
                View view7 = ViewFinder.findChildViewById(root, n2);
                TextView textView3 = (TextView)view7;
                if (textView3 != null) {
                  n2 = R.id.previewLayoutContainer;
                  View view8 = ViewFinder.findChildViewById(root, n2);
                  LinearLayout linearLayout3 = (LinearLayout)view8;
                  if (linearLayout3 != null) {
                    n2 = R.id.tintInsideImageView;
                    View view9 = ViewFinder.findChildViewById(root, n2);
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView)view9;
                    if (shapeableImageView2 != null) {
                      n2 = R.id.tl;
                      View view10 = ViewFinder.findChildViewById(root, n2);
                      if (view10 != null) {
                        // The toolbar is an included layout, so it gets its own ToolbarBinding,
                        // bound from the view that was found.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(view10);
                        TabsBackgroundBinding tabsBackgroundBinding = new TabsBackgroundBinding((LinearLayout)root, shapeableImageView, cardBinding, linearLayout3, shapeableImageView2, toolbarBinding);
                        return tabsBackgroundBinding;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached when any lookup after the card fails, either inside the card or on root. For
        // example, if preIcon is missing, n2 is R.id.preIcon and the message is the fixed prefix
        // followed by its full resource name.
        StringBuilder sb = new StringBuilder(str);
        String resourceName = view2.getResources().getResourceName(n2);
        sb.append(resourceName);
        str = sb.toString();
        throw new NullPointerException(str);
      }
    }
    // Reached only when backgroundImage or card is missing, because the card branch throws on its
    // own.
    String str2 = str + root.getResources().getResourceName(n2);
    throw new NullPointerException(str2);
  }

  public TabsBackgroundViewFactory(TabsBackgroundActivity that) {
    this.activity = that;
  }
}
