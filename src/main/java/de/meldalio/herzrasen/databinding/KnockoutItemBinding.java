/*
 * Gives typed access to the knockout_item layout: its ConstraintLayout root, an image, name text
 * and score text for each of the home and away team, and one date text. The inflate methods
 * inflate the layout and hand the root to bind, which looks up all seven children in a fixed order
 * and builds the binding only when every one is found; the resulting fields are final and never
 * re-resolved, so a binding stays tied to the one view tree it was built from.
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

public final class KnockoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAwayTeam;

  @NonNull
  public final ImageView imgHomeTeam;

  @NonNull
  public final TextView tvAwayTeamName;

  @NonNull
  public final TextView tvAwayTeamScore;

  @NonNull
  public final TextView tvHomeTeamName;

  @NonNull
  public final TextView tvHomeTeamScore;

  @NonNull
  public final TextView tvLineDate;

  private KnockoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAwayTeam,
      @NonNull ImageView imgHomeTeam, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvAwayTeamScore, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvLineDate) {
    this.rootView = rootView;
    this.imgAwayTeam = imgAwayTeam;
    this.imgHomeTeam = imgHomeTeam;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvLineDate = tvLineDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout params from the
    // parent while attachment stays under the flag below; with attachToParent true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.knockout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockoutItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order, away image first; if, say, both the away image and the date
      // text are missing, only the away image is named in the error because the first break skips
      // every later check.
      ImageView imgAwayTeam = ViewBindings.findChildViewById(rootView, R.id.img_away_team);
      if (imgAwayTeam == null) {
        id = R.id.img_away_team;
        break missingId;
      }

      ImageView imgHomeTeam = ViewBindings.findChildViewById(rootView, R.id.img_home_team);
      if (imgHomeTeam == null) {
        id = R.id.img_home_team;
        break missingId;
      }

      TextView tvAwayTeamName = ViewBindings.findChildViewById(rootView, R.id.tv_away_team_name);
      if (tvAwayTeamName == null) {
        id = R.id.tv_away_team_name;
        break missingId;
      }

      TextView tvAwayTeamScore = ViewBindings.findChildViewById(rootView, R.id.tv_away_team_score);
      if (tvAwayTeamScore == null) {
        id = R.id.tv_away_team_score;
        break missingId;
      }

      TextView tvHomeTeamName = ViewBindings.findChildViewById(rootView, R.id.tv_home_team_name);
      if (tvHomeTeamName == null) {
        id = R.id.tv_home_team_name;
        break missingId;
      }

      TextView tvHomeTeamScore = ViewBindings.findChildViewById(rootView, R.id.tv_home_team_score);
      if (tvHomeTeamScore == null) {
        id = R.id.tv_home_team_score;
        break missingId;
      }

      TextView tvLineDate = ViewBindings.findChildViewById(rootView, R.id.tv_line_date);
      if (tvLineDate == null) {
        id = R.id.tv_line_date;
        break missingId;
      }

      return new KnockoutItemBinding((ConstraintLayout) rootView, imgAwayTeam, imgHomeTeam,
          tvAwayTeamName, tvAwayTeamScore, tvHomeTeamName, tvHomeTeamScore, tvLineDate);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
