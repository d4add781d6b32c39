/*
 * Wraps the lineups_player_view layout so callers reach its eighteen child views through typed
 * final fields instead of repeated lookups. A binding comes from one of the two inflate methods,
 * which build the view tree and hand its root to bind, or from bind called directly on a view that
 * is already inflated. bind resolves each required ID in a fixed order. It either builds the
 * binding with every reference or throws, naming the first ID it could not find. After
 * construction the fields never change, so a binding stays tied to the one view tree it was bound
 * to.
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

public final class LineupsPlayerViewBinding implements ViewBinding {
/**
 * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
 * typed as ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Each of the four corners (bottom left, bottom right, top left, top right) has three fields: an
 * ImageView, a plain View and a ConstraintLayout Group. Setting visibility on a Group applies it
 * to every view the layout lists in that group, so one call shows or hides them all.
 */
@NonNull
public final ImageView bottomLeftIndicator;

@NonNull
public final View bottomLeftIndicatorBackground;

@NonNull
public final Group bottomLeftIndicatorGroup;

@NonNull
public final ImageView bottomRightIndicator;

@NonNull
public final View bottomRightIndicatorBackground;

@NonNull
public final Group bottomRightIndicatorGroup;

@NonNull
public final ImageView circleImageView;

/**
 * The goal counter follows the same pattern as the corners: a Group, a TextView label and a plain
 * background View.
 */
@NonNull
public final Group goalCounterGroup;

@NonNull
public final TextView goalCounterLabel;

@NonNull
public final View goalLabelBackground;

@NonNull
public final TextView playerNameText;

@NonNull
public final TextView playerNumberText;

@NonNull
public final ImageView topLeftIndicator;

@NonNull
public final View topLeftIndicatorBackground;

@NonNull
public final Group topLeftIndicatorGroup;

@NonNull
public final ImageView topRightIndicator;

@NonNull
public final View topRightIndicatorBackground;

@NonNull
public final Group topRightIndicatorGroup;

/**
 * Private, so instances only come from bind, and only after every argument has been found and is
 * non-null.
 */
private LineupsPlayerViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView bottomLeftIndicator, @NonNull View bottomLeftIndicatorBackground,
        @NonNull Group bottomLeftIndicatorGroup, @NonNull ImageView bottomRightIndicator,
        @NonNull View bottomRightIndicatorBackground, @NonNull Group bottomRightIndicatorGroup,
        @NonNull ImageView circleImageView, @NonNull Group goalCounterGroup,
        @NonNull TextView goalCounterLabel, @NonNull View goalLabelBackground,
        @NonNull TextView playerNameText, @NonNull TextView playerNumberText,
        @NonNull ImageView topLeftIndicator, @NonNull View topLeftIndicatorBackground,
        @NonNull Group topLeftIndicatorGroup, @NonNull ImageView topRightIndicator,
        @NonNull View topRightIndicatorBackground, @NonNull Group topRightIndicatorGroup) {
    this.rootView = rootView;
    this.bottomLeftIndicator = bottomLeftIndicator;
    this.bottomLeftIndicatorBackground = bottomLeftIndicatorBackground;
    this.bottomLeftIndicatorGroup = bottomLeftIndicatorGroup;
    this.bottomRightIndicator = bottomRightIndicator;
    this.bottomRightIndicatorBackground = bottomRightIndicatorBackground;
    this.bottomRightIndicatorGroup = bottomRightIndicatorGroup;
    this.circleImageView = circleImageView;
    this.goalCounterGroup = goalCounterGroup;
    this.goalCounterLabel = goalCounterLabel;
    this.goalLabelBackground = goalLabelBackground;
    this.playerNameText = playerNameText;
    this.playerNumberText = playerNumberText;
    this.topLeftIndicator = topLeftIndicator;
    this.topLeftIndicatorBackground = topLeftIndicatorBackground;
    this.topLeftIndicatorGroup = topLeftIndicatorGroup;
    this.topRightIndicator = topRightIndicator;
    this.topRightIndicatorBackground = topRightIndicatorBackground;
    this.topRightIndicatorGroup = topRightIndicatorGroup;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LineupsPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes then have no container to turn them
    // into layout params; use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
}

