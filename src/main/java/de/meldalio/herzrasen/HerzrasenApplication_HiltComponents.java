/*
 * Declares the application's Dagger component tree: SingletonC is the root and has
 * ActivityRetainedC and ServiceC under it, ActivityRetainedC has ActivityC and ViewModelC,
 * ActivityC has FragmentC and ViewC, and FragmentC has ViewWithFragmentC. Each parent reaches its
 * child through one of the small builder modules at the end of the class, which names the child in
 * @Module(subcomponents = ...) and binds its Builder to the matching Hilt builder type. Each
 * component also extends the injector interfaces of the classes it fills, so those classes receive
 * members from that component's graph, including everything inherited from its ancestors.
 */
package de.meldalio.herzrasen;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.meldalio.herzrasen.data.di.MapperModule;
import de.meldalio.herzrasen.data.di.NetworkModule;
import de.meldalio.herzrasen.data.di.RepositoryModule;
import de.meldalio.herzrasen.presentation.MainActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.CompetitionDetailsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.knockout.KnockoutFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.matches.FixturesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.matches.MatchesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.matches.ResultsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.standings.TableFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competition_details.standings.TableViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.competition_details.standings.TablesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competitions.CompetitionsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.competitions.CompetitionsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.di.AppModule;
import de.meldalio.herzrasen.presentation.di.PresentationModule;
import de.meldalio.herzrasen.presentation.di.PushNotificationsModule;
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.liveCenter.matches.FutureMatchesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.liveCenter.matches.PastMatchesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.liveCenter.matches.PresentMatchesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.match_details.live_ticker.LiveTickerFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.match_details.summary.SummaryFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.match_details.table.MatchTableFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.news.NewsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.news.NewsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.notifications.NotificationsActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.notifications.NotificationsCompetitionsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.notifications.NotificationsTeamsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.notifications.NotificationsTeamsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.notifications.NotificationsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.notifications.fcm.HerzrasenMessagingService_GeneratedInjector;
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.settings.SettingsFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.settings.SettingsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity_GeneratedInjector;
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsViewModel_HiltModules;
import de.meldalio.herzrasen.presentation.team_details.fixtures.TeamFixturesFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.team_details.players.PlayerListFragment_GeneratedInjector;
import de.meldalio.herzrasen.presentation.view.ErrorView_GeneratedInjector;

import javax.inject.Singleton;

public final class HerzrasenApplication_HiltComponents {
  /**
   * The class only groups the nested component types, and the private constructor keeps it from
   * being instantiated.
   */
  private HerzrasenApplication_HiltComponents() {
  }

  /**
   * Leaf component with no modules of its own, so every binding it offers comes from FragmentC and
   * the components above it. It is reachable only through ViewWithFragmentCBuilderModule, which
   * FragmentC installs.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One fragment-level component serves every injected fragment. Each listed *_GeneratedInjector
   * interface makes a fragment injectable here, so a new injected fragment needs its interface
   * added to this list. The two entry points let Hilt fetch the fragment's default ViewModel
   * factories and the builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, KnockoutFragment_GeneratedInjector, FixturesFragment_GeneratedInjector, MatchesFragment_GeneratedInjector, ResultsFragment_GeneratedInjector, TableFragment_GeneratedInjector, TablesFragment_GeneratedInjector, CompetitionsFragment_GeneratedInjector, LiveCenterFragment_GeneratedInjector, FutureMatchesFragment_GeneratedInjector, PastMatchesFragment_GeneratedInjector, PresentMatchesFragment_GeneratedInjector, LiveTickerFragment_GeneratedInjector, SummaryFragment_GeneratedInjector, MatchTableFragment_GeneratedInjector, NewsFragment_GeneratedInjector, NotificationsCompetitionsFragment_GeneratedInjector, NotificationsTeamsFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, TeamFixturesFragment_GeneratedInjector, PlayerListFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, so ErrorView, its only injector, sees activity,
   * retained and singleton bindings but no fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent, ErrorView_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule half of each ViewModel's Hilt modules, and the matching KeyModule sits
   * in the parent ActivityRetainedC. Both lists name the same ten ViewModels, for example
   * NewsViewModel in each. Adding or removing a ViewModel means changing both lists, or the
   * factory's key set and the bound instances drift apart. ViewModelFactoriesEntryPoint is the way
   * HiltViewModelFactory reads those bindings out of this component.
   */
  @Subcomponent(
      modules = {
          CompetitionDetailsViewModel_HiltModules.BindsModule.class,
          CompetitionsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LiveCenterViewModel_HiltModules.BindsModule.class,
          MatchDetailsViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          NotificationsTeamsViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TableViewModel_HiltModules.BindsModule.class,
          TeamDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PresentationModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, DetailsCompetitionActivity_GeneratedInjector, MatchDetailsActivity_GeneratedInjector, NotificationsActivity_GeneratedInjector, NotificationPermissionInfoActivity_GeneratedInjector, TeamDetailsActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CompetitionDetailsViewModel_HiltModules.KeyModule.class,
          CompetitionsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LiveCenterViewModel_HiltModules.KeyModule.class,
          MatchDetailsViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          NotificationsTeamsViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TableViewModel_HiltModules.KeyModule.class,
          TeamDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder reached by SingletonC through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Sits directly under SingletonC, so HerzrasenMessagingService can be given only singleton-level
   * bindings and nothing from activity or fragment scopes.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, HerzrasenMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MapperModule.class,
          NetworkModule.class,
          PushNotificationsModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, HerzrasenApplication_GeneratedInjector {
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of an activity component.
   */
  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity component.
   */
  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModels survive an activity's recreation along with the
   * retained scope rather than following ActivityC.
   */
  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a new activity component can be built from the same
   * retained component for each activity instance.
   */
  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes the retained component a direct child of the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, giving ServiceC the root as its direct parent.
   */
  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
