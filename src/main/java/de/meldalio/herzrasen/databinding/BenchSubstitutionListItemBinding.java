/*
 * Binds one substitution row of the bench list. It has the same eight views as the bench player
 * row, plus a substitution icon and a second player name. inflate builds
 * R.layout.bench_substitution_list_item, and bind looks up all ten children in a fixed order. bind
 * throws a NullPointerException with the first missing id, or builds an immutable holder whose
 * root must be a ConstraintLayout.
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

public final class BenchSubstitutionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoGoalIcon;

  @NonNull
  public final ImageView cardsIcon;

  /**
   * Plain View type, so whatever view carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout eventIndicatorsContainer;

  /**
   * App-defined view; the lookup casts to it, so another class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final GoalCounterView goalCounterIcon;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView shirtNumberLabel;

  /**
   * Looked up after the eight shared views, so a layout missing both this and an earlier id
   * reports the earlier one.
   */
  @NonNull
  public final ImageView substitutionIcon;

  @NonNull
  public final TextView substitutionPlayerName;

  private BenchSubstitutionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoGoalIcon, @NonNull ImageView cardsIcon, @NonNull View divider,
      @NonNull LinearLayout eventIndicatorsContainer, @NonNull GoalCounterView goalCounterIcon,
      @NonNull ImageView playerIcon, @NonNull TextView playerName,
      @NonNull TextView shirtNumberLabel, @NonNull ImageView substitutionIcon,
      @NonNull TextView substitutionPlayerName) {
    this.rootView = rootView;
    this.autoGoalIcon = autoGoalIcon;
    this.cardsIcon = cardsIcon;
    this.divider = divider;
    this.eventIndicatorsContainer = eventIndicatorsContainer;
    this.goalCounterIcon = goalCounterIcon;
    this.playerIcon = playerIcon;
    this.playerName = playerName;
    this.shirtNumberLabel = shirtNumberLabel;
    this.substitutionIcon = substitutionIcon;
    this.substitutionPlayerName = substitutionPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenchSubstitutionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenchSubstitutionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bench_substitution_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenchSubstitutionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // Uses the camel-case id eventIndicatorsContainer, so the layout's id must match that
      // spelling exactly.
      id = R.id.eventIndicatorsContainer;
      LinearLayout eventIndicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicatorsContainer == null) {
        break missingId;
      }

      id = R.id.goal_counter_icon;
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

      // The two substitution views are checked last. If only substitution_player_name is missing,
      // all nine earlier lookups pass and the message names substitution_player_name.
      id = R.id.substitution_icon;
      ImageView substitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (substitutionIcon == null) {
        break missingId;
      }

      id = R.id.substitution_player_name;
      TextView substitutionPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (substitutionPlayerName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BenchSubstitutionListItemBinding((ConstraintLayout) rootView, autoGoalIcon,
          cardsIcon, divider, eventIndicatorsContainer, goalCounterIcon, playerIcon, playerName,
          shirtNumberLabel, substitutionIcon, substitutionPlayerName);
    }
    // id holds the first failed lookup, and its resource name, such as
    // "<package>:id/substitution_icon", is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
