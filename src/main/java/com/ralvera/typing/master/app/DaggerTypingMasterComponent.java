/*
 * Assembles the app's object graph from AppModule and DatabaseModule and hands it out through
 * injection. The Builder requires an application, and the constructor then stores it and wires the
 * providers in initialize. Calling inject on the application sets its lifecycle tracker and a
 * dispatching injector whose map sends each activity or service class to a factory. That factory
 * makes a small per-instance injector, which fills the instance's fields through the component's
 * private provide methods, each of which builds its dependencies on the spot.
 */
package com.ralvera.typing.master.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvera.typing.master.app.home.HomeActivity;
import com.ralvera.typing.master.app.service.BackgroundSoundService;
import com.ralvera.typing.master.app.service.ServiceInjector;
import com.ralvera.typing.master.app.summary.details.SummaryDetailInjector;
import com.ralvera.typing.master.app.summary.details.SummaryDetailPresenter;
import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;
import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailAdapter;
import com.ralvera.typing.master.app.summary.summarylist.SummaryPresenter;
import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListActivity;
import com.ralvera.typing.master.app.summary.summarylist.TestSummaryListModule;
import com.ralvera.typing.master.app.summary.summarylist.item.SummaryListAdapter;
import com.ralvera.typing.master.app.test.PresenterInjector;
import com.ralvera.typing.master.app.test.TypingTestActivity;
import com.ralvera.typing.master.app.test.TypingTestPresenterImpl;
import com.ralvera.typing.master.app.util.BackgroundMusicTracker;
import com.ralvera.typing.master.app.util.TickingTimer;
import com.ralvera.typing.master.app.util.TypingPreferences;
import com.ralvera.typing.master.app.util.sound.BackgroundSoundHelper;
import com.ralvera.typing.master.app.util.sound.BackgroundSoundHelperFactory;
import com.ralvera.typing.master.app.util.base.SettingsInjector;
import com.ralvera.typing.master.app.wordsdrop.WordsDropActivity;
import com.ralvera.typing.master.app.wordsdrop.WordsDropInjector;
import com.ralvera.typing.master.app.wordsdrop.WordsDropPresenter;
import com.ralvera.typing.master.db.TypingRepositoryHolder;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;

import java.util.Collections;
import java.util.Map;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the app's objects. Only backgroundSoundHelperProvider goes through
 * DoubleCheck.provider in initialize; context, preferences, repositories, presenters and audio services are
 * created anew on every request.
 */
public final class DaggerTypingMasterComponent implements TypingMasterComponent {
  /**
   * Built in initialize from applicationProvider and read only by the background sound helper
   * factory; provideContext goes straight to the stored application instead.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so its first get builds the helper and every later get returns that
   * same object for the life of this component.
   */
  private Provider<BackgroundSoundHelper> backgroundSoundHelperProvider;

  /**
   * Each of these six providers returns a new subcomponent factory on every get; they are the
   * values of the class-keyed map used for dispatching injection.
   */
  private Provider<HomeActivityInjector.HomeActivityInjectorFactory> homeActivityInjectorFactoryProvider;

  private Provider<TypingTestActivityInjector.TypingTestActivityInjectorFactory> typingTestActivityInjectorFactoryProvider;

  private Provider<WordsDropActivityInjector.WordsDropActivityInjectorFactory> wordsDropActivityInjectorFactoryProvider;

  private Provider<TestSummaryListActivityInjector.TestSummaryListActivityInjectorFactory> testSummaryListActivityInjectorFactoryProvider;

  private Provider<TestSummaryDetailActivityInjector.TestSummaryDetailActivityInjectorFactory> testSummaryDetailActivityInjectorFactoryProvider;

  private Provider<BackgroundSoundServiceInjector.BackgroundSoundServiceInjectorFactory> backgroundSoundServiceInjectorFactoryProvider;

  /**
   * Constant provider over the application passed to the builder; it is assigned inside the call
   * that creates contextProvider.
   */
  private Provider<TypingMasterApplication> applicationProvider;

  /**
   * Kept so the private provide methods can call the module and factory proxies directly, without
   * going through providers.
   */
  private final AppModule appModule;

