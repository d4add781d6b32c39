/*
 * Binds the live-ticker goal item: a MaterialCardView root that holds a description, a goal icon,
 * a match minute and the scorer's name. It follows the card, description and match-minute pattern
 * of the commentary and headline bindings, adding the icon and scorer text. bind throws as soon as
 * one of the four children is absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.meldalio.herzrasen.R;

public final class LiveTickerGoalEventListItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  /**
   * Unlike the commentary and headline bindings, this one needs an ImageView with the goal_icon
   * id.
   */
  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final TextView playerScoredName;

  private LiveTickerGoalEventListItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description,
      @NonNull ImageView goalIcon, @NonNull TextView matchMinute,
      @NonNull TextView playerScoredName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.goalIcon = goalIcon;
    this.matchMinute = matchMinute;
    this.playerScoredName = playerScoredName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTickerGoalEventListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The card comes back without a parent, so its XML layout params stay unapplied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTickerGoalEventListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_ticker_goal_event_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTickerGoalEventListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root itself, so this step cannot fail on a missing id, only on a root of
      // another class.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Lookup order is description, goal_icon, matchMinute, player_scored_name. With the icon and
      // the scorer's name both gone, the message names goal_icon.
      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.matchMinute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      id = R.id.player_scored_name;
      TextView playerScoredName = ViewBindings.findChildViewById(rootView, id);
      if (playerScoredName == null) {
        break missingId;
      }

      // rootView and cardView receive the same object, since both come from the single root passed
      // to bind.
      return new LiveTickerGoalEventListItemViewBinding((MaterialCardView) rootView, cardView,
          description, goalIcon, matchMinute, playerScoredName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id being tried when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
