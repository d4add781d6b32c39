/*
 * Gives typed, non-null access to the one RecyclerView of the inflated notification competitions
 * layout. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * notifications_competitions and throws NullPointerException naming that ID when it is absent.
 * Otherwise it returns a binding that holds the RecyclerView and the ConstraintLayout root.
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

/**
 * Binds fragment_notifications_competitions: the single RecyclerView of the notification
 * competitions list.
 */
public final class FragmentNotificationsCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationsCompetitions;

  /**
   * Only bind calls this, so notificationsCompetitions is never null.
   */
  private FragmentNotificationsCompetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationsCompetitions) {
    this.rootView = rootView;
    this.notificationsCompetitions = notificationsCompetitions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsCompetitionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_notifications_competitions, parent, false);
    // true requires a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsCompetitionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notifications_competitions;
      RecyclerView notificationsCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCompetitions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentNotificationsCompetitionsBinding((ConstraintLayout) rootView,
          notificationsCompetitions);
    }
    // Only one ID is checked, so the message can only end in id/notifications_competitions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
