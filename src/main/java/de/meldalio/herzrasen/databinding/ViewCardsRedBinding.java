/*
 * Wraps the red-card layout, whose root is a LinearLayout with no child views bound, so the holder
 * only carries the root.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.meldalio.herzrasen.R;

/**
 * {@link ViewBinding} holding a reference to the root view of the layout.
 */
public final class ViewCardsRedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewCardsRedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCardsRedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardsRedBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, never the parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_cards_red, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardsRedBinding bind(@NonNull View rootView) {
        // Casting null does not throw in Java, so without this check a binding holding a null root
        // could be created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root of the layout is not a LinearLayout.
        return new ViewCardsRedBinding((LinearLayout) rootView);
    }
}
