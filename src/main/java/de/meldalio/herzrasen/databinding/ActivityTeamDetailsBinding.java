/*
 * Wraps the inflated team-details layout and gives typed, non-null references to its ten required
 * child views. The static inflate overloads build the view tree from
 * R.layout.activity_team_details and pass it to bind. bind looks up each child by id in a fixed
 * order and then either builds the holder or throws, naming the first id it could not find. All
 * fields are final and set once, so an instance stays tied to the tree it was bound from, and
 * getRoot hands back that tree's root.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.meldalio.herzrasen.R;

public final class ActivityTeamDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundToolbar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private ActivityTeamDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundToolbar,
      @NonNull ImageButton btnBack, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivTeamLogo, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCountryName, @NonNull TextView tvTeamName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundToolbar = backgroundToolbar;
    this.btnBack = btnBack;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivTeamLogo = ivTeamLogo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCountryName = tvCountryName;
    this.tvTeamName = tvTeamName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attaching is always false here, so the inflater can use parent only to
    // build layout params for root, and the inflated root (not the parent) is the view that gets
    // bound.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the id that failed. For
    // example, if tv_country_name and view_pager are both absent, only tv_country_name is
    // reported, because the search stops at the first gap.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // variable's type, so a view with this id but of another class fails with ClassCastException
      // rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_toolbar;
      ImageView backgroundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundToolbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityTeamDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundToolbar, btnBack, collapsingToolbarLayout, ivTeamLogo, tabLayout, toolbar,
          tvCountryName, tvTeamName, viewPager);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/tv_team_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
