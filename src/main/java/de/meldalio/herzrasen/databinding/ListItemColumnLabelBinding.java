/*
 * Binds the list_item_column_label layout: four Guideline references and five TextViews, each
 * looked up once and held in final fields. inflate creates the view tree and passes its root to
 * bind. bind checks each ID in order and either returns a binding holding all nine views or throws
 * with the name of the first one absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class ListItemColumnLabelBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Guidelines are invisible positioning aids in ConstraintLayout. Holding them here lets code
 * change where they sit, for example with setGuidelinePercent, and move the views constrained to
 * them.
 */
@NonNull
public final Guideline guidelineAgeEnd;

@NonNull
public final Guideline guidelineAgeStart;

@NonNull
public final Guideline guidelineCapsEnd;

@NonNull
public final Guideline guidelineGlsEnd;

@NonNull
public final TextView txtAgeLabel;

@NonNull
public final TextView txtCaps;

@NonNull
public final TextView txtGoals;

@NonNull
public final TextView txtNameLabel;

@NonNull
public final TextView txtPlayerNumberLabel;

/**
 * Only bind calls this, after every lookup has succeeded, so no field is ever null.
 */
private ListItemColumnLabelBinding(@NonNull ConstraintLayout rootView,
        @NonNull Guideline guidelineAgeEnd, @NonNull Guideline guidelineAgeStart,
        @NonNull Guideline guidelineCapsEnd, @NonNull Guideline guidelineGlsEnd,
        @NonNull TextView txtAgeLabel, @NonNull TextView txtCaps, @NonNull TextView txtGoals,
        @NonNull TextView txtNameLabel, @NonNull TextView txtPlayerNumberLabel) {
    this.rootView = rootView;
    this.guidelineAgeEnd = guidelineAgeEnd;
    this.guidelineAgeStart = guidelineAgeStart;
    this.guidelineCapsEnd = guidelineCapsEnd;
    this.guidelineGlsEnd = guidelineGlsEnd;
    this.txtAgeLabel = txtAgeLabel;
    this.txtCaps = txtCaps;
    this.txtGoals = txtGoals;
    this.txtNameLabel = txtNameLabel;
    this.txtPlayerNumberLabel = txtPlayerNumberLabel;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static ListItemColumnLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
}

@NonNull
public static ListItemColumnLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is the layout's own
    // root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.list_item_column_label, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ListItemColumnLabelBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every miss. id keeps the last assigned ID, so the error path knows which
    // lookup failed.
    missingId: {
        // Order matters only for the error. If both guideline_age_end and txt_goals are missing,
        // this first check breaks, so only guideline_age_end is reported.
        id = R.id.guideline_age_end;
        Guideline guidelineAgeEnd = ViewBindings.findChildViewById(rootView, id);
        if (guidelineAgeEnd == null) {
            break missingId;
        }

        id = R.id.guideline_age_start;
        Guideline guidelineAgeStart = ViewBindings.findChildViewById(rootView, id);
        if (guidelineAgeStart == null) {
            break missingId;
        }

        id = R.id.guideline_caps_end;
        Guideline guidelineCapsEnd = ViewBindings.findChildViewById(rootView, id);
        if (guidelineCapsEnd == null) {
            break missingId;
        }

        id = R.id.guideline_gls_end;
        Guideline guidelineGlsEnd = ViewBindings.findChildViewById(rootView, id);
        if (guidelineGlsEnd == null) {
            break missingId;
        }

        id = R.id.txt_age_label;
        TextView txtAgeLabel = ViewBindings.findChildViewById(rootView, id);
        if (txtAgeLabel == null) {
            break missingId;
        }

        id = R.id.txt_caps;
        TextView txtCaps = ViewBindings.findChildViewById(rootView, id);
        if (txtCaps == null) {
            break missingId;
        }

        id = R.id.txt_goals;
        TextView txtGoals = ViewBindings.findChildViewById(rootView, id);
        if (txtGoals == null) {
            break missingId;
        }

        id = R.id.txt_name_label;
        TextView txtNameLabel = ViewBindings.findChildViewById(rootView, id);
        if (txtNameLabel == null) {
            break missingId;
        }

        id = R.id.txt_player_number_label;
        TextView txtPlayerNumberLabel = ViewBindings.findChildViewById(rootView, id);
        if (txtPlayerNumberLabel == null) {
            break missingId;
        }

        // The root cast throws ClassCastException if the view handed to bind is not a
        // ConstraintLayout.
        return new ListItemColumnLabelBinding((ConstraintLayout) rootView, guidelineAgeEnd,
                guidelineAgeStart, guidelineCapsEnd, guidelineGlsEnd, txtAgeLabel, txtCaps,
                txtGoals, txtNameLabel, txtPlayerNumberLabel);
    }
    // getResourceName gives the package:id/name form. For example, the message ends in
    // ":id/txt_caps" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
