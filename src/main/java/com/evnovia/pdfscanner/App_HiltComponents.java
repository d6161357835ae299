/*
 * Declares the Dagger component tree that Hilt uses for this app: one singleton root and seven
 * child subcomponents for the activity-retained, activity, view model, view, fragment,
 * view-with-fragment and service lifetimes. Each builder module names one subcomponent and binds
 * that child's Builder to Hilt's builder interface, and the parent component that installs the
 * module can then build the child. The chain runs from SingletonC to ActivityRetainedC and
 * ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to ViewC and
 * FragmentC, and from FragmentC to ViewWithFragmentC. Each child can use the bindings of every
 * component above it.
 */
package com.evnovia.pdfscanner;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.di.AppModule;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseActivity_GeneratedInjector;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseDialogFragment_GeneratedInjector;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseFragment_GeneratedInjector;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.MainViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw.DrawViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.edit.EditViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.share.ShareViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.splash.SplashViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker.StickerViewModel_HiltModules;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text.TextViewModel_HiltModules;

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

public final class App_HiltComponents {
  /**
   * The private constructor stops instances; the class only groups the nested declarations.
   */
  private App_HiltComponents() {
  }

  /**
   * SingletonC installs this module, so service components are created straight from the singleton
   * root and see only singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * The binding exposes the nested Builder under Hilt's ServiceComponentBuilder type, which is
     * the type ServiceComponentManager asks for.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC installs this module, so each activity-retained component is a child of the
   * singleton root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so activity components sit under the retained
   * component and can use its scoped bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC also installs this module, so view model components are siblings of activity
   * components rather than children of them.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so plain view components can use activity bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC installs this module, so each fragment component can use the bindings of its
   * activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, so views tied to a fragment can use both fragment and activity
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules of its own, so a service can only get singleton bindings and whatever Hilt's
   * ServiceComponent adds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs the KeyModule of each of the eight view models (Draw, Edit, Filter, Main, Share,
   * Splash, Sticker, Text) along with the lifecycle module. The ActivityRetainedScoped annotation
   * keeps one instance of each scoped binding per retained component. Its entry points let
   * ActivityComponentManager fetch the activity builder and let callers reach the retained
   * lifecycle.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          DrawViewModel_HiltModules.KeyModule.class,
          EditViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ShareViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StickerViewModel_HiltModules.KeyModule.class,
          TextViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects activities through BaseActivity_GeneratedInjector. Its entry points hand activities
   * their default view model factories and give the fragment and view managers the builders for
   * child components.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs each view model's BindsModule plus Hilt's view model module. The factory entry point
   * is how HiltViewModelFactory gets its view model bindings from this component.
   */
  @Subcomponent(
      modules = {
          DrawViewModel_HiltModules.BindsModule.class,
          EditViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ShareViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StickerViewModel_HiltModules.BindsModule.class,
          TextViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no modules, so views only see bindings inherited from the activity and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects BaseFragment and BaseDialogFragment through their injector interfaces, and it supplies
   * default view model factories to fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BaseDialogFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules, so it only carries bindings inherited from its fragment, activity and the
   * components above them.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This is the only root Component here; every other component is reached through the builders
   * bound in these modules. ApplicationContextModule supplies the application Context, and
   * AppModule supplies the app's own bindings. App_GeneratedInjector is the interface through
   * which the App class is injected.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
