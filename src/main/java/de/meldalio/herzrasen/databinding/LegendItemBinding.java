/*
 * Binds the legend_item layout: a ConstraintLayout root holding a color image and a name text.
 * inflate produces the root view and passes it to bind, which resolves both children by ID before
 * constructing the binding, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class LegendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final TextView tvName;

  private LegendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgColor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to the flag below, and
    // requesting it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The color image is checked first, so if both children are absent the error names only the
      // image.
      ImageView imgColor = ViewBindings.findChildViewById(rootView, R.id.img_color);
      if (imgColor == null) {
        id = R.id.img_color;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LegendItemBinding((ConstraintLayout) rootView, imgColor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
