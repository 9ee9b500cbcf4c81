package com.zenvovo.phoneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovo.phoneapp.R;

// The contact widget's set-up screen (ContactAppWidgetConfigureActivity), shown while the contact picker opens
public final class ContactAppWidgetConfigureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContactAppWidgetConfigureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return new ContactAppWidgetConfigureBinding((LinearLayout) inflater.inflate(R.layout.contact_app_widget_configure, null, false));
  }
}
