/*
 * Holds typed references to every view of the fragment_knockout layout, so callers read fields
 * instead of looking views up by id. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child in a fixed order and wraps the four path includes in their own binding
 * classes. Only after every lookup succeeds does it call the private constructor, so an instance
 * never exists with a view missing. All fields are final and assigned once, in the constructor.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.competition_details.knockout.FinalKnockoutItemView;
import de.meldalio.herzrasen.presentation.competition_details.knockout.KnockoutItemView;

/**
 * A view containing the plain, unenriched layout output of the <code>fragment_knockout.xml</code> file.
 */
public final class FragmentKnockoutBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; it has this type only because bind casts the
     * view it was given to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not the raw child view but a KnockoutBigPathBinding built from it by that class's bind, so
     * its inner views are reached through this object.
     */
    @NonNull
    public final KnockoutBigPathBinding firstBigPath;

    /**
     * Plain ImageView references, unlike imgA56Path and imgA78Path below, which are held as
     * bindings.
     */
    @NonNull
    public final ImageView imgA12Path;

    @NonNull
    public final ImageView imgA34Path;

    /**
     * Held as a KnockoutSmallPathBinding built over the child with id img_a_5_6_path, so it cannot
     * be used as an ImageView directly; the same holds for imgA78Path.
     */
    @NonNull
    public final KnockoutSmallPathBinding imgA56Path;

    @NonNull
    public final KnockoutSmallPathBinding imgA78Path;

    /**
     * Fifteen match views follow: eight A, four B and two C KnockoutItemView fields, then one
     * FinalKnockoutItemView; each is found by the matching match_* id.
     */
    @NonNull
    public final KnockoutItemView matchA1;

    @NonNull
    public final KnockoutItemView matchA2;

    @NonNull
    public final KnockoutItemView matchA3;

    @NonNull
    public final KnockoutItemView matchA4;

    @NonNull
    public final KnockoutItemView matchA5;

    @NonNull
    public final KnockoutItemView matchA6;

    @NonNull
    public final KnockoutItemView matchA7;

    @NonNull
    public final KnockoutItemView matchA8;

    @NonNull
    public final KnockoutItemView matchB1;

    @NonNull
    public final KnockoutItemView matchB2;

    @NonNull
    public final KnockoutItemView matchB3;

    @NonNull
    public final KnockoutItemView matchB4;

    @NonNull
    public final KnockoutItemView matchC1;

    @NonNull
    public final KnockoutItemView matchC2;

    /**
     * The only match field of type FinalKnockoutItemView; a view with id match_final of another
     * type fails in bind.
     */
    @NonNull
    public final FinalKnockoutItemView matchFinal;

    /**
     * Found by id among the root's descendants, so it is a separate object from rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Built by KnockoutBigPathReversedBinding rather than KnockoutBigPathBinding, so its inner
     * views are typed by that class.
     */
    @NonNull
    public final KnockoutBigPathReversedBinding secondBigPath;

    /**
     * Four views kept as plain View; bind checks only that they exist, not their type.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewFourth;

    @NonNull
    public final View viewSecond;

    @NonNull
    public final View viewThird;

    /**
     * Private, so bind is the only way to build an instance; arguments arrive in the order bind
     * found them.
     */
    private FragmentKnockoutBinding(@NonNull NestedScrollView rootView,
            @NonNull KnockoutBigPathBinding firstBigPath, @NonNull ImageView imgA12Path,
            @NonNull ImageView imgA34Path, @NonNull KnockoutSmallPathBinding imgA56Path,
            @NonNull KnockoutSmallPathBinding imgA78Path, @NonNull KnockoutItemView matchA1,
            @NonNull KnockoutItemView matchA2, @NonNull KnockoutItemView matchA3,
            @NonNull KnockoutItemView matchA4, @NonNull KnockoutItemView matchA5,
            @NonNull KnockoutItemView matchA6, @NonNull KnockoutItemView matchA7,
            @NonNull KnockoutItemView matchA8, @NonNull KnockoutItemView matchB1,
            @NonNull KnockoutItemView matchB2, @NonNull KnockoutItemView matchB3,
            @NonNull KnockoutItemView matchB4, @NonNull KnockoutItemView matchC1,
            @NonNull KnockoutItemView matchC2, @NonNull FinalKnockoutItemView matchFinal,
            @NonNull ConstraintLayout rootLayout,
            @NonNull KnockoutBigPathReversedBinding secondBigPath, @NonNull View view,
            @NonNull View viewFourth, @NonNull View viewSecond, @NonNull View viewThird) {
        this.rootView = rootView;
        this.firstBigPath = firstBigPath;
        this.imgA12Path = imgA12Path;
        this.imgA34Path = imgA34Path;
        this.imgA56Path = imgA56Path;
        this.imgA78Path = imgA78Path;
        this.matchA1 = matchA1;
        this.matchA2 = matchA2;
        this.matchA3 = matchA3;
        this.matchA4 = matchA4;
        this.matchA5 = matchA5;
        this.matchA6 = matchA6;
        this.matchA7 = matchA7;
        this.matchA8 = matchA8;
        this.matchB1 = matchB1;
        this.matchB2 = matchB2;
        this.matchB3 = matchB3;
        this.matchB4 = matchB4;
        this.matchC1 = matchC1;
        this.matchC2 = matchC2;
        this.matchFinal = matchFinal;
        this.rootLayout = rootLayout;
        this.secondBigPath = secondBigPath;
        this.view = view;
        this.viewFourth = viewFourth;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
    }

    /**
     * Returns the same object that was passed to bind, already cast to NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the layout
     * root's own size and margin attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentKnockoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKnockoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching: parent is passed only so
        // the root gets layout params from it. With true, inflate would return parent instead of
        // the layout root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_knockout, parent, false);
        // With attachToParent true and a null parent, this throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKnockoutBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.first_big_path;
            View firstBigPath = ViewBindings.findChildViewById(rootView, id);
            if (firstBigPath == null) {
                break missingId;
            }
            // The include's binding is built as soon as its view is found, before the later
            // lookups run.
            KnockoutBigPathBinding binding_firstBigPath = KnockoutBigPathBinding.bind(firstBigPath);

            id = R.id.img_a_1_2_path;
            // findChildViewById is generic, so assigning its result to a typed local casts it; a
            // view with this id but of another class throws ClassCastException here, not a
            // missing-view error.
            ImageView imgA12Path = ViewBindings.findChildViewById(rootView, id);
            if (imgA12Path == null) {
                break missingId;
            }

            id = R.id.img_a_3_4_path;
            ImageView imgA34Path = ViewBindings.findChildViewById(rootView, id);
            if (imgA34Path == null) {
                break missingId;
            }

            id = R.id.img_a_5_6_path;
            View imgA56Path = ViewBindings.findChildViewById(rootView, id);
            if (imgA56Path == null) {
                break missingId;
            }
            KnockoutSmallPathBinding binding_imgA56Path = KnockoutSmallPathBinding.bind(imgA56Path);

            id = R.id.img_a_7_8_path;
            View imgA78Path = ViewBindings.findChildViewById(rootView, id);
            if (imgA78Path == null) {
                break missingId;
            }
            KnockoutSmallPathBinding binding_imgA78Path = KnockoutSmallPathBinding.bind(imgA78Path);

            id = R.id.match_a_1;
            KnockoutItemView matchA1 = ViewBindings.findChildViewById(rootView, id);
            if (matchA1 == null) {
                break missingId;
            }

            id = R.id.match_a_2;
            KnockoutItemView matchA2 = ViewBindings.findChildViewById(rootView, id);
            if (matchA2 == null) {
                break missingId;
            }

            id = R.id.match_a_3;
            KnockoutItemView matchA3 = ViewBindings.findChildViewById(rootView, id);
            if (matchA3 == null) {
                break missingId;
            }

            id = R.id.match_a_4;
            KnockoutItemView matchA4 = ViewBindings.findChildViewById(rootView, id);
            if (matchA4 == null) {
                break missingId;
            }

            id = R.id.match_a_5;
            KnockoutItemView matchA5 = ViewBindings.findChildViewById(rootView, id);
            if (matchA5 == null) {
                break missingId;
            }

            id = R.id.match_a_6;
            KnockoutItemView matchA6 = ViewBindings.findChildViewById(rootView, id);
            if (matchA6 == null) {
                break missingId;
            }

            id = R.id.match_a_7;
            KnockoutItemView matchA7 = ViewBindings.findChildViewById(rootView, id);
            if (matchA7 == null) {
                break missingId;
            }

            id = R.id.match_a_8;
            KnockoutItemView matchA8 = ViewBindings.findChildViewById(rootView, id);
            if (matchA8 == null) {
                break missingId;
            }

            id = R.id.match_b_1;
            KnockoutItemView matchB1 = ViewBindings.findChildViewById(rootView, id);
            if (matchB1 == null) {
                break missingId;
            }

            id = R.id.match_b_2;
            KnockoutItemView matchB2 = ViewBindings.findChildViewById(rootView, id);
            if (matchB2 == null) {
                break missingId;
            }

            id = R.id.match_b_3;
            KnockoutItemView matchB3 = ViewBindings.findChildViewById(rootView, id);
            if (matchB3 == null) {
                break missingId;
            }

            id = R.id.match_b_4;
            KnockoutItemView matchB4 = ViewBindings.findChildViewById(rootView, id);
            if (matchB4 == null) {
                break missingId;
            }

            id = R.id.match_c_1;
            KnockoutItemView matchC1 = ViewBindings.findChildViewById(rootView, id);
            if (matchC1 == null) {
                break missingId;
            }

            id = R.id.match_c_2;
            KnockoutItemView matchC2 = ViewBindings.findChildViewById(rootView, id);
            if (matchC2 == null) {
                break missingId;
            }

            id = R.id.match_final;
            FinalKnockoutItemView matchFinal = ViewBindings.findChildViewById(rootView, id);
            if (matchFinal == null) {
                break missingId;
            }

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.second_big_path;
            View secondBigPath = ViewBindings.findChildViewById(rootView, id);
            if (secondBigPath == null) {
                break missingId;
            }
            KnockoutBigPathReversedBinding binding_secondBigPath = KnockoutBigPathReversedBinding.bind(secondBigPath);

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_fourth;
            View viewFourth = ViewBindings.findChildViewById(rootView, id);
            if (viewFourth == null) {
                break missingId;
            }

            id = R.id.view_second;
            View viewSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewSecond == null) {
                break missingId;
            }

            id = R.id.view_third;
            View viewThird = ViewBindings.findChildViewById(rootView, id);
            if (viewThird == null) {
                break missingId;
            }

            // Sub-binding locals are passed in place of the raw include views; the include views
            // themselves are not kept.
            return new FragmentKnockoutBinding((NestedScrollView) rootView, binding_firstBigPath,
                    imgA12Path, imgA34Path, binding_imgA56Path, binding_imgA78Path, matchA1, matchA2,
                    matchA3, matchA4, matchA5, matchA6, matchA7, matchA8, matchB1, matchB2, matchB3,
                    matchB4, matchC1, matchC2, matchFinal, rootLayout, binding_secondBigPath, view,
                    viewFourth, viewSecond, viewThird);
        }
        // Reached only through a break, with id still holding the id that failed; if match_final
        // were absent, the message would end with the package-qualified name in the form
        // package:id/match_final. Only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
