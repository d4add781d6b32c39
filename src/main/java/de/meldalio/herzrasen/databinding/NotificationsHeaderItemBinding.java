/*
 * Binds a notifications_header_item, a ConstraintLayout root holding one TextView; inflate always
 * goes through bind, which throws if that view is absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class NotificationsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationsHeader;

  private NotificationsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationsHeader) {
    this.rootView = rootView;
    this.notificationsHeader = notificationsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the header itself; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notifications_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsHeaderItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; a miss throws right here with the resource
    // name of this ID.
    int id = R.id.notifications_header;
    TextView notificationsHeader = ViewBindings.findChildViewById(rootView, id);
    if (notificationsHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root of another type throws ClassCastException
    // only once the header view was found.
    return new NotificationsHeaderItemBinding((ConstraintLayout) rootView, notificationsHeader);
  }
}
