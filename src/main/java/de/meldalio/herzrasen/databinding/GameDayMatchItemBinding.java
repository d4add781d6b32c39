/*
 * Binds the game_day_match_item layout's eleven child views: two team images, a red_card_guest_tem
 * image, a nested score ConstraintLayout, a divider and six text views for names, scores, score
 * line and game state. inflate builds the layout and passes its root to bind. bind finds the views
 * in a fixed order and constructs the object only when all are present. If any is missing, bind
 * stops there and throws with that view's resource name, so the later views are not looked up.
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

public final class GameDayMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgGuestTeam;

  @NonNull
  public final ImageView imgHomeTeam;

  @NonNull
  public final ImageView redCardGuestTem;

  /**
   * scoreLayout is a ConstraintLayout nested inside the root. The score text views are looked up
   * from the root, not from it.
   */
  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvScoreLine;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null.
   */
  private GameDayMatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgGuestTeam, @NonNull ImageView imgHomeTeam,
      @NonNull ImageView redCardGuestTem, @NonNull ConstraintLayout scoreLayout,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvGameState, @NonNull TextView tvHomeScore, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvScoreLine) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgGuestTeam = imgGuestTeam;
    this.imgHomeTeam = imgHomeTeam;
    this.redCardGuestTem = redCardGuestTem;
    this.scoreLayout = scoreLayout;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvGameState = tvGameState;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvScoreLine = tvScoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDayMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDayMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached by hand so bind
    // receives the item's own root. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.game_day_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDayMatchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id, from divider to tv_score_line. id is overwritten before
      // each one, so on a null result it names that view; for example, tv_home_score when the
      // first eight were found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_guest_team;
      ImageView imgGuestTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgGuestTeam == null) {
        break missingId;
      }

      id = R.id.img_home_team;
      ImageView imgHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTeam == null) {
        break missingId;
      }

      id = R.id.red_card_guest_tem;
      ImageView redCardGuestTem = ViewBindings.findChildViewById(rootView, id);
      if (redCardGuestTem == null) {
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

      id = R.id.tv_score_line;
      TextView tvScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLine == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root must also be a ConstraintLayout or the cast throws.
      return new GameDayMatchItemBinding((ConstraintLayout) rootView, divider, imgGuestTeam,
          imgHomeTeam, redCardGuestTem, scoreLayout, tvAwayScore, tvAwayTeamName, tvGameState,
          tvHomeScore, tvHomeTeamName, tvScoreLine);
    }
    // Only reached through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
