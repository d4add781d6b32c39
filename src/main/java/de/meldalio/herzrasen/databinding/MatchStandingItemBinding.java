/*
 * Holds typed references to the views of one match_standing_item row, field for field the same
 * set, types and lookup order as MatchStandingHighlightedItemBinding, differing only in the layout
 * that inflate loads. Callers either inflate the row here or pass an existing root to bind; both
 * routes end in the same lookups. A binding is returned only when every one of the fifteen
 * children exists, otherwise bind throws a NullPointerException carrying the resource name of the
 * first missing one.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class MatchStandingItemBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is the same view object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgTeam;

  @NonNull
  public final ConstraintLayout rankImgLayout;

  @NonNull
  public final TextView tvDraws;

  @NonNull
  public final TextView tvGoalsDifference;

  @NonNull
  public final TextView tvLosses;

  @NonNull
  public final TextView tvPlayedCount;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final RelativeLayout tvRankContainer;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvWins;

  /**
   * Reached only from bind once every view was found, so none of the arguments is null.
   */
  private MatchStandingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull View divider, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgTeam,
      @NonNull ConstraintLayout rankImgLayout, @NonNull TextView tvDraws,
      @NonNull TextView tvGoalsDifference, @NonNull TextView tvLosses,
      @NonNull TextView tvPlayedCount, @NonNull TextView tvPoints, @NonNull TextView tvRank,
      @NonNull RelativeLayout tvRankContainer, @NonNull TextView tvTeam, @NonNull TextView tvWins) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgTeam = imgTeam;
    this.rankImgLayout = rankImgLayout;
    this.tvDraws = tvDraws;
    this.tvGoalsDifference = tvGoalsDifference;
    this.tvLosses = tvLosses;
    this.tvPlayedCount = tvPlayedCount;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvRankContainer = tvRankContainer;
    this.tvTeam = tvTeam;
    this.tvWins = tvWins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the row comes back
   * detached and without parent-derived layout parameters.
   */
  @NonNull
  public static MatchStandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchStandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make LayoutInflater return the parent, which bind
    // cannot use; attaching is therefore done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.match_standing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchStandingItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.details_layout;
      // If a view with this ID exists but is not a LinearLayout, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Requested as a plain View, so any view type carrying the divider ID is accepted here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_team;
      ImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.rank_img_layout;
      ConstraintLayout rankImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankImgLayout == null) {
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

      id = R.id.tv_rank_container;
      RelativeLayout tvRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvRankContainer == null) {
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

      // Casting the root is the last step, so a row whose root is not a ConstraintLayout fails
      // only after all lookups have passed.
      return new MatchStandingItemBinding((ConstraintLayout) rootView, detailsLayout, divider,
          guidelineEnd, guidelineStart, imgTeam, rankImgLayout, tvDraws, tvGoalsDifference,
          tvLosses, tvPlayedCount, tvPoints, tvRank, tvRankContainer, tvTeam, tvWins);
    }
    // id still holds the ID from the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
