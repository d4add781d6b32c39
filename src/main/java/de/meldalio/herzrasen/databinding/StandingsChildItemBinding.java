/*
 * Binds one standings table row. The row is a ConstraintLayout root containing a details
 * LinearLayout, a divider, two guidelines, a team image, a rank image layout, a rank container and
 * eight TextViews. inflate builds the tree from the layout resource and delegates to bind. bind
 * looks up all fifteen child views by id in a fixed order and passes them, with the root, to the
 * private constructor. If any lookup returns null, bind stops at that id and throws, so every
 * constructed instance has every field set.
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

public final class StandingsChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Typed as plain View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn and only anchors constraints.
   * Keeping a reference lets its position be changed at runtime.
   */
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

  private StandingsChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull View divider, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgTeam,
      @NonNull ConstraintLayout rankImgLayout, @NonNull TextView tvDraws,
      @NonNull TextView tvGoalsDifference, @NonNull TextView tvLosses,
      @NonNull TextView tvPlayedCount, @NonNull TextView tvPoints, @NonNull TextView tvRank,
      @NonNull RelativeLayout tvRankContainer, @NonNull TextView tvTeam,
      @NonNull TextView tvWins) {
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

  @NonNull
  public static StandingsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row itself rather than parent, so bind gets the correct
    // root. parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.standings_child_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared error path after it. A successful run
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this order and the first null wins. When several ids are missing, only the
      // earliest in this sequence is named; for example, details_layout is reported before
      // divider.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // findChildViewById is generic, so the assignment casts the result to Guideline. A view of
      // another class under this id raises ClassCastException here instead of being reported as
      // missing.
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

      // The root is cast only here, after all fifteen lookups succeed. A missing child is
      // therefore reported before a root of the wrong class would fail.
      return new StandingsChildItemBinding((ConstraintLayout) rootView, detailsLayout, divider,
          guidelineEnd, guidelineStart, imgTeam, rankImgLayout, tvDraws, tvGoalsDifference,
          tvLosses, tvPlayedCount, tvPoints, tvRank, tvRankContainer, tvTeam, tvWins);
    }
    // Example: if only tv_wins is absent, the fourteen earlier lookups succeed and id still holds
    // R.id.tv_wins at the break. The NullPointerException message then ends with the tv_wins
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
