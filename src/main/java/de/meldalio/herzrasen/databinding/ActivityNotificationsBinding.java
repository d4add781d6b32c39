/*
 * Gives typed, non-null access to the views of the inflated notifications screen: its toolbar, a
 * separate title TextView, a FrameLayout container and a progress bar. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves four IDs in order and throws
 * NullPointerException naming the first one absent. An instance therefore exists only when all
 * four views were found, and its fields are final.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

/**
 * Binds activity_notifications: the notifications toolbar, the container its fragments are placed
 * in and the loading indicator.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout located by ID; this binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout notificationsFragmentContainer;

  @NonNull
  public final ProgressBar notificationsProgressBar;

  @NonNull
  public final Toolbar notificationsToolbar;

  /**
   * A separate TextView, distinct from notificationsToolbar itself.
   */
  @NonNull
  public final TextView notificationsToolbarTitle;

  /**
   * Only bind calls this; the argument order there must match this parameter order.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout notificationsFragmentContainer,
      @NonNull ProgressBar notificationsProgressBar, @NonNull Toolbar notificationsToolbar,
      @NonNull TextView notificationsToolbarTitle) {
    this.rootView = rootView;
    this.notificationsFragmentContainer = notificationsFragmentContainer;
    this.notificationsProgressBar = notificationsProgressBar;
    this.notificationsToolbar = notificationsToolbar;
    this.notificationsToolbarTitle = notificationsToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The container is checked first, so it is the ID reported when it is missing together with
    // any other view.
    missingId: {
      id = R.id.notifications_fragment_container;
      FrameLayout notificationsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.notifications_progress_bar;
      ProgressBar notificationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsProgressBar == null) {
        break missingId;
      }

      id = R.id.notifications_toolbar;
      Toolbar notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbar == null) {
        break missingId;
      }

      id = R.id.notifications_toolbar_title;
      TextView notificationsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView,
          notificationsFragmentContainer, notificationsProgressBar, notificationsToolbar,
          notificationsToolbarTitle);
    }
    // Names the failing ID in the message; if only the title is absent, the text ends in
    // id/notifications_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
