/*
 * Binds one goal row of a match summary with mirrored home and away sides. Each side has a goal
 * icon, a minute TextView, a LinearLayout container, scorer and assist name TextViews, and a
 * ConstraintLayout Group. inflate builds the view tree from the layout resource and hands it to
 * bind. bind finds all twelve children by id, away side first, and the private constructor keeps
 * them with the root. A missing child makes bind throw with that view's resource name instead of
 * returning a partly filled binding.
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

public final class SummaryGoalListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamGoalIcon;

  @NonNull
  public final TextView awayTeamMatchMinute;

  @NonNull
  public final TextView awayTeamPlayerAssistName;

  @NonNull
  public final LinearLayout awayTeamPlayerNamesContainer;

  @NonNull
  public final TextView awayTeamPlayerScoredName;

  /**
   * Changing a Group's visibility or elevation applies to every view it references in the layout.
   * The referenced ids come from the Group's own setup, not from this class.
   */
  @NonNull
  public final Group groupAwayTeamViews;

  /**
   * Toggling one side's Group leaves the other side's views unchanged, unless a view is referenced
   * by both Groups.
   */
  @NonNull
  public final Group groupHomeTeamViews;

  @NonNull
  public final ImageView homeTeamGoalIcon;

  @NonNull
  public final TextView homeTeamMatchMinute;

  @NonNull
  public final TextView homeTeamPlayerAssistName;

  @NonNull
  public final LinearLayout homeTeamPlayerNamesContainer;

  @NonNull
  public final TextView homeTeamPlayerScoredName;

  private SummaryGoalListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTeamGoalIcon, @NonNull TextView awayTeamMatchMinute,
      @NonNull TextView awayTeamPlayerAssistName,
      @NonNull LinearLayout awayTeamPlayerNamesContainer, @NonNull TextView awayTeamPlayerScoredName,
      @NonNull Group groupAwayTeamViews, @NonNull Group groupHomeTeamViews,
      @NonNull ImageView homeTeamGoalIcon, @NonNull TextView homeTeamMatchMinute,
      @NonNull TextView homeTeamPlayerAssistName,
      @NonNull LinearLayout homeTeamPlayerNamesContainer, @NonNull TextView homeTeamPlayerScoredName) {
    this.rootView = rootView;
    this.awayTeamGoalIcon = awayTeamGoalIcon;
    this.awayTeamMatchMinute = awayTeamMatchMinute;
    this.awayTeamPlayerAssistName = awayTeamPlayerAssistName;
    this.awayTeamPlayerNamesContainer = awayTeamPlayerNamesContainer;
    this.awayTeamPlayerScoredName = awayTeamPlayerScoredName;
    this.groupAwayTeamViews = groupAwayTeamViews;
    this.groupHomeTeamViews = groupHomeTeamViews;
    this.homeTeamGoalIcon = homeTeamGoalIcon;
    this.homeTeamMatchMinute = homeTeamMatchMinute;
    this.homeTeamPlayerAssistName = homeTeamPlayerAssistName;
    this.homeTeamPlayerNamesContainer = homeTeamPlayerNamesContainer;
    this.homeTeamPlayerScoredName = homeTeamPlayerScoredName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryGoalListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row root gets no LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryGoalListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root instead of parent, so bind gets the view it
    // expects. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.summary_goal_list_item_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryGoalListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared error path after this block with id still set. A
    // successful run returns from inside the block and never reaches that path.
    missingId: {
      // The away-side lookups run first. If both sides are missing a view, the away id is the one
      // reported.
      id = R.id.away_team_goal_icon;
      ImageView awayTeamGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamGoalIcon == null) {
        break missingId;
      }

      id = R.id.away_team_match_minute;
      TextView awayTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamMatchMinute == null) {
        break missingId;
      }

      id = R.id.away_team_player_assist_name;
      TextView awayTeamPlayerAssistName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPlayerAssistName == null) {
        break missingId;
      }

      id = R.id.away_team_player_names_container;
      LinearLayout awayTeamPlayerNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPlayerNamesContainer == null) {
        break missingId;
      }

      id = R.id.away_team_player_scored_name;
      TextView awayTeamPlayerScoredName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamPlayerScoredName == null) {
        break missingId;
      }

      id = R.id.group_away_team_views;
      // A Group is itself a View in the hierarchy, so it is found by id the same way as the
      // visible widgets.
      Group groupAwayTeamViews = ViewBindings.findChildViewById(rootView, id);
      if (groupAwayTeamViews == null) {
        break missingId;
      }

      id = R.id.group_home_team_views;
      Group groupHomeTeamViews = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeTeamViews == null) {
        break missingId;
      }

      id = R.id.home_team_goal_icon;
      ImageView homeTeamGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamGoalIcon == null) {
        break missingId;
      }

      id = R.id.home_team_match_minute;
      TextView homeTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamMatchMinute == null) {
        break missingId;
      }

      id = R.id.home_team_player_assist_name;
      TextView homeTeamPlayerAssistName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPlayerAssistName == null) {
        break missingId;
      }

      id = R.id.home_team_player_names_container;
      LinearLayout homeTeamPlayerNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPlayerNamesContainer == null) {
        break missingId;
      }

      id = R.id.home_team_player_scored_name;
      TextView homeTeamPlayerScoredName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamPlayerScoredName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a missing
      // child is reported before a root of another class fails.
      return new SummaryGoalListItemViewBinding((ConstraintLayout) rootView, awayTeamGoalIcon,
          awayTeamMatchMinute, awayTeamPlayerAssistName, awayTeamPlayerNamesContainer,
          awayTeamPlayerScoredName, groupAwayTeamViews, groupHomeTeamViews, homeTeamGoalIcon,
          homeTeamMatchMinute, homeTeamPlayerAssistName, homeTeamPlayerNamesContainer,
          homeTeamPlayerScoredName);
    }
    // Example: if only home_team_player_scored_name is missing, the eleven earlier lookups succeed
    // and id holds that view's id at the break. The NullPointerException message then ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
