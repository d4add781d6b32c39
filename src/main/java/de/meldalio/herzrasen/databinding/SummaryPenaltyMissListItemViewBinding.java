/*
 * Wraps the penalty-miss list row in a holder of direct view references. Both inflate overloads
 * create the view tree from R.layout.summary_penalty_miss_list_item_view and hand it to bind. bind
 * looks up eight child views by id, so every instance comes from bind and every public field is
 * non-null. Each team side has a card icon, a match minute and a player name, plus one constraint
 * Group per side. If any id is absent, bind throws instead of returning a partial holder.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

/**
 * {@link ViewBinding} holding references to the views inside the item layout.
 */
public final class SummaryPenaltyMissListItemViewBinding implements ViewBinding {
    /**
     * Root of the inflated row, reachable only through getRoot; bind casts whatever view it
     * receives to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView awayTeamCardIcon;

    @NonNull
    public final TextView awayTeamMatchMinute;

    @NonNull
    public final TextView awayTeamPlayerName;

    /**
     * A ConstraintLayout Group passes its visibility on to every view it references, so one call
     * can show or hide the whole away side of the row.
     */
    @NonNull
    public final Group groupAwayTeamViews;

    @NonNull
    public final Group groupHomeTeamViews;

    @NonNull
    public final ImageView homeTeamCardIcon;

    @NonNull
    public final TextView homeTeamMatchMinute;

    @NonNull
    public final TextView homeTeamPlayerName;

    private SummaryPenaltyMissListItemViewBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView awayTeamCardIcon,
                                                  @NonNull TextView awayTeamMatchMinute,
                                                  @NonNull TextView awayTeamPlayerName,
                                                  @NonNull Group groupAwayTeamViews,
                                                  @NonNull Group groupHomeTeamViews,
                                                  @NonNull ImageView homeTeamCardIcon,
                                                  @NonNull TextView homeTeamMatchMinute,
                                                  @NonNull TextView homeTeamPlayerName) {
        this.rootView = rootView;
        this.awayTeamCardIcon = awayTeamCardIcon;
        this.awayTeamMatchMinute = awayTeamMatchMinute;
        this.awayTeamPlayerName = awayTeamPlayerName;
        this.groupAwayTeamViews = groupAwayTeamViews;
        this.groupHomeTeamViews = groupHomeTeamViews;
        this.homeTeamCardIcon = homeTeamCardIcon;
        this.homeTeamMatchMinute = homeTeamMatchMinute;
        this.homeTeamPlayerName = homeTeamPlayerName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryPenaltyMissListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryPenaltyMissListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Passes parent so its layout params apply to the root, but always inflates detached; with
        // attachToParent set to true, LayoutInflater would return the parent rather than the row,
        // and bind needs the row.
        View root = inflater.inflate(R.layout.summary_penalty_miss_list_item_view, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryPenaltyMissListItemViewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so that after a break it still holds the id that was not
        // found.
        int id;
        // Labeled block: any missing view breaks out to the error path below and never reaches the
        // constructor.
        missingId:
        {
            id = R.id.away_team_card_icon;
            // findChildViewById searches the root's children and returns null when no view carries
            // the id; a view of another type under this id would fail the cast on assignment.
            ImageView awayTeamCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamCardIcon == null) {
                break missingId;
            }

            id = R.id.away_team_match_minute;
            TextView awayTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamMatchMinute == null) {
                break missingId;
            }

            id = R.id.away_team_player_name;
            TextView awayTeamPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamPlayerName == null) {
                break missingId;
            }

            id = R.id.group_away_team_views;
            Group groupAwayTeamViews = ViewBindings.findChildViewById(rootView, id);
            if (groupAwayTeamViews == null) {
                break missingId;
            }

            id = R.id.group_home_team_views;
            Group groupHomeTeamViews = ViewBindings.findChildViewById(rootView, id);
            if (groupHomeTeamViews == null) {
                break missingId;
            }

            id = R.id.home_team_card_icon;
            ImageView homeTeamCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamCardIcon == null) {
                break missingId;
            }

            id = R.id.home_team_match_minute;
            TextView homeTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamMatchMinute == null) {
                break missingId;
            }

            id = R.id.home_team_player_name;
            TextView homeTeamPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamPlayerName == null) {
                break missingId;
            }

            // Assumes the layout's root element is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new SummaryPenaltyMissListItemViewBinding((ConstraintLayout) rootView, awayTeamCardIcon,
                    awayTeamMatchMinute, awayTeamPlayerName, groupAwayTeamViews, groupHomeTeamViews, homeTeamCardIcon,
                    homeTeamMatchMinute, homeTeamPlayerName);
        }
        // Only the first absent view, in the lookup order above, is reported. For example, if the
        // card icon is found but away_team_match_minute is not, id still equals
        // R.id.away_team_match_minute, so the message ends with that id's full resource name in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
