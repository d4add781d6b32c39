/*
 * Binds the match-details result layout. Its ConstraintLayout root holds home and away team
 * images, names and scores, a game-state label, an extra score, a punctuation mark, a score line,
 * a result container and two Group views. inflate builds the tree and hands it to bind, which
 * looks up all thirteen children by id and constructs the holder only if every lookup succeeds.
 * There is no cardView field, so the root is reachable only through getRoot. A missing child stops
 * binding with a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class MatchDetailsResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamLabel;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final LinearLayout currentResultContainer;

  @NonNull
  public final TextView extraScore;

  @NonNull
  public final TextView gameStateLabel;

  /**
   * A ConstraintLayout Group, bound like any other child. The binding itself never changes its
   * visibility or its members.
   */
  @NonNull
  public final Group groupAwayTeam;

  @NonNull
  public final Group groupHomeTeam;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamLabel;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final TextView punctuationMark;

  @NonNull
  public final TextView scoreLine;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private MatchDetailsResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTeamImage, @NonNull TextView awayTeamLabel,
      @NonNull TextView awayTeamScore, @NonNull LinearLayout currentResultContainer,
      @NonNull TextView extraScore, @NonNull TextView gameStateLabel,
      @NonNull Group groupAwayTeam, @NonNull Group groupHomeTeam,
      @NonNull ImageView homeTeamImage, @NonNull TextView homeTeamLabel,
      @NonNull TextView homeTeamScore, @NonNull TextView punctuationMark,
      @NonNull TextView scoreLine) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamLabel = awayTeamLabel;
    this.awayTeamScore = awayTeamScore;
    this.currentResultContainer = currentResultContainer;
    this.extraScore = extraScore;
    this.gameStateLabel = gameStateLabel;
    this.groupAwayTeam = groupAwayTeam;
    this.groupHomeTeam = groupHomeTeam;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamLabel = homeTeamLabel;
    this.homeTeamScore = homeTeamScore;
    this.punctuationMark = punctuationMark;
    this.scoreLine = scoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailsResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailsResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters. Attaching is done separately so that
    // addView runs once and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.match_details_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailsResultViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id so that a null result can be reported by name after the
      // block. The order here decides which id is named when several are absent.
      id = R.id.away_team_image;
      ImageView awayTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamImage == null) {
        break missingId;
      }

      id = R.id.away_team_label;
      TextView awayTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLabel == null) {
        break missingId;
      }

      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.current_result_container;
      LinearLayout currentResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentResultContainer == null) {
        break missingId;
      }

      id = R.id.extra_score;
      TextView extraScore = ViewBindings.findChildViewById(rootView, id);
      if (extraScore == null) {
        break missingId;
      }

      id = R.id.game_state_label;
      TextView gameStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameStateLabel == null) {
        break missingId;
      }

      // Both groups are required just like the visible widgets, so a layout variant without them
      // fails here.
      id = R.id.group_away_team;
      Group groupAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupAwayTeam == null) {
        break missingId;
      }

      id = R.id.group_home_team;
      Group groupHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeTeam == null) {
        break missingId;
      }

      id = R.id.home_team_image;
      ImageView homeTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamImage == null) {
        break missingId;
      }

      id = R.id.home_team_label;
      TextView homeTeamLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLabel == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.punctuation_mark;
      TextView punctuationMark = ViewBindings.findChildViewById(rootView, id);
      if (punctuationMark == null) {
        break missingId;
      }

      id = R.id.score_line;
      TextView scoreLine = ViewBindings.findChildViewById(rootView, id);
      if (scoreLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all lookups succeed, so a missing
      // child is reported even when the root has another type.
      return new MatchDetailsResultViewBinding((ConstraintLayout) rootView, awayTeamImage,
          awayTeamLabel, awayTeamScore, currentResultContainer, extraScore, gameStateLabel,
          groupAwayTeam, groupHomeTeam, homeTeamImage, homeTeamLabel, homeTeamScore, punctuationMark,
          scoreLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing score_line gives a name ending in id/score_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
