/*
 * Builds one view model per call to get(), picked by the provider number id: the constructor only
 * stores the two components and the numbers, and get() runs the matching case's constructor or
 * factory call. App-wide services come mostly from appComponent getters whose provider is
 * unwrapped with get() and cast to the parameter type, plus a few create methods. Per-view-model
 * pieces, such as the query-link navigator, component use cases and the getViewModelStoreOwner
 * object, come from viewModelComponent. An id without a case fails only when get() runs, with an
 * AssertionError.
 */
package app.camera.provider;

import app.cart5.AppPreferences;
import app.cart5.CurrentLocationFetcher;
import app.cart5.FilterState;
import app.cart5.WishListStore;
import app.core.DeeplinkResolver;
import com.renneno.ecommerce.ui.modules.cart.CartViewModel;
import com.renneno.ecommerce.domain.product.GetProductPricesUseCase;
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase;
import shipping.GetSelectedShippingMethodDetailsUseCase;
import storage.TempValueRepository;
import app.core.AppsFlyerManager;
import app.core.RegionConfig;
import app.core.RxSchedulers;
import app.error.generic.ErrorRetryCooldownManager;
import app.error.generic.LoyaltyErrorViewModel;
import app.loyalty2.LoyaltyViewModel;
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository;
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository;
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository;
import com.renneno.ecommerce.data.repositories.NotificationsRepository;
import com.renneno.ecommerce.domain.RemoveOldPushNotificationsUseCase;
import com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel;
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel;
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase;
import com.renneno.ecommerce.data.repositories.WelbeNixRepository;
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageViewModel;
import com.renneno.ecommerce.ui.modules.onboard.OnboardViewModel;
import com.renneno.ecommerce.domain.product.GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel;
import core.AppInfo;
import app.cart5.UserDataPreferencesStore;
import com.renneno.ecommerce.data.repositories.ScreenRepository;
import com.renneno.ecommerce.data.repositories.SplashScreenRepository;
import com.renneno.ecommerce.domain.account.IsAuthTokenValidUseCase;
import com.renneno.ecommerce.domain.splash.GetDirectionFromSplashToNextCorrectViewUseCase;
import com.renneno.ecommerce.ui.modules.splash.SplashViewModel;
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryViewModel;
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel;
import com.renneno.ecommerce.ui.modules.account.help.HelpViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryViewModel;
import app.loyalty.welcome.LoyaltyWelcomeDialogViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryViewModel;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListViewModel;
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsViewModel;
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelViewModel;
import com.renneno.ecommerce.domain.order.RepaymentRequestUseCase;
import com.renneno.ecommerce.data.repositories.RmaRepository;
import com.renneno.ecommerce.domain.cart.AddSelectedProductVariantToCartUseCase;
import com.renneno.ecommerce.domain.product.GetYouMayAlsoLikeProductsUseCase;
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository;
import app.network.api.RenneNoApi;
import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel;
import app.wishlist2.SharedPrefsEventCache;
import com.renneno.ecommerce.util.RemoteConfigHelper;
import com.renneno.ecommerce.util.ServicesHelper;
import com.squareup.moshi.Moshi;
import app.navigation7.AppModule;
import app.navigation7.UseCaseProvider;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.data.repositories.AccountRepository;
import com.renneno.ecommerce.data.repositories.CartRepository;
import com.renneno.ecommerce.data.repositories.EasterEggRepository;
import com.renneno.ecommerce.data.repositories.ProductRepository;
import com.renneno.ecommerce.data.repositories.StoreRepository;
import com.renneno.ecommerce.ui.modules.main.MainViewModel;
import com.renneno.ecommerce.util.JallaVoHelper;
import com.renneno.ecommerce.util.PriledexHelper;
import dagger.internal.Provider;

/**
 * One view model provider of a view model's component (UseCaseProvider): [id] is its provider number and picks the
 * view model built, each time anew, from the app-wide graph. [kind] 3 is the view models' providers.
 */
public final class SwitchingProvider<T> implements Provider<T> {
  /**
   * Source of the app-wide dependencies. Its getter names often differ from the type cast onto
   * their result: getUserSessionProvider yields RegionConfig, getAuthRepositoryProvider yields
   * AccountRepository, getCustomerRepositoryProvider yields LoyaltyProgramRepository and
   * getPushTokenStorageProvider yields UserDataPreferencesStore. When tracing a parameter, go by
   * the cast, not the getter name. Whether two get() calls on one of these providers return the
   * same object is decided by that provider, not by this class.
   */
  public final AppModule appComponent;

  /**
   * Source of the pieces tied to one view model: the navigator and the use cases from its provide
   * methods. It also supplies the object returned by the static
   * UseCaseProvider.getViewModelStoreOwner, which cases 818 and 599 read keyed values from and
   * which cases 666, 430 and 853 hand to a fromSavedStateHandle method.
   */
  public final UseCaseProvider viewModelComponent;

  /**
   * Selects the case in get(). The constructor accepts any int, so a number with no matching case
   * is caught only by the default branch when get() is first called.
   */
  public final int id;

  public final int kind;

