/*
 * Holds typed references to the seventeen named views of the fragment_lineups layout: separate
 * away and home team name, icon, formation, header and bench list views, plus shared label, card,
 * container, error, progress and scroll views. inflate creates the layout and hands its root to
 * bind, and bind can also take a root inflated elsewhere. bind finds every view by id before the
 * private constructor runs, so a partial binding is never returned. Unlike the knockout binding,
 * no includes are wrapped, and every field is the found view itself.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

/**
 * A view containing the plain, unenriched layout output of the <code>fragment_lineups.xml</code> file.
 */
public final class FragmentLineupsBinding implements ViewBinding {
    /**
     * The layout root, typed ConstraintLayout by the cast in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Away and home bench lists are separate RecyclerView instances, so each needs its own adapter
     * and layout manager.
     */
    @NonNull
    public final RecyclerView awayTeamBenchRv;

    @NonNull
    public final TextView awayTeamFormation;

    @NonNull
    public final LinearLayout awayTeamHeaderContainer;

    @NonNull
    public final ImageView awayTeamIcon;

    @NonNull
    public final TextView awayTeamName;

    @NonNull
    public final TextView benchLabel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout container;

    /**
     * Custom ErrorView, looked up and cast like the standard widgets; a view with id error_view of
     * any other class makes bind throw ClassCastException.
     */
    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView homeTeamBenchRv;

    @NonNull
    public final TextView homeTeamFormation;

    @NonNull
    public final LinearLayout homeTeamHeaderContainer;

    @NonNull
    public final ImageView homeTeamIcon;

    @NonNull
    public final TextView homeTeamName;

    /**
     * RelativeLayout found by the id lineupsContainer, the only id here not in snake_case;
     * renaming either the id or the field alone breaks the lookup.
     */
    @NonNull
    public final RelativeLayout lineupsContainer;

    /**
     * A descendant of the root found by id, not the root itself; the root stays the
     * ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private; instances come only from bind after all seventeen lookups succeeded.
     */
    private FragmentLineupsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView awayTeamBenchRv, @NonNull TextView awayTeamFormation,
            @NonNull LinearLayout awayTeamHeaderContainer, @NonNull ImageView awayTeamIcon,
            @NonNull TextView awayTeamName, @NonNull TextView benchLabel, @NonNull CardView cardView,
            @NonNull LinearLayout container, @NonNull ErrorView errorView,
            @NonNull RecyclerView homeTeamBenchRv, @NonNull TextView homeTeamFormation,
            @NonNull LinearLayout homeTeamHeaderContainer, @NonNull ImageView homeTeamIcon,
            @NonNull TextView homeTeamName, @NonNull RelativeLayout lineupsContainer,
            @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.awayTeamBenchRv = awayTeamBenchRv;
        this.awayTeamFormation = awayTeamFormation;
        this.awayTeamHeaderContainer = awayTeamHeaderContainer;
        this.awayTeamIcon = awayTeamIcon;
        this.awayTeamName = awayTeamName;
        this.benchLabel = benchLabel;
        this.cardView = cardView;
        this.container = container;
        this.errorView = errorView;
        this.homeTeamBenchRv = homeTeamBenchRv;
        this.homeTeamFormation = homeTeamFormation;
        this.homeTeamHeaderContainer = homeTeamHeaderContainer;
        this.homeTeamIcon = homeTeamIcon;
        this.homeTeamName = homeTeamName;
        this.lineupsContainer = lineupsContainer;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object bind received.
        return rootView;
    }

    @NonNull
    public static FragmentLineupsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the layout root's layout parameters are not
        // applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLineupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and always with attachToRoot false, so the returned
        // view is the layout root; attaching is done by addView below. With attachToParent true
        // and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_lineups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLineupsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.away_team_bench_rv;
            RecyclerView awayTeamBenchRv = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamBenchRv == null) {
                break missingId;
            }

            id = R.id.away_team_formation;
            TextView awayTeamFormation = ViewBindings.findChildViewById(rootView, id);
            if (awayTeamFormation == null) {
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

            id = R.id.bench_label;
            TextView benchLabel = ViewBindings.findChildViewById(rootView, id);
            if (benchLabel == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.home_team_bench_rv;
            RecyclerView homeTeamBenchRv = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamBenchRv == null) {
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

            // This is the id whose name differs in style from the rest; the lookup must use
            // R.id.lineupsContainer exactly.
            id = R.id.lineupsContainer;
            RelativeLayout lineupsContainer = ViewBindings.findChildViewById(rootView, id);
            if (lineupsContainer == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // progress_bar is also used by the live ticker layout; each binding searches only
            // inside its own root, so the two never mix.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new FragmentLineupsBinding((ConstraintLayout) rootView, awayTeamBenchRv,
                    awayTeamFormation, awayTeamHeaderContainer, awayTeamIcon, awayTeamName,
                    benchLabel, cardView, container, errorView, homeTeamBenchRv, homeTeamFormation,
                    homeTeamHeaderContainer, homeTeamIcon, homeTeamName, lineupsContainer,
                    nestedScrollView, progressBar);
        }
        // Reached only by a break; id still holds the id that failed, and only that first one is
        // named in the message, e.g. package:id/bench_label when bench_label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
