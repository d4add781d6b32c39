/*
 * Holds a typed reference to each required view of the competition details layout. Both inflate
 * overloads inflate without attaching and pass the root to bind, which looks up all seven IDs and
 * builds the binding only when every one is found; otherwise it throws, naming the first missing
 * ID. bind casts the root to CoordinatorLayout.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.meldalio.herzrasen.R;

/**
 * Binds activity_competition_details: the competition header, its tabs and pager, and the loading
 * indicator.
 */
public final class ActivityCompetitionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Non-null holds because bind never builds a binding while a view is missing.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final ImageView imgCompetition;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLeagueSubtitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityCompetitionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imgBackBtn,
      @NonNull ImageView imgCompetition, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLeagueSubtitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBackBtn = imgBackBtn;
    this.imgCompetition = imgCompetition;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvLeagueSubtitle = tvLeagueSubtitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; passing true would return the
    // parent instead and break bind.
    View root = inflater.inflate(R.layout.activity_competition_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; e.g. if both tab_layout and view_pager are missing, the message
      // names tab_layout.
      id = R.id.collapsing_toolbar_layout;
      // The lookup skips rootView itself and searches its children.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageView imgBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.img_competition;
      ImageView imgCompetition = ViewBindings.findChildViewById(rootView, id);
      if (imgCompetition == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_league_subtitle;
      TextView tvLeagueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueSubtitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout, such as a child view, throws a ClassCastException
      // here.
      return new ActivityCompetitionDetailsBinding((CoordinatorLayout) rootView,
          collapsingToolbarLayout, imgBackBtn, imgCompetition, progressBar, tabLayout,
          tvLeagueSubtitle, viewPager);
    }
    // getResourceName yields the full "package:id/name" form, e.g. one ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails when it is bound, not later on
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
