/*
 * Binds the edit-contact form layout: a title, four input fields, a back button and a main button
 * under a LinearLayout root. inflate creates the views and calls bind on the root. bind looks up
 * all seven children by id, one after another, and stops at the first one that is absent by
 * throwing a NullPointerException. The binding only holds references to the views. It never reads
 * or writes field text; that is left to the code that uses it.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.pay.base.R;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * View binding for the ypay_fragment_edit_contact layout.
 */
public final class YpayFragmentEditContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonView ypayBackButton;

  /**
   * Email, first name, last name and phone are separate EditText fields; each is looked up by its
   * own id and must exist in the layout.
   */
  @NonNull
  public final EditText ypayContactEmail;

  @NonNull
  public final EditText ypayContactFirstName;

  @NonNull
  public final EditText ypayContactLastName;

  @NonNull
  public final EditText ypayContactPhone;

  /**
   * A plain TextView; its text comes from the layout or from callers, since this class never sets
   * it.
   */
  @NonNull
  public final TextView ypayContactTitle;

  @NonNull
  public final MainButton ypayMainButton;

  /**
   * The arguments follow bind's lookup order, which is the alphabetical order of the ids, not the
   * order of the fields on screen.
   */
  private YpayFragmentEditContactBinding(@NonNull LinearLayout rootView, @NonNull BackButtonView ypayBackButton, @NonNull EditText ypayContactEmail, @NonNull EditText ypayContactFirstName, @NonNull EditText ypayContactLastName, @NonNull EditText ypayContactPhone, @NonNull TextView ypayContactTitle, @NonNull MainButton ypayMainButton) {
    this.rootView = rootView;
    this.ypayBackButton = ypayBackButton;
    this.ypayContactEmail = ypayContactEmail;
    this.ypayContactFirstName = ypayContactFirstName;
    this.ypayContactLastName = ypayContactLastName;
    this.ypayContactPhone = ypayContactPhone;
    this.ypayContactTitle = ypayContactTitle;
    this.ypayMainButton = ypayMainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayFragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YpayFragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true it is added to parent next, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ypay_fragment_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayFragmentEditContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in a fixed order, so when several views are missing, the one looked
      // up earliest is the one reported; a missing back button hides any later gaps.
      id = R.id.ypay_back_button;
      BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayBackButton == null) {
        break missingId;
      }

      id = R.id.ypay_contact_email;
      EditText ypayContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactEmail == null) {
        break missingId;
      }

      id = R.id.ypay_contact_first_name;
      EditText ypayContactFirstName = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactFirstName == null) {
        break missingId;
      }

      id = R.id.ypay_contact_last_name;
      EditText ypayContactLastName = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactLastName == null) {
        break missingId;
      }

      id = R.id.ypay_contact_phone;
      EditText ypayContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactPhone == null) {
        break missingId;
      }

      id = R.id.ypay_contact_title;
      TextView ypayContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (ypayContactTitle == null) {
        break missingId;
      }

      // The main button is checked last, so it is reported only when every earlier view was found.
      id = R.id.ypay_main_button;
      MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
      if (ypayMainButton == null) {
        break missingId;
      }

      // Built only after all seven lookups passed; the root is cast, not looked up, so a root that
      // is not a LinearLayout throws ClassCastException here.
      return new YpayFragmentEditContactBinding((LinearLayout) rootView, ypayBackButton, ypayContactEmail, ypayContactFirstName, ypayContactLastName, ypayContactPhone, ypayContactTitle, ypayMainButton);
    }
    // The message carries the full resource name of the missing id, so a missing phone field names
    // ypay_contact_phone instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
