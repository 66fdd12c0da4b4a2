/*
 * Declares the Dagger component tree. SingletonC is the root, with ServiceC and ActivityRetainedC
 * below it. ViewModelC and ActivityC sit below ActivityRetainedC, FragmentC and ViewC below
 * ActivityC, and ViewWithFragmentC below FragmentC. Each parent reaches a child through a builder
 * module that registers the child subcomponent and binds its Builder to the matching Hilt builder
 * interface, which Hilt's component managers use to create children at runtime. The injector
 * interfaces a component implements decide which classes it can inject, and the paired key and
 * binds modules decide which view models Hilt's factory creates.
 */
package com.velmevex.sebit.Utils;

import com.velmevex.sebit.Bases.BaseActivity_GeneratedInjector;
import com.velmevex.sebit.Bases.BaseFragment_GeneratedInjector;
import com.velmevex.sebit.Controller.Common.CalendarActivityVtwo_GeneratedInjector;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity_GeneratedInjector;
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionSharedViewModel_HiltModules;
import com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantViewModel_HiltModules;
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceSharedViewModel_HiltModules;
import com.velmevex.sebit.CustomControl.UserSpecific.BaseWidget_GeneratedInjector;
import com.velmevex.sebit.Di.NetworkModule;
import com.velmevex.sebit.Di.RepositoryModule;
import com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.CourseSuccessViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.ExtrasVtwoViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.PointCalculateViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.RapidReadViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.TestCreateViewModel_HiltModules;
import com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppDelegate_HiltComponents {
  /**
   * Private constructor: the class only groups nested declarations and is not instantiated.
   */
  private AppDelegate_HiltComponents() {
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppDelegate_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Survives activity configuration changes and parents both ViewModelC and ActivityC, so a view
   * model and its activity share retained-scope instances. Each KeyModule here contributes its
   * view model's key, which HiltViewModelFactory checks before creating it through Hilt. The
   * twelve KeyModules must stay paired with the twelve BindsModules in ViewModelC, so a new view
   * model needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AskQuestionSharedViewModel_HiltModules.KeyModule.class,
          BringFriendsSharedViewModel_HiltModules.KeyModule.class,
          CourseSuccessViewModel_HiltModules.KeyModule.class,
          DersLabSharedViewModel_HiltModules.KeyModule.class,
          ExtrasVtwoViewModel_HiltModules.KeyModule.class,
          GuidancePreferenceSharedViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          PersonalizationOnBoardSharedViewModel_HiltModules.KeyModule.class,
          PointCalculateViewModel_HiltModules.KeyModule.class,
          RapidReadViewModel_HiltModules.KeyModule.class,
          ReportAssistantViewModel_HiltModules.KeyModule.class,
          TestCreateViewModel_HiltModules.KeyModule.class,
          TestRegulationSharedViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends Hilt's builder type so ActivityRetainedCBuilderModule can expose it to the retained
    // component manager.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each BindsModule supplies one view model for HiltViewModelFactory, and the listed wrapper
   * module adds the factory's own bindings; parent bindings from ActivityRetainedC and SingletonC
   * are also visible.
   */
  @Subcomponent(
      modules = {
          AskQuestionSharedViewModel_HiltModules.BindsModule.class,
          BringFriendsSharedViewModel_HiltModules.BindsModule.class,
          CourseSuccessViewModel_HiltModules.BindsModule.class,
          DersLabSharedViewModel_HiltModules.BindsModule.class,
          ExtrasVtwoViewModel_HiltModules.BindsModule.class,
          GuidancePreferenceSharedViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          PersonalizationOnBoardSharedViewModel_HiltModules.BindsModule.class,
          PointCalculateViewModel_HiltModules.BindsModule.class,
          RapidReadViewModel_HiltModules.BindsModule.class,
          ReportAssistantViewModel_HiltModules.BindsModule.class,
          TestCreateViewModel_HiltModules.BindsModule.class,
          TestRegulationSharedViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects BaseActivity, CalendarActivityVtwo and StudentTabbarActivity, and parents FragmentC
   * and ViewC; the activity module and entry points supply the default view model factory for
   * activities.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      CalendarActivityVtwo_GeneratedInjector, StudentTabbarActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragments see activity bindings; injects BaseFragment and parents
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * No modules of its own; BaseWidget injected here resolves bindings from activity scope upward,
   * not from any fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements BaseWidget_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules or injectors, giving views built under a fragment access to
   * its bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Hangs directly off SingletonC, so services see application bindings only and nothing from
   * activity components.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(
      subcomponents = AppDelegate_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(AppDelegate_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Same pattern for ActivityRetainedC; installed in SingletonC.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(AppDelegate_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(AppDelegate_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(AppDelegate_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(AppDelegate_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(AppDelegate_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = AppDelegate_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
