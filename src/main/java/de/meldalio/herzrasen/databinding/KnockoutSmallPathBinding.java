/*
 * Binds the knockout_small_path layout, exposing its ConstraintLayout root, a divider and a path
 * image. Its shape matches the reversed big-path binding, differing only in the layout resource it
 * inflates, so the two can be handled side by side.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class KnockoutSmallPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPath;

  private KnockoutSmallPathBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgPath) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPath = imgPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockoutSmallPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockoutSmallPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the root is added to the parent only when
    // attachToParent is true, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.knockout_small_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockoutSmallPathBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The divider is checked before the image, so when both are absent the error names only the
      // divider.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ImageView imgPath = ViewBindings.findChildViewById(rootView, R.id.img_path);
      if (imgPath == null) {
        id = R.id.img_path;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new KnockoutSmallPathBinding((ConstraintLayout) rootView, divider, imgPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
