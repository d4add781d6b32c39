/*
 * Turns the fragment_table layout into an object with typed final fields for its legend card and
 * two lists. inflate inflates without attaching, adds the root to the parent on request and passes
 * it to bind. bind checks the three IDs in order and throws with the name of the first one absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

/**
 * Binds fragment_table: the standings list and the legend card below it.
 */
public final class FragmentTableBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind casts the incoming view to NestedScrollView, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewLegend;

  @NonNull
  public final RecyclerView legend;

  @NonNull
  public final RecyclerView rcTable;

  private FragmentTableBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardViewLegend,
      @NonNull RecyclerView legend, @NonNull RecyclerView rcTable) {
    this.rootView = rootView;
    this.cardViewLegend = cardViewLegend;
    this.legend = legend;
    this.rcTable = rcTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate hands back the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_view_legend;
      CardView cardViewLegend = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLegend == null) {
        break missingId;
      }

      id = R.id.legend;
      RecyclerView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.rc_table;
      RecyclerView rcTable = ViewBindings.findChildViewById(rootView, id);
      if (rcTable == null) {
        break missingId;
      }

      // Reached only when card_view_legend, legend and rc_table were all found.
      return new FragmentTableBinding((NestedScrollView) rootView, cardViewLegend, legend, rcTable);
    }
    // With card_view_legend present and legend missing, id is R.id.legend here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
