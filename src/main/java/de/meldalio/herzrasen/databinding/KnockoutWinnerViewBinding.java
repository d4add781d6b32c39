/*
 * Binds the knockout_winner_view layout, a CardView root with an image, name text and score text
 * for each of the home and away team plus a date text. bind resolves the seven children in a fixed
 * order and stops at the first one missing; the root itself is exposed twice, privately as
 * rootView for getRoot and publicly as the root field, and both point at the same CardView object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class KnockoutWinnerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAwayTeam;

  @NonNull
  public final ImageView imgHomeTeam;

  @NonNull
  public final CardView root;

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

  private KnockoutWinnerViewBinding(@NonNull CardView rootView, @NonNull ImageView imgAwayTeam,
      @NonNull ImageView imgHomeTeam, @NonNull CardView root, @NonNull TextView tvAwayTeamName,
      @NonNull TextView tvAwayTeamScore, @NonNull TextView tvHomeTeamName,
      @NonNull TextView tvHomeTeamScore, @NonNull TextView tvLineDate) {
    this.rootView = rootView;
    this.imgAwayTeam = imgAwayTeam;
    this.imgHomeTeam = imgHomeTeam;
    this.root = root;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvAwayTeamScore = tvAwayTeamScore;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvHomeTeamScore = tvHomeTeamScore;
    this.tvLineDate = tvLineDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockoutWinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockoutWinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.knockout_winner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockoutWinnerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The images are looked up before the root is cast, so a missing image is reported even when
      // the root is not a CardView.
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

      // The root field is the root view itself, not a child lookup; the cast runs here, before the
      // text lookups, so a root of another type throws ClassCastException even if texts are also
      // missing.
      CardView root = (CardView) rootView;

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

      // The date text is the last check; reaching the return means all seven children were found.
      TextView tvLineDate = ViewBindings.findChildViewById(rootView, R.id.tv_line_date);
      if (tvLineDate == null) {
        id = R.id.tv_line_date;
        break missingId;
      }

      return new KnockoutWinnerViewBinding((CardView) rootView, imgAwayTeam, imgHomeTeam, root,
          tvAwayTeamName, tvAwayTeamScore, tvHomeTeamName, tvHomeTeamScore, tvLineDate);
    }
    // The resolved name tells which child is absent, e.g. an error naming tv_home_team_score means
    // both images and both away texts were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
