/*
 * Binds a standings header row: a ConstraintLayout root with a details LinearLayout and nine
 * TextViews, including tvGroup, which the child row binding does not have. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each child by id in a fixed
 * order, stops at the first one missing and throws with its resource name; otherwise it passes all
 * the views to the private constructor.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class StandingsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvGoalsDifference;

  /**
   * This is the only view this header binds that the child row binding has no counterpart for.
   */
  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPlayedCount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvWins;

  private StandingsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull TextView tvDraws,
      @NonNull TextView tvGoalsDifference, @NonNull TextView tvGroup, @NonNull TextView tvLosses,
      @NonNull TextView tvPlayedCount, @NonNull TextView tvPoints, @NonNull TextView tvRank,
      @NonNull TextView tvTeam, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.tvDraws = tvDraws;
    this.tvGoalsDifference = tvGoalsDifference;
    this.tvGroup = tvGroup;
    this.tvLosses = tvLosses;
    this.tvPlayedCount = tvPlayedCount;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvTeam = tvTeam;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate LayoutParams, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the header root rather than parent, which bind needs.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.standings_header_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. Success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.details_layout;
      // If rootView is not a ViewGroup, findChildViewById returns null. A wrong root therefore
      // already fails here, with details_layout named in the message.
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.tv_draws;
      TextView tvDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvDraws == null) {
        break missingId;
      }

      id = R.id.tv_goals_difference;
      TextView tvGoalsDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsDifference == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. For example, if
      // tv_group and tv_wins are both absent, only tv_group is named.
      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_losses;
      TextView tvLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvLosses == null) {
        break missingId;
      }

      id = R.id.tv_played_count;
      TextView tvPlayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayedCount == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_wins;
      TextView tvWins = ViewBindings.findChildViewById(rootView, id);
      if (tvWins == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass, so a missing child
      // is reported before a root of another class would fail.
      return new StandingsHeaderItemBinding((ConstraintLayout) rootView, detailsLayout, tvDraws,
          tvGoalsDifference, tvGroup, tvLosses, tvPlayedCount, tvPoints, tvRank, tvTeam, tvWins);
    }
    // Example: if only tv_team is missing, the eight earlier lookups succeed and id holds
    // R.id.tv_team. The exception text then ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