  private final TypingMasterApplication application;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * application is present.
   */
  private DaggerTypingMasterComponent(AppModule appModuleParam,
      TypingMasterApplication applicationParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Returns a fresh Builder; the application must be set on it before build, or build throws.
   */
  public static TypingMasterComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final TypingMasterApplication applicationParam) {
    // applicationProvider is assigned inside the argument, so Java sets it before
    // AppModuleContextFactory.create receives it.
    this.contextProvider = AppModuleContextFactory.create(appModuleParam, applicationProvider = InstanceFactory.create(applicationParam));
    // Anonymous providers put off creating each subcomponent factory until the dispatching
    // injector looks one up for a class.
    this.homeActivityInjectorFactoryProvider = new Provider<HomeActivityInjector.HomeActivityInjectorFactory>() {
      @Override
      public HomeActivityInjector.HomeActivityInjectorFactory get() {
        return new HomeSubcomponentFactory();
      }
    };
    this.typingTestActivityInjectorFactoryProvider = new Provider<TypingTestActivityInjector.TypingTestActivityInjectorFactory>() {
      @Override
      public TypingTestActivityInjector.TypingTestActivityInjectorFactory get() {
        return new TypingTestSubcomponentFactory();
      }
    };
    this.wordsDropActivityInjectorFactoryProvider = new Provider<WordsDropActivityInjector.WordsDropActivityInjectorFactory>() {
      @Override
      public WordsDropActivityInjector.WordsDropActivityInjectorFactory get() {
        return new WordsDropSubcomponentFactory();
      }
    };
    this.testSummaryListActivityInjectorFactoryProvider = new Provider<TestSummaryListActivityInjector.TestSummaryListActivityInjectorFactory>() {
      @Override
      public TestSummaryListActivityInjector.TestSummaryListActivityInjectorFactory get() {
        return new TestSummaryListSubcomponentFactory();
      }
    };
    this.testSummaryDetailActivityInjectorFactoryProvider = new Provider<TestSummaryDetailActivityInjector.TestSummaryDetailActivityInjectorFactory>() {
      @Override
      public TestSummaryDetailActivityInjector.TestSummaryDetailActivityInjectorFactory get() {
        return new TestSummaryDetailSubcomponentFactory();
      }
    };
    this.backgroundSoundServiceInjectorFactoryProvider = new Provider<BackgroundSoundServiceInjector.BackgroundSoundServiceInjectorFactory>() {
      @Override
      public BackgroundSoundServiceInjector.BackgroundSoundServiceInjectorFactory get() {
        return new BackgroundSoundServiceSubcomponentFactory();
      }
    };
    // Must stay after contextProvider is set: create receives the field's current value, so moving
    // this line earlier would hand it null.
    this.backgroundSoundHelperProvider = DoubleCheck.provider(BackgroundSoundHelperFactory.create(contextProvider));
  }

  /**
   * Called from TypingMasterApplication.onCreate; calling it again replaces both application
   * fields with newly built objects.
   */
  @Override
  public void inject(TypingMasterApplication application) {
    injectTypingMasterApplication(application);
  }

