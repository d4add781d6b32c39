/*
 * Gives typed, non-null access to the confirm and skip buttons of the inflated notification
 * permission screen and to the layout that holds them. Either inflate overload inflates the layout
 * and passes its root to bind. bind resolves the three IDs in order and throws
 * NullPointerException naming the first absent one, so an instance always has every field set.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

/**
 * Binds activity_notification_permission_info: the two buttons of the notification permission
 * screen and the layout that holds them.
 */
public final class ActivityNotificationPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout buttonHolderLayout;

  /**
   * Only bind calls this. btnConfirm and btnSkip share a type, so swapping their arguments would
   * compile and bind the wrong buttons.
   */
  private ActivityNotificationPermissionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSkip, @NonNull LinearLayout buttonHolderLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.buttonHolderLayout = buttonHolderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. Attaching is done by addView below, so bind
    // always receives the inflated root and never parent.
    View root = inflater.inflate(R.layout.activity_notification_permission_info, parent, false);
    // true requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // When several IDs are missing, btn_confirm is reported ahead of btn_skip and
    // button_holder_layout because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.button_holder_layout;
      LinearLayout buttonHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolderLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, a view separate from buttonHolderLayout, or the
      // cast throws ClassCastException.
      return new ActivityNotificationPermissionInfoBinding((LinearLayout) rootView, btnConfirm,
          btnSkip, buttonHolderLayout);
    }
    // Converts the failing int ID to its resource name for the message; if only btn_skip is
    // absent, the text ends in id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
