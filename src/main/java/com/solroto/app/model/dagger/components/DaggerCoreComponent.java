/*
 * Assembles the app's object graph and pushes its parts into activities, fragments and a view
 * holder. The builder collects five modules, then initialize chains memoizing providers:
 * preferences and Gson feed a JSON database, which feeds the HTTP client, Retrofit, the services,
 * the repositories and finally the presenters. Each inject method hands cached objects from that
 * chain into a target's fields through its members injector, so targets asking for the same type
 * share one instance per component. Only the feed presenter is built fresh on each request, and
 * nothing is created until a provider's get is first called.
 */
package com.solroto.app.model.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solroto.app.model.dagger.modules.ApplicationModule;
import com.solroto.app.model.dagger.modules.ApplicationModule_ProvideContextFactory;
import com.solroto.app.model.dagger.modules.ApplicationModule_ProvideGsonFactory;
import com.solroto.app.model.dagger.modules.ApplicationModule_ProvideJsonDatabaseFactory;
import com.solroto.app.model.dagger.modules.ApplicationModule_ProvideSharedPreferencesFactory;
import com.solroto.app.model.dagger.modules.NetworkModule;
import com.solroto.app.model.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.solroto.app.model.dagger.modules.NetworkModule_ProvideRetrofitFactory;
import com.solroto.app.model.dagger.modules.PresenterModule;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideChatPresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideCommentsPresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideHomePresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideLoginPresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideProfilePresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideSearchPresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideUniversityPresenterFactory;
import com.solroto.app.model.dagger.modules.PresenterModule_ProvideUploadPresenterFactory;
import com.solroto.app.model.dagger.modules.RepositoryModule;
import com.solroto.app.model.dagger.modules.RepositoryModule_ProvideAuthRepositoryFactory;
import com.solroto.app.model.dagger.modules.RepositoryModule_ProvideChatRepositoryFactory;
import com.solroto.app.model.dagger.modules.RepositoryModule_ProvideCommentsRepositoryFactory;
import com.solroto.app.model.dagger.modules.RepositoryModule_ProvideUniversityRepositoryFactory;
import com.solroto.app.model.dagger.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.solroto.app.model.dagger.modules.ServicesModule;
import com.solroto.app.model.dagger.modules.ServicesModule_ProvideAuthServiceFactory;
import com.solroto.app.model.dagger.modules.ServicesModule_ProvideChatServiceFactory;
import com.solroto.app.model.dagger.modules.ServicesModule_ProvideCommentsServiceFactory;
import com.solroto.app.model.dagger.modules.ServicesModule_ProvideUniversityServiceFactory;
import com.solroto.app.model.dagger.modules.ServicesModule_ProvideUserServiceFactory;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.model.services.AuthService;
import com.solroto.app.model.services.ChatService;
import com.solroto.app.model.services.CommentsService;
import com.solroto.app.model.services.UniversityService;
import com.solroto.app.model.services.UserService;
import com.solroto.app.ui.chat.ChatFragment;
import com.solroto.app.ui.chat.ChatFragment_MembersInjector;
import com.solroto.app.ui.chat.ChatPresenter;
import com.solroto.app.ui.comment.CommentsFragment;
import com.solroto.app.ui.comment.CommentsFragment_MembersInjector;
import com.solroto.app.ui.comment.CommentsPresenter;
import com.solroto.app.ui.editprofile.EditProfileActivity;
import com.solroto.app.ui.editprofile.EditProfileActivity_MembersInjector;
import com.solroto.app.ui.feed.FeedFragment;
import com.solroto.app.ui.feed.FeedFragment_MembersInjector;
import com.solroto.app.ui.feed.FeedPresenter;
import com.solroto.app.ui.feed.FeedViewHolder;
import com.solroto.app.ui.feed.FeedViewHolder_MembersInjector;
import com.solroto.app.ui.feed.detail.FeedDetailActivity;
import com.solroto.app.ui.feed.detail.FeedDetailActivity_MembersInjector;
import com.solroto.app.ui.forms.FormActivity;
import com.solroto.app.ui.forms.FormActivity_MembersInjector;
import com.solroto.app.ui.login.LoginActivity;
import com.solroto.app.ui.login.LoginActivity_MembersInjector;
import com.solroto.app.ui.login.LoginPresenter;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.main.HomeActivity_MembersInjector;
import com.solroto.app.ui.main.HomePresenter;
import com.solroto.app.ui.mentionsearch.MentionSearchActivity;
import com.solroto.app.ui.mentionsearch.MentionSearchActivity_MembersInjector;
import com.solroto.app.ui.profile.ProfileFragment;
import com.solroto.app.ui.profile.ProfileFragment_MembersInjector;
import com.solroto.app.ui.profile.ProfilePresenter;
import com.solroto.app.ui.search.SearchFragment;
import com.solroto.app.ui.search.SearchFragment_MembersInjector;
import com.solroto.app.ui.search.SearchPresenter;
import com.solroto.app.ui.universities.UniversityListActivity;
import com.solroto.app.ui.universities.UniversityListActivity_MembersInjector;
import com.solroto.app.ui.universities.UniversityPresenter;
import com.solroto.app.ui.upload.UploadActivity;
import com.solroto.app.ui.upload.UploadActivity_MembersInjector;
import com.solroto.app.ui.upload.UploadPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one cached provider per bound type. A single instance of this class owns every shared
 * object it hands out, so two components built from two builders share nothing.
 */
