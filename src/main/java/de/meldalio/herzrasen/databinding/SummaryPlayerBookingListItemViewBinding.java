/*
 * Holds direct references to the views of the player-booking list row, so callers avoid repeated
 * id lookups. Both inflate paths build R.layout.summary_player_booking_list_item_view and finish
 * in bind. bind resolves eight child views in a fixed order and only constructs the holder once
 * all of them are found, so every public field is non-null. The row mirrors a home side and an
 * away side, each with an icon, a minute and a name, and each side is covered by a constraint
 * Group.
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
public final class SummaryPlayerBookingListItemViewBinding implements ViewBinding {
    /**
     * Root view of the row; its type comes from the cast in bind, not from a lookup.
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
     * Constraint Group for the away side; changing its visibility changes every view it
     * references, so one side can be hidden with a single call.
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

    private SummaryPlayerBookingListItemViewBinding(@NonNull ConstraintLayout rootView,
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
    public static SummaryPlayerBookingListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryPlayerBookingListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // The false argument keeps inflate returning the row itself instead of the parent;
        // attaching is done by hand below so that bind always receives the row.
        View root = inflater.inflate(R.layout.summary_player_booking_list_item_view, parent, false);
        // A true flag with a null parent is not allowed, because addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryPlayerBookingListItemViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path can name whichever view was missing when
        // the block was left.
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below.
        missingId:
        {
            id = R.id.away_team_card_icon;
            // Returns null when no child of the root has this id; the assignment target fixes the
            // expected view type.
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

            // The root must be a ConstraintLayout in the layout file, otherwise this cast throws
            // ClassCastException.
            return new SummaryPlayerBookingListItemViewBinding((ConstraintLayout) rootView, awayTeamCardIcon,
                    awayTeamMatchMinute, awayTeamPlayerName, groupAwayTeamViews, groupHomeTeamViews, homeTeamCardIcon,
                    homeTeamMatchMinute, homeTeamPlayerName);
        }
        // Reports just one id, the first missing one in lookup order. For example, with every view
        // present except home_team_player_name, the last check breaks and the message ends with
        // the full resource name for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
