/*
 * Wraps the lineups_widget_layout layout and gives typed access to its home-side and away-side
 * views. Each side has a header (name, icon and formation text, plus a LinearLayout container).
 * The home side also has a RecyclerView and the away side a GridLayout. inflate builds the tree
 * and passes its root to bind, which looks up ten required children, stops at the first missing
 * one and reports it by resource name, or else returns the finished binding.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class LineupsWidgetLayoutBinding implements ViewBinding {
/**
 * Same object as widgetContainer; getRoot returns it typed as ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView awayTeamFormation;

@NonNull
public final GridLayout awayTeamGrid;

@NonNull
public final LinearLayout awayTeamHeaderContainer;

@NonNull
public final ImageView awayTeamIcon;

@NonNull
public final TextView awayTeamName;

@NonNull
public final TextView homeTeamFormation;

@NonNull
public final LinearLayout homeTeamHeaderContainer;

@NonNull
public final ImageView homeTeamIcon;

@NonNull
public final TextView homeTeamName;

/**
 * The two teams use different container types: a RecyclerView here and a GridLayout in
 * awayTeamGrid.
 */
@NonNull
public final RecyclerView homeTeamRv;

/**
 * Not found by lookup. bind sets it to the root view, so changes made through this field and
 * through getRoot act on the same layout.
 */
@NonNull
public final ConstraintLayout widgetContainer;

private LineupsWidgetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awayTeamFormation, @NonNull GridLayout awayTeamGrid, @NonNull LinearLayout awayTeamHeaderContainer, @NonNull ImageView awayTeamIcon, @NonNull TextView awayTeamName, @NonNull TextView homeTeamFormation, @NonNull LinearLayout homeTeamHeaderContainer, @NonNull ImageView homeTeamIcon, @NonNull TextView homeTeamName, @NonNull RecyclerView homeTeamRv, @NonNull ConstraintLayout widgetContainer) {
    this.rootView = rootView;
    this.awayTeamFormation = awayTeamFormation;
    this.awayTeamGrid = awayTeamGrid;
    this.awayTeamHeaderContainer = awayTeamHeaderContainer;
    this.awayTeamIcon = awayTeamIcon;
    this.awayTeamName = awayTeamName;
    this.homeTeamFormation = homeTeamFormation;
    this.homeTeamHeaderContainer = homeTeamHeaderContainer;
    this.homeTeamIcon = homeTeamIcon;
    this.homeTeamName = homeTeamName;
    this.homeTeamRv = homeTeamRv;
    this.widgetContainer = widgetContainer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LineupsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): without a parent, the root's layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
}

@NonNull
public static LineupsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return the parent.
    // The manual addView keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.lineups_widget_layout, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LineupsWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to the missing resource, and the code
    // after the block turns that ID into the error message.
    missingId: {
        id = R.id.away_team_formation;
        TextView awayTeamFormation = ViewBindings.findChildViewById(rootView, id);
        if (awayTeamFormation == null) {
            break missingId;
        }

        id = R.id.away_team_grid;
        GridLayout awayTeamGrid = ViewBindings.findChildViewById(rootView, id);
        if (awayTeamGrid == null) {
            break missingId;
        }

        id = R.id.away_team_header_container;
        LinearLayout awayTeamHeaderContainer = ViewBindings.findChildViewById(rootView, id);
        if (awayTeamHeaderContainer == null) {
            break missingId;
        }

        id = R.id.away_team_icon;
        ImageView awayTeamIcon = ViewBindings.findChildViewById(rootView, id);
        if (awayTeamIcon == null) {
            break missingId;
        }

        id = R.id.away_team_name;
        TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
        if (awayTeamName == null) {
            break missingId;
        }

        id = R.id.home_team_formation;
        TextView homeTeamFormation = ViewBindings.findChildViewById(rootView, id);
        if (homeTeamFormation == null) {
            break missingId;
        }

        id = R.id.home_team_header_container;
        LinearLayout homeTeamHeaderContainer = ViewBindings.findChildViewById(rootView, id);
        if (homeTeamHeaderContainer == null) {
            break missingId;
        }

        id = R.id.home_team_icon;
        ImageView homeTeamIcon = ViewBindings.findChildViewById(rootView, id);
        if (homeTeamIcon == null) {
            break missingId;
        }

        id = R.id.home_team_name;
        TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
        if (homeTeamName == null) {
            break missingId;
        }

        id = R.id.home_team_rv;
        RecyclerView homeTeamRv = ViewBindings.findChildViewById(rootView, id);
        if (homeTeamRv == null) {
            break missingId;
        }

        // Taken from rootView by cast, not searched for, so it cannot trigger the missing-ID path.
        // A root of another type throws ClassCastException here.
        ConstraintLayout widgetContainer = (ConstraintLayout) rootView;

        return new LineupsWidgetLayoutBinding((ConstraintLayout) rootView, awayTeamFormation,
                awayTeamGrid, awayTeamHeaderContainer, awayTeamIcon, awayTeamName,
                homeTeamFormation, homeTeamHeaderContainer, homeTeamIcon, homeTeamName, homeTeamRv,
                widgetContainer);
    }
    // For example, a layout lacking home_team_rv passes the nine earlier lookups and breaks with
    // id set to R.id.home_team_rv, so the exception text ends in ":id/home_team_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
