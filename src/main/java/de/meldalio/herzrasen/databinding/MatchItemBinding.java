/*
 * Binds a match list card. Its CardView root holds team images and names, scores, a caption, the
 * game state, extra scores, a score line, a punctuation mark, two score containers, an info
 * button, a notifications toggle and two RedCardsView widgets. inflate creates the tree from the
 * match_item layout and passes it to bind, which resolves seventeen children by id and wraps them
 * with the root. The root is also exposed as cardView, so both fields point to the same CardView.
 * The first child not found causes a NullPointerException naming its id, and nothing is returned.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.RedCardsView;

public final class MatchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgAwayTeam;

  @NonNull
  public final ImageView imgHomeTeam;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ConstraintLayout matchScoreContainer;

  @NonNull
  public final ImageView notificationsToggle;

  /**
   * A project view type. bind only checks that it is present and returns it as this type, with no
   * further setup.
   */
  @NonNull
  public final RedCardsView redCardsAway;

  @NonNull
  public final RedCardsView redCardsHome;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvExtraScores;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvPunctuationMark;

  @NonNull
  public final TextView tvScoreLine;

  /**
   * Private, so only bind creates instances, after confirming all seventeen children exist; every
   * public field is therefore non-null.
   */
  private MatchItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgAwayTeam, @NonNull ImageView imgHomeTeam,
      @NonNull ImageView infoButton, @NonNull ConstraintLayout matchScoreContainer,
      @NonNull ImageView notificationsToggle, @NonNull RedCardsView redCardsAway,
      @NonNull RedCardsView redCardsHome, @NonNull ConstraintLayout scoreLayout,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamName, @NonNull TextView tvCaption,
      @NonNull TextView tvExtraScores, @NonNull TextView tvGameState, @NonNull TextView tvHomeScore,
      @NonNull TextView tvHomeTeamName, @NonNull TextView tvPunctuationMark,
      @NonNull TextView tvScoreLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAwayTeam = imgAwayTeam;
    this.imgHomeTeam = imgHomeTeam;
    this.infoButton = infoButton;
    this.matchScoreContainer = matchScoreContainer;
    this.notificationsToggle = notificationsToggle;
    this.redCardsAway = redCardsAway;
    this.redCardsHome = redCardsHome;
    this.scoreLayout = scoreLayout;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvCaption = tvCaption;
    this.tvExtraScores = tvExtraScores;
    this.tvGameState = tvGameState;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvPunctuationMark = tvPunctuationMark;
    this.tvScoreLine = tvScoreLine;
  }

  /**
   * Returns the same CardView as cardView, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no layout parameters from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the card rather than the parent,
    // which bind needs. When attachToParent is true, the card is added afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as cardView. If the layout root is not a CardView, this cast throws
      // ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      // Each id is saved before its lookup so the code after the block can name it. The lookups go
      // in this order, so if img_away_team and tv_caption are both absent, only img_away_team is
      // reported.
      id = R.id.img_away_team;
      ImageView imgAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayTeam == null) {
        break missingId;
      }

      id = R.id.img_home_team;
      ImageView imgHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTeam == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.match_score_container;
      ConstraintLayout matchScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchScoreContainer == null) {
        break missingId;
      }

      id = R.id.notifications_toggle;
      ImageView notificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToggle == null) {
        break missingId;
      }

      // The red-card widgets are required like the rest. A layout without them ends binding with
      // an exception naming red_cards_away or red_cards_home.
      id = R.id.red_cards_away;
      RedCardsView redCardsAway = ViewBindings.findChildViewById(rootView, id);
      if (redCardsAway == null) {
        break missingId;
      }

      id = R.id.red_cards_home;
      RedCardsView redCardsHome = ViewBindings.findChildViewById(rootView, id);
      if (redCardsHome == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_away_team_name;
      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeamName == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_extra_scores;
      TextView tvExtraScores = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraScores == null) {
        break missingId;
      }

      id = R.id.tv_game_state;
      TextView tvGameState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameState == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_home_team_name;
      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeamName == null) {
        break missingId;
      }

      id = R.id.tv_punctuation_mark;
      TextView tvPunctuationMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPunctuationMark == null) {
        break missingId;
      }

      id = R.id.tv_score_line;
      TextView tvScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here,
      // matching the cast made for cardView.
      return new MatchItemBinding((CardView) rootView, cardView, imgAwayTeam, imgHomeTeam,
          infoButton, matchScoreContainer, notificationsToggle, redCardsAway, redCardsHome,
          scoreLayout, tvAwayScore, tvAwayTeamName, tvCaption, tvExtraScores, tvGameState,
          tvHomeScore, tvHomeTeamName, tvPunctuationMark, tvScoreLine);
    }
    // id holds the id of the lookup that broke out, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