@NonNull
public static LineupsPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with false. This lets the inflater build the root's layout
    // params without attaching it; inflating with true would return the parent instead of the
    // layout's own root, and that is not what bind needs.
    View root = inflater.inflate(R.layout.lineups_player_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LineupsPlayerViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks out to the error path,
    // and reaching the return means all eighteen views were found.
    missingId: {
        // Lookups run in this fixed order and stop at the first miss, so only one missing ID is
        // reported even when several are absent.
        id = R.id.bottom_left_indicator;
        ImageView bottomLeftIndicator = ViewBindings.findChildViewById(rootView, id);
        if (bottomLeftIndicator == null) {
            break missingId;
        }

        id = R.id.bottom_left_indicator_background;
        View bottomLeftIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
        if (bottomLeftIndicatorBackground == null) {
            break missingId;
        }

        id = R.id.bottom_left_indicator_group;
        Group bottomLeftIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
        if (bottomLeftIndicatorGroup == null) {
            break missingId;
        }

        id = R.id.bottom_right_indicator;
        ImageView bottomRightIndicator = ViewBindings.findChildViewById(rootView, id);
        if (bottomRightIndicator == null) {
            break missingId;
        }

        id = R.id.bottom_right_indicator_background;
        View bottomRightIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
        if (bottomRightIndicatorBackground == null) {
            break missingId;
        }

        id = R.id.bottom_right_indicator_group;
        Group bottomRightIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
        if (bottomRightIndicatorGroup == null) {
            break missingId;
        }

        id = R.id.circle_image_view;
        ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
        if (circleImageView == null) {
            break missingId;
        }

        id = R.id.goal_counter_group;
        Group goalCounterGroup = ViewBindings.findChildViewById(rootView, id);
        if (goalCounterGroup == null) {
            break missingId;
        }

        id = R.id.goal_counter_label;
        TextView goalCounterLabel = ViewBindings.findChildViewById(rootView, id);
        if (goalCounterLabel == null) {
            break missingId;
        }

        id = R.id.goal_label_background;
        View goalLabelBackground = ViewBindings.findChildViewById(rootView, id);
        if (goalLabelBackground == null) {
            break missingId;
        }

        id = R.id.player_name_text;
        TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
        if (playerNameText == null) {
            break missingId;
        }

        id = R.id.player_number_text;
        TextView playerNumberText = ViewBindings.findChildViewById(rootView, id);
        if (playerNumberText == null) {
            break missingId;
        }

        id = R.id.top_left_indicator;
        ImageView topLeftIndicator = ViewBindings.findChildViewById(rootView, id);
        if (topLeftIndicator == null) {
            break missingId;
        }

        id = R.id.top_left_indicator_background;
        View topLeftIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
        if (topLeftIndicatorBackground == null) {
            break missingId;
        }

        id = R.id.top_left_indicator_group;
        Group topLeftIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
        if (topLeftIndicatorGroup == null) {
            break missingId;
        }

        id = R.id.top_right_indicator;
        ImageView topRightIndicator = ViewBindings.findChildViewById(rootView, id);
        if (topRightIndicator == null) {
            break missingId;
        }

        id = R.id.top_right_indicator_background;
        View topRightIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
        if (topRightIndicatorBackground == null) {
            break missingId;
        }

        id = R.id.top_right_indicator_group;
        Group topRightIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
        if (topRightIndicatorGroup == null) {
            break missingId;
        }

        // The root itself is cast, not looked up. A root that is not a ConstraintLayout fails here
        // with ClassCastException instead of the missing-ID error.
        return new LineupsPlayerViewBinding((ConstraintLayout) rootView, bottomLeftIndicator,
                bottomLeftIndicatorBackground, bottomLeftIndicatorGroup, bottomRightIndicator,
                bottomRightIndicatorBackground, bottomRightIndicatorGroup, circleImageView,
                goalCounterGroup, goalCounterLabel, goalLabelBackground, playerNameText,
                playerNumberText, topLeftIndicator, topLeftIndicatorBackground,
                topLeftIndicatorGroup, topRightIndicator, topRightIndicatorBackground,
                topRightIndicatorGroup);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if only
    // goal_counter_label is missing, the nine lookups before it succeed, id is left at
    // R.id.goal_counter_label, and the message ends with ":id/goal_counter_label".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, since a successful pass through the block always returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
