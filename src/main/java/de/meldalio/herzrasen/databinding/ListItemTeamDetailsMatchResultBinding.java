/*
 * Binds the match-result list item: both team logos, both team names, a start date, a
 * MatchScoreView and the root ConstraintLayout. bind resolves six children by id, stopping at the
 * first one it cannot find. It reuses the root itself as matchScoreContainer, so getRoot and that
 * field return the same object. inflate builds the layout first and then calls bind on its root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.MatchScoreView;

public final class ListItemTeamDetailsMatchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwayTeamLogo;

  @NonNull
  public final ImageView ivHomeTeamLogo;

  /**
   * Not a child view: it is the root layout, assigned in bind without any id lookup.
   */
  @NonNull
  public final ConstraintLayout matchScoreContainer;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvMatchStartDate;

  /**
   * Declared with the MatchScoreView type, so the view carrying this id must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final MatchScoreView viewMatchScore;

  private ListItemTeamDetailsMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
      @NonNull ConstraintLayout matchScoreContainer, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvMatchStartDate,
      @NonNull MatchScoreView viewMatchScore) {
    this.rootView = rootView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.matchScoreContainer = matchScoreContainer;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStartDate = tvMatchStartDate;
    this.viewMatchScore = viewMatchScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamDetailsMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamDetailsMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the new root, while attachToRoot false
    // makes the inflater return that root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_team_details_match_result, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamDetailsMatchResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_away_team_logo;
      ImageView ivAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_team_logo;
      ImageView ivHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamLogo == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than found by id, so it cannot be missing and
      // leaves id unchanged. The cast fails with ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout matchScoreContainer = (ConstraintLayout) rootView;

      // If the home logo and the away name are both missing, the block was already left at
      // iv_home_team_logo, so only that id is reported.
      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_match_start_date;
      TextView tvMatchStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStartDate == null) {
        break missingId;
      }

      id = R.id.view_match_score;
      MatchScoreView viewMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchScore == null) {
        break missingId;
      }

      // The same root object fills both the rootView and matchScoreContainer parameters.
      return new ListItemTeamDetailsMatchResultBinding((ConstraintLayout) rootView, ivAwayTeamLogo,
          ivHomeTeamLogo, matchScoreContainer, tvAwayTeamName, tvHomeTeamName, tvMatchStartDate,
          viewMatchScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
