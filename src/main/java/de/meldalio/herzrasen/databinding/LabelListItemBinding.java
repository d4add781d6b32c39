/*
 * Binds the label_list_item layout, whose RelativeLayout root carries a single label text. Callers
 * inflate it through inflate, optionally into a parent, or wrap an existing root with bind; either
 * way the one child is resolved once and kept in a final field.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class LabelListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelItemText;

  private LabelListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelItemText) {
    this.rootView = rootView;
    this.labelItemText = labelItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives layout params from it but never attaches; attaching
    // happens below only when requested, and a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.label_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      TextView labelItemText = ViewBindings.findChildViewById(rootView, R.id.label_item_text);
      if (labelItemText == null) {
        id = R.id.label_item_text;
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LabelListItemBinding((RelativeLayout) rootView, labelItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
