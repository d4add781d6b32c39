/*
 * Binds one match-statistics card, which shows a statistic's name with a home value and an away
 * value, each paired with a LinearProgressIndicator bar. Both inflate overloads build
 * R.layout.view_match_statistics_item and delegate to bind. bind resolves five children by id and
 * creates the holder only when all are present, so every public field is non-null. A missing id
 * leads to an exception that names the resource, instead of a holder with gaps.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.meldalio.herzrasen.R;

/**
 * {@link ViewBinding} holding references to the views inside the item layout.
 */
public final class ViewMatchStatisticsItemBinding implements ViewBinding {
    /**
     * Card root of the item, reached through getRoot; bind gets it by casting the incoming view.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Progress bar for the away side, looked up as a Material LinearProgressIndicator, so the
     * layout must declare it as that type.
     */
    @NonNull
    public final LinearProgressIndicator matchStatisticsAwayBar;

    @NonNull
    public final TextView matchStatisticsAwayValue;

    @NonNull
    public final LinearProgressIndicator matchStatisticsHomeBar;

    @NonNull
    public final TextView matchStatisticsHomeValue;

    @NonNull
    public final TextView matchStatisticsName;

    private ViewMatchStatisticsItemBinding(@NonNull MaterialCardView rootView,
                                           @NonNull LinearProgressIndicator matchStatisticsAwayBar,
                                           @NonNull TextView matchStatisticsAwayValue,
                                           @NonNull LinearProgressIndicator matchStatisticsHomeBar,
                                           @NonNull TextView matchStatisticsHomeValue,
                                           @NonNull TextView matchStatisticsName) {
        this.rootView = rootView;
        this.matchStatisticsAwayBar = matchStatisticsAwayBar;
        this.matchStatisticsAwayValue = matchStatisticsAwayValue;
        this.matchStatisticsHomeBar = matchStatisticsHomeBar;
        this.matchStatisticsHomeValue = matchStatisticsHomeValue;
        this.matchStatisticsName = matchStatisticsName;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMatchStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is used only for layout params; because the inflater does not attach, it
        // returns the card itself, which bind expects. A true attachToParent flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_match_statistics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMatchStatisticsItemBinding bind(@NonNull View rootView) {
        // Set to each id before its lookup, so that after a failed check it names the missing
        // view.
        int id;
        // A failed lookup breaks out of this block, which skips construction and reaches the
        // throw.
        missingId:
        {
            id = R.id.match_statistics_away_bar;
            // Returns null when no child of the root has the id; a view of a different type under
            // this id would fail the cast on assignment.
            LinearProgressIndicator matchStatisticsAwayBar = ViewBindings.findChildViewById(rootView, id);
            if (matchStatisticsAwayBar == null) {
                break missingId;
            }

            id = R.id.match_statistics_away_value;
            TextView matchStatisticsAwayValue = ViewBindings.findChildViewById(rootView, id);
            if (matchStatisticsAwayValue == null) {
                break missingId;
            }

            id = R.id.match_statistics_home_bar;
            LinearProgressIndicator matchStatisticsHomeBar = ViewBindings.findChildViewById(rootView, id);
            if (matchStatisticsHomeBar == null) {
                break missingId;
            }

            id = R.id.match_statistics_home_value;
            TextView matchStatisticsHomeValue = ViewBindings.findChildViewById(rootView, id);
            if (matchStatisticsHomeValue == null) {
                break missingId;
            }

            id = R.id.match_statistics_name;
            TextView matchStatisticsName = ViewBindings.findChildViewById(rootView, id);
            if (matchStatisticsName == null) {
                break missingId;
            }

            // The layout root must be a MaterialCardView, otherwise this cast throws
            // ClassCastException.
            return new ViewMatchStatisticsItemBinding((MaterialCardView) rootView, matchStatisticsAwayBar,
                    matchStatisticsAwayValue, matchStatisticsHomeBar, matchStatisticsHomeValue, matchStatisticsName);
        }
        // Only the first absent id in lookup order is reported. For example, if both away views
        // resolve but match_statistics_home_bar is missing, the message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