  /**
   * Stores the four values without checks and builds nothing. Creating a provider therefore cannot
   * fail on an unknown id; all dependency lookups and construction wait until get().
   */
  public SwitchingProvider(AppModule appComponent, UseCaseProvider viewModelComponent, int id, int kind) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.id = id;
    this.kind = kind;
  }

  /**
   * The (T) casts are unchecked. The caller must pair each id with the type it expects, because a
   * mismatch is not detected here and surfaces only as a ClassCastException where the returned
   * value is first used as the wrong type.
   */
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Case labels are neither sorted nor contiguous, so search for a number rather than scanning.
    // A new view model needs a label no other case uses, since Java rejects duplicate case labels
    // at compile time. Casts to named types such as AppPreferences are checked, so a getter that
    // hands back some other type throws ClassCastException inside that case.
    switch (id) {
      case 0:
        // The account view model takes the widest set of app-wide services in this group. It also
        // gets a MiniGameRepository created here around the checkout API. Cases 578, 473 and 433
        // create their own MiniGameRepository the same way, so none of those view models share a
        // repository object, even if the API instance behind them is the same.
        return (T) new com.renneno.ecommerce.ui.modules.account.AccountViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (LoyaltyCardRepository) appComponent.getDelayed56().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
            (WelbeNixRepository) appComponent.getDelayed57().get(), (NotificationsRepository) appComponent.getDelayed60().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), viewModelComponent.provideQueryLinkNavigator(),
            new com.renneno.ecommerce.data.repositories.MiniGameRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 1:
        return (T) new com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsViewModel((ScreenRepository) appComponent.getDelayed51().get());
      case 20:
        // ScreenRepository, StoreRepository and AppPreferences come from getDelayed51,
        // getUserRepositoryProvider and getPreferencesRepositoryProvider. These three lookups
        // recur through most of the switch, so a change to one of those getters reaches far more
        // cases than this one.
        return (T) new com.renneno.ecommerce.ui.modules.blog.BlogViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      // Cases 156, 159 and 469 call no-argument constructors and read nothing from either
      // component.
      case 156:
        return (T) new app.ralveto.SurveyViewModel();
      case 159:
        return (T) new app.rma.viewmodel.ReturnsViewModel();
      case 469:
        return (T) new app.ui.screens3.ScreenViewModel();
      case 170:
        // The survey question view model gets createPhoneNumberUtil() twice, once for the
        // phone-codes use case and once for the validation use case, so each use case gets the
        // result of its own call. The context comes from AppModuleKt.getContext on the context
        // module. The scheduler comes from AppModules.createScheduler() instead of the
        // RxSchedulers provider that most other cases use.
        return (T) new com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionViewModel(
            (com.renneno.ecommerce.data.repositories.SurveyRepository) appComponent.getDelayed72().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            new useranswers.SaveUserAnswersUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), appComponent.createCartRepository(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()), new adapters.GetPrefixFromPhoneNumberUseCase(),
            new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            app.navigation7.AppModuleKt.getContext(appComponent.getContextModule()), app.di3.AppModules.createScheduler(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 660:
        // The context is cast to android.app.Application, so getContext must return the
        // application object here; any other Context type throws ClassCastException before the
        // view model exists. AttachAdditionalDataUseCase and the wishlist toggle use case inside
        // it are built inline, so WishListStore, ProductRepository and ScreenRepository are each
        // fetched more than once for this single view model.
        return (T) new com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (android.app.Application) app.navigation7.AppModuleKt.getContext(appComponent.getContextModule()), (ScreenRepository) appComponent.getDelayed51().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (com.renneno.ecommerce.data.repositories.BasketballRepository) appComponent.getDelayed69().get(), viewModelComponent.provideQueryLinkNavigator(),
            new AttachAdditionalDataUseCase((ProductRepository) appComponent.getDelayed63().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
                new com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase((WishListStore) appComponent.getWishListStateProvider().get(), (ProductRepository) appComponent.getDelayed63().get()),
                (ScreenRepository) appComponent.getDelayed51().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(), (FilterState) appComponent.getDelayed71().get()),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()));
      case 661:
        // Cases 661, 660 and 579 read the basketball repository from getDelayed69. Case 579 also
        // takes the getViewModelStoreOwner object.
        return (T) new com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel(
            (com.renneno.ecommerce.data.repositories.BasketballRepository) appComponent.getDelayed69().get());
      case 708:
        // The event details view model gets a StickersRepository of its own, created around the
        // checkout API, plus newly made add-to-cart and wishlist-toggle use cases. Besides the
        // navigator and the getViewModelStoreOwner object, its only viewModelComponent input is
        // provideEliteUseCase().
        return (T) new com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (ProductRepository) appComponent.getDelayed63().get(), viewModelComponent.provideQueryLinkNavigator(),
            (NotificationsRepository) appComponent.getDelayed60().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), viewModelComponent.provideEliteUseCase(),
            new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()),
            new com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase((WishListStore) appComponent.getWishListStateProvider().get(), (ProductRepository) appComponent.getDelayed63().get()),
            (WishListStore) appComponent.getWishListStateProvider().get(),
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 703:
        return (T) new loyalty.LoyaltyProgramNoCardViewModel((LoyaltyCardRepository) appComponent.getDelayed56().get());
      case 704:
        // The UserSession passed here is a new object wrapped around AppPreferences for this view
        // model alone.
        return (T) new loyalty.LoyaltyProgramWelcomeViewModel(new loyalty.UserSession((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()));
      case 705:
        // LoyaltySubRepository is built from ScreenRepository and the subscription service read
        // off LoyaltyProgramRepository. Cases 625 and 710 build it the same way, so a change to
        // its constructor has to be made in all three.
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.code.LoyaltyProgramCodeViewModel(
            new com.renneno.ecommerce.data.repositories.LoyaltySubRepository((ScreenRepository) appComponent.getDelayed51().get(),
                ((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get()).getSubscriptionService()));
      case 659:
        return (T) new app.news.nav.BasketballNewsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 579:
        return (T) new com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesViewModel(
            (com.renneno.ecommerce.data.repositories.BasketballRepository) appComponent.getDelayed69().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 578:
        return (T) new skijumpend.PrileRaEndViewModel(
            new com.renneno.ecommerce.data.repositories.MiniGameRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()));
      case 474:
        return (T) new app.prilera.result.PrileRaResultViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 473:
        // This is the only mini-game case that also passes Moshi from getMoshiProvider alongside
        // the repository.
        return (T) new app.minigame.MiniGameViewModel(
            new com.renneno.ecommerce.data.repositories.MiniGameRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()),
            (Moshi) appComponent.getMoshiProvider().get());
      case 433:
        return (T) new com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingViewModel(
            new com.renneno.ecommerce.data.repositories.MiniGameRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()));
      case 423:
        return (T) new app.prilera.PrileRaViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 171:
        // The survey result view model takes only view-model-level pieces, the
        // getViewModelStoreOwner object and the query-link navigator, and no app-wide service.
        return (T) new app.survey.SurveyResultViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent), viewModelComponent.provideQueryLinkNavigator());
      case 172:
        // MarkSurveyAsDisplayedUseCase is created here around AppPreferences. The same view model
        // also receives the survey repository from getDelayed72, which case 170 reads too.
        return (T) new com.renneno.ecommerce.ui.modules.survey.start.SurveyStartViewModel(
            (com.renneno.ecommerce.data.repositories.SurveyRepository) appComponent.getDelayed72().get(),
            new usecases.MarkSurveyAsDisplayedUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 71:
        return (T) new com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (NotificationsRepository) appComponent.getDelayed60().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 12:
        // HelpViewModel here is the imported class. Case 644 builds a different class with the
        // same simple name, which is why that one is written with its full package.
        return (T) new HelpViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()), (RegionConfig) appComponent.getUserSessionProvider().get());
      case 13:
        // createCartRepository() is called twice: once inside ContactRepository, together with the
        // contact API from getDelayed76, and once as the view model's own argument. The two are
        // the same object only if that method returns one. FeedbackFormRepository is also created
        // fresh here around the store API.
        return (T) new com.renneno.ecommerce.ui.modules.account.help.contact.ContactViewModel(
            new com.renneno.ecommerce.data.repositories.ContactRepository((app.network.api.ContactApi) appComponent.getDelayed76().get(), appComponent.createCartRepository()),
            appComponent.createCartRepository(), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            new adapters.GetPrefixFromPhoneNumberUseCase(), new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 756:
        // UserDataRepository and PreferencesManager are new objects built around AccountRepository
        // and UserDataPreferencesStore, made for this view model only.
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.fornal.FornalViewModel(
            new com.renneno.ecommerce.data.repositories.UserDataRepository((AccountRepository) appComponent.getAuthRepositoryProvider().get()),
            new com.renneno.ecommerce.ui.modules.account.personalization.fornal.PreferencesManager((UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get()));
      case 755:
        // FeedbackFormRepository is created with new around the store API here and in many other
        // cases (12, 13, 33, 772, 794, 811, 827, 492 and more), so no two view models share one
        // through this provider.
        return (T) new app.dornevo.DorneVoViewModel(new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 14:
        return (T) new com.renneno.ecommerce.ui.modules.account.help.faq.FaqViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 15:
        // NotificationsRepository is read twice from getDelayed60: once for the view model and
        // once inside RemoveOldPushNotificationsUseCase. Case 48 builds that use case in the same
        // way.
        return (T) new com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel((NotificationsRepository) appComponent.getDelayed60().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), viewModelComponent.provideQueryLinkNavigator(),
            new RemoveOldPushNotificationsUseCase((NotificationsRepository) appComponent.getDelayed60().get()), (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 18:
        return (T) new com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialogViewModel((ProductRepository) appComponent.getDelayed63().get(),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 17:
        return (T) new com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 33:
        return (T) new com.renneno.ecommerce.ui.modules.cart.success.CartSuccessViewModel(
            new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 73:
        // This view model takes only the getViewModelStoreOwner object, as do several others below
        // (659, 474, 400, 401, 717, 774, 779 to 781 and more).
        return (T) new LoyaltyWelcomeDialogViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 16:
        return (T) new LoyaltyHistoryViewModel((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 23:
        // GetYouMayAlsoLikeProductsUseCase is built from ProductRepository and CartRepository,
        // fetched again for this use case. Cases 99, 90, 30 and 419 construct it the same way, so
        // its constructor signature is fixed in all five places.
        return (T) new RmaHistoryViewModel((RmaRepository) appComponent.getDelayed74().get(), (RegionConfig) appComponent.getUserSessionProvider().get(),
            new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()), new GetYouMayAlsoLikeProductsUseCase((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get()),
            (ProductRepository) appComponent.getDelayed63().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 99:
        // RepaymentRequestUseCase wraps AccountRepository. Case 98 builds its own copy the same
        // way, so the orders list and order details view models never share that use case object.
        return (T) new OrderListViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()),
            (RegionConfig) appComponent.getUserSessionProvider().get(), new RepaymentRequestUseCase((AccountRepository) appComponent.getAuthRepositoryProvider().get()),
            (ProductRepository) appComponent.getDelayed63().get(), new GetYouMayAlsoLikeProductsUseCase((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get()),
            (WishListStore) appComponent.getWishListStateProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 98:
        // shipping.DataHolder and PaymentMethodIconUseCase are made with no arguments. Case 427
        // also creates its own DataHolder, so nothing held in one passes to the other through this
        // provider.
        return (T) new OrderDetailsViewModel((RmaRepository) appComponent.getDelayed74().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), new shipping.DataHolder(), new shipping.PaymentMethodIconUseCase(),
            new RepaymentRequestUseCase((AccountRepository) appComponent.getAuthRepositoryProvider().get()),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 95:
        // GetProductPricesUseCase takes no arguments and is created per view model (also in 30,
        // 336, 438, 424). CartRepository reaches this view model twice: directly, and inside the
        // add-to-cart use case.
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsViewModel((RmaRepository) appComponent.getDelayed74().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(),
            new GetProductPricesUseCase(), (CartRepository) appComponent.getDelayed67().get(), (RegionConfig) appComponent.getUserSessionProvider().get(),
            new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 90:
        // The argument order follows this constructor: the getViewModelStoreOwner object comes
        // before WishListStore and RxSchedulers. This differs from case 23, where it comes last.
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()),
            new GetYouMayAlsoLikeProductsUseCase((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent), (WishListStore) appComponent.getWishListStateProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 97:
        return (T) new OrderCancelViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 24:
        // The login view model takes the event-queue storage provider's result as
        // SharedPrefsEventCache and the session helper's as JallaVoHelper; the casts, not the
        // getter names, show which type each one supplies.
        return (T) new LoginViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (CartRepository) appComponent.getDelayed67().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (SharedPrefsEventCache) appComponent.getEventQueueStorageProvider().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 30:
        // CartViewModel is the imported cart-module class. From viewModelComponent it takes the
        // survey use case and the navigator. It gets DeeplinkResolver from getDelayed47 and a new
        // TempValueRepository. Cases 437, 424 and 126 also create their own TempValueRepository,
        // so none of these view models share one.
        return (T) new CartViewModel((ProductRepository) appComponent.getDelayed63().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), (CartRepository) appComponent.getDelayed67().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (WelbeNixRepository) appComponent.getDelayed57().get(),
            new GetSelectedShippingMethodDetailsUseCase(), viewModelComponent.provideSurveyUseCase(), new GetProductPricesUseCase(),
            viewModelComponent.provideQueryLinkNavigator(),
            new GetYouMayAlsoLikeProductsUseCase((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get()),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), new TempValueRepository(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent), (DeeplinkResolver) appComponent.getDelayed47().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            (WishListStore) appComponent.getWishListStateProvider().get());
      case 488:
        // The taxonomy view model reads FilterState from getDelayed71. Cases 48, 49, 558 and 660
        // read it from the same getter, so they share it only as far as that provider returns one
        // instance.
        return (T) new com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), viewModelComponent.provideQueryLinkNavigator(),
            viewModelComponent.provideSurveyUseCase(), new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), (FilterState) appComponent.getDelayed71().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            (WishListStore) appComponent.getWishListStateProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 371:
        return (T) new com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), viewModelComponent.provideQueryLinkNavigator(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            (WishListStore) appComponent.getWishListStateProvider().get());
      case 302:
        // taltenix.AccountViewModel is a different class from the account view model in case 0. It
        // takes only the getViewModelStoreOwner object.
        return (T) new taltenix.AccountViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 331:
        return (T) new app.profile.ProfileViewModel();
      case 467:
        return (T) new couponscanner.CouponScannerViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get());
      case 461:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 419:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (ProductRepository) appComponent.getDelayed63().get(),
            (WishListStore) appComponent.getWishListStateProvider().get(),
            new GetYouMayAlsoLikeProductsUseCase((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get()),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 418:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (WelbeNixRepository) appComponent.getDelayed57().get());
      case 417:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (WelbeNixRepository) appComponent.getDelayed57().get(), new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (AppsFlyerManager) appComponent.getDelayed40().get());
      case 422:
        // Two AvailabilityNotifyViewModel classes are built here. This product-module one takes
        // RxSchedulers first, then ProductRepository, AppPreferences and the
        // getViewModelStoreOwner object. The one in case 735 takes the last three in that same
        // order, without schedulers.
        return (T) new com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 746:
        return (T) new producttechnology.ProductTechnologyViewModel((ProductRepository) appComponent.getDelayed63().get());
      case 747:
        // ProductHolder and CartItemListNameProvider are created with no arguments for this view
        // model, so it never receives a holder used by another view model.
        return (T) new com.renneno.ecommerce.ui.modules.product.shipping.ProductShippingViewModel(new com.renneno.ecommerce.ui.modules.product.shipping.ProductHolder(),
            (ProductRepository) appComponent.getDelayed63().get(), new com.renneno.ecommerce.ui.modules.product.shipping.CartItemListNameProvider());
      case 748:
        return (T) new com.renneno.ecommerce.ui.modules.configuratorupsell.ConfiguratorUpsellViewModel((CartRepository) appComponent.getDelayed67().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 745:
        return (T) new searchstore.SearchStoreViewModel((AppInfo) appComponent.getAppInfoProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 726:
        // Two RegistrationViewModel classes are built here. This auth one takes five dependencies;
        // the one in case 320 takes six, in a different order, with RxSchedulers and
        // AppPreferences.
        return (T) new com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get());
      case 754:
        // preferences.PreferencesRepository is built from what AppPreferences.getPreferences()
        // returns, not from AppPreferences itself. Many cart and delivery cases below do the same.
        // The helper from app.analytics3 is the one argument here read from a static INSTANCE
        // field instead of a component.
        return (T) new com.renneno.ecommerce.ui.modules.agreement.AgreementViewModel(
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get(), app.analytics3.AppsFlyerHelper.INSTANCE,
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 886:
        // The error-tracker provider's result is cast to the app.push tracker type; the getter's
        // name does not match what it supplies.
        return (T) new com.renneno.ecommerce.ui.modules.appsflyeragreement.AppsFlyerAgreementViewModel(
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (app.push.AppsFlyerTracker) appComponent.getErrorTrackerProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 728:
        return (T) new com.renneno.ecommerce.ui.modules.agreementprivacy.AgreementPrivacyViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 738:
        return (T) new com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 720:
        // cookies.CookiesViewModel is written with its package because the simple name
        // CookiesViewModel is imported for the class built in case 46.
        return (T) new cookies.CookiesViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 714:
        return (T) new com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialogViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 739:
        return (T) new com.renneno.ecommerce.ui.modules.newsletter.success.NewsletterSuccessViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 735:
        return (T) new availability.AvailabilityNotifyViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 420:
        return (T) new app.navigation3.ScannerViewModel((ProductRepository) appComponent.getDelayed63().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 478:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 428:
        return (T) new app.ecommerce.ui2.ProductDetailViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 421:
        return (T) new com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 332:
        return (T) new com.renneno.ecommerce.ui.modules.account.profile.address.AddressViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 335:
        // provideAccountUseCase() is also passed in cases 337, 96 and 162 (in 162, inside the
        // splash direction use case). These view models receive whatever that method returns on
        // each call.
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.SettingsViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            viewModelComponent.provideAccountUseCase(), (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 315:
        return (T) new app.account.emailchange.EmailChangeViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 336:
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (CartRepository) appComponent.getDelayed67().get(), new GetProductPricesUseCase());
      case 438:
        return (T) new com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (CartRepository) appComponent.getDelayed67().get(), new GetProductPricesUseCase());
      case 316:
        return (T) new com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmedDialogViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 337:
        return (T) new account.DeleteAccountViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), viewModelComponent.provideAccountUseCase());
      case 333:
        return (T) new app.account.profile.PassChangeViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get());
      case 320:
        // This registration view model is the com.renneno registration module's class, not the
        // auth one in case 726.
        return (T) new com.renneno.ecommerce.ui.modules.registration.RegistrationViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 400:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel(
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 649:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 772:
        // createCartRepository() is called directly, not through a provider, here and in cases 13,
        // 170, 751, 798 and 811. DownloadNotificationHelper comes from getDelayed50, as in case
        // 798.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent), appComponent.createCartRepository(),
            (app.util2.DownloadNotificationHelper) appComponent.getDelayed50().get(), new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 773:
        return (T) new returns.ReturnDateViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 774:
        return (T) new app.ui.lambdas.ReturnTimeViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 716:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 717:
        return (T) new app.returns.hilt.ReturnCountryViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 718:
        // GetCitiesByPostcodeUseCase wraps an IsPostalCodeValid that takes StoreRepository,
        // AppPreferences and Moshi, with StoreRepository passed again as its second argument. The
        // same chain is rebuilt in cases 334, 313, 314 and 687, so a change to either constructor
        // touches all of them.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            new adapters.GetPrefixFromPhoneNumberUseCase(), new postcode.GetPostcodeMaskUseCase(), new postcodeformat.IsAlphaNumericPostCodeUseCase(), new region.IsRegionRequiredUseCase(),
            new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase(new com.renneno.ecommerce.domain.address.IsPostalCodeValid(
                (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
                (Moshi) appComponent.getMoshiProvider().get()), (StoreRepository) appComponent.getUserRepositoryProvider().get()));
      case 701:
        // IsShippingAddressValidUseCase takes no arguments; cases 771 and 28 create their own.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.RmaShippingDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (RmaRepository) appComponent.getDelayed74().get(), new usecases.IsShippingAddressValidUseCase());
      case 702:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.store.search.RmaStoreSearchViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get());
      case 771:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsViewModel((Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (RmaRepository) appComponent.getDelayed74().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), new usecases.IsShippingAddressValidUseCase(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 770:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 401:
        return (T) new app.rma2.RmaReturnViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 490:
        return (T) new com.renneno.ecommerce.ui.modules.account.avatar.AvatarViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 639:
        // Two FavShowroomListViewModel classes are built here. This one gets a new
        // FavShowroomRepository around the store API, while case 729's takes
        // FavoriteStoresRepository from getDelayed78. Cases 700 and 730 pair the two
        // FavShowroomSearchViewModel classes the same way.
        return (T) new com.renneno.ecommerce.ui.modules.favshowroom.list.FavShowroomListViewModel(new com.renneno.ecommerce.data.repositories.FavShowroomRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 729:
        return (T) new com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomListViewModel((FavoriteStoresRepository) appComponent.getDelayed78().get());
      case 794:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchViewModel((FavoriteStoresRepository) appComponent.getDelayed78().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 730:
        return (T) new com.renneno.ecommerce.ui.modules.account.favshowroom.search.FavShowroomSearchViewModel((FavoriteStoresRepository) appComponent.getDelayed78().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 700:
        return (T) new com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchViewModel(new com.renneno.ecommerce.data.repositories.FavShowroomRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 518:
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.stationary.OrdersStationaryViewModel((LoyaltyCardRepository) appComponent.getDelayed56().get(),
            (ProductRepository) appComponent.getDelayed63().get(), new AddSelectedProductVariantToCartUseCase((CartRepository) appComponent.getDelayed67().get()),
            (WishListStore) appComponent.getWishListStateProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 496:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.start.WelbeNixStartViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 491:
        return (T) new app.base.PushAgreementViewModel((JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 482:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 521:
        return (T) new app.guestorder.ReturnsGuestViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 602:
        return (T) new presentation.ReturnStoreViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RmaRepository) appComponent.getDelayed74().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 603:
        // LanguageProvider and LoyaltyCardChecker are made new here. LanguageProvider wraps
        // AppPreferences and recurs in cases 799 and 838; LoyaltyCardChecker wraps
        // LoyaltyCardRepository and recurs in 841 and 733.
        return (T) new com.renneno.ecommerce.ui.modules.returns.list.ReturnsListViewModel((RmaRepository) appComponent.getDelayed74().get(),
            new com.renneno.ecommerce.data.LanguageProvider((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            new com.renneno.ecommerce.domain.loyaltycard.LoyaltyCardChecker((LoyaltyCardRepository) appComponent.getDelayed56().get()));
      case 795:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.time.ReturnsTimeViewModel((RmaRepository) appComponent.getDelayed74().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 796:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.reasons.ReturnsReasonsViewModel((RmaRepository) appComponent.getDelayed74().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 797:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.select.ReturnsSelectViewModel((RmaRepository) appComponent.getDelayed74().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 798:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.success.ReturnsSuccessViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent), appComponent.createCartRepository(),
            (app.util2.DownloadNotificationHelper) appComponent.getDelayed50().get());
      case 799:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.shipment.ReturnsShipmentViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (RmaRepository) appComponent.getDelayed74().get(), new com.renneno.ecommerce.data.LanguageProvider((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()));
      case 818:
        // Both ResendRequest fields are read from the getViewModelStoreOwner object by key.
        // Objects.toString(value, "") turns a null result into an empty string and calls
        // toString() on anything else, so "email" missing gives "" while "a@b" stays "a@b". The
        // object is fetched once per key.
        return (T) new com.renneno.ecommerce.ui.modules.returns.guest.confirm.ReturnsGuestConfirmViewModel(new com.renneno.ecommerce.data.repositories.ReturnsRepository((RmaRepository) appComponent.getDelayed74().get()),
            new com.renneno.ecommerce.ui.modules.returns.guest.confirm.ResendRequest(java.util.Objects.toString(UseCaseProvider.getViewModelStoreOwner(viewModelComponent).get("email"), ""),
                java.util.Objects.toString(UseCaseProvider.getViewModelStoreOwner(viewModelComponent).get("orderNumber"), "")));
      case 819:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodViewModel(new com.renneno.ecommerce.ui.modules.returns.common.method.ApiDependency((RmaRepository) appComponent.getDelayed74().get()));
      case 820:
        return (T) new rmadate.RmaDateViewModel((RmaRepository) appComponent.getDelayed74().get());
      case 821:
        return (T) new rmatime.RmaTimeViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 842:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.success.dhl.RmaDhlViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get());
      case 841:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.history.howto.RmaHowToViewModel(new com.renneno.ecommerce.data.repositories.ShipmentRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new com.renneno.ecommerce.domain.loyaltycard.HasLoyaltyCardUseCase(new com.renneno.ecommerce.domain.loyaltycard.LoyaltyCardChecker((LoyaltyCardRepository) appComponent.getDelayed56().get())));
      case 840:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get());
      case 839:
        return (T) new com.renneno.ecommerce.ui.modules.returns.guest.form.ReturnsGuestFormViewModel(new com.renneno.ecommerce.data.repositories.ReturnsRepository((RmaRepository) appComponent.getDelayed74().get()));
      case 838:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.bank.ReturnsBankViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            new com.renneno.ecommerce.data.LanguageProvider((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()));
      case 808:
        return (T) new rmacountry.RmaCountryViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 809:
        return (T) new rmareason.RmaReasonViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 810:
        // Phone and postcode helpers are wrapped in small providers made for this view model:
        // CallingCodeProvider over createPhoneNumberUtil(), PhoneNumberParser over
        // GetPrefixFromPhoneNumberUseCase, and PostcodeMaskProvider over GetPostcodeMaskUseCase.
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.address.ReturnsAddressViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new com.renneno.ecommerce.ui.modules.returns.common.address.CallingCodeProvider(appComponent.createPhoneNumberUtil()),
            new com.renneno.ecommerce.ui.modules.returns.common.address.PhoneNumberParser(new adapters.GetPrefixFromPhoneNumberUseCase()),
            new com.renneno.ecommerce.ui.modules.returns.common.address.PostcodeMaskProvider(new postcode.GetPostcodeMaskUseCase()));
      case 811:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.success.RmaSuccessViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent), appComponent.createCartRepository(),
            new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 779:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.date.ReturnsDateViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 780:
        return (T) new returnsquantity.QuantityViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 781:
        return (T) new com.renneno.ecommerce.ui.modules.returns.common.country.ReturnsCountryViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 782:
        return (T) new reasondialog.ReturnsReasonDialogViewModel((RmaRepository) appComponent.getDelayed74().get());
      case 785:
        return (T) new returnsnumberlocation.NumberLocationViewModel();
      case 666:
        // The argument object is built by DetailsArgs.fromSavedStateHandle before the view model's
        // constructor runs. Cases 430 and 853 do the same with their own argument classes.
        return (T) new com.renneno.ecommerce.ui.modules.returns.list.details.ReturnsDetailsViewModel((RmaRepository) appComponent.getDelayed74().get(),
            returnsdetails.DetailsArgs.fromSavedStateHandle(UseCaseProvider.getViewModelStoreOwner(viewModelComponent)));
      case 522:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get());
      case 523:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get());
      case 427:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (RmaRepository) appComponent.getDelayed74().get(), new shipping.DataHolder());
      case 437:
        return (T) new com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            new TempValueRepository(), (JallaVoHelper) appComponent.getSessionHelperProvider().get());
      case 436:
        return (T) new app.benefits.ConfirmBottomDialogViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 435:
        return (T) new com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel((AppInfo) appComponent.getAppInfoProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 441:
        return (T) new com.renneno.ecommerce.ui.modules.product.ar3d.ProductAR3DViewModel();
      case 451:
        return (T) new brilemex.BrileMexViewModel((FavoriteStoresRepository) appComponent.getDelayed78().get());
      case 434:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel((com.renneno.ecommerce.data.repositories.AmbassadorsRepository) appComponent.getDelayed48().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 430:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel((RmaRepository) appComponent.getDelayed74().get(),
            (CartRepository) appComponent.getDelayed67().get(), app.ui.rma.RmaProductsFragmentArgs.fromSavedStateHandle(UseCaseProvider.getViewModelStoreOwner(viewModelComponent)));
      case 406:
        // The claim cases 402 to 408 mostly take RmaRepository from getDelayed74 together with the
        // getViewModelStoreOwner object; cases 404, 405 and 403 differ.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel(
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 407:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 408:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 402:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel((RmaRepository) appComponent.getDelayed74().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 404:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 405:
        return (T) new claim.country.ClaimCountryViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 403:
        return (T) new claim.success.ClaimSuccessViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 410:
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 453:
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationViewModel((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (LoyaltyCardRepository) appComponent.getDelayed56().get());
      case 507:
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (ScreenRepository) appComponent.getDelayed51().get());
      case 724:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.ad.LoyaltyProgramAdViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 725:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyProgramJoinViewModel((LoyaltyCardRepository) appComponent.getDelayed56().get(),
            new com.renneno.ecommerce.data.repositories.AgreementRepository((app.network.api.EcommerceApiService) appComponent.getMainApiProvider().get()),
            new com.renneno.ecommerce.data.repositories.RegulationRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 508:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get());
      // Braces keep viewModel local to this case.
      case 510: {
        com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsViewModel viewModel = new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsViewModel();
        // The repository is assigned to a public field after construction. Anything the view
        // model's constructor or field initializers do therefore runs while accountRepository
        // still has its default value.
        viewModel.accountRepository = (AccountRepository) appComponent.getAuthRepositoryProvider().get();
        return (T) viewModel;
      }
      case 624:
        // SubscriptionRepository is built from the subscription service of
        // LoyaltyProgramRepository; cases 800 and 740 build it the same way.
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltySummaryViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            new com.renneno.ecommerce.data.repositories.SubscriptionRepository(((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get()).getSubscriptionService()),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 625:
        // AnalyticsTracker and ImpactManager are made with no arguments for this view model alone.
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.LoyaltyOnboardingViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            new com.renneno.ecommerce.analytics.AnalyticsTracker(), new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.ImpactManager(),
            new com.renneno.ecommerce.data.repositories.LoyaltySubRepository((ScreenRepository) appComponent.getDelayed51().get(),
                ((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get()).getSubscriptionService()));
      // Cases 711, 736, 737, 802 and 803 call no-argument constructors.
      case 711:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error.SubscriptionViewModel();
      case 736:
        return (T) new loyaltysubad.LoyaltySubAdViewModel();
      case 737:
        return (T) new loyaltysubscription.LoyaltySubActivationViewModel();
      case 802:
        return (T) new donationstart.DonationStartViewModel();
      case 803:
        return (T) new donationrules.DonationRulesViewModel();
      case 806:
        // Two DonationBoxesViewModel classes are built here. This one and app.donation's in case
        // 634 both take only the getViewModelStoreOwner object.
        return (T) new donationboxes.DonationBoxesViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 807:
        return (T) new com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()));
      case 824:
        return (T) new com.renneno.ecommerce.ui.modules.account.donation.summary.DonationSummaryViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 825:
        return (T) new app.donation2.DonationRule();
      case 826:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel();
      case 843:
        return (T) new screens.ClothesMachineScannerViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get());
      case 844:
        return (T) new com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel((ScreenRepository) appComponent.getDelayed51().get());
      case 853:
        // The navigation arguments are parsed from the getViewModelStoreOwner object, and a new
        // ErrorResolver is made for this view model.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason.RmaSelectReasonViewModel(
            rmareason.RmaSelectReasonDialogFragmentArgs.fromSavedStateHandle(UseCaseProvider.getViewModelStoreOwner(viewModelComponent)),
            (RmaRepository) appComponent.getDelayed74().get(), new com.renneno.ecommerce.ui.base.viewmodel.ErrorResolver());
      case 865:
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get());
      case 854:
        // The state flow is created here, seeded with a new RmaSelectProductsState, and passed in
        // with a new RmaOrderHolder. No other case receives references to them.
        return (T) new com.renneno.ecommerce.ui.modules.account.rma.selectproducts.RmaSelectProductsViewModel(
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new common.RmaSelectProductsState()),
            new com.renneno.ecommerce.ui.modules.account.rma.selectproducts.RmaOrderHolder());
      case 846:
        // Two WelbeNixCouponsViewModel classes are built here. This one gets a
        // preferences.PreferencesRepository over getPreferences() plus schedulers. Case 847's gets
        // a repository.PreferencesRepository built from AppPreferences and
        // UserDataPreferencesStore; that class is called with one argument in cases 834 and 861.
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 847:
        return (T) new com.renneno.ecommerce.ui.modules.account.welbenix.coupons.WelbeNixCouponsViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            new repository.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get()));
      case 845:
        // Two ReceiptScannerViewModel classes are built here. This account one takes only
        // LoyaltyCardRepository; case 635's also gets a BarcodeScannerFactory.
        return (T) new com.renneno.ecommerce.ui.modules.account.receipt.scanner.ReceiptScannerViewModel((LoyaltyCardRepository) appComponent.getDelayed56().get());
      case 827:
        return (T) new com.renneno.ecommerce.ui.modules.account.portimao.info.PortimaoInfoViewModel(new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 828:
        return (T) new com.renneno.ecommerce.ui.modules.product.addedtocart.ProductAddedToCartViewModel((ProductRepository) appComponent.getDelayed63().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 855:
        // Two SizeInstructionViewModel classes are built here. This product one takes the
        // getViewModelStoreOwner object first; case 594's takes only the repository and
        // schedulers.
        return (T) new com.renneno.ecommerce.ui.modules.product.sizeinstruction.SizeInstructionViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (ProductRepository) appComponent.getDelayed63().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 829:
        return (T) new com.renneno.ecommerce.ui.modules.product.reviews.ReviewsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 830:
        return (T) new com.renneno.ecommerce.ui.modules.configurator.ConfiguratorViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 833:
        // repositories.StoreRepository and repositories.PreferencesRepository are wrappers built
        // around the app-wide objects. The cast inside names the imported StoreRepository, a
        // different class from the wrapper. core.AppInfo is the same type as the imported AppInfo.
        return (T) new com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressViewModel(
            new repositories.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new repositories.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (CartRepository) appComponent.getDelayed67().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get());
      case 860:
        // storage.PreferencesRepository takes AppPreferences and Moshi. The app-events logger
        // (through its newLogger factory) and AnalyticsHelper are each made from the context for
        // this view model.
        return (T) new com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            new storage.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (Moshi) appComponent.getMoshiProvider().get()),
            new storage.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            (CartRepository) appComponent.getDelayed67().get(), (ProductRepository) appComponent.getDelayed63().get(),
            (Moshi) appComponent.getMoshiProvider().get(), com.facebook.appevents.AppEventsLogger.newLogger(app.navigation7.AppModuleKt.getContext(appComponent.getContextModule())),
            new com.renneno.ecommerce.util.AnalyticsHelper(app.navigation7.AppModuleKt.getContext(appComponent.getContextModule())), (JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get());
      case 835:
        // AnalyticsProvider wraps Analytics; case 885 creates the same wrapper.
        return (T) new com.renneno.ecommerce.ui.modules.cart.summary.CartSummaryViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            new repositories.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            new repositories.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new repositories.CartRepository((CartRepository) appComponent.getDelayed67().get()),
            new com.renneno.ecommerce.analytics.AnalyticsProvider((Analytics) appComponent.getAnalyticsManagerProvider().get()),
            (Moshi) appComponent.getMoshiProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get());
      case 834:
        // Two PhoneNumberHelper objects are built, each with its own IsPhoneNumberValidUseCase and
        // its own createPhoneNumberUtil() call, and the view model takes them as separate
        // parameters. Case 861 repeats the same pattern and helper list.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.newaddress.CartNewAddressViewModel(
            new repository.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new repository.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            (RxSchedulers) appComponent.getSchedulersProvider().get(),
            new repository.CartRepository((CartRepository) appComponent.getDelayed67().get()),
            new repository.AccountRepository((AccountRepository) appComponent.getAuthRepositoryProvider().get()),
            new prefixes.PhonePrefixProvider(new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil())),
            new phones.PhoneNumberHelper(new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil())),
            new phones.PhoneNumberHelper(new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil())),
            new streets.HouseNumberValidator(), new postcodeformat.PostcodeFormatter(), new postcodes.PostcodeValidator(),
            new regions.RegionRequirementChecker(), new vat.VatIdRepository(), (core.AppInfo) appComponent.getAppInfoProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 861:
        return (T) new com.renneno.ecommerce.ui.modules.newaddress.NewAddressViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            new repository.AccountRepository((AccountRepository) appComponent.getAuthRepositoryProvider().get()),
            new repository.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new repository.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            new prefixes.PhonePrefixProvider(new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil())),
            new phones.PhoneNumberHelper(new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil())),
            new phones.PhoneNumberHelper(new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil())),
            new streets.HouseNumberValidator(), new postcodeformat.PostcodeFormatter(), new postcodes.PostcodeValidator(),
            new regions.RegionRequirementChecker(), new vat.VatIdRepository(), (core.AppInfo) appComponent.getAppInfoProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 804:
        return (T) new loyaltypreview.LoyaltyCardPreviewViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 805:
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.military.LoyaltyMilitaryViewModel(new com.renneno.ecommerce.data.repositories.LoyaltyRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 733:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyCardJoinViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.loyaltycard.LoyaltyCardChecker((LoyaltyCardRepository) appComponent.getDelayed56().get()));
      case 734:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.info.LoyaltyProgramInfoViewModel(new com.renneno.ecommerce.ui.modules.loyaltyprogram.info.LoyaltyProgramInfoRepository(
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            new com.renneno.ecommerce.data.repositories.AgreementRepository((app.network.api.EcommerceApiService) appComponent.getMainApiProvider().get())));
      // Braces let cases 800 and 740 each declare their own programme. The repository is fetched
      // once, and only its subscription service is used. The view model comes from the
      // loyaltyCardDashboardViewModel function rather than a constructor.
      case 800: {
        LoyaltyProgramRepository programme = (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get();
        return (T) com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyCardDashboardViewModelKt.loyaltyCardDashboardViewModel(
            (LoyaltyCardRepository) appComponent.getDelayed56().get(), (WelbeNixRepository) appComponent.getDelayed57().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.data.repositories.SubscriptionRepository(programme.getSubscriptionService()));
      }
      case 740: {
        // programme is fetched once and passed both as LoyaltyPointsHistoryRepository's first
        // argument and, through getSubscriptionService(), into its SubscriptionRepository, so both
        // read the same object.
        LoyaltyProgramRepository programme = (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get();
        // One AppPreferences is shared by CustomerSession and LoyaltyMembership for this view
        // model, whatever the provider returns on later calls.
        AppPreferences preferences = (AppPreferences) appComponent.getPreferencesRepositoryProvider().get();
        // The three MutableLiveData arguments are new, empty holders created for this view model
        // alone.
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyProgramDashboardViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (LoyaltyCardRepository) appComponent.getDelayed56().get(),
            new com.renneno.ecommerce.data.repositories.LoyaltyPointsHistoryRepository(programme, new com.renneno.ecommerce.data.repositories.SubscriptionRepository(programme.getSubscriptionService())),
            new tracking.CouponsTracker(), new couponitems.CouponItemFactory(), new coupondirections.CouponDirections(),
            new session.CustomerSession(preferences), new loyalty.LoyaltyMembership(preferences),
            new androidx.lifecycle.MutableLiveData<>(), new androidx.lifecycle.MutableLiveData<>(), new androidx.lifecycle.MutableLiveData<>());
      }
      case 710:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations.LoyaltyRegulationsViewModel(
            new com.renneno.ecommerce.data.repositories.LoyaltySubRepository((ScreenRepository) appComponent.getDelayed51().get(),
                ((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get()).getSubscriptionService()));
      case 626:
        return (T) new loyalty2.LoyaltyTemplatePreviewViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 509:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 454:
        return (T) new com.renneno.ecommerce.ui.modules.loyaltyprogram.history.LoyaltyProgramHistoryViewModel((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
      case 416:
        // This account loyalty LoyaltyCardPreviewViewModel is a different class from
        // loyaltypreview's in case 804, which takes only AppPreferences.
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewViewModel((Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 411:
        return (T) new com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get());
      case 412:
        // AmbassadorsRepository comes from getDelayed48 here and in cases 413 and 434.
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (com.renneno.ecommerce.data.repositories.AmbassadorsRepository) appComponent.getDelayed48().get());
      case 413:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsViewModel((com.renneno.ecommerce.data.repositories.AmbassadorsRepository) appComponent.getDelayed48().get());
      case 414:
        return (T) new app.filters.actions.FiltersDashboardViewModel((UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 429:
        return (T) new com.renneno.ecommerce.ui.modules.notification.NotificationViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get());
      case 570:
        // RegulationRepository is created around the store API; case 725 creates its own the same
        // way.
        return (T) new com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails.FaqDetailsViewModel(new com.renneno.ecommerce.data.repositories.RegulationRepository(
            (RenneNoApi) appComponent.getStoreApiProvider().get()), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 644:
        // Written with its full package because the simple name HelpViewModel is imported for case
        // 12's class.
        return (T) new com.renneno.ecommerce.ui.modules.help.HelpViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 569:
        return (T) new com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryViewModel((RxSchedulers) appComponent.getSchedulersProvider().get());
      case 568:
        return (T) new com.renneno.ecommerce.ui.modules.helpform.HelpFormViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 676:
        // CouponApi is made from the service that the checkout Retrofit's create builds for
        // CouponApi.Service. Cases 676, 677 and 504 build it separately, so each of those view
        // models holds its own CouponApi.
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.add.CouponAddViewModel(new com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi(((retrofit2.Retrofit) appComponent.getCheckoutRetrofitProvider().get())
            .create(com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi.Service.class)));
      case 677:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.CouponViewModel(new com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi(((retrofit2.Retrofit) appComponent.getCheckoutRetrofitProvider().get())
            .create(com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi.Service.class)));
      case 503:
        // The licenses repository gets the app context and the kotlinx.coroutines IO dispatcher,
        // read from Java through Dispatchers.getIO().
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel(new com.renneno.ecommerce.data.repositories.LicensesRepository(
            app.navigation7.AppModuleKt.getContext(appComponent.getContextModule()), kotlinx.coroutines.Dispatchers.getIO()));
      case 760:
        // Two AnnouncementViewModel classes are built here. This one gets AppPreferences, the
        // navigator and the getViewModelStoreOwner object; case 723's gets only a
        // preferences.PreferencesRepository.
        return (T) new app.announcement.AnnouncementViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            viewModelComponent.provideQueryLinkNavigator(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 504:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponArchiveViewModel(new com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi(((retrofit2.Retrofit) appComponent.getCheckoutRetrofitProvider().get())
            .create(com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponApi.Service.class)));
      case 671:
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsViewModel((ScreenRepository) appComponent.getDelayed51().get());
      case 502:
        return (T) new app.account.regulations.RegulationWebviewViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 501:
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.about.AboutViewModel((ScreenRepository) appComponent.getDelayed51().get(), viewModelComponent.provideQueryLinkNavigator());
      case 426:
        // provideCountryUseCase() is also used in cases 51 and 162.
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel((AppInfo) appComponent.getAppInfoProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            viewModelComponent.provideCountryUseCase(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get());
      case 424:
        // The wishlist view model gets new GetProductPricesUseCase, CartUseCases and
        // TempValueRepository objects, plus the survey use case from viewModelComponent.
        return (T) new com.renneno.ecommerce.ui.modules.wishlist.WishlistViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), new GetProductPricesUseCase(), viewModelComponent.provideSurveyUseCase(),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()), (WishListStore) appComponent.getWishListStateProvider().get(),
            new TempValueRepository(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 415:
        return (T) new app.personalization.filters.FiltersUserViewModel((Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 475:
        // UpdateUserPreferencesUseCase is made from AccountRepository and Analytics. Cases 476 and
        // 477 build it the same way. The preferences panel cases 713, 727, 731, 732 and 777 wrap
        // it in PreferencesPanelUseCase.
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get()));
      case 476:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get()));
      case 477:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get()));
      case 321:
        return (T) new com.renneno.ecommerce.ui.modules.passreset.PassResetViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 334:
        // The profile new-address view model gets every phone, postcode, region and VAT helper as
        // a separate new object, plus the postcode-to-cities chain also built in case 718.
        return (T) new com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()),
            new adapters.GetPrefixFromPhoneNumberUseCase(), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            new postcode.GetPostcodeMaskUseCase(), new postcodeformat.IsAlphaNumericPostCodeUseCase(), new region.IsRegionRequiredUseCase(), new vatid.GetVatIdValidationStatus(),
            new com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase(new com.renneno.ecommerce.domain.address.IsPostalCodeValid(
                (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
                (Moshi) appComponent.getMoshiProvider().get()), (StoreRepository) appComponent.getUserRepositoryProvider().get()),
            (AppInfo) appComponent.getAppInfoProvider().get(), new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 301:
        return (T) new cartdiscount.CartDiscountCodeViewModel((CartRepository) appComponent.getDelayed67().get());
      case 310:
        return (T) new com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (CartRepository) appComponent.getDelayed67().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 312: {
        // Both repositories are fetched once and shared by the view model and
        // GetSelectedShippingAddressUseCase, so the two see the same objects regardless of
        // provider scoping.
        CartRepository cartRepository = (CartRepository) appComponent.getDelayed67().get();
        AccountRepository accountRepository = (AccountRepository) appComponent.getAuthRepositoryProvider().get();
        return (T) new com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesViewModel(accountRepository, cartRepository,
            new usecases.GetSelectedShippingAddressUseCase(cartRepository, accountRepository), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      }
      case 318:
        return (T) new com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsViewModel((CartRepository) appComponent.getDelayed67().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (WelbeNixRepository) appComponent.getDelayed57().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get());
      case 313:
        // Cases 313 and 314 pass the same argument list in the same order to two different view
        // models, cart new address and cart invoice address, so a change to one signature is
        // likely needed in both.
        return (T) new com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (CartRepository) appComponent.getDelayed67().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase(new com.renneno.ecommerce.domain.address.IsPostalCodeValid(
                (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
                (Moshi) appComponent.getMoshiProvider().get()), (StoreRepository) appComponent.getUserRepositoryProvider().get()),
            (AppInfo) appComponent.getAppInfoProvider().get(), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            new adapters.GetPrefixFromPhoneNumberUseCase(), new region.IsRegionRequiredUseCase(), new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()),
            new postcode.GetPostcodeMaskUseCase(), new postcodeformat.IsAlphaNumericPostCodeUseCase(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), new vatid.GetVatIdValidationStatus());
      case 314:
        return (T) new com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (CartRepository) appComponent.getDelayed67().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase(new com.renneno.ecommerce.domain.address.IsPostalCodeValid(
                (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
                (Moshi) appComponent.getMoshiProvider().get()), (StoreRepository) appComponent.getUserRepositoryProvider().get()),
            (AppInfo) appComponent.getAppInfoProvider().get(), new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            new adapters.GetPrefixFromPhoneNumberUseCase(), new region.IsRegionRequiredUseCase(), new phonecodes.GetPhoneCodesUseCase(appComponent.createPhoneNumberUtil()),
            new postcode.GetPostcodeMaskUseCase(), new postcodeformat.IsAlphaNumericPostCodeUseCase(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), new vatid.GetVatIdValidationStatus());
      case 317:
        // Two CartBankViewModel classes are built here. This one takes CartRepository and the
        // getViewModelStoreOwner object; case 784's takes schedulers and CartRepository.
        return (T) new com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankViewModel((CartRepository) appComponent.getDelayed67().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 715:
        return (T) new com.renneno.ecommerce.ui.modules.cartdelivery.CartDeliveryViewModel((JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (CartRepository) appComponent.getDelayed67().get(), (Moshi) appComponent.getMoshiProvider().get());
      case 311:
        return (T) new app.cart.error.PaymentViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 28: {
        // Braces keep cartRepository and preferences local. Each is fetched once and shared by the
        // view model and SetLastShippingIfNotAlreadySelectedUseCase; preferences also goes to
        // CheckShouldShowNonUkrainianAddressDialogUseCase.
        CartRepository cartRepository = (CartRepository) appComponent.getDelayed67().get();
        AppPreferences preferences = (AppPreferences) appComponent.getPreferencesRepositoryProvider().get();
        // provideCartDeliveryOptionsUseCase() is called twice, once for the view model and once
        // inside SetLastShippingIfNotAlreadySelectedUseCase; they share one object only if that
        // method returns the same one. GetSelectedShippingAddressUseCase is also created twice, as
        // two separate objects.
        return (T) new com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel(cartRepository,
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Moshi) appComponent.getMoshiProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(), preferences,
            new payu.GetSelectedPayUBankUseCase(), new paymenticon.GetPaymentMethodIconUseCase(), new usecases.IsShippingAddressValidUseCase(),
            new paymentmethod.GetSelectedPaymentMethodUseCase(), new restore.RestoreSavedPaymentMethodUseCase(),
            new usecases.GetCartOverviewProductItemUseCase(), new shippingaddress.GetSelectedShippingAddressUseCase(),
            new bankdetails.GetPaymentMethodBankDetailsUseCase(), viewModelComponent.provideCartDeliveryOptionsUseCase(),
            new GetSelectedShippingMethodDetailsUseCase(),
            new com.renneno.ecommerce.domain.cart.delivery.SetLastShippingIfNotAlreadySelectedUseCase(cartRepository,
                (Moshi) appComponent.getMoshiProvider().get(), preferences, new shippingaddress.GetSelectedShippingAddressUseCase(),
                viewModelComponent.provideCartDeliveryOptionsUseCase()),
            new addressdialog.CheckShouldShowNonUkrainianAddressDialogUseCase(preferences),
            new defaultaddress.SetDefaultAddressIfNotAlreadySelected(), (WelbeNixRepository) appComponent.getDelayed57().get(),
            new integration.IntegrationService());
      }
      case 46:
        // The cookies details view model (46) and the summary view model (47) take the same five
        // dependencies in the same order.
        return (T) new CookiesViewModel((Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (AppsFlyerManager) appComponent.getDelayed40().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 47:
        return (T) new CookiesSummaryViewModel((Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (AppsFlyerManager) appComponent.getDelayed40().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 48:
        // The dashboard takes three use cases from viewModelComponent (dashboard, loyalty card and
        // elite), CurrentLocationFetcher from getDelayed79 and EasterEggRepository from
        // getDelayed77. It also gets a new RemoveOldPushNotificationsUseCase.
        return (T) new DashboardViewModel(new RemoveOldPushNotificationsUseCase((NotificationsRepository) appComponent.getDelayed60().get()),
            viewModelComponent.provideDashboardUseCase(), (ScreenRepository) appComponent.getDelayed51().get(),
            (ProductRepository) appComponent.getDelayed63().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
            (FilterState) appComponent.getDelayed71().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (RegionConfig) appComponent.getUserSessionProvider().get(),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (CurrentLocationFetcher) appComponent.getDelayed79().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (AppsFlyerManager) appComponent.getDelayed40().get(), viewModelComponent.provideLoyaltyCardUseCase(),
            viewModelComponent.provideEliteUseCase(), (EasterEggRepository) appComponent.getDelayed77().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent), (CartRepository) appComponent.getDelayed67().get());
      case 49:
        // FilterState, ProductRepository, ScreenRepository, WishListStore and Analytics are each
        // fetched more than once: once inside AttachAdditionalDataUseCase and its inner toggle use
        // case, and again as the view model's own arguments.
        return (T) new DashboardCategoryViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            new AttachAdditionalDataUseCase((ProductRepository) appComponent.getDelayed63().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
                new com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase((WishListStore) appComponent.getWishListStateProvider().get(), (ProductRepository) appComponent.getDelayed63().get()),
                (ScreenRepository) appComponent.getDelayed51().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(), (FilterState) appComponent.getDelayed71().get()),
            (CartRepository) appComponent.getDelayed67().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            viewModelComponent.provideQueryLinkNavigator(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get(), (WelbeNixRepository) appComponent.getDelayed57().get(),
            (FilterState) appComponent.getDelayed71().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            viewModelComponent.provideEliteUseCase(), (ProductRepository) appComponent.getDelayed63().get(),
            (CurrentLocationFetcher) appComponent.getDelayed79().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 51:
        // The deeplink language view model pairs the country use case with AppPreferences,
        // AccountRepository and UserDataPreferencesStore.
        return (T) new DeeplinkLanguageViewModel((AppInfo) appComponent.getAppInfoProvider().get(), viewModelComponent.provideCountryUseCase(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 72:
        // ErrorRetryCooldownManager comes from getDelayed82, which no other case reads.
        return (T) new LoyaltyErrorViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (ErrorRetryCooldownManager) appComponent.getDelayed82().get());
      case 87:
        return (T) new LoyaltyViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get());
      case 89:
        // PriledexHelper comes from getDelayed43, which no other case reads.
        return (T) new MainViewModel((ProductRepository) appComponent.getDelayed63().get(), (CartRepository) appComponent.getDelayed67().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (PriledexHelper) appComponent.getDelayed43().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (EasterEggRepository) appComponent.getDelayed77().get());
      case 96:
        return (T) new OnboardViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
            viewModelComponent.provideAccountUseCase(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 126:
        // GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase is built around ProductRepository,
        // fetched again for it.
        return (T) new ProductListingViewModel((ProductRepository) appComponent.getDelayed63().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            new GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase((ProductRepository) appComponent.getDelayed63().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (WishListStore) appComponent.getWishListStateProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            viewModelComponent.provideQueryLinkNavigator(), new TempValueRepository());
      case 127:
        return (T) new com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 108:
        return (T) new com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyViewModel((ScreenRepository) appComponent.getDelayed51().get());
      case 175:
        return (T) new com.renneno.ecommerce.ui.modules.terms.TermsViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 121:
        // isGuest is true when the stored auth token is blank, meaning empty or whitespace only: "
        // " counts as a guest, "abc" does not. The declaration has no braces, so its scope runs to
        // the end of the switch, and no later case may declare another isGuest.
        boolean isGuest = ((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getAuthToken().isBlank();
        // The same isGuest seeds the initial UI state through initialProductCardUiState and is
        // also passed as its own argument, so the two cannot disagree when the view model starts.
        return (T) new com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(com.renneno.ecommerce.ui.modules.product.card.ProductCardUiStatesKt.initialProductCardUiState(isGuest)), isGuest,
            (ProductRepository) appComponent.getDelayed63().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), viewModelComponent.provideQueryLinkNavigator(),
            (EasterEggRepository) appComponent.getDelayed77().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get(), (ScreenRepository) appComponent.getDelayed51().get());
      case 120:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get());
      case 4:
        return (T) new com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (CartRepository) appComponent.getDelayed67().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            (WishListStore) appComponent.getWishListStateProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 91:
        // UrlClickUseCase is built for this view model from ScreenRepository, AppPreferences,
        // AppInfo and the context. AppPreferences is fetched again for the view model itself.
        return (T) new com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            new com.renneno.ecommerce.domain.product.UrlClickUseCase((ScreenRepository) appComponent.getDelayed51().get(),
                (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(),
                app.navigation7.AppModuleKt.getContext(appComponent.getContextModule())),
            (ProductRepository) appComponent.getDelayed63().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (RegionConfig) appComponent.getUserSessionProvider().get());
      case 92:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 93:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 94:
        return (T) new app.reviews.ProductReviewsViewModel((ProductRepository) appComponent.getDelayed63().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 114:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (AppInfo) appComponent.getAppInfoProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 162:
        // Declared without braces, so its scope reaches the end of the switch. A braced case
        // placed after this one cannot declare its own preferences, and cases below cannot read
        // it, because it is unassigned when they run. Earlier braced cases with their own
        // preferences are legal only because they come before it.
        AppPreferences preferences = (AppPreferences) appComponent.getPreferencesRepositoryProvider().get();
        // One preferences object feeds the splash view model,
        // GetDirectionFromSplashToNextCorrectViewUseCase and the IsAuthTokenValidUseCase inside
        // it, which also takes Moshi. RemoteConfigHelper comes from getClientInfoProvider,
        // ServicesHelper from getFileHelperProvider and SplashScreenRepository from getDelayed85.
        return (T) new SplashViewModel((ScreenRepository) appComponent.getDelayed51().get(), preferences,
            (ServicesHelper) appComponent.getFileHelperProvider().get(), (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            viewModelComponent.provideCountryUseCase(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new GetDirectionFromSplashToNextCorrectViewUseCase(preferences, viewModelComponent.provideAccountUseCase(),
                new IsAuthTokenValidUseCase(preferences, (Moshi) appComponent.getMoshiProvider().get())),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), (RemoteConfigHelper) appComponent.getClientInfoProvider().get(),
            (SplashScreenRepository) appComponent.getDelayed85().get());
      case 447:
        // The delivery points search (447) and map (563) view models share their first four
        // arguments and each get a new DeliveryPointSaver over AppPreferences; only the search one
        // also takes AppInfo.
        return (T) new com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (CurrentLocationFetcher) appComponent.getDelayed79().get(), (CartRepository) appComponent.getDelayed67().get(),
            new com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase((com.renneno.ecommerce.data.repositories.DeliveryPointsRepository) appComponent.getDelayed80().get()),
            new app.deliverypoint.DeliveryPointSaver((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()), (AppInfo) appComponent.getAppInfoProvider().get());
      case 563:
        return (T) new com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (CurrentLocationFetcher) appComponent.getDelayed79().get(), (CartRepository) appComponent.getDelayed67().get(),
            new com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase((com.renneno.ecommerce.data.repositories.DeliveryPointsRepository) appComponent.getDelayed80().get()),
            new app.deliverypoint.DeliveryPointSaver((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()));
      case 480:
        return (T) new app.result.EasterEggResultViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 492:
        return (T) new com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessViewModel(new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 493:
        return (T) new app.student.StudentViewModel(new app.cart5.StudentApplicationConfirmer((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 498:
        return (T) new com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get());
      case 499:
        return (T) new com.renneno.ecommerce.ui.modules.availabilityshowroom.AvailabilityShowroomViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get());
      case 536:
        return (T) new com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 599:
        // The product code is read from the getViewModelStoreOwner object with an explicit String
        // type argument and passed as is, with no default substituted as in case 818.
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.online.addreview.ReviewAddViewModel((ProductRepository) appComponent.getDelayed63().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent).<String>get("productCode"));
      case 598:
        return (T) new orders.OrdersViewModel();
      case 765:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.CouponsViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 766:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b.B2BCouponDetailsViewModel(new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()));
      case 767:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank.BlankCouponDetailsViewModel(new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 768:
        return (T) new com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image.ImageCouponDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()));
      case 769:
        return (T) new com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 750:
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageViewModel((CartRepository) appComponent.getDelayed67().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 751:
        // This orderdetails OrderDetailsViewModel is a different class from the imported one built
        // in case 98.
        return (T) new com.renneno.ecommerce.ui.modules.orderdetails.OrderDetailsViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (CartRepository) appComponent.getDelayed67().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            appComponent.createCartRepository(), (AppInfo) appComponent.getAppInfoProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 753:
        return (T) new com.renneno.ecommerce.ui.modules.account.orders.online.OrdersOnlineViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (CartRepository) appComponent.getDelayed67().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get());
      case 629:
        return (T) new ordersandreturns.OrdersAndReturnsViewModel();
      case 630:
        return (T) new com.renneno.ecommerce.ui.modules.order.OrderViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (ProductRepository) appComponent.getDelayed63().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 583:
        return (T) new com.renneno.ecommerce.ui.modules.debug.DebugViewModel();
      case 741:
        return (T) new preferencessuggest.PreferencesSuggestViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 742:
        return (T) new profileandpref.ProfileAndPrefViewModel();
      case 723:
        return (T) new com.renneno.ecommerce.ui.modules.announcement.AnnouncementViewModel(
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()));
      case 713:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.PreferencesPanelCategoryViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), new com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase(
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get())));
      case 727:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors.PreferencesPanelColorsViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase(
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get())));
      case 731:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size.PreferencesPanelSizeViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase(
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get())));
      case 732:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.PreferencesPanelBirthdayViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase(
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get())));
      case 777:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard.PreferencesPanelDashboardViewModel((AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase(
            new com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase(
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get())),
            (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(), new tracking.CouponsTracker());
      case 778:
        return (T) new com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelEndedBottomSheetDialogViewModel(
            new FeedbackFormRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 792:
        return (T) new com.renneno.ecommerce.ui.modules.ratings.RatingViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()));
      case 752:
        return (T) new com.renneno.ecommerce.ui.modules.interview.InterviewViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 791:
        return (T) new com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (ScreenRepository) appComponent.getDelayed51().get());
      case 619:
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (ScreenRepository) appComponent.getDelayed51().get(),
            (JallaVoHelper) appComponent.getSessionHelperProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get());
      case 620:
        return (T) new com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 537:
        return (T) new com.renneno.ecommerce.ui.modules.pushreminder.PushReminderViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 500:
        return (T) new com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 494:
        return (T) new com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryViewModel(new com.renneno.ecommerce.data.repositories.MilitaryRepository((RenneNoApi) appComponent.getStoreApiProvider().get()));
      case 515:
        return (T) new app.ui.storenearby.StoreNearbyViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 516:
        return (T) new com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (FavoriteStoresRepository) appComponent.getDelayed78().get());
      case 542:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationViewModel((StoreRepository) appComponent.getUserRepositoryProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 558:
        // ToggleProductOnWisListUseCase is built twice, once inside AttachAdditionalDataUseCase
        // and once as its own argument, giving two separate objects. WishListStore is fetched four
        // times and StickersRepository is created fresh.
        return (T) new com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel((ScreenRepository) appComponent.getDelayed51().get(),
            (ProductRepository) appComponent.getDelayed63().get(), viewModelComponent.provideQueryLinkNavigator(),
            new AttachAdditionalDataUseCase((ProductRepository) appComponent.getDelayed63().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
                new com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase((WishListStore) appComponent.getWishListStateProvider().get(), (ProductRepository) appComponent.getDelayed63().get()),
                (ScreenRepository) appComponent.getDelayed51().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(), (FilterState) appComponent.getDelayed71().get()),
            new com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase((WishListStore) appComponent.getWishListStateProvider().get(), (ProductRepository) appComponent.getDelayed63().get()),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()),
            (Analytics) appComponent.getAnalyticsManagerProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
            (FilterState) appComponent.getDelayed71().get(), viewModelComponent.provideEliteUseCase(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (WishListStore) appComponent.getWishListStateProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent), (NotificationsRepository) appComponent.getDelayed60().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get());
      case 573:
        // StudentApplicationConfirmer is created around the store API here and separately in case
        // 493.
        return (T) new com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessViewModel((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            new app.cart5.StudentApplicationConfirmer((RenneNoApi) appComponent.getStoreApiProvider().get()),
            (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 574:
        return (T) new welbenix.benefits.WelbeNixBenefitsViewModel();
      case 759:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.howto.WelbeNixHowToViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 761:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel((WelbeNixRepository) appComponent.getDelayed57().get());
      case 743:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 744:
        return (T) new com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get());
      case 635:
        // Cases 635 and 655 each make their own BarcodeScannerFactory from the context, with the
        // same second argument.
        return (T) new com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerViewModel((LoyaltyCardRepository) appComponent.getDelayed56().get(),
            new barcode.BarcodeScannerFactory(app.navigation7.AppModuleKt.getContext(appComponent.getContextModule()), 0));
      case 654:
        return (T) new app.hilt.base.StickersRegulationsDialogViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()));
      case 655:
        return (T) new com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerViewModel(new barcode.BarcodeScannerFactory(app.navigation7.AppModuleKt.getContext(appComponent.getContextModule()), 0),
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()));
      case 790:
        return (T) new com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryViewModel((WelbeNixRepository) appComponent.getDelayed57().get(),
            (ScreenRepository) appComponent.getDelayed51().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 687:
        return (T) new com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel(new phonevalidation.IsPhoneNumberValidUseCase(appComponent.createPhoneNumberUtil()),
            new com.renneno.ecommerce.domain.cart.delivery.GetCitiesByPostcodeUseCase(new com.renneno.ecommerce.domain.address.IsPostalCodeValid(
                (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
                (Moshi) appComponent.getMoshiProvider().get()), (StoreRepository) appComponent.getUserRepositoryProvider().get()),
            new adapters.GetPrefixFromPhoneNumberUseCase(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(), UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 686:
        return (T) new com.renneno.ecommerce.ui.modules.account.stickers.StickersViewModel(
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), viewModelComponent.provideQueryLinkNavigator());
      case 719:
        return (T) new com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (CartRepository) appComponent.getDelayed67().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            (Moshi) appComponent.getMoshiProvider().get());
      case 722:
        // The pickup repository takes the store API and AppInfo's web base URL, read at the moment
        // get() runs; case 775 builds the same repository the same way.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointViewModel(
            new com.renneno.ecommerce.data.repositories.DpdPickupRepository((RenneNoApi) appComponent.getStoreApiProvider().get(),
                ((AppInfo) appComponent.getAppInfoProvider().get()).getWebBaseUrl()),
            (CartRepository) appComponent.getDelayed67().get());
      case 707:
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.CartPacketeryPointViewModel(
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 709:
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint.CartDhlPointViewModel(
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (Moshi) appComponent.getMoshiProvider().get());
      case 712:
        return (T) new com.renneno.ecommerce.ui.modules.cartpacketerypoint.CartPacketeryPointViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()));
      case 776:
        // This view model takes the store API interface itself rather than a repository built
        // around it.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint.CartMeestPointViewModel((RenneNoApi) appComponent.getStoreApiProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 775:
        // The pickup preferences wrapper takes what AppPreferences.getPreferences() returns,
        // together with Moshi.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupViewModel(
            new com.renneno.ecommerce.data.repositories.DpdPickupRepository((RenneNoApi) appComponent.getStoreApiProvider().get(),
                ((AppInfo) appComponent.getAppInfoProvider().get()).getWebBaseUrl()),
            new com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.DpdPickupPreferences(
                ((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences(), (Moshi) appComponent.getMoshiProvider().get()));
      case 758:
        // cartinvoiceaddress has its own StoreRepository and PreferencesRepository wrapper
        // classes, written with full packages to keep them apart from the imported
        // StoreRepository.
        return (T) new com.renneno.ecommerce.ui.modules.cartinvoiceaddress.CartInvoiceAddressViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            new com.renneno.ecommerce.ui.modules.cartinvoiceaddress.StoreRepository((StoreRepository) appComponent.getUserRepositoryProvider().get()),
            (CartRepository) appComponent.getDelayed67().get(),
            new com.renneno.ecommerce.ui.modules.cartinvoiceaddress.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
            (core.AppInfo) appComponent.getAppInfoProvider().get());
      case 757:
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostViewModel(
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (core.AppInfo) appComponent.getAppInfoProvider().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get(), (Moshi) appComponent.getMoshiProvider().get());
      case 764:
        return (T) new com.renneno.ecommerce.ui.modules.cartinpost.CartInpostViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (core.AppInfo) appComponent.getAppInfoProvider().get(), (Moshi) appComponent.getMoshiProvider().get());
      case 706:
        return (T) new com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel((core.AppInfo) appComponent.getAppInfoProvider().get(),
            (Moshi) appComponent.getMoshiProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(), (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 885:
        // This cart.delivery CartDeliveryViewModel is a different class from the cartdelivery one
        // in case 715, and it takes its repositories through wrappers.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.CartDeliveryViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
            new storage.PreferencesRepository((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (Moshi) appComponent.getMoshiProvider().get()),
            new repository.CartRepository((CartRepository) appComponent.getDelayed67().get()), (Moshi) appComponent.getMoshiProvider().get(),
            new com.renneno.ecommerce.analytics.AnalyticsProvider((Analytics) appComponent.getAnalyticsManagerProvider().get()));
      case 762:
        // Cases 762 and 783 build two CartShowroomViewModel classes with the same four arguments
        // in the same order.
        return (T) new com.renneno.ecommerce.ui.modules.cart.delivery.showroom.CartShowroomViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (Moshi) appComponent.getMoshiProvider().get());
      case 763:
        return (T) new com.renneno.ecommerce.ui.modules.cartfinal.CartFinalViewModel((JallaVoHelper) appComponent.getSessionHelperProvider().get(),
            (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
      case 783:
        return (T) new com.renneno.ecommerce.ui.modules.cartshowroom.CartShowroomViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (StoreRepository) appComponent.getUserRepositoryProvider().get(),
            new preferences.PreferencesRepository(((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()).getPreferences()),
            (Moshi) appComponent.getMoshiProvider().get());
      case 784:
        return (T) new com.renneno.ecommerce.ui.modules.cartbank.CartBankViewModel((RxSchedulers) appComponent.getSchedulersProvider().get(),
            (CartRepository) appComponent.getDelayed67().get());
      case 721:
        return (T) new com.renneno.ecommerce.ui.modules.account.stickers.exchange.StickersExchangeViewModel(
            new com.renneno.ecommerce.data.repositories.StickersRepository((app.network.api.ShopApi) appComponent.getCheckoutApiProvider().get()));
      case 634:
        return (T) new app.donation.DonationBoxesViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent));
      case 594:
        return (T) new com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionViewModel((ProductRepository) appComponent.getDelayed63().get(),
            (RxSchedulers) appComponent.getSchedulersProvider().get());
      case 593:
        return (T) new com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerViewModel(UseCaseProvider.getViewModelStoreOwner(viewModelComponent),
            (ProductRepository) appComponent.getDelayed63().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(),
            new com.renneno.ecommerce.domain.cart.CartUseCases((CartRepository) appComponent.getDelayed67().get()));
      default:
        // Reached for any id without a case. AssertionError carries the id as its message, and
        // since it is an Error, handlers that catch only Exception will not stop it.
        throw new AssertionError(id);
    }
  }
}
