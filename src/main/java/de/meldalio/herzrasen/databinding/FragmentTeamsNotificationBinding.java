/*
 * Binds the fragment_teams_notification layout, whose only required child is the
 * notifications_teams RecyclerView. inflate creates the layout and delegates to bind. bind looks
 * that list up under the given root and wraps both in an immutable object, or throws if the list
 * is absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class FragmentTeamsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationsTeams;

  private FragmentTeamsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationsTeams) {
    this.rootView = rootView;
    this.notificationsTeams = notificationsTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as this layout's
    // own top view, while still giving it layout params from parent.
    View root = inflater.inflate(R.layout.fragment_teams_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing view always reports notifications_teams.
      id = R.id.notifications_teams;
      RecyclerView notificationsTeams = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTeams == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentTeamsNotificationBinding((ConstraintLayout) rootView, notificationsTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
