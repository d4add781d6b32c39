/*
 * Gives typed access to the views of the substitution list row. Both inflate overloads build
 * R.layout.summary_substitution_list_item_view and pass the result to bind. bind resolves twelve
 * children by id and constructs the holder only after all are found, so no public field is ever
 * null. Each team side holds a match minute, a substitution icon, a LinearLayout containing the
 * incoming and outgoing player names, and a constraint Group covering that side. If one id is
 * missing, bind throws an exception naming it rather than returning a partly filled holder.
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

/**
 * {@link ViewBinding} holding references to the views inside the item layout.
 */
public final class SummarySubstitutionListItemViewBinding implements ViewBinding {
    /**
     * Row root, obtained by casting the view passed to bind; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView awayTeamMatchMinute;

    @NonNull
    public final TextView awayTeamPlayerInName;

    /**
     * Container that holds the away side's incoming and outgoing name views; bind requires it to
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout awayTeamPlayerNamesContainer;

    @NonNull
    public final TextView awayTeamPlayerOutName;

    @NonNull
    public final ImageView awayTeamSubstitutionIcon;

    /**
     * A ConstraintLayout Group applies its own visibility to each view it references, so the away
     * side of the row can be shown or hidden as one unit.
     */
    @NonNull
    public final Group groupAwayTeamViews;

    @NonNull
    public final Group groupHomeTeamViews;

    @NonNull
    public final TextView homeTeamMatchMinute;

    @NonNull
    public final TextView homeTeamPlayerInName;

    @NonNull
    public final LinearLayout homeTeamPlayerNamesContainer;

    @NonNull
    public final TextView homeTeamPlayerOutName;

    @NonNull
    public final ImageView homeTeamSubstitutionIcon;

    private SummarySubstitutionListItemViewBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull TextView awayTeamMatchMinute,
                                                   @NonNull TextView awayTeamPlayerInName,
                                                   @NonNull LinearLayout awayTeamPlayerNamesContainer,
                                                   @NonNull TextView awayTeamPlayerOutName,
                                                   @NonNull ImageView awayTeamSubstitutionIcon,
                                                   @NonNull Group groupAwayTeamViews,
                                                   @NonNull Group groupHomeTeamViews,
                                                   @NonNull TextView homeTeamMatchMinute,
                                                   @NonNull TextView homeTeamPlayerInName,
                                                   @NonNull LinearLayout homeTeamPlayerNamesContainer,
                                                   @NonNull TextView homeTeamPlayerOutName,
                                                   @NonNull ImageView homeTeamSubstitutionIcon) {
        this.rootView = rootView;
        this.awayTeamMatchMinute = awayTeamMatchMinute;
        this.awayTeamPlayerInName = awayTeamPlayerInName;
        this.awayTeamPlayerNamesContainer = awayTeamPlayerNamesContainer;
        this.awayTeamPlayerOutName = awayTeamPlayerOutName;
        this.awayTeamSubstitutionIcon = awayTeamSubstitutionIcon;
        this.groupAwayTeamViews = groupAwayTeamViews;
        this.groupHomeTeamViews = groupHomeTeamViews;
        this.homeTeamMatchMinute = homeTeamMatchMinute;
        this.homeTeamPlayerInName = homeTeamPlayerInName;
        this.homeTeamPlayerNamesContainer = homeTeamPlayerNamesContainer;
        this.homeTeamPlayerOutName = homeTeamPlayerOutName;
        this.homeTeamSubstitutionIcon = homeTeamSubstitutionIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummarySubstitutionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is inflated without parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummarySubstitutionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Inflates with the parent for layout params but never attaches through the inflater;
        // attaching there would make inflate return the parent, while bind needs the row's root.
        View root = inflater.inflate(R.layout.summary_substitution_list_item_view, parent, false);
        // Callers passing true must supply a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummarySubstitutionListItemViewBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, once a check fails, it identifies the view that
        // could not be found.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor and
        // reaching the throw below.
        missingId:
        {
            id = R.id.away_team_match_minute;
            // Searches the root's children for the id and yields null when nothing matches; a
            // match of a different view type would fail the cast on assignment.
            TextView awayTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamMatchMinute == null) {
                break missingId;
            }

            id = R.id.away_team_player_in_name;
            TextView awayTeamPlayerInName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamPlayerInName == null) {
                break missingId;
            }

            id = R.id.away_team_player_names_container;
            // The lookup is typed as LinearLayout, so the layout must declare this container as
            // one.
            LinearLayout awayTeamPlayerNamesContainer = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamPlayerNamesContainer == null) {
                break missingId;
            }

            id = R.id.away_team_player_out_name;
            TextView awayTeamPlayerOutName = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamPlayerOutName == null) {
                break missingId;
            }

            id = R.id.away_team_substitution_icon;
            ImageView awayTeamSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamSubstitutionIcon == null) {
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

            id = R.id.home_team_match_minute;
            TextView homeTeamMatchMinute = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamMatchMinute == null) {
                break missingId;
            }

            id = R.id.home_team_player_in_name;
            TextView homeTeamPlayerInName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamPlayerInName == null) {
                break missingId;
            }

            id = R.id.home_team_player_names_container;
            LinearLayout homeTeamPlayerNamesContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamPlayerNamesContainer == null) {
                break missingId;
            }

            id = R.id.home_team_player_out_name;
            TextView homeTeamPlayerOutName = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamPlayerOutName == null) {
                break missingId;
            }

            id = R.id.home_team_substitution_icon;
            ImageView homeTeamSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamSubstitutionIcon == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout as the layout's root element; any other root
            // type raises ClassCastException.
            return new SummarySubstitutionListItemViewBinding((ConstraintLayout) rootView, awayTeamMatchMinute,
                    awayTeamPlayerInName, awayTeamPlayerNamesContainer, awayTeamPlayerOutName, awayTeamSubstitutionIcon,
                    groupAwayTeamViews, groupHomeTeamViews, homeTeamMatchMinute, homeTeamPlayerInName,
                    homeTeamPlayerNamesContainer, homeTeamPlayerOutName, homeTeamSubstitutionIcon);
        }
        // Names only the first missing view in the order checked above. For example, if the first
        // five away-side views resolve but group_away_team_views does not, id holds
        // R.id.group_away_team_views and the message ends with its package:id/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