public final class DaggerCoreComponent implements CoreComponent {
  /**
   * Each provider field is assigned once in initialize and wrapped by DoubleCheck, so its first
   * get builds the object and later gets return that same instance for this component's life.
   * Context is read only by the upload presenter's factory.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Built from the shared preferences and Gson providers. The HTTP client, the auth repository and
   * the login, home and comments presenters read it, and it is also injected directly into the
   * feed fragment, university list, upload, edit profile and chat screens.
   */
  private Provider<HitOnDatabase> provideJsonDatabaseProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * One Retrofit instance over the cached OkHttpClient; the auth, university, user, comments and
   * chat service providers are all created from it, so every service shares one client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  /**
   * Reused by the login, university, upload, profile, comments, search and chat presenters and by
   * each new feed presenter, so all of them see one shared auth repository.
   */
  private Provider<AuthRepository> provideAuthRepositoryProvider;

  private Provider<LoginPresenter> provideLoginPresenterProvider;

  private Provider<UniversityService> provideUniversityServiceProvider;

  /**
   * Shared by the university and upload presenters and each feed presenter, and injected into edit
   * profile, form, feed view holder and feed detail screens, all receiving the same object.
   */
  private Provider<UniversityRepository> provideUniversityRepositoryProvider;

  private Provider<UniversityPresenter> provideUniversityPresenterProvider;

  private Provider<UploadPresenter> provideUploadPresenterProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private Provider<UserService> provideUserServiceProvider;

  /**
   * Besides feeding the profile and search presenters, this cached repository is returned by
   * userRepository() and injected into the mention search and edit profile screens.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private Provider<CommentsService> provideCommentsServiceProvider;

  private Provider<CommentsRepository> provideCommentsRepositoryProvider;

  private Provider<CommentsPresenter> provideCommentsPresenterProvider;

  private Provider<SearchPresenter> provideSearchPresenterProvider;

  private Provider<ChatService> provideChatServiceProvider;

  private Provider<ChatRepository> provideChatRepositoryProvider;

  private Provider<ChatPresenter> provideChatPresenterProvider;

  /**
   * Private so the builder is the only way in; initialize runs once here and fills every provider
   * field before any inject or userRepository call can reach them.
   */
  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder must receive an application module and a network module before build
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call instead of caching it, so each feed fragment injection
   * gets its own presenter while sharing the cached university and auth repositories. On the first
   * call, getting those repositories can trigger creation of the whole chain down to the database.
   */
  private FeedPresenter getFeedPresenter() {
    return new FeedPresenter(provideUniversityRepositoryProvider.get(), provideAuthRepositoryProvider.get());
  }

