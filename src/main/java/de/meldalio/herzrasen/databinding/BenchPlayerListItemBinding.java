/*
 * Binds one row of the bench player list. inflate builds R.layout.bench_player_list_item, and bind
 * fills eight typed fields from views below the root, including the app's own GoalCounterView.
 * Lookups run in a fixed order and stop at the first missing id, which bind reports in a
 * NullPointerException. The root must be a ConstraintLayout, and all fields are final, so a holder
 * stays tied to the tree it was bound from.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.GoalCounterView;

public final class BenchPlayerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoGoalIcon;

  @NonNull
  public final ImageView cardsIcon;

  /**
   * Typed as a plain View, so any view class under the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Its resource id is R.id.eventIndicatorsContainer, in camel case unlike the other ids here, so
   * the layout must use exactly that spelling.
   */
  @NonNull
  public final LinearLayout eventIndicatorsContainer;

  @NonNull
  public final GoalCounterView goalCounterIcon;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView shirtNumberLabel;

  private BenchPlayerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoGoalIcon, @NonNull ImageView cardsIcon, @NonNull View divider,
      @NonNull LinearLayout eventIndicatorsContainer, @NonNull GoalCounterView goalCounterIcon,
      @NonNull ImageView playerIcon, @NonNull TextView playerName,
      @NonNull TextView shirtNumberLabel) {
    this.rootView = rootView;
    this.autoGoalIcon = autoGoalIcon;
    this.cardsIcon = cardsIcon;
    this.divider = divider;
    this.eventIndicatorsContainer = eventIndicatorsContainer;
    this.goalCounterIcon = goalCounterIcon;
    this.playerIcon = playerIcon;
    this.playerName = playerName;
    this.shirtNumberLabel = shirtNumberLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenchPlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bench_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenchPlayerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing. For example, with
      // auto_goal_icon present and both cards_icon and divider absent, the message names
      // cards_icon only.
      id = R.id.auto_goal_icon;
      ImageView autoGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoGoalIcon == null) {
        break missingId;
      }

      id = R.id.cards_icon;
      ImageView cardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardsIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventIndicatorsContainer;
      LinearLayout eventIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.goal_counter_icon;
      // The generic result is cast to GoalCounterView, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      GoalCounterView goalCounterIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalCounterIcon == null) {
        break missingId;
      }

      id = R.id.player_icon;
      ImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.shirt_number_label;
      TextView shirtNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberLabel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new BenchPlayerListItemBinding((ConstraintLayout) rootView, autoGoalIcon, cardsIcon,
          divider, eventIndicatorsContainer, goalCounterIcon, playerIcon, playerName,
          shirtNumberLabel);
    }
    // Turns the failed numeric id into its resource name for the message, such as
    // "<package>:id/player_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
