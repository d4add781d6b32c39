/*
 * Binds the goal_counter_indicator layout: a background view, a label, a goal icon and a
 * ConstraintLayout Group. inflate creates the layout and calls bind. bind finds the four children
 * in order and builds the object only when all exist, or throws with the name of the first missing
 * one.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class GoalCounterIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View goalCounterBackground;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of the views it references, so callers can show or hide those views together.
   */
  @NonNull
  public final Group goalCounterIndicatorGroup;

  @NonNull
  public final TextView goalCounterLabel;

  @NonNull
  public final ImageView goalIcon;

  private GoalCounterIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View goalCounterBackground, @NonNull Group goalCounterIndicatorGroup,
      @NonNull TextView goalCounterLabel, @NonNull ImageView goalIcon) {
    this.rootView = rootView;
    this.goalCounterBackground = goalCounterBackground;
    this.goalCounterIndicatorGroup = goalCounterIndicatorGroup;
    this.goalCounterLabel = goalCounterLabel;
    this.goalIcon = goalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCounterIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCounterIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate step so bind gets this layout's
    // root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.goal_counter_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCounterIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goal_counter_background;
      View goalCounterBackground = ViewBindings.findChildViewById(rootView, id);
      if (goalCounterBackground == null) {
        break missingId;
      }

      id = R.id.goal_counter_indicator_group;
      // Group is a View subclass, so the same child lookup finds it like any other view.
      Group goalCounterIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (goalCounterIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.goal_counter_label;
      TextView goalCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalCounterLabel == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, the parent a Group works within.
      return new GoalCounterIndicatorBinding((ConstraintLayout) rootView, goalCounterBackground,
          goalCounterIndicatorGroup, goalCounterLabel, goalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
