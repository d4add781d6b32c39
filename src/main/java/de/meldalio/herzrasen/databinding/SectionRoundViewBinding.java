/*
 * Binds a section_round_view, a ConstraintLayout root holding one TextView; both inflate overloads
 * end in bind, which throws if that view is missing.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class SectionRoundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGameDay;

  private SectionRoundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGameDay) {
    this.rootView = rootView;
    this.tvGameDay = tvGameDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this view rather than the parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.section_round_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRoundViewBinding bind(@NonNull View rootView) {
    // One lookup only, so a miss throws directly with this ID's resource name and no labeled block
    // is needed.
    int id = R.id.tv_game_day;
    TextView tvGameDay = ViewBindings.findChildViewById(rootView, id);
    if (tvGameDay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root last means a root of another type throws ClassCastException after the text
    // view was found.
    return new SectionRoundViewBinding((ConstraintLayout) rootView, tvGameDay);
  }
}