  /**
   * The order of assignments is required: each factory receives provider fields set on earlier
   * lines, so moving a line above one it depends on would hand it a null provider that fails when
   * get is called. The wrappers keep everything lazy; for example, the first LoginActivity
   * injection calls the login presenter's get, which pulls the auth repository, auth service,
   * Retrofit, OkHttpClient, the database, and finally shared preferences and Gson, each built
   * once.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    this.provideJsonDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideJsonDatabaseFactory.create(builder.applicationModule, provideSharedPreferencesProvider, provideGsonProvider));
    // The HTTP client depends on the database provider, so building any service first builds the
    // preferences-backed database.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideJsonDatabaseProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(ServicesModule_ProvideAuthServiceFactory.create(builder.servicesModule, provideRetrofitProvider));
    this.provideAuthRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(builder.repositoryModule, provideAuthServiceProvider, provideJsonDatabaseProvider));
    this.provideLoginPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideLoginPresenterFactory.create(builder.presenterModule, provideAuthRepositoryProvider, provideJsonDatabaseProvider));
    this.provideUniversityServiceProvider = DoubleCheck.provider(ServicesModule_ProvideUniversityServiceFactory.create(builder.servicesModule, provideRetrofitProvider));
    this.provideUniversityRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUniversityRepositoryFactory.create(builder.repositoryModule, provideUniversityServiceProvider));
    this.provideUniversityPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideUniversityPresenterFactory.create(builder.presenterModule, provideUniversityRepositoryProvider, provideAuthRepositoryProvider));
    this.provideUploadPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideUploadPresenterFactory.create(builder.presenterModule, provideContextProvider, provideUniversityRepositoryProvider, provideAuthRepositoryProvider));
    // The home presenter depends only on the database, not on any service or repository.
    this.provideHomePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideHomePresenterFactory.create(builder.presenterModule, provideJsonDatabaseProvider));
    this.provideUserServiceProvider = DoubleCheck.provider(ServicesModule_ProvideUserServiceFactory.create(builder.servicesModule, provideRetrofitProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideUserServiceProvider));
    this.provideProfilePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideProfilePresenterFactory.create(builder.presenterModule, provideUserRepositoryProvider, provideAuthRepositoryProvider));
    this.provideCommentsServiceProvider = DoubleCheck.provider(ServicesModule_ProvideCommentsServiceFactory.create(builder.servicesModule, provideRetrofitProvider));
    this.provideCommentsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCommentsRepositoryFactory.create(builder.repositoryModule, provideCommentsServiceProvider));
    this.provideCommentsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideCommentsPresenterFactory.create(builder.presenterModule, provideCommentsRepositoryProvider, provideAuthRepositoryProvider, provideJsonDatabaseProvider));
    this.provideSearchPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSearchPresenterFactory.create(builder.presenterModule, provideUserRepositoryProvider, provideAuthRepositoryProvider));
    this.provideChatServiceProvider = DoubleCheck.provider(ServicesModule_ProvideChatServiceFactory.create(builder.servicesModule, provideRetrofitProvider));
    this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, provideChatServiceProvider));
    this.provideChatPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideChatPresenterFactory.create(builder.presenterModule, provideChatRepositoryProvider, provideAuthRepositoryProvider));
  }

  /**
   * Each public inject delegates to a private method that sets the target's fields through its
   * members injector; the returned instance is discarded here.
   */
  @Override
  public void inject(FeedFragment feedFragment) {
    injectFeedFragment(feedFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(UniversityListActivity universityListActivity) {
    injectUniversityListActivity(universityListActivity);
  }

  @Override
  public void inject(UploadActivity uploadActivity) {
    injectUploadActivity(uploadActivity);
  }

  @Override
  public void inject(MentionSearchActivity mentionSearchActivity) {
    injectMentionSearchActivity(mentionSearchActivity);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    injectEditProfileActivity(editProfileActivity);
  }

  @Override
  public void inject(FormActivity formActivity) {
    injectFormActivity(formActivity);
  }

  /**
   * Returns the cached user repository, the same object handed to the mention search and edit
   * profile screens and to the profile and search presenters.
   */
  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public void inject(HitOnDatabase jsonDatabase) {
  }

  @Override
  public void inject(FeedViewHolder feedViewHolder) {
    injectFeedViewHolder(feedViewHolder);
  }

  @Override
  public void inject(FeedDetailActivity feedDetailActivity) {
    injectFeedDetailActivity(feedDetailActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(CommentsFragment commentsFragment) {
    injectCommentsFragment(commentsFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(ChatFragment chatFragment) {
    injectChatFragment(chatFragment);
  }

  /**
   * Sets the presenter first and then the database; the presenter comes from getFeedPresenter and
   * so is new each time, whereas the database is the component's single instance.
   */
  private FeedFragment injectFeedFragment(FeedFragment instance) {
    FeedFragment_MembersInjector.injectFeedPresenter(instance, getFeedPresenter());
    FeedFragment_MembersInjector.injectDatabase(instance, provideJsonDatabaseProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectLoginPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  /**
   * The university list receives the cached presenter and database, so reopening the screen reuses
   * the presenter rather than building another.
   */
  private UniversityListActivity injectUniversityListActivity(UniversityListActivity instance) {
    UniversityListActivity_MembersInjector.injectUniversityPresenter(instance, provideUniversityPresenterProvider.get());
    UniversityListActivity_MembersInjector.injectJsonDatabase(instance, provideJsonDatabaseProvider.get());
    return instance;
  }

  private UploadActivity injectUploadActivity(UploadActivity instance) {
    UploadActivity_MembersInjector.injectUploadPresenter(instance, provideUploadPresenterProvider.get());
    UploadActivity_MembersInjector.injectHitOnDatabase(instance, provideJsonDatabaseProvider.get());
    return instance;
  }

  private MentionSearchActivity injectMentionSearchActivity(MentionSearchActivity instance) {
    MentionSearchActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Edit profile gets three shared objects, the database and the university and user repositories,
   * which are the same instances the presenters hold.
   */
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    EditProfileActivity_MembersInjector.injectHitOnDatabase(instance, provideJsonDatabaseProvider.get());
    EditProfileActivity_MembersInjector.injectUniversityRepository(instance, provideUniversityRepositoryProvider.get());
    EditProfileActivity_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  private FormActivity injectFormActivity(FormActivity instance) {
    FormActivity_MembersInjector.injectUniversityRepository(instance, provideUniversityRepositoryProvider.get());
    return instance;
  }

  /**
   * Every view holder passed here receives the one cached university repository, so injecting many
   * holders creates no new repositories.
   */
  private FeedViewHolder injectFeedViewHolder(FeedViewHolder instance) {
    FeedViewHolder_MembersInjector.injectUniversityRepository(instance, provideUniversityRepositoryProvider.get());
    return instance;
  }

  private FeedDetailActivity injectFeedDetailActivity(FeedDetailActivity instance) {
    FeedDetailActivity_MembersInjector.injectUniversityRepository(instance, provideUniversityRepositoryProvider.get());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    return instance;
  }

  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    CommentsFragment_MembersInjector.injectPresenter(instance, provideCommentsPresenterProvider.get());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectPresenter(instance, provideSearchPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the database before the chat presenter; both are cached, so each new chat fragment shares
   * them with earlier ones.
   */
  private ChatFragment injectChatFragment(ChatFragment instance) {
    ChatFragment_MembersInjector.injectHitOnDatabase(instance, provideJsonDatabaseProvider.get());
    ChatFragment_MembersInjector.injectChatPresenter(instance, provideChatPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the five modules; setters reject null at once and return this for chaining.
   */
  public static final class Builder {
    /**
     * Required; build throws if it is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Required; build throws if it is still null.
     */
    private NetworkModule networkModule;

    /**
     * Optional, like the repository and presenter modules below; build fills a default instance
     * when it is left unset.
     */
    private ServicesModule servicesModule;

    private RepositoryModule repositoryModule;

    private PresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Checks the two required modules first, throwing IllegalStateException whose message is the
     * module's canonical name followed by " must be set", then fills defaults for the other three
     * and passes itself to the component constructor. Calling build twice yields two separate
     * components, each with its own cached database, client and repositories, while both reuse the
     * same module objects.
     */
    public CoreComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      return new DaggerCoreComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws on null, so a missing module shows up at this call rather
     * than at build; calling a setter again replaces the earlier value.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
