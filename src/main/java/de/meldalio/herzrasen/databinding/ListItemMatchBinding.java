/*
 * Binds the list_item_match layout, whose root is a CardView, to typed fields for two team logos
 * and names, a score container, a notifications toggle, and start date and time texts. inflate
 * creates the tree and passes the root to bind. bind casts the root first, then looks up eight
 * children in order and throws with the name of the first missing ID. cardView and rootView end up
 * as the same object.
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

public final class ListItemMatchBinding implements ViewBinding {
/**
 * Same instance as cardView; getRoot returns it typed as CardView.
 */
@NonNull
private final CardView rootView;

@NonNull
public final CardView cardView;

@NonNull
public final ImageView ivAwayTeamLogo;

@NonNull
public final ImageView ivHomeTeamLogo;

@NonNull
public final ConstraintLayout matchScoreContainer;

@NonNull
public final ImageView notificationsToggle;

@NonNull
public final TextView tvAwayTeamName;

@NonNull
public final TextView tvHomeTeamName;

@NonNull
public final TextView tvMatchStartDate;

@NonNull
public final TextView tvMatchStartTime;

/**
 * Private, so the only way to build an instance is through bind after all lookups succeed.
 */
private ListItemMatchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
        @NonNull ImageView ivAwayTeamLogo, @NonNull ImageView ivHomeTeamLogo,
        @NonNull ConstraintLayout matchScoreContainer, @NonNull ImageView notificationsToggle,
        @NonNull TextView tvAwayTeamName, @NonNull TextView tvHomeTeamName,
        @NonNull TextView tvMatchStartDate, @NonNull TextView tvMatchStartTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAwayTeamLogo = ivAwayTeamLogo;
    this.ivHomeTeamLogo = ivHomeTeamLogo;
    this.matchScoreContainer = matchScoreContainer;
    this.notificationsToggle = notificationsToggle;
    this.tvAwayTeamName = tvAwayTeamName;
    this.tvHomeTeamName = tvHomeTeamName;
    this.tvMatchStartDate = tvMatchStartDate;
    this.tvMatchStartTime = tvMatchStartTime;
}

@Override
@NonNull
public CardView getRoot() {
    return rootView;
}

@NonNull
public static ListItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; pass the
    // parent through the longer overload when one exists.
    return inflate(inflater, null, false);
}

@NonNull
public static ListItemMatchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the CardView root. Attaching,
    // when requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_match, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ListItemMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
        // before any ID check. It never causes the missing-ID error.
        CardView cardView = (CardView) rootView;

        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found.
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

        id = R.id.tv_match_start_time;
        TextView tvMatchStartTime = ViewBindings.findChildViewById(rootView, id);
        if (tvMatchStartTime == null) {
            break missingId;
        }

        // The root is passed twice, once as the private root and once as the public cardView
        // field.
        return new ListItemMatchBinding((CardView) rootView, cardView, ivAwayTeamLogo, ivHomeTeamLogo,
                matchScoreContainer, notificationsToggle, tvAwayTeamName, tvHomeTeamName,
                tvMatchStartDate, tvMatchStartTime);
    }
    // For example, if notifications_toggle is the first ID missing, the three lookups before it
    // succeed, id stays R.id.notifications_toggle, and the message ends
    // ":id/notifications_toggle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
