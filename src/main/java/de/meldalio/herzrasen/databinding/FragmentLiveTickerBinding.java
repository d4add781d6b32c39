/*
 * Binds the fragment_live_ticker layout: a ConstraintLayout root holding a commentary label, a
 * scroll container with a RecyclerView, a custom ErrorView and a progress bar. inflate creates the
 * layout and passes the root to bind, which also accepts a root inflated elsewhere. bind checks
 * the five ids in order and only then builds the object, so every field is non-null once an
 * instance exists.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

/**
 * A view containing the plain, unenriched layout output of the <code>fragment_live_ticker.xml</code> file.
 */
public final class FragmentLiveTickerBinding implements ViewBinding {
    /**
     * The layout root, typed by the cast at the end of bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commentaryLabel;

    /**
     * A NestedScrollView found as a descendant of the root, distinct from getRoot.
     */
    @NonNull
    public final NestedScrollView liveTickerContainer;

    /**
     * A custom view type; a child with this id of another class makes bind throw
     * ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final ErrorView liveTickerErrorView;

    @NonNull
    public final RecyclerView liveTickerRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private; only bind constructs instances, after every lookup has succeeded.
     */
    private FragmentLiveTickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commentaryLabel, @NonNull NestedScrollView liveTickerContainer,
            @NonNull ErrorView liveTickerErrorView, @NonNull RecyclerView liveTickerRecyclerView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.commentaryLabel = commentaryLabel;
        this.liveTickerContainer = liveTickerContainer;
        this.liveTickerErrorView = liveTickerErrorView;
        this.liveTickerRecyclerView = liveTickerRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveTickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the layout root's layout parameters stay
        // unapplied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveTickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the view passed to bind is the layout root; parent only
        // supplies layout params, and attaching happens through addView, which throws
        // NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.fragment_live_ticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveTickerBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.commentaryLabel;
            TextView commentaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (commentaryLabel == null) {
                break missingId;
            }

            id = R.id.live_ticker_container;
            NestedScrollView liveTickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (liveTickerContainer == null) {
                break missingId;
            }

            id = R.id.live_ticker_error_view;
            ErrorView liveTickerErrorView = ViewBindings.findChildViewById(rootView, id);
            if (liveTickerErrorView == null) {
                break missingId;
            }

            id = R.id.live_ticker_recycler_view;
            RecyclerView liveTickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (liveTickerRecyclerView == null) {
                break missingId;
            }

            // Same id as in the lineups layout; the lookup is confined to this root, so it finds
            // this layout's bar only.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all five views were found.
            return new FragmentLiveTickerBinding((ConstraintLayout) rootView, commentaryLabel,
                    liveTickerContainer, liveTickerErrorView, liveTickerRecyclerView, progressBar);
        }
        // id holds the first id that failed, e.g. package:id/commentaryLabel when that label is
        // absent; later missing views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