  /**
   * Both fields are set here, before onCreate reads lifecycleListener and before any activity asks
   * androidInjector for an injector; if either field stays null, those reads throw.
   */
  private TypingMasterApplication injectTypingMasterApplication(TypingMasterApplication instance) {
    TypingMasterApplicationInjector.injectLifecycleListener(instance, provideLifecycleListener());
    TypingMasterApplicationInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Calls the proxy with the stored application rather than contextProvider, so each call asks the
   * application for its context again and checks that the result is not null.
   */
  private Context provideContext() {
    return AppModuleContextFactory.proxyProvideContext(appModule, application);
  }

  /**
   * Builds a new dispatching injector from the six-entry class map; the second map is empty, so a
   * class that is absent from the first map has no injector, and dispatching for it fails.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Looks up the file named by AppModule through a fresh context on each call; Android returns the
   * same SharedPreferences object for the same name within a process.
   */
  private SharedPreferences sharedPreferences() {
    return AppModuleSharedPreferencesFactory.proxyProvideSharedPreferences(appModule, provideContext());
  }

  /**
   * The 6 matches the six put calls below; keep them in step when adding an injector.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
    mapBuilder.put(HomeActivity.class, homeActivityInjectorFactoryProvider);
    mapBuilder.put(TypingTestActivity.class, typingTestActivityInjectorFactoryProvider);
    mapBuilder.put(WordsDropActivity.class, wordsDropActivityInjectorFactoryProvider);
    mapBuilder.put(TestSummaryListActivity.class, testSummaryListActivityInjectorFactoryProvider);
    mapBuilder.put(TestSummaryDetailActivity.class, testSummaryDetailActivityInjectorFactoryProvider);
    // BackgroundSoundService is a service, not an activity, yet it goes through the same map, so
    // the same dispatching injector serves services too.
    mapBuilder.put(BackgroundSoundService.class, backgroundSoundServiceInjectorFactoryProvider);
    return mapBuilder.build();
  }

  /**
   * Every call constructs a new TypingRepositoryHolder, so each presenter built below owns a
   * separate holder and repository.
   */
  private TypingRepositoryHolder provideTypingDbLibrary() {
    return TypingDbLibraryFactory.proxyProvideTypingDbLibrary(provideContext());
  }

  /**
   * Extracts the repository from a holder made just for this call.
   */
  private TypingDetailRepository provideTypingRepository() {
    return TypingRepositoryFactory.proxyProvideTypingRepository(provideTypingDbLibrary());
  }

  /**
   * The tracker gets its own TypingPreferences; onCreate registers it for activity lifecycle
   * callbacks.
   */
  private BackgroundMusicTracker provideLifecycleListener() {
    return new BackgroundMusicTracker(provideContext(), provideSettingsRepository());
  }

  /**
   * Wraps a SharedPreferences lookup in a new TypingPreferences on each call; the instances
   * differ, but they read the same stored file.
   */
  private TypingPreferences provideSettingsRepository() {
    return new TypingPreferences(sharedPreferences());
  }

  /**
   * Each presenter gets a fresh repository and a new CompositeDisposable, so disposing one
   * presenter's container leaves the others untouched.
   */
  private SummaryDetailPresenter testSummaryDetailPresenter() {
    return new SummaryDetailPresenter(provideTypingRepository(), AppModuleAudioServiceFactory.proxyProvideAudioService(appModule));
  }

  /**
   * Besides the context, this presenter gets a new TickingTimer, its own repository and its own
   * CompositeDisposable; nothing is shared with the words-drop presenter, which is built the same
   * way.
   */
  private TypingTestPresenterImpl provideTypingTestPresenter() {
    return new TypingTestPresenterImpl(provideContext(), new TickingTimer(), provideTypingRepository(), AppModuleAudioServiceFactory.proxyProvideAudioService(appModule));
  }

  /**
   * Needs only the repository: no timer and no disposable container.
   */
  private SummaryPresenter testSummaryListPresenter() {
    return new SummaryPresenter(provideTypingRepository());
  }

  private WordsDropPresenter provideWordsDropPresenter() {
    return new WordsDropPresenter(provideContext(), new TickingTimer(), provideTypingRepository(), AppModuleAudioServiceFactory.proxyProvideAudioService(appModule));
  }

  /**
   * Holds the application until build; setting it twice keeps the last value.
   */
  private static final class Builder implements TypingMasterComponentBuilder {
    private TypingMasterApplication application;

    @Override
    public TypingMasterComponent build() {
      // Throws IllegalStateException when the application was never set, so no component exists
      // without an application.
      Preconditions.checkBuilderRequirement(application, TypingMasterApplication.class);
      // A new AppModule is made for each component; AppModule has no fields, so this shares or
      // loses no state.
      return new DaggerTypingMasterComponent(new AppModule(), application);
    }

    @Override
    public TypingMasterComponentBuilder application(TypingMasterApplication application) {
      setApplication(application);
      return this;
    }

    public Builder setApplication(TypingMasterApplication application) {
      // A null application fails here with NullPointerException instead of later in build.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }

  /**
   * The activity passed to the constructor is ignored; inject gives the home screen its
   * TypingPreferences and nothing else.
   */
  private final class HomeSubcomponentImpl implements HomeActivityInjector {
    private HomeSubcomponentImpl(HomeActivity activity) {

    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      SettingsInjector.injectPreferences(instance, DaggerTypingMasterComponent.this.provideSettingsRepository());
      return instance;
    }
  }

  private final class TypingTestSubcomponentImpl implements TypingTestActivityInjector {
    private TypingTestSubcomponentImpl(TypingTestActivity activity) {

    }

    @Override
    public void inject(TypingTestActivity instance) {
      injectTypingTestActivity(instance);
    }

    /**
     * Preferences go in first, then a newly built typing test presenter; each injection builds
     * another presenter.
     */
    private TypingTestActivity injectTypingTestActivity(TypingTestActivity instance) {
      SettingsInjector.injectPreferences(instance, DaggerTypingMasterComponent.this.provideSettingsRepository());
      PresenterInjector.injectPresenter(instance, DaggerTypingMasterComponent.this.provideTypingTestPresenter());
      return instance;
    }
  }

  private final class WordsDropSubcomponentImpl implements WordsDropActivityInjector {
    private WordsDropSubcomponentImpl(WordsDropActivity activity) {

    }

    @Override
    public void inject(WordsDropActivity instance) {
      injectWordsDropActivity(instance);
    }

    /**
     * Follows the same pattern as the typing test: preferences first, then a new
     * WordsDropPresenter set through WordsDropInjector.injectView.
     */
    private WordsDropActivity injectWordsDropActivity(WordsDropActivity instance) {
      SettingsInjector.injectPreferences(instance, DaggerTypingMasterComponent.this.provideSettingsRepository());
      WordsDropInjector.injectView(instance, DaggerTypingMasterComponent.this.provideWordsDropPresenter());
      return instance;
    }
  }

  private final class TestSummaryListSubcomponentImpl implements TestSummaryListActivityInjector {
    private TestSummaryListSubcomponentImpl(TestSummaryListActivity activity) {

    }

    @Override
    public void inject(TestSummaryListActivity instance) {
      injectTestSummaryListActivity(instance);
    }

    /**
     * Sets preferences, a new SummaryPresenter and a new SummaryListAdapter; adapters are not
     * reused between activity instances.
     */
    private TestSummaryListActivity injectTestSummaryListActivity(TestSummaryListActivity instance) {
      SettingsInjector.injectPreferences(instance, DaggerTypingMasterComponent.this.provideSettingsRepository());
      TestSummaryListModule.injectPresenter(instance, DaggerTypingMasterComponent.this.testSummaryListPresenter());
      TestSummaryListModule.injectAdapter(instance, new SummaryListAdapter());
      return instance;
    }
  }

  private final class TestSummaryDetailSubcomponentImpl implements TestSummaryDetailActivityInjector {
    private TestSummaryDetailSubcomponentImpl(TestSummaryDetailActivity activity) {

    }

    @Override
    public void inject(TestSummaryDetailActivity instance) {
      injectTestSummaryDetailActivity(instance);
    }

    private TestSummaryDetailActivity injectTestSummaryDetailActivity(
        TestSummaryDetailActivity instance) {
      // Uses the detail presenter, which gets its own CompositeDisposable, and a new
      // SummaryDetailAdapter for each activity.
      SettingsInjector.injectPreferences(instance, DaggerTypingMasterComponent.this.provideSettingsRepository());
      SummaryDetailInjector.injectPresenter(instance, DaggerTypingMasterComponent.this.testSummaryDetailPresenter());
      SummaryDetailInjector.injectAdapter(instance, new SummaryDetailAdapter());
      return instance;
    }
  }

  private final class BackgroundSoundServiceSubcomponentImpl implements BackgroundSoundServiceInjector {
    private BackgroundSoundServiceSubcomponentImpl(BackgroundSoundService service) {

    }

    @Override
    public void inject(BackgroundSoundService instance) {
      injectBackgroundSoundService(instance);
    }

    private BackgroundSoundService injectBackgroundSoundService(BackgroundSoundService instance) {
      // Unlike the activity injectors, this reads a cached provider, and the DoubleCheck wrapper
      // makes every service instance receive the same BackgroundSoundHelper.
      ServiceInjector.injectBackgroundSoundHelper(instance, DaggerTypingMasterComponent.this.backgroundSoundHelperProvider.get());
      return instance;
    }
  }

  /**
   * Each subcomponent factory rejects a null instance with NullPointerException, then returns a
   * new injector for it without keeping the instance.
   */
  private final class HomeSubcomponentFactory implements HomeActivityInjector.HomeActivityInjectorFactory {
    @Override
    public HomeActivityInjector create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeSubcomponentImpl(activity);
    }
  }

  private final class TypingTestSubcomponentFactory implements TypingTestActivityInjector.TypingTestActivityInjectorFactory {
    @Override
    public TypingTestActivityInjector create(TypingTestActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TypingTestSubcomponentImpl(activity);
    }
  }

  private final class WordsDropSubcomponentFactory implements WordsDropActivityInjector.WordsDropActivityInjectorFactory {
    @Override
    public WordsDropActivityInjector create(WordsDropActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WordsDropSubcomponentImpl(activity);
    }
  }

  private final class TestSummaryListSubcomponentFactory implements TestSummaryListActivityInjector.TestSummaryListActivityInjectorFactory {
    @Override
    public TestSummaryListActivityInjector create(TestSummaryListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TestSummaryListSubcomponentImpl(activity);
    }
  }

  private final class TestSummaryDetailSubcomponentFactory implements TestSummaryDetailActivityInjector.TestSummaryDetailActivityInjectorFactory {
    @Override
    public TestSummaryDetailActivityInjector create(TestSummaryDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TestSummaryDetailSubcomponentImpl(activity);
    }
  }

  private final class BackgroundSoundServiceSubcomponentFactory implements BackgroundSoundServiceInjector.BackgroundSoundServiceInjectorFactory {
    @Override
    public BackgroundSoundServiceInjector create(BackgroundSoundService service) {
      Preconditions.checkNotNull(service);
      return new BackgroundSoundServiceSubcomponentImpl(service);
    }
  }
}
