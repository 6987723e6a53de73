/*
 * Supplies view models and a handful of domain use cases for one view-model scope, backed by the
 * app-level AppModule. The constructor keeps appComponent and a SavedStateHandle, then creates one
 * SwitchingProvider per view-model id and hands each the app component, this component and its id.
 * getHiltViewModelMap is the ViewModelFactoriesEntryPoint method Hilt's factory calls; it
 * registers a subset of those providers under fully qualified class-name strings and wraps them in
 * a LazyClassKeyMap so they can be looked up by Class. The assisted map is always empty. The
 * provide methods build use cases from dependencies fetched through appComponent's getters and
 * cast to concrete types, and some call each other, so every call yields new use-case objects.
 */
package app.navigation7;

import androidx.lifecycle.SavedStateHandle;
import announcements.FilterNotApplicableAnnouncementsUseCase;
import basketball.ShouldShowBasketballAdDialogUseCase;
import com.renneno.ecommerce.data.repositories.BasketballRepository;
import com.renneno.ecommerce.data.repositories.ScreenRepository;
import com.renneno.ecommerce.data.repositories.StoreRepository;
import com.renneno.ecommerce.data.repositories.SurveyRepository;
import com.renneno.ecommerce.domain.dashboard.GetNextDashboardPopupUseCase;
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase;
import com.renneno.ecommerce.domain.loyaltyprogram.ShouldShowLoyaltyProgramAdUseCase;
import com.renneno.ecommerce.domain.pushagreement.ShouldShowPushAgreementUseCase;
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase;
import navigation.QueryLinkNavigator;
import popupcheck.IfShouldShowPopupUseCase;
import pushreminder.ShouldShowPushReminderUseCase;
import suggestpreferences.IsShowSuggestPreferencesDialogUseCase;
import app.cart5.AppPreferences;
import app.cart5.FilterState;
import app.cart5.UserDataPreferencesStore;
import app.core.AppsFlyerManager;
import app.core.RegionConfig;
import app.network.TokenRefreshInterceptor;
import app.wishlist2.SharedPrefsEventCache;
import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.data.repositories.AccountRepository;
import com.renneno.ecommerce.data.repositories.CartRepository;
import com.renneno.ecommerce.data.repositories.EasterEggRepository;
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository;
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository;
import com.renneno.ecommerce.data.repositories.ProductRepository;
import com.renneno.ecommerce.domain.account.LogoutUseCase;
import com.renneno.ecommerce.domain.country.ChangeCountryUseCase;
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase;
import com.renneno.ecommerce.util.JallaVoHelper;
import com.renneno.ecommerce.util.PriledexHelper;
import core.AppInfo;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

public final class UseCaseProvider implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
  /**
   * Source of every app-level dependency: each provide method reads repositories, preferences and
   * helpers through its getters, and every SwitchingProvider also receives it.
   */
  public final AppModule appComponent;

  /**
   * Holds the SavedStateHandle given to the constructor. Code outside reads it through the static
   * getViewModelStoreOwner, which returns it unchanged.
   */
  public final SavedStateHandle viewModelStoreOwner;

  /**
   * Found under ui.modules.account.AccountViewModel. taltenix.AccountViewModel shares the simple
   * name but is a separate key served by provider302.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider0;

  /**
   * Serves AccountBenefitsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider1;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider2;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider3;

  /**
   * Serves ui.modules.addedtocart.AddedToCartViewModel. ProductAddedToCartViewModel is a different
   * key, served by provider828.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider4;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider5;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider6;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider7;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider8;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider9;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider10;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider11;

  /**
   * Serves account.help.HelpViewModel. The ui.modules.help.HelpViewModel key goes to provider644,
   * so the two help screens never share a provider.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider12;

  /**
   * Serves ContactViewModel under account.help.contact.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider13;

  /**
   * Serves FaqViewModel. The FAQ details screen has its own key and provider570.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider14;

  /**
   * Serves InboxViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider15;

  /**
   * Serves the account's LoyaltyHistoryViewModel. LoyaltyProgramHistoryViewModel is a different
   * key, on provider454.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider16;

  /**
   * Serves RegulationElementViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider17;

  /**
   * Serves ProductCarouselBottomSheetDialogViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider18;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider19;

  /**
   * Serves BlogViewModel. Blog push settings use provider620.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider20;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider21;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider22;

  /**
   * Serves RmaHistoryViewModel, the parent screen of the rma.history keys on provider427, 430, 522
   * and 841.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider23;

  /**
   * Serves LoginViewModel. The login consents screen uses provider437.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider24;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider25;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider26;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider27;

  /**
   * Serves CartOverviewViewModel. Its addresses and coupons sub-screens are on provider312 and
   * provider318.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider28;
  /**
   * Declared between provider28 and provider29, out of numeric order. Lookups go only through map
   * keys, so field order has no effect. This one serves OrderPaymentViewModel.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider310;
  /**
   * Serves app.cart.error.PaymentViewModel, which is a different class from
   * cart.payment.CartPaymentViewModel on provider719.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider311;
  /**
   * Serves CartOverviewAddressesViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider312;
  /**
   * Serves cart.newaddress.CartNewAddressViewModel. Two more classes share that simple name, on
   * provider833 and provider834.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider313;
  /**
   * Serves cart.payment.invoiceaddress.CartInvoiceAddressViewModel. The cartinvoiceaddress variant
   * is on provider758.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider314;
  /**
   * Serves CartOverviewCouponsViewModel. It is declared and constructed after provider314, not
   * before provider315.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider318;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider29;

  /**
   * Serves ui.modules.cart.CartViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider30;
  /** The view model of the cart's discount code dialog, which the first commit's graph has no id for. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider301;
  /** The login suggestion's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider302;
  /** The profile's view models: the profile menu. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider331;
  /**
   * Serves app.navigation3.ScannerViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider420;
  /** The store availability of a size. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider421;
  /** The coupon list's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider418;
  /** The coupon groups' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider419;
  /**
   * Serves ObdeRioViewModel under account.coupons.merge.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider461;
  /** The coupon scanner's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider467;
  /**
   * Serves account.coupons.details.CouponDetailsViewModel. The coupon.details key of the same
   * simple name goes to provider769.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider417;
  /** The back-in-stock notice form. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider422;
  /**
   * Serves availability.AvailabilityNotifyViewModel. The product.availabilitynotify key uses
   * provider422, so the two notify screens are built separately.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider735;
  /**
   * Serves app.dornevo.DorneVoViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider755;
  /**
   * Serves app.ecommerce.ui2.ProductDetailViewModel, with singular Detail. ProductDetailsViewModel
   * is a separate key on provider91.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider428;
  /**
   * Serves ProductStoresMapViewModel under product.card.stores.map.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider478;
  /** The address list. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider332;
  /** The password change. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider333;
  /** The address form. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider334;
  /**
   * Serves the account settings' SettingsViewModel.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider335;
  /** The e-mail change. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider315;
  /** The orders menu (the wardrobe). */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider336;
  /** The wardrobe (wardrobe_fragment). */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider438;
  /** The delete-account screen. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider337;
  /**
   * Serves NewsletterConfirmedDialogViewModel. NewsletterConfirmViewModel, in the same confirmed
   * package, is a different key on provider738.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider316;
  /**
   * Serves cart.payment.bank.CartBankViewModel. The cartbank key goes to provider784.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider317;
  /**
   * Serves deliverypoints.search.DeliveryPointsViewModel. The map variant uses provider563.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider447;
  /** A Categories page's view model (TaxonomyCategoryViewModel), likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider371;
  /** The Categories tab's view model (TaxonomyViewModel), likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider488;
  /** The registration screen's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider320;
  /** The password reset screen's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider321;
  /** The loyalty programme's info screen's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider400;
  /**
   * Serves app.rma2.RmaReturnViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider401;
  /**
   * Serves RmaGuestFormViewModel. ReturnsGuestFormViewModel is separate, on provider839.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider482;
  /**
   * Serves app.guestorder.ReturnsGuestViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider521;
  /**
   * Serves RmaInfoViewModel under account.rma.history.info.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider522;
  /**
   * Serves ReturnStoreSearchViewModel. RmaStoreSearchViewModel is separate, on provider702.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider523;
  /**
   * Serves presentation.ReturnStoreViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider602;
  /**
   * Serves ReturnsListViewModel. Its details screen is on provider666.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider603;
  /**
   * Serves ReturnSelectReasonViewModel. The rma.reason variant, RmaSelectReasonViewModel, is on
   * provider853.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider649;
  /**
   * Serves ReturnShippingMethodViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider770;
  /**
   * Serves ReturnShippingDetailsViewModel. The address step under it uses provider718.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider771;
  /**
   * Serves RmaShippingDetailsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider701;
  /**
   * Serves RmaStoreSearchViewModel under account.rma.store.search.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider702;
  /**
   * Serves ReturnAddressViewModel. ReturnsAddressViewModel, with an s, is a different key on
   * provider810.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider718;
  /**
   * Serves ReturnSuccessViewModel. RmaSuccessViewModel and ReturnsSuccessViewModel are on
   * provider811 and provider798.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider772;
  /**
   * Serves returns.ReturnDateViewModel. The other date screens are on provider779 and provider820.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider773;
  /**
   * Serves app.ui.lambdas.ReturnTimeViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider774;
  /**
   * Serves ReturnBankViewModel. ReturnsBankViewModel and ClaimBankViewModel are on provider838 and
   * provider404.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider716;
  /**
   * Serves app.returns.hilt.ReturnCountryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider717;
  /**
   * Serves AvatarViewModel under account.avatar.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider490;
  /**
   * Serves app.base.PushAgreementViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider491;
  /**
   * Serves WelbeNixStartViewModel. The rest of the welbenix screens are on the 74x, 759, 761 and
   * 846 providers.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider496;
  /**
   * Serves OrdersStationaryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider518;
  /**
   * Serves favshowroom.list.FavShowroomListViewModel. The account.favshowroom.list key of the same
   * simple name is on provider729.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider639;
  /**
   * Serves account.favshowroom.list.FavShowroomListViewModel, the counterpart of provider639.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider729;
  /**
   * Serves account.favshowroom.search.FavShowroomSearchViewModel. The favshowroom.search variant
   * is on provider700.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider730;
  /**
   * Serves favshowroom.search.FavShowroomSearchViewModel, the counterpart of provider730.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider700;
  /**
   * Serves TelnoBexViewModel, found under account.rma.claim.selectproducts.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider406;
  /**
   * Serves ClaimReasonViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider407;
  /**
   * Serves ClaimSolutionViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider408;
  /**
   * Serves ClaimShippingMethodViewModel. The claim ids run 402 to 408, but fields and puts list
   * 406 to 408 first.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider402;
  /**
   * Serves claim.success.ClaimSuccessViewModel, a short package name with no ui.modules prefix.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider403;
  /**
   * Serves ClaimBankViewModel under account.rma.claim.bank.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider404;
  /**
   * Serves claim.country.ClaimCountryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider405;
  /**
   * Serves LoyaltyInfoViewModel under account.loyalty.info.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider410;
  /** The loyalty programme's join screen's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider411;
  /** The personalization screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider412;
  /** The ambassadors' screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider413;
  /**
   * Serves app.filters.actions.FiltersDashboardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider414;
  /**
   * Serves app.personalization.filters.FiltersUserViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider415;
  /** The category filters' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider475;
  /** The size filters' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider476;
  /** The colour filters' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider477;
  /**
   * Serves WishlistViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider424;
  /** The ski jumping dialog's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider423;
  /** The ski jumping ranking's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider433;
  /** The country screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider426;
  /** The settings' About screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider501;
  /** The regulations group's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider502;
  /** The settings' regulations list's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider671;
  /** The open-source licences' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider503;
  /** The announcement screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider760;
  /** The coupon archive's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider504;
  /** The add-code screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider676;
  /** The coupon screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider677;
  /** The help form's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider568;
  /** The help category screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider569;
  /** The other version's help screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider644;
  /** The FAQ details' view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider570;
  /**
   * Serves RmaDetailsViewModel under account.rma.history.details.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider427;
  /**
   * Serves RmaProductsViewModel under account.rma.history.products.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider430;
  /** The ambassador details screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider434;
  /** The favourite showroom screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider451;
  /** The new password form's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider435;
  /** The registration's confirm sheet's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider436;
  /** The consents screen's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider437;
  /** The notification dialog's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider429;
  /** The AR/3D visualisation's view model. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider441;
  /** The loyalty card preview's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider416;
  /** The loyalty card personalization's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider453;
  /** The loyalty programme history's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider454;
  /** The loyalty ad's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider507;
  /**
   * Serves LoyaltyProgramAdViewModel. LoyaltyAdViewModel is a different key on provider507, and
   * LoyaltySubAdViewModel is on provider736.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider724;
  /**
   * Serves LoyaltyProgramJoinViewModel. LoyaltyJoinViewModel and LoyaltyCardJoinViewModel are on
   * provider411 and provider733.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider725;
  /** The loyalty subscription cancel dialog's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider508;
  /** The loyalty subscription payment history's view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider509;
  /** The loyalty subscription settings' view model, likewise new. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider510;
  /**
   * Serves LoyaltySummaryViewModel under loyaltyprogram.subscription.summary.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider624;
  /**
   * Serves LoyaltyOnboardingViewModel under loyaltyprogram.subscription.onboarding.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider625;
  /**
   * Serves LoyaltyRegulationsViewModel under loyaltyprogram.subscription.regulations.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider710;
  /**
   * Serves SubscriptionViewModel, found under loyaltyprogram.subscription.dialogs.error.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider711;
  /**
   * Serves loyaltysubad.LoyaltySubAdViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider736;
  /**
   * Serves loyaltysubscription.LoyaltySubActivationViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider737;
  /**
   * Serves loyaltypreview.LoyaltyCardPreviewViewModel. The account.loyalty.cardpreview key of the
   * same simple name uses provider416.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider804;
  /**
   * Serves LoyaltyMilitaryViewModel. MilitaryViewModel under account.activities is separate, on
   * provider494.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider805;
  /**
   * Serves LoyaltyCardJoinViewModel under loyaltyprogram.join, the same package as provider725's
   * class.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider733;
  /**
   * Serves LoyaltyProgramInfoViewModel. LoyaltyInfoViewModel is on provider410.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider734;
  /**
   * Serves LoyaltyProgramDashboardViewModel. LoyaltyCardDashboardViewModel, in the same package,
   * is on provider800.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider740;
  /**
   * Serves LoyaltyCardDashboardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider800;
  /**
   * Serves loyalty2.LoyaltyTemplatePreviewViewModel. Note that app.loyalty2.LoyaltyViewModel, on
   * provider87, sits in a different package.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider626;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider31;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider32;

  /**
   * Serves CartSuccessViewModel under cart.success.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider33;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider34;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider35;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider36;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider37;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider38;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider39;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider40;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider41;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider42;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider43;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider44;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider45;

  /**
   * Serves cookies.details.CookiesViewModel. The bare cookies.CookiesViewModel key is on
   * provider720.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider46;

  /**
   * Serves CookiesSummaryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider47;

  /**
   * Serves DashboardViewModel. The dashboard popups come from provideDashboardUseCase, not from
   * this provider field.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider48;

  /**
   * Serves DashboardCategoryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider49;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider50;

  /**
   * Serves DeeplinkLanguageViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider51;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider52;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider53;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider54;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider55;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider56;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider57;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider58;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider59;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider60;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider61;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider62;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider63;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider64;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider65;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider66;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider67;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider68;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider69;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider70;

  /**
   * Serves ElriNiaViewModel. Its event details screen is on provider708.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider71;

  /**
   * Serves app.error.generic.LoyaltyErrorViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider72;

  /**
   * Serves app.loyalty.welcome.LoyaltyWelcomeDialogViewModel.
   * loyalty.LoyaltyProgramWelcomeViewModel is on provider704.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider73;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider74;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider75;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider76;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider77;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider78;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider79;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider80;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider81;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider82;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider83;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider84;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider85;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider86;

  /**
   * Serves app.loyalty2.LoyaltyViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider87;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider88;

  /**
   * Serves MainViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider89;

  /**
   * Serves AddReviewViewModel under account.orders.addreview. ReviewAddViewModel, under
   * orders.online, is on provider599.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider90;

  /**
   * Serves ProductDetailsViewModel under product.card.details.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider91;

  /**
   * Serves ProductShippingInfoViewModel. ProductShippingViewModel is a separate key on
   * provider747.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider92;

  /**
   * Serves ProductReturnInfoViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider93;

  /**
   * Serves app.reviews.ProductReviewsViewModel. product.reviews.ReviewsViewModel is on
   * provider829.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider94;

  /**
   * Serves OrderProductsViewModel. OrderProductsInPackageViewModel is on provider750.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider95;

  /**
   * Serves OnboardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider96;

  /**
   * Serves OrderCancelViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider97;

  /**
   * Serves account.orders.details.OrderDetailsViewModel. The orderdetails key of the same simple
   * name goes to provider751.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider98;

  /**
   * Serves OrderListViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider99;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider100;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider101;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider102;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider103;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider104;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider105;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider106;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider107;

  /**
   * Serves PrivacyPolicyViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider108;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider109;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider110;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider111;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider112;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider113;

  /**
   * Serves ProductInstructionViewModel. The SizeInstructionViewModel keys are on provider594 and
   * provider855.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider114;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider115;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider116;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider117;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider118;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider119;

  /**
   * Serves DrasaRioViewModel, found under product.card.sizechooser.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider120;

  /**
   * Serves ProductCardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider121;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider122;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider123;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider124;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider125;

  /**
   * Serves ProductListingViewModel. The sort sheet under it is on provider127.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider126;

  /**
   * Serves ProductSortViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider127;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider128;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider129;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider130;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider131;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider132;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider133;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider134;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider135;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider136;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider137;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider138;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider139;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider140;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider141;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider142;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider143;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider144;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider145;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider146;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider147;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider148;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider149;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider150;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider151;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider152;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider153;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider154;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider155;

  /**
   * Serves app.ralveto.SurveyViewModel. The survey start, question and result keys are on
   * provider172, 170 and 171.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider156;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider157;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider158;

  /**
   * Serves app.rma.viewmodel.ReturnsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider159;
  /**
   * Serves app.ui.screens3.ScreenViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider469;
  /**
   * Serves app.result.EasterEggResultViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider480;
  /**
   * Serves app.minigame.MiniGameViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider473;
  /**
   * Serves app.prilera.result.PrileRaResultViewModel. The end screen is
   * skijumpend.PrileRaEndViewModel, on provider578.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider474;
  /**
   * Serves skijumpend.PrileRaEndViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider578;
  /**
   * Serves BasketballMatchesViewModel. The main and team screens are on provider661 and
   * provider660.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider579;
  /**
   * Serves app.news.nav.BasketballNewsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider659;
  /**
   * Serves loyalty.LoyaltyProgramNoCardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider703;
  /**
   * Serves loyalty.LoyaltyProgramWelcomeViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider704;
  /**
   * Serves LoyaltyProgramCodeViewModel under loyaltyprogram.code.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider705;
  /**
   * Serves RennenoEventDetailsViewModel under elrinia.details.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider708;
  /**
   * Serves searchstore.SearchStoreViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider745;
  /**
   * Serves producttechnology.ProductTechnologyViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider746;
  /**
   * Serves product.shipping.ProductShippingViewModel, which is distinct from
   * ProductShippingInfoViewModel on provider92.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider747;
  /**
   * Serves ConfiguratorUpsellViewModel. ConfiguratorViewModel is on provider830.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider748;
  /**
   * Serves BrileMexSearchViewModel. brilemex.BrileMexViewModel is on provider451.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider794;
  /**
   * Serves BasketballTeamViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider660;
  /**
   * Serves BasketballMainViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider661;
  /**
   * Serves ReturnsDetailsViewModel under returns.list.details.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider666;
  /**
   * Serves ReturnsTimeViewModel. The returns.common screens continue on provider796 to
   * provider799, 810, 819, 838, 840, 779 and 781.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider795;
  /**
   * Serves ReturnsReasonsViewModel. The reason dialog is
   * reasondialog.ReturnsReasonDialogViewModel, on provider782.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider796;
  /**
   * Serves ReturnsSelectViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider797;
  /**
   * Serves ReturnsSuccessViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider798;
  /**
   * Serves ReturnsShipmentViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider799;
  /**
   * Serves ReturnsGuestConfirmViewModel. The guest form is on provider839.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider818;
  /**
   * Serves ReturnsMethodViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider819;
  /**
   * Serves rmadate.RmaDateViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider820;
  /**
   * Serves rmatime.RmaTimeViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider821;
  /**
   * Serves ReturnsBankViewModel under returns.common.bank.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider838;
  /**
   * Serves ReturnsGuestFormViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider839;
  /**
   * Serves ReturnsInpostViewModel. RmaInpostViewModel is on provider865.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider840;
  /**
   * Serves RmaHowToViewModel under account.rma.history.howto.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider841;
  /**
   * Serves RmaDhlViewModel under account.rma.success.dhl.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider842;
  /**
   * Serves rmacountry.RmaCountryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider808;
  /**
   * Serves rmareason.RmaReasonViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider809;
  /**
   * Serves ReturnsAddressViewModel under returns.common.address.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider810;
  /**
   * Serves RmaSuccessViewModel. Its dhl and inpost sub-screens are on provider842 and provider865.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider811;
  /**
   * Serves returnsnumberlocation.NumberLocationViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider785;
  /**
   * Serves reasondialog.ReturnsReasonDialogViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider782;
  /**
   * Serves ReturnsCountryViewModel under returns.common.country.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider781;
  /**
   * Serves returnsquantity.QuantityViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider780;
  /**
   * Serves ReturnsDateViewModel under returns.common.date.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider779;
  /**
   * Serves FiltersSuccessViewModel under account.personalization.filters.success.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider492;
  /**
   * Serves app.student.StudentViewModel. Its success screen is on provider573.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider493;
  /**
   * Serves MilitaryViewModel under account.activities.military.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider494;
  /**
   * Serves StudentSuccessViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider573;
  /**
   * Serves welbenix.benefits.WelbeNixBenefitsViewModel, the short package. The
   * ui.modules.welbenix.benefits key of the same simple name uses provider826.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider574;
  /**
   * Serves WelbeNixHowToViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider759;
  /**
   * Serves WelbeNixChooseViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider761;
  /**
   * Serves WelbeNixScannerViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider744;
  /**
   * Serves WelbeNixQrViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider743;
  /**
   * Serves app.donation.DonationBoxesViewModel. donationboxes.DonationBoxesViewModel is a separate
   * key on provider806.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider634;
  /**
   * Serves app.hilt.base.StickersRegulationsDialogViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider654;
  /**
   * Serves StickersScannerViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider655;
  /**
   * Serves StickersViewModel. Its exchange screen is on provider721.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider686;
  /**
   * Serves StickersExchangeViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider721;
  /**
   * Serves CartPaxyPointViewModel under cart.delivery.paxypoint.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider722;
  /** The other versions' Packeta points screens. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider707;
  /**
   * Serves cartpacketerypoint.CartPacketeryPointViewModel. The cart.delivery.packeterypoint key of
   * the same simple name goes to provider707.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider712;
  /**
   * Serves cart.delivery.dhlpoint.CartDhlPointViewModel. The cartdhlpoint variant is on
   * provider706.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider709;
  /**
   * Serves cartdhlpoint.CartDhlPointViewModel, the counterpart of provider709.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider706;
  /**
   * Serves cartinpost.CartInpostViewModel. The cart.delivery.inpost variant is on provider757.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider764;
  /**
   * Serves cart.delivery.inpost.CartInpostViewModel, the counterpart of provider764.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider757;
  /**
   * Serves cartinvoiceaddress.CartInvoiceAddressViewModel. The cart.payment.invoiceaddress variant
   * is on provider314.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider758;
  /**
   * Serves CartDpdPickupViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider775;
  /**
   * Serves CartMeestPointViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider776;
  /**
   * Serves cart.delivery.showroom.CartShowroomViewModel. The cartshowroom variant is on
   * provider783.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider762;
  /**
   * Serves cart.delivery.CartDeliveryViewModel. cartdelivery.CartDeliveryViewModel is on
   * provider715.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider885;
  /**
   * Serves CartFinalViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider763;
  /**
   * Serves cartshowroom.CartShowroomViewModel, the counterpart of provider762.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider783;
  /**
   * Serves cartbank.CartBankViewModel, the counterpart of provider317.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider784;
  /**
   * Serves cart.payment.CartPaymentViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider719;
  /**
   * Serves donation.address.DonationAddressViewModel. The account.donation.address variant is on
   * provider807.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider687;
  /**
   * Serves donation.summary.DonationSummaryViewModel. The account.donation.summary variant is on
   * provider824.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider790;
  /**
   * Serves donationstart.DonationStartViewModel. The donation.start key of the same simple name is
   * on provider844.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider802;
  /**
   * Serves donationrules.DonationRulesViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider803;
  /**
   * Serves donationboxes.DonationBoxesViewModel, the counterpart of provider634.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider806;
  /**
   * Serves account.donation.address.DonationAddressViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider807;
  /**
   * Serves account.donation.summary.DonationSummaryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider824;
  /**
   * Registered under app.donation2.DonationRule. Only a request for exactly that class name finds
   * it.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider825;
  /**
   * Serves ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel, the counterpart of provider574.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider826;
  /**
   * Serves PortimaoInfoViewModel under account.portimao.info.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider827;
  /**
   * Serves ProductAddedToCartViewModel under product.addedtocart.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider828;
  /**
   * Serves product.reviews.ReviewsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider829;
  /**
   * Serves product.sizeinstruction.SizeInstructionViewModel. The sizeinstruction variant is on
   * provider594.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider855;
  /**
   * Serves ConfiguratorViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider830;
  /**
   * Serves screens.ClothesMachineScannerViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider843;
  /**
   * Serves donation.start.DonationStartViewModel, the counterpart of provider802.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider844;
  /**
   * Serves account.receipt.scanner.ReceiptScannerViewModel. The receipt.scanner variant is on
   * provider635.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider845;
  /**
   * Serves RmaSelectReasonViewModel under account.rma.reason.selectreason.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider853;
  /**
   * Serves RmaSelectProductsViewModel under account.rma.selectproducts.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider854;
  /**
   * Serves RmaInpostViewModel under account.rma.success.inpost.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider865;
  /**
   * Serves welbenix.coupons.WelbeNixCouponsViewModel. The account.welbenix.coupons variant is on
   * provider847.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider846;
  /**
   * Serves account.welbenix.coupons.WelbeNixCouponsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider847;
  /**
   * Serves cartnewaddress.CartNewAddressViewModel, one of three CartNewAddressViewModel keys. The
   * others are on provider834 and provider313.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider833;
  /**
   * Serves cart.delivery.newaddress.CartNewAddressViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider834;
  /**
   * Serves cart.summary.CartSummaryViewModel. The cartsummary variant is on provider860.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider835;
  /**
   * Serves cartsummary.CartSummaryViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider860;
  /**
   * Serves newaddress.NewAddressViewModel. The account.profile.address.newaddress variant is on
   * provider334.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider861;
  /**
   * Serves receipt.scanner.ReceiptScannerViewModel, the counterpart of provider845.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider635;
  /**
   * Serves app.ui.storenearby.StoreNearbyViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider515;
  /** The availability search. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider498;
  /** The availability of a city's stores. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider499;
  /**
   * Serves StoreVisitedViewModel under dashboard.store.visited.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider516;
  /** The gift card locator. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider500;
  /** The registration agreement. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider536;
  /**
   * Serves auth.registration.RegistrationViewModel. The registration.RegistrationViewModel key is
   * on provider320.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider726;
  /**
   * Serves agreementprivacy.AgreementPrivacyViewModel. The auth.consents.registration variant is
   * on provider536.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider728;
  /** The Rx newsletter confirmation and the newsletter success screen. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider738;
  /**
   * Serves NewsletterSuccessViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider739;
  /**
   * Serves NewsletterDialogViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider714;
  /**
   * Serves cookies.CookiesViewModel, the counterpart of provider46.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider720;
  /**
   * Serves ProductPersonalizationViewModel under product.card.personalization.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider542;
  /**
   * Serves LandingPageViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider558;
  /**
   * Serves ProductInfluencerViewModel under product.card.influencer.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider593;
  /**
   * Serves sizeinstruction.SizeInstructionViewModel, the counterpart of provider855.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider594;
  /** The push reminder. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider537;
  /** The debug screen. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider583;
  /**
   * Serves ZenraRexViewModel under debug.containers.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider791;
  /**
   * Serves InterviewViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider752;
  /**
   * Serves agreement.AgreementViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider754;
  /**
   * Serves AppsFlyerAgreementViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider886;
  /**
   * Serves FornalViewModel under account.personalization.fornal.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider756;
  /** The rating dialog. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider792;
  /** The preferences suggestion and the profile and preferences menu. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider741;
  /**
   * Serves profileandpref.ProfileAndPrefViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider742;
  /** The older announcement dialog. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider723;
  /** The preferences panel's categories. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider713;
  /**
   * Serves PreferencesPanelColorsViewModel. The panel's other screens are on provider713, 731,
   * 732, 777 and 778.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider727;
  /**
   * Serves PreferencesPanelSizeViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider731;
  /**
   * Serves PreferencesPanelBirthdayViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider732;
  /**
   * Serves PreferencesPanelDashboardViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider777;
  /**
   * Serves PreferencesPanelEndedBottomSheetDialogViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider778;
  /** The agreement settings. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider619;
  /** The blog push settings. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider620;
  /**
   * Serves orders.OrdersViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider598;
  /**
   * Serves ordersandreturns.OrdersAndReturnsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider629;
  /**
   * Serves order.OrderViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider630;
  /**
   * Serves ReviewAddViewModel under account.orders.online.addreview.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider599;
  /**
   * Serves OrderProductsInPackageViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider750;
  /**
   * Serves orderdetails.OrderDetailsViewModel, the counterpart of provider98.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider751;
  /**
   * Serves OrdersOnlineViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider753;
  /**
   * Serves account.coupon.CouponsViewModel. Its B2B, blank and image detail dialogs are on
   * provider766 to provider768.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider765;
  /**
   * Serves B2BCouponDetailsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider766;
  /**
   * Serves BlankCouponDetailsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider767;
  /**
   * Serves ImageCouponDetailsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider768;
  /**
   * Serves coupon.details.CouponDetailsViewModel, the counterpart of provider417.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider769;
  /** The delivery points map. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider563;

  /** The older cart delivery screen. */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider715;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider160;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider161;

  /**
   * Serves SplashViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider162;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider163;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider164;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider165;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider166;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider167;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider168;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider169;

  /**
   * Serves SurveyQuestionViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider170;

  /**
   * Serves app.survey.SurveyResultViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider171;

  /**
   * Serves SurveyStartViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider172;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider173;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider174;

  /**
   * Serves TermsViewModel in getHiltViewModelMap.
   */
  public final app.camera.provider.SwitchingProvider<ViewModel> provider175;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider176;

  public final app.camera.provider.SwitchingProvider<ViewModel> provider177;

  /**
   * Only appComponent and the SavedStateHandle are kept in fields. Every provider field is final,
   * so each must be assigned exactly once below, or the class does not compile.
   */
  public UseCaseProvider(AppModule appComponent,
      ActivityComponent activityRetainedCImpl,
      SavedStateHandle viewModelStoreOwner) {
    // Both fields are assigned before any provider is built, so they are already set by the time
    // this component is handed out.
    this.appComponent = appComponent;
    this.viewModelStoreOwner = viewModelStoreOwner;
    // Each provider gets appComponent, this component, its id and the constant 3. This component
    // is passed while the constructor is still running, so provider fields assigned on later lines
    // are still null at that point.
    provider0 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 0, 3);
    provider1 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 1, 3);
    provider2 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 2, 3);
    provider3 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 3, 3);
    provider4 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 4, 3);
    provider5 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 5, 3);
    provider6 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 6, 3);
    provider7 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 7, 3);
    provider8 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 8, 3);
    provider9 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 9, 3);
    provider10 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 10, 3);
    provider11 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 11, 3);
    provider12 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 12, 3);
    provider13 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 13, 3);
    provider14 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 14, 3);
    provider15 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 15, 3);
    provider16 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 16, 3);
    provider17 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 17, 3);
    provider18 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 18, 3);
    provider19 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 19, 3);
    provider20 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 20, 3);
    provider21 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 21, 3);
    provider22 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 22, 3);
    provider23 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 23, 3);
    provider24 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 24, 3);
    provider25 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 25, 3);
    provider26 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 26, 3);
    provider27 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 27, 3);
    provider28 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 28, 3);
    // Ids 310 to 318 are created here, between 28 and 29, following the field declaration order.
    // Each id still equals the number in its field's name.
    provider310 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 310, 3);
    provider311 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 311, 3);
    provider312 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 312, 3);
    provider313 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 313, 3);
    provider314 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 314, 3);
    provider318 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 318, 3);
    provider29 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 29, 3);
    provider30 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 30, 3);
    // provider301 is registered under cartdiscount.CartDiscountCodeViewModel.
    provider301 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 301, 3);
    // provider302 is registered under taltenix.AccountViewModel, which is separate from
    // provider0's ui.modules.account.AccountViewModel.
    provider302 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 302, 3);
    // provider331 is registered under app.profile.ProfileViewModel.
    provider331 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 331, 3);
    provider420 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 420, 3);
    // provider421 is registered under availabilityV2.ProductAvailabilityViewModel.
    provider421 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 421, 3);
    // provider418 is registered under CouponListViewModel, in account.coupons.list.
    provider418 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 418, 3);
    // provider419 is registered under CouponGroupsViewModel, in account.coupons.groups.
    provider419 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 419, 3);
    provider461 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 461, 3);
    // provider467 is registered under couponscanner.CouponScannerViewModel.
    provider467 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 467, 3);
    provider417 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 417, 3);
    // provider422 is registered under product.availabilitynotify.AvailabilityNotifyViewModel. The
    // availability package variant is on provider735.
    provider422 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 422, 3);
    provider735 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 735, 3);
    provider755 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 755, 3);
    provider428 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 428, 3);
    provider478 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 478, 3);
    // provider332 is registered under account.profile.address.AddressViewModel.
    provider332 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 332, 3);
    // provider333 is registered under app.account.profile.PassChangeViewModel.
    provider333 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 333, 3);
    // provider334 is registered under account.profile.address.newaddress.NewAddressViewModel. The
    // newaddress package variant is on provider861.
    provider334 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 334, 3);
    provider335 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 335, 3);
    // provider315 is registered under app.account.emailchange.EmailChangeViewModel.
    provider315 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 315, 3);
    // provider336 is registered under account.orders.OrdersMenuViewModel.
    provider336 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 336, 3);
    // provider438 is registered under account.wardrobe.WardrobeViewModel.
    provider438 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 438, 3);
    // provider337 is registered under account.DeleteAccountViewModel, a short package with no
    // ui.modules prefix.
    provider337 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 337, 3);
    provider316 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 316, 3);
    provider317 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 317, 3);
    provider447 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 447, 3);
    // provider371 is registered under taxonomy.category.TaxonomyCategoryViewModel.
    provider371 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 371, 3);
    // provider488 is registered under taxonomy.TaxonomyViewModel.
    provider488 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 488, 3);
    // provider320 is registered under registration.RegistrationViewModel. The auth.registration
    // variant is on provider726.
    provider320 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 320, 3);
    // provider321 is registered under passreset.PassResetViewModel. The reset form has its own key
    // on provider435.
    provider321 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 321, 3);
    // provider400 is registered under
    // account.rma.returns.selectproducts.ReturnSelectProductsViewModel. The map key, not the
    // field's comment, decides which class this provider serves.
    provider400 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 400, 3);
    provider401 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 401, 3);
    provider482 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 482, 3);
    provider521 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 521, 3);
    provider522 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 522, 3);
    provider523 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 523, 3);
    provider602 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 602, 3);
    provider603 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 603, 3);
    provider649 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 649, 3);
    provider770 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 770, 3);
    provider771 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 771, 3);
    provider701 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 701, 3);
    provider702 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 702, 3);
    provider718 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 718, 3);
    provider772 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 772, 3);
    provider773 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 773, 3);
    provider774 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 774, 3);
    provider716 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 716, 3);
    provider717 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 717, 3);
    provider490 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 490, 3);
    provider491 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 491, 3);
    provider496 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 496, 3);
    provider518 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 518, 3);
    provider639 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 639, 3);
    provider729 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 729, 3);
    provider730 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 730, 3);
    provider700 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 700, 3);
    provider406 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 406, 3);
    provider407 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 407, 3);
    provider408 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 408, 3);
    provider402 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 402, 3);
    provider403 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 403, 3);
    provider404 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 404, 3);
    provider405 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 405, 3);
    provider410 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 410, 3);
    // provider411 is registered under account.loyalty.join.LoyaltyJoinViewModel.
    provider411 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 411, 3);
    // provider412 is registered under account.personalization.PersonalizationViewModel.
    provider412 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 412, 3);
    // provider413 is registered under account.personalization.ambassadors.AmbassadorsViewModel.
    // The ambassador details screen is on provider434.
    provider413 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 413, 3);
    provider414 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 414, 3);
    provider415 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 415, 3);
    // provider475, 476 and 477 are registered under FiltersCategoryViewModel, FiltersSizeViewModel
    // and FiltersColorViewModel, in that order.
    provider475 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 475, 3);
    provider476 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 476, 3);
    provider477 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 477, 3);
    provider424 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 424, 3);
    // provider423 is registered under app.prilera.PrileRaViewModel.
    provider423 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 423, 3);
    // provider433 is registered under account.prilera.ranking.PrileRaRankingViewModel.
    provider433 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 433, 3);
    // provider426 is registered under account.settings.country.CountryViewModel. Changing the
    // country itself goes through provideCountryUseCase.
    provider426 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 426, 3);
    // provider501 is registered under account.settings.about.AboutViewModel.
    provider501 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 501, 3);
    // provider502 is registered under app.account.regulations.RegulationWebviewViewModel.
    provider502 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 502, 3);
    // provider671 is registered under account.settings.regulations.RegulationsViewModel.
    provider671 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 671, 3);
    // provider503 is registered under account.settings.licenses.LicensesViewModel.
    provider503 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 503, 3);
    // provider760 is registered under app.announcement.AnnouncementViewModel. The
    // ui.modules.announcement variant is on provider723.
    provider760 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 760, 3);
    // provider504 is registered under account.coupon.archive.CouponArchiveViewModel.
    provider504 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 504, 3);
    // provider676 is registered under account.coupon.add.CouponAddViewModel.
    provider676 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 676, 3);
    // provider677 is registered under account.coupon.CouponViewModel, in the same package as
    // provider765's CouponsViewModel.
    provider677 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 677, 3);
    // provider568 is registered under helpform.HelpFormViewModel.
    provider568 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 568, 3);
    // provider569 is registered under helpcategory.HelpCategoryViewModel.
    provider569 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 569, 3);
    // provider644 is registered under ui.modules.help.HelpViewModel, which is separate from
    // provider12's account.help key.
    provider644 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 644, 3);
    // provider570 is registered under account.help.faq.faqdetails.FaqDetailsViewModel.
    provider570 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 570, 3);
    provider427 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 427, 3);
    provider430 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 430, 3);
    // provider434 is registered under AmbassadorDetailsViewModel.
    provider434 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 434, 3);
    // provider451 is registered under brilemex.BrileMexViewModel.
    provider451 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 451, 3);
    // provider435 is registered under passresetform.PassResetFormViewModel.
    provider435 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 435, 3);
    // provider436 is registered under app.benefits.ConfirmBottomDialogViewModel.
    provider436 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 436, 3);
    // provider437 is registered under auth.consents.login.LoginConsentsViewModel.
    provider437 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 437, 3);
    // provider429 is registered under notification.NotificationViewModel.
    provider429 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 429, 3);
    // provider441 is registered under product.ar3d.ProductAR3DViewModel.
    provider441 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 441, 3);
    // provider416 is registered under account.loyalty.cardpreview.LoyaltyCardPreviewViewModel. The
    // loyaltypreview package variant is on provider804.
    provider416 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 416, 3);
    // provider453 is registered under LoyaltyCardPersonalizationViewModel.
    provider453 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 453, 3);
    // provider454 is registered under loyaltyprogram.history.LoyaltyProgramHistoryViewModel.
    provider454 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 454, 3);
    // provider507 is registered under account.loyalty.ad.LoyaltyAdViewModel.
    provider507 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 507, 3);
    provider724 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 724, 3);
    provider725 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 725, 3);
    // provider508, 509 and 510 are registered under LoyaltySubCancelViewModel,
    // LoyaltyPaymentHistoryViewModel and LoyaltySettingsViewModel, all under
    // loyaltyprogram.subscription.
    provider508 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 508, 3);
    provider509 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 509, 3);
    provider510 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 510, 3);
    provider624 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 624, 3);
    provider625 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 625, 3);
    provider710 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 710, 3);
    provider711 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 711, 3);
    provider736 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 736, 3);
    provider737 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 737, 3);
    provider804 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 804, 3);
    provider805 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 805, 3);
    provider733 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 733, 3);
    provider734 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 734, 3);
    provider740 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 740, 3);
    provider800 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 800, 3);
    provider626 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 626, 3);
    // Sequential ids resume here at 31 and run to 159, after the block of higher ids above.
    provider31 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 31, 3);
    provider32 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 32, 3);
    provider33 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 33, 3);
    provider34 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 34, 3);
    provider35 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 35, 3);
    provider36 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 36, 3);
    provider37 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 37, 3);
    provider38 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 38, 3);
    provider39 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 39, 3);
    provider40 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 40, 3);
    provider41 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 41, 3);
    provider42 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 42, 3);
    provider43 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 43, 3);
    provider44 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 44, 3);
    provider45 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 45, 3);
    provider46 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 46, 3);
    provider47 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 47, 3);
    provider48 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 48, 3);
    provider49 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 49, 3);
    provider50 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 50, 3);
    provider51 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 51, 3);
    provider52 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 52, 3);
    provider53 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 53, 3);
    provider54 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 54, 3);
    provider55 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 55, 3);
    provider56 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 56, 3);
    provider57 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 57, 3);
    provider58 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 58, 3);
    provider59 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 59, 3);
    provider60 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 60, 3);
    provider61 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 61, 3);
    provider62 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 62, 3);
    provider63 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 63, 3);
    provider64 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 64, 3);
    provider65 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 65, 3);
    provider66 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 66, 3);
    provider67 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 67, 3);
    provider68 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 68, 3);
    provider69 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 69, 3);
    provider70 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 70, 3);
    provider71 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 71, 3);
    provider72 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 72, 3);
    provider73 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 73, 3);
    provider74 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 74, 3);
    provider75 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 75, 3);
    provider76 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 76, 3);
    provider77 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 77, 3);
    provider78 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 78, 3);
    provider79 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 79, 3);
    provider80 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 80, 3);
    provider81 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 81, 3);
    provider82 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 82, 3);
    provider83 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 83, 3);
    provider84 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 84, 3);
    provider85 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 85, 3);
    provider86 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 86, 3);
    provider87 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 87, 3);
    provider88 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 88, 3);
    provider89 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 89, 3);
    provider90 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 90, 3);
    provider91 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 91, 3);
    provider92 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 92, 3);
    provider93 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 93, 3);
    provider94 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 94, 3);
    provider95 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 95, 3);
    provider96 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 96, 3);
    provider97 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 97, 3);
    provider98 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 98, 3);
    provider99 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 99, 3);
    provider100 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 100, 3);
    provider101 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 101, 3);
    provider102 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 102, 3);
    provider103 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 103, 3);
    provider104 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 104, 3);
    provider105 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 105, 3);
    provider106 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 106, 3);
    provider107 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 107, 3);
    provider108 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 108, 3);
    provider109 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 109, 3);
    provider110 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 110, 3);
    provider111 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 111, 3);
    provider112 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 112, 3);
    provider113 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 113, 3);
    provider114 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 114, 3);
    provider115 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 115, 3);
    provider116 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 116, 3);
    provider117 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 117, 3);
    provider118 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 118, 3);
    provider119 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 119, 3);
    provider120 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 120, 3);
    provider121 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 121, 3);
    provider122 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 122, 3);
    provider123 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 123, 3);
    provider124 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 124, 3);
    provider125 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 125, 3);
    provider126 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 126, 3);
    provider127 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 127, 3);
    provider128 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 128, 3);
    provider129 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 129, 3);
    provider130 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 130, 3);
    provider131 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 131, 3);
    provider132 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 132, 3);
    provider133 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 133, 3);
    provider134 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 134, 3);
    provider135 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 135, 3);
    provider136 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 136, 3);
    provider137 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 137, 3);
    provider138 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 138, 3);
    provider139 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 139, 3);
    provider140 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 140, 3);
    provider141 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 141, 3);
    provider142 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 142, 3);
    provider143 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 143, 3);
    provider144 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 144, 3);
    provider145 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 145, 3);
    provider146 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 146, 3);
    provider147 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 147, 3);
    provider148 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 148, 3);
    provider149 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 149, 3);
    provider150 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 150, 3);
    provider151 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 151, 3);
    provider152 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 152, 3);
    provider153 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 153, 3);
    provider154 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 154, 3);
    provider155 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 155, 3);
    provider156 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 156, 3);
    provider157 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 157, 3);
    provider158 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 158, 3);
    provider159 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 159, 3);
    provider469 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 469, 3);
    provider480 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 480, 3);
    provider473 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 473, 3);
    provider474 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 474, 3);
    provider578 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 578, 3);
    provider579 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 579, 3);
    provider659 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 659, 3);
    provider703 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 703, 3);
    provider704 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 704, 3);
    provider705 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 705, 3);
    provider708 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 708, 3);
    provider745 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 745, 3);
    provider746 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 746, 3);
    provider747 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 747, 3);
    provider748 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 748, 3);
    provider794 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 794, 3);
    provider660 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 660, 3);
    provider661 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 661, 3);
    provider666 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 666, 3);
    provider795 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 795, 3);
    provider796 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 796, 3);
    provider797 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 797, 3);
    provider798 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 798, 3);
    provider799 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 799, 3);
    provider818 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 818, 3);
    provider819 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 819, 3);
    provider820 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 820, 3);
    provider821 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 821, 3);
    provider838 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 838, 3);
    provider839 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 839, 3);
    provider840 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 840, 3);
    provider841 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 841, 3);
    provider842 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 842, 3);
    provider808 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 808, 3);
    provider809 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 809, 3);
    provider810 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 810, 3);
    provider811 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 811, 3);
    provider785 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 785, 3);
    provider782 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 782, 3);
    provider781 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 781, 3);
    provider780 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 780, 3);
    provider779 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 779, 3);
    provider492 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 492, 3);
    provider493 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 493, 3);
    provider494 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 494, 3);
    provider573 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 573, 3);
    provider574 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 574, 3);
    provider759 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 759, 3);
    provider761 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 761, 3);
    provider744 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 744, 3);
    provider743 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 743, 3);
    provider634 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 634, 3);
    provider654 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 654, 3);
    provider655 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 655, 3);
    provider686 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 686, 3);
    provider721 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 721, 3);
    provider722 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 722, 3);
    // provider707 is registered under cart.delivery.packeterypoint.CartPacketeryPointViewModel,
    // and provider712 under the cartpacketerypoint variant.
    provider707 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 707, 3);
    provider712 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 712, 3);
    provider709 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 709, 3);
    provider706 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 706, 3);
    provider764 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 764, 3);
    provider757 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 757, 3);
    provider758 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 758, 3);
    provider775 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 775, 3);
    provider776 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 776, 3);
    provider762 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 762, 3);
    provider885 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 885, 3);
    provider763 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 763, 3);
    provider783 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 783, 3);
    provider784 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 784, 3);
    provider719 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 719, 3);
    provider687 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 687, 3);
    provider790 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 790, 3);
    provider802 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 802, 3);
    provider803 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 803, 3);
    provider806 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 806, 3);
    provider807 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 807, 3);
    provider824 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 824, 3);
    provider825 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 825, 3);
    provider826 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 826, 3);
    provider827 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 827, 3);
    provider828 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 828, 3);
    provider829 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 829, 3);
    provider855 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 855, 3);
    provider830 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 830, 3);
    provider843 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 843, 3);
    provider844 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 844, 3);
    provider845 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 845, 3);
    provider853 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 853, 3);
    provider854 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 854, 3);
    provider865 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 865, 3);
    provider846 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 846, 3);
    provider847 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 847, 3);
    provider833 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 833, 3);
    provider834 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 834, 3);
    provider835 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 835, 3);
    provider860 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 860, 3);
    provider861 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 861, 3);
    provider635 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 635, 3);
    provider515 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 515, 3);
    // provider498 is registered under availabilitysearch.AvailabilitySearchViewModel.
    provider498 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 498, 3);
    // provider499 is registered under availabilityshowroom.AvailabilityShowroomViewModel.
    provider499 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 499, 3);
    provider516 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 516, 3);
    // provider500 is registered under giftcardlocator.GiftCardLocatorViewModel.
    provider500 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 500, 3);
    // provider536 is registered under auth.consents.registration.AgreementPrivacyViewModel.
    provider536 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 536, 3);
    provider726 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 726, 3);
    provider728 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 728, 3);
    // provider738 is registered under newsletter.confirmed.NewsletterConfirmViewModel.
    provider738 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 738, 3);
    provider739 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 739, 3);
    provider714 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 714, 3);
    provider720 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 720, 3);
    provider542 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 542, 3);
    provider558 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 558, 3);
    provider593 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 593, 3);
    provider594 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 594, 3);
    // provider537 is registered under pushreminder.PushReminderViewModel. Whether the reminder is
    // offered on the dashboard is decided by the ShouldShowPushReminderUseCase built in
    // provideDashboardUseCase.
    provider537 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 537, 3);
    // provider583 is registered under debug.DebugViewModel.
    provider583 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 583, 3);
    provider791 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 791, 3);
    provider752 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 752, 3);
    provider754 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 754, 3);
    provider886 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 886, 3);
    provider756 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 756, 3);
    // provider792 is registered under ratings.RatingViewModel.
    provider792 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 792, 3);
    // provider741 is registered under preferencessuggest.PreferencesSuggestViewModel, and
    // provider742 under profileandpref.ProfileAndPrefViewModel.
    provider741 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 741, 3);
    provider742 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 742, 3);
    // provider723 is registered under ui.modules.announcement.AnnouncementViewModel.
    provider723 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 723, 3);
    // provider713 is registered under PreferencesPanelCategoryViewModel.
    provider713 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 713, 3);
    provider727 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 727, 3);
    provider731 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 731, 3);
    provider732 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 732, 3);
    provider777 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 777, 3);
    provider778 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 778, 3);
    // provider619 is registered under AgreementSettingsViewModel, and provider620 under
    // BlogPushSettingsViewModel.
    provider619 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 619, 3);
    provider620 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 620, 3);
    provider598 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 598, 3);
    provider629 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 629, 3);
    provider630 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 630, 3);
    provider599 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 599, 3);
    provider750 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 750, 3);
    provider751 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 751, 3);
    provider753 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 753, 3);
    provider765 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 765, 3);
    provider766 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 766, 3);
    provider767 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 767, 3);
    provider768 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 768, 3);
    provider769 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 769, 3);
    // provider563 is registered under deliverypoints.map.DeliveryPointsMapViewModel.
    provider563 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 563, 3);
    // provider715 is registered under cartdelivery.CartDeliveryViewModel. The cart.delivery
    // variant is on provider885.
    provider715 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 715, 3);
    // Ids 160 to 177 are created last. Of these, 162, 170, 171, 172 and 175 have map entries.
    provider160 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 160, 3);
    provider161 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 161, 3);
    provider162 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 162, 3);
    provider163 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 163, 3);
    provider164 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 164, 3);
    provider165 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 165, 3);
    provider166 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 166, 3);
    provider167 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 167, 3);
    provider168 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 168, 3);
    provider169 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 169, 3);
    provider170 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 170, 3);
    provider171 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 171, 3);
    provider172 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 172, 3);
    provider173 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 173, 3);
    provider174 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 174, 3);
    provider175 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 175, 3);
    provider176 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 176, 3);
    provider177 = new app.camera.provider.SwitchingProvider<>(appComponent, this, 177, 3);
  }

  /**
   * Static accessor that takes the component as a parameter. It returns exactly what the
   * constructor received, null included.
   */
  public static SavedStateHandle getViewModelStoreOwner(UseCaseProvider useCaseProvider) {
    return useCaseProvider.viewModelStoreOwner;
  }

  /**
   * Builds a new ActivateEliteStatusUseCase on each call, from LoyaltyProgramRepository (through
   * getCustomerRepositoryProvider), AppPreferences and FilterState (through getDelayed71). Each
   * get() result is cast, so if a provider yields some other type, the call throws
   * ClassCastException.
   */
  public final ActivateEliteStatusUseCase provideEliteUseCase() {
    return new ActivateEliteStatusUseCase((LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(),
        (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (FilterState) appComponent.getDelayed71().get());
  }

  /**
   * The arguments are positional, and several have the same type: three IfShouldShowPopupUseCase values
   * built with 1, 0 and 2, and appPreferences repeated many times. Swapping two of them still
   * compiles but changes behaviour. The survey use case and the link navigator are built fresh
   * through their own provide methods rather than shared.
   */
  public final GetNextDashboardPopupUseCase provideDashboardUseCase() {
    // Java evaluates these arguments left to right, so the providers' get() calls run in this
    // order, including those inside provideSurveyUseCase and provideQueryLinkNavigator.
    // AppPreferences is fetched more than ten times, RegionConfig and LoyaltyProgramRepository
    // three times each, and BasketballRepository twice. Whether those fetches share instances
    // depends on appComponent's providers.
    return new GetNextDashboardPopupUseCase(new IfShouldShowPopupUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), 1), new ShouldShowPushReminderUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get()), new ShouldShowLoyaltyProgramAdUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (RegionConfig) appComponent.getUserSessionProvider().get()), new IfShouldShowPopupUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), 0), new IfShouldShowPopupUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), 2), provideSurveyUseCase(), new ShouldShowBasketballAdDialogUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (BasketballRepository) appComponent.getDelayed69().get()), new FilterNotApplicableAnnouncementsUseCase((AppInfo) appComponent.getAppInfoProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get()), new IsShowSuggestPreferencesDialogUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get()), new ShouldShowPushAgreementUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (RegionConfig) appComponent.getUserSessionProvider().get()), (RegionConfig) appComponent.getUserSessionProvider().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (ScreenRepository) appComponent.getDelayed51().get(), (SurveyRepository) appComponent.getDelayed72().get(), (BasketballRepository) appComponent.getDelayed69().get(), provideQueryLinkNavigator(), (StoreRepository) appComponent.getUserRepositoryProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get());
  }

  /**
   * Builds a new GetCurrentSurveyIfAvailableUseCase from SurveyRepository (getDelayed72) and
   * AppPreferences. provideDashboardUseCase calls it for its sixth argument.
   */
  public final GetCurrentSurveyIfAvailableUseCase provideSurveyUseCase() {
    return new GetCurrentSurveyIfAvailableUseCase((SurveyRepository) appComponent.getDelayed72().get(), (AppPreferences) appComponent.getPreferencesRepositoryProvider().get());
  }

  /**
   * Builds a new QueryLinkNavigator from AppPreferences, Analytics and RegionConfig
   * (getUserSessionProvider). provideDashboardUseCase passes the result as its sixteenth argument.
   */
  public final QueryLinkNavigator provideQueryLinkNavigator() {
    return new QueryLinkNavigator((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(), (RegionConfig) appComponent.getUserSessionProvider().get());
  }

  /**
   * Builds a new LogoutUseCase from nine dependencies: CartRepository (getDelayed67),
   * SharedPrefsEventCache (getEventQueueStorageProvider), AccountRepository
   * (getAuthRepositoryProvider), JallaVoHelper, UserDataPreferencesStore
   * (getPushTokenStorageProvider), PriledexHelper (getDelayed43), EasterEggRepository
   * (getDelayed77), FilterState and AppPreferences.
   */
  public final LogoutUseCase provideAccountUseCase() {
    return new LogoutUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (CartRepository) appComponent.getDelayed67().get(),
        (SharedPrefsEventCache) appComponent.getEventQueueStorageProvider().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(),
        (JallaVoHelper) appComponent.getSessionHelperProvider().get(), (UserDataPreferencesStore) appComponent.getPushTokenStorageProvider().get(),
        (PriledexHelper) appComponent.getDelayed43().get(), (EasterEggRepository) appComponent.getDelayed77().get(),
        (FilterState) appComponent.getDelayed71().get());
  }

  /**
   * Builds SetShippingMethodWithSavedPointUseCase with a new GetSavedPointDestinationCodeUseCase
   * nested as its third argument. AppPreferences is fetched twice, once for the outer use case and
   * once for the inner one, and StoreRepository comes from getUserRepositoryProvider.
   */
  public final com.renneno.ecommerce.domain.cart.delivery.SetShippingMethodWithSavedPointUseCase provideCartDeliveryOptionsUseCase() {
    return new com.renneno.ecommerce.domain.cart.delivery.SetShippingMethodWithSavedPointUseCase((CartRepository) appComponent.getDelayed67().get(),
        (AppPreferences) appComponent.getPreferencesRepositoryProvider().get(),
        new delivery.GetSavedPointDestinationCodeUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get()),
        (StoreRepository) appComponent.getUserRepositoryProvider().get());
  }

  /**
   * The casts show which type each getter yields: getDelayed63 gives ProductRepository,
   * getDelayed40 AppsFlyerManager, getDelayed56 LoyaltyCardRepository, getAuthRepositoryProvider
   * AccountRepository, getCustomerRepositoryProvider LoyaltyProgramRepository and
   * getUserSessionProvider RegionConfig. A new CreateLoyaltyCardUseCase from
   * provideLoyaltyCardUseCase fills the ninth argument, so each country change gets its own
   * instance.
   */
  public final ChangeCountryUseCase provideCountryUseCase() {
    return new ChangeCountryUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (Analytics) appComponent.getAnalyticsManagerProvider().get(), (CartRepository) appComponent.getDelayed67().get(), (JallaVoHelper) appComponent.getSessionHelperProvider().get(), (ProductRepository) appComponent.getDelayed63().get(), (AccountRepository) appComponent.getAuthRepositoryProvider().get(), (RegionConfig) appComponent.getUserSessionProvider().get(), (AppInfo) appComponent.getAppInfoProvider().get(), provideLoyaltyCardUseCase(), (AppsFlyerManager) appComponent.getDelayed40().get(), (LoyaltyProgramRepository) appComponent.getCustomerRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(), (PriledexHelper) appComponent.getDelayed43().get(), (EasterEggRepository) appComponent.getDelayed77().get(), (TokenRefreshInterceptor) appComponent.getTokenRefreshInterceptorProvider().get());
  }

  /**
   * Builds a new CreateLoyaltyCardUseCase from AppPreferences, LoyaltyCardRepository
   * (getDelayed56) and RegionConfig. provideCountryUseCase nests one of these in each use case it
   * creates.
   */
  public final CreateLoyaltyCardUseCase provideLoyaltyCardUseCase() {
    return new CreateLoyaltyCardUseCase((AppPreferences) appComponent.getPreferencesRepositoryProvider().get(), (LoyaltyCardRepository) appComponent.getDelayed56().get(), (RegionConfig) appComponent.getUserSessionProvider().get());
  }

  /**
   * The view models' providers keyed by class name (Hilt's view-model factory looks the requested class up by its
   * name). 178 in the first commit; only the view models in the build are entries.
   */
  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // builderWithExpectedSize only presizes the builder. Far more entries are put below, and the
    // builder grows to hold them. ImmutableMap keeps insertion order, but lookups do not depend on
    // it.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(6);
    // Keys are name strings, not Class literals, so a typo or a moved package still compiles and
    // only shows up as a failed lookup for that view model. Many simple names recur under
    // different packages, and only the full string tells them apart.
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.AccountViewModel",
        provider0);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsViewModel",
        provider1);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.help.HelpViewModel",
        provider12);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.help.faq.FaqViewModel",
        provider14);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel",
        provider15);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.help.contact.ContactViewModel",
        provider13);
    builder.put(
        "com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel",
        provider71);
    builder.put(
        "com.renneno.ecommerce.ui.modules.blog.BlogViewModel",
        provider20);
    builder.put(
        "com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionViewModel",
        provider170);
    builder.put(
        "app.survey.SurveyResultViewModel",
        provider171);
    builder.put(
        "app.ralveto.SurveyViewModel",
        provider156);
    builder.put(
        "app.rma.viewmodel.ReturnsViewModel",
        provider159);
    builder.put(
        "app.ui.screens3.ScreenViewModel",
        provider469);
    builder.put(
        "app.result.EasterEggResultViewModel",
        provider480);
    builder.put(
        "app.minigame.MiniGameViewModel",
        provider473);
    builder.put(
        "app.prilera.result.PrileRaResultViewModel",
        provider474);
    builder.put(
        "skijumpend.PrileRaEndViewModel",
        provider578);
    builder.put(
        "com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesViewModel",
        provider579);
    builder.put(
        "app.news.nav.BasketballNewsViewModel",
        provider659);
    builder.put(
        "loyalty.LoyaltyProgramNoCardViewModel",
        provider703);
    builder.put(
        "loyalty.LoyaltyProgramWelcomeViewModel",
        provider704);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.code.LoyaltyProgramCodeViewModel",
        provider705);
    builder.put(
        "com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsViewModel",
        provider708);
    builder.put(
        "searchstore.SearchStoreViewModel",
        provider745);
    builder.put(
        "producttechnology.ProductTechnologyViewModel",
        provider746);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.shipping.ProductShippingViewModel",
        provider747);
    builder.put(
        "com.renneno.ecommerce.ui.modules.configuratorupsell.ConfiguratorUpsellViewModel",
        provider748);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchViewModel",
        provider794);
    builder.put(
        "com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamViewModel",
        provider660);
    builder.put(
        "com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel",
        provider661);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.list.details.ReturnsDetailsViewModel",
        provider666);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.time.ReturnsTimeViewModel",
        provider795);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.reasons.ReturnsReasonsViewModel",
        provider796);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.select.ReturnsSelectViewModel",
        provider797);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.success.ReturnsSuccessViewModel",
        provider798);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.shipment.ReturnsShipmentViewModel",
        provider799);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.guest.confirm.ReturnsGuestConfirmViewModel",
        provider818);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodViewModel",
        provider819);
    builder.put(
        "rmadate.RmaDateViewModel",
        provider820);
    builder.put(
        "rmatime.RmaTimeViewModel",
        provider821);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.bank.ReturnsBankViewModel",
        provider838);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.guest.form.ReturnsGuestFormViewModel",
        provider839);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostViewModel",
        provider840);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.history.howto.RmaHowToViewModel",
        provider841);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.success.dhl.RmaDhlViewModel",
        provider842);
    builder.put(
        "rmacountry.RmaCountryViewModel",
        provider808);
    builder.put(
        "rmareason.RmaReasonViewModel",
        provider809);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.address.ReturnsAddressViewModel",
        provider810);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.success.RmaSuccessViewModel",
        provider811);
    builder.put(
        "returnsnumberlocation.NumberLocationViewModel",
        provider785);
    builder.put(
        "reasondialog.ReturnsReasonDialogViewModel",
        provider782);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.country.ReturnsCountryViewModel",
        provider781);
    builder.put(
        "returnsquantity.QuantityViewModel",
        provider780);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.common.date.ReturnsDateViewModel",
        provider779);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessViewModel",
        provider492);
    builder.put(
        "app.student.StudentViewModel",
        provider493);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryViewModel",
        provider494);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessViewModel",
        provider573);
    builder.put(
        "welbenix.benefits.WelbeNixBenefitsViewModel",
        provider574);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.howto.WelbeNixHowToViewModel",
        provider759);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel",
        provider761);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerViewModel",
        provider744);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel",
        provider743);
    builder.put(
        "app.donation.DonationBoxesViewModel",
        provider634);
    builder.put(
        "app.hilt.base.StickersRegulationsDialogViewModel",
        provider654);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerViewModel",
        provider655);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.stickers.StickersViewModel",
        provider686);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.stickers.exchange.StickersExchangeViewModel",
        provider721);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointViewModel",
        provider722);
    // CartPacketeryPointViewModel appears twice, once here and once on the next put, in different
    // packages. Each is bound to its own provider, and they must not be swapped.
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.CartPacketeryPointViewModel",
        provider707);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartpacketerypoint.CartPacketeryPointViewModel",
        provider712);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint.CartDhlPointViewModel",
        provider709);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel",
        provider706);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartinpost.CartInpostViewModel",
        provider764);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostViewModel",
        provider757);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartinvoiceaddress.CartInvoiceAddressViewModel",
        provider758);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupViewModel",
        provider775);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint.CartMeestPointViewModel",
        provider776);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.showroom.CartShowroomViewModel",
        provider762);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.CartDeliveryViewModel",
        provider885);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartfinal.CartFinalViewModel",
        provider763);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartshowroom.CartShowroomViewModel",
        provider783);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartbank.CartBankViewModel",
        provider784);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel",
        provider719);
    builder.put(
        "com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel",
        provider687);
    builder.put(
        "com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryViewModel",
        provider790);
    builder.put(
        "donationstart.DonationStartViewModel",
        provider802);
    builder.put(
        "donationrules.DonationRulesViewModel",
        provider803);
    builder.put(
        "donationboxes.DonationBoxesViewModel",
        provider806);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel",
        provider807);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.donation.summary.DonationSummaryViewModel",
        provider824);
    // This key does not follow the ViewModel naming of the others. Lookup matches the exact class
    // name only, so provider825 is reached for app.donation2.DonationRule and for nothing else.
    builder.put(
        "app.donation2.DonationRule",
        provider825);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel",
        provider826);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.portimao.info.PortimaoInfoViewModel",
        provider827);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.addedtocart.ProductAddedToCartViewModel",
        provider828);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.reviews.ReviewsViewModel",
        provider829);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.sizeinstruction.SizeInstructionViewModel",
        provider855);
    builder.put(
        "com.renneno.ecommerce.ui.modules.configurator.ConfiguratorViewModel",
        provider830);
    builder.put(
        "screens.ClothesMachineScannerViewModel",
        provider843);
    builder.put(
        "com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel",
        provider844);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.receipt.scanner.ReceiptScannerViewModel",
        provider845);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason.RmaSelectReasonViewModel",
        provider853);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.selectproducts.RmaSelectProductsViewModel",
        provider854);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostViewModel",
        provider865);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsViewModel",
        provider846);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.welbenix.coupons.WelbeNixCouponsViewModel",
        provider847);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressViewModel",
        provider833);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.delivery.newaddress.CartNewAddressViewModel",
        provider834);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.summary.CartSummaryViewModel",
        provider835);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryViewModel",
        provider860);
    builder.put(
        "com.renneno.ecommerce.ui.modules.newaddress.NewAddressViewModel",
        provider861);
    builder.put(
        "com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerViewModel",
        provider635);
    builder.put(
        "app.ui.storenearby.StoreNearbyViewModel",
        provider515);
    builder.put(
        "com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchViewModel",
        provider498);
    builder.put(
        "com.renneno.ecommerce.ui.modules.availabilityshowroom.AvailabilityShowroomViewModel",
        provider499);
    builder.put(
        "com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedViewModel",
        provider516);
    builder.put(
        "com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorViewModel",
        provider500);
    builder.put(
        "com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyViewModel",
        provider536);
    builder.put(
        "com.renneno.ecommerce.ui.modules.agreementprivacy.AgreementPrivacyViewModel",
        provider728);
    builder.put(
        "com.renneno.ecommerce.ui.modules.agreement.AgreementViewModel",
        provider754);
    builder.put(
        "com.renneno.ecommerce.ui.modules.appsflyeragreement.AppsFlyerAgreementViewModel",
        provider886);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.fornal.FornalViewModel",
        provider756);
    builder.put(
        "com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel",
        provider726);
    builder.put(
        "com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmViewModel",
        provider738);
    builder.put(
        "com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialogViewModel",
        provider714);
    builder.put(
        "cookies.CookiesViewModel",
        provider720);
    builder.put(
        "com.renneno.ecommerce.ui.modules.newsletter.success.NewsletterSuccessViewModel",
        provider739);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationViewModel",
        provider542);
    builder.put(
        "com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel",
        provider558);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerViewModel",
        provider593);
    builder.put(
        "com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionViewModel",
        provider594);
    builder.put(
        "com.renneno.ecommerce.ui.modules.pushreminder.PushReminderViewModel",
        provider537);
    builder.put(
        "com.renneno.ecommerce.ui.modules.debug.DebugViewModel",
        provider583);
    builder.put(
        "com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexViewModel",
        provider791);
    builder.put(
        "com.renneno.ecommerce.ui.modules.interview.InterviewViewModel",
        provider752);
    builder.put(
        "com.renneno.ecommerce.ui.modules.ratings.RatingViewModel",
        provider792);
    builder.put(
        "preferencessuggest.PreferencesSuggestViewModel",
        provider741);
    builder.put(
        "profileandpref.ProfileAndPrefViewModel",
        provider742);
    builder.put(
        "com.renneno.ecommerce.ui.modules.announcement.AnnouncementViewModel",
        provider723);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.PreferencesPanelCategoryViewModel",
        provider713);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors.PreferencesPanelColorsViewModel",
        provider727);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size.PreferencesPanelSizeViewModel",
        provider731);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.PreferencesPanelBirthdayViewModel",
        provider732);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard.PreferencesPanelDashboardViewModel",
        provider777);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelEndedBottomSheetDialogViewModel",
        provider778);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsViewModel",
        provider619);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsViewModel",
        provider620);
    builder.put(
        "orders.OrdersViewModel",
        provider598);
    builder.put(
        "ordersandreturns.OrdersAndReturnsViewModel",
        provider629);
    builder.put(
        "com.renneno.ecommerce.ui.modules.order.OrderViewModel",
        provider630);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.online.addreview.ReviewAddViewModel",
        provider599);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageViewModel",
        provider750);
    builder.put(
        "com.renneno.ecommerce.ui.modules.orderdetails.OrderDetailsViewModel",
        provider751);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.online.OrdersOnlineViewModel",
        provider753);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.CouponsViewModel",
        provider765);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b.B2BCouponDetailsViewModel",
        provider766);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank.BlankCouponDetailsViewModel",
        provider767);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image.ImageCouponDetailsViewModel",
        provider768);
    builder.put(
        "com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel",
        provider769);
    builder.put(
        "com.renneno.ecommerce.ui.modules.survey.start.SurveyStartViewModel",
        provider172);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryViewModel",
        provider16);
    builder.put(
        "com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementViewModel",
        provider17);
    builder.put(
        "com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialogViewModel",
        provider18);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryViewModel",
        provider23);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.list.OrderListViewModel",
        provider99);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsViewModel",
        provider98);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelViewModel",
        provider97);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsViewModel",
        provider95);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewViewModel",
        provider90);
    builder.put(
        "com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel",
        provider24);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel",
        provider28);
    // Ids 310 to 318 are put here in the order 310, 311, 312, 313, 314, 318, then 317. Put order
    // is irrelevant to lookup, but each key must appear only once.
    builder.put(
        "com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel",
        provider310);
    builder.put(
        "app.cart.error.PaymentViewModel",
        provider311);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesViewModel",
        provider312);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressViewModel",
        provider313);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressViewModel",
        provider314);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsViewModel",
        provider318);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankViewModel",
        provider317);
    builder.put(
        "com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsViewModel",
        provider447);
    builder.put(
        "com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapViewModel",
        provider563);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cartdelivery.CartDeliveryViewModel",
        provider715);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.success.CartSuccessViewModel",
        provider33);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cart.CartViewModel",
        provider30);
    builder.put(
        "cartdiscount.CartDiscountCodeViewModel",
        provider301);
    builder.put(
        "taltenix.AccountViewModel",
        provider302);
    builder.put(
        "app.profile.ProfileViewModel",
        provider331);
    builder.put(
        "app.navigation3.ScannerViewModel",
        provider420);
    builder.put(
        "com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityViewModel",
        provider421);
    builder.put(
        "app.ecommerce.ui2.ProductDetailViewModel",
        provider428);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapViewModel",
        provider478);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profile.address.AddressViewModel",
        provider332);
    builder.put(
        "app.account.profile.PassChangeViewModel",
        provider333);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel",
        provider334);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.SettingsViewModel",
        provider335);
    builder.put(
        "app.account.emailchange.EmailChangeViewModel",
        provider315);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuViewModel",
        provider336);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeViewModel",
        provider438);
    builder.put(
        "account.DeleteAccountViewModel",
        provider337);
    builder.put(
        "com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmedDialogViewModel",
        provider316);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListViewModel",
        provider418);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsViewModel",
        provider419);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioViewModel",
        provider461);
    builder.put(
        "couponscanner.CouponScannerViewModel",
        provider467);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsViewModel",
        provider417);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyViewModel",
        provider422);
    builder.put(
        "availability.AvailabilityNotifyViewModel",
        provider735);
    builder.put(
        "app.dornevo.DorneVoViewModel",
        provider755);
    builder.put(
        "com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryViewModel",
        provider371);
    builder.put(
        "com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel",
        provider488);
    builder.put(
        "com.renneno.ecommerce.ui.modules.registration.RegistrationViewModel",
        provider320);
    builder.put(
        "com.renneno.ecommerce.ui.modules.passreset.PassResetViewModel",
        provider321);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel",
        provider400);
    builder.put(
        "app.rma2.RmaReturnViewModel",
        provider401);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormViewModel",
        provider482);
    builder.put(
        "app.guestorder.ReturnsGuestViewModel",
        provider521);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoViewModel",
        provider522);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchViewModel",
        provider523);
    builder.put(
        "presentation.ReturnStoreViewModel",
        provider602);
    builder.put(
        "com.renneno.ecommerce.ui.modules.returns.list.ReturnsListViewModel",
        provider603);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonViewModel",
        provider649);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodViewModel",
        provider770);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsViewModel",
        provider771);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.RmaShippingDetailsViewModel",
        provider701);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.store.search.RmaStoreSearchViewModel",
        provider702);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressViewModel",
        provider718);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel",
        provider772);
    builder.put(
        "returns.ReturnDateViewModel",
        provider773);
    builder.put(
        "app.ui.lambdas.ReturnTimeViewModel",
        provider774);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankViewModel",
        provider716);
    builder.put(
        "app.returns.hilt.ReturnCountryViewModel",
        provider717);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.avatar.AvatarViewModel",
        provider490);
    builder.put(
        "app.base.PushAgreementViewModel",
        provider491);
    builder.put(
        "com.renneno.ecommerce.ui.modules.welbenix.start.WelbeNixStartViewModel",
        provider496);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.orders.stationary.OrdersStationaryViewModel",
        provider518);
    builder.put(
        "com.renneno.ecommerce.ui.modules.favshowroom.list.FavShowroomListViewModel",
        provider639);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomListViewModel",
        provider729);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.favshowroom.search.FavShowroomSearchViewModel",
        provider730);
    builder.put(
        "com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchViewModel",
        provider700);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsViewModel",
        provider427);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel",
        provider430);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel",
        provider434);
    builder.put(
        "brilemex.BrileMexViewModel",
        provider451);
    builder.put(
        "com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel",
        provider435);
    builder.put(
        "app.benefits.ConfirmBottomDialogViewModel",
        provider436);
    builder.put(
        "com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsViewModel",
        provider437);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel",
        provider406);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonViewModel",
        provider407);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionViewModel",
        provider408);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel",
        provider402);
    builder.put(
        "claim.success.ClaimSuccessViewModel",
        provider403);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankViewModel",
        provider404);
    builder.put(
        "claim.country.ClaimCountryViewModel",
        provider405);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoViewModel",
        provider410);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinViewModel",
        provider411);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationViewModel",
        provider412);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsViewModel",
        provider413);
    builder.put(
        "app.filters.actions.FiltersDashboardViewModel",
        provider414);
    builder.put(
        "app.personalization.filters.FiltersUserViewModel",
        provider415);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryViewModel",
        provider475);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeViewModel",
        provider476);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorViewModel",
        provider477);
    builder.put(
        "com.renneno.ecommerce.ui.modules.wishlist.WishlistViewModel",
        provider424);
    builder.put(
        "app.prilera.PrileRaViewModel",
        provider423);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingViewModel",
        provider433);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel",
        provider426);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.about.AboutViewModel",
        provider501);
    builder.put(
        "app.account.regulations.RegulationWebviewViewModel",
        provider502);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsViewModel",
        provider671);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel",
        provider503);
    builder.put(
        "app.announcement.AnnouncementViewModel",
        provider760);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponArchiveViewModel",
        provider504);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.add.CouponAddViewModel",
        provider676);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.coupon.CouponViewModel",
        provider677);
    builder.put(
        "com.renneno.ecommerce.ui.modules.helpform.HelpFormViewModel",
        provider568);
    builder.put(
        "com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryViewModel",
        provider569);
    builder.put(
        "com.renneno.ecommerce.ui.modules.help.HelpViewModel",
        provider644);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails.FaqDetailsViewModel",
        provider570);
    builder.put(
        "com.renneno.ecommerce.ui.modules.notification.NotificationViewModel",
        provider429);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.ar3d.ProductAR3DViewModel",
        provider441);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewViewModel",
        provider416);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationViewModel",
        provider453);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.history.LoyaltyProgramHistoryViewModel",
        provider454);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdViewModel",
        provider507);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.ad.LoyaltyProgramAdViewModel",
        provider724);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyProgramJoinViewModel",
        provider725);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelViewModel",
        provider508);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryViewModel",
        provider509);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsViewModel",
        provider510);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltySummaryViewModel",
        provider624);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.LoyaltyOnboardingViewModel",
        provider625);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations.LoyaltyRegulationsViewModel",
        provider710);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error.SubscriptionViewModel",
        provider711);
    builder.put(
        "loyaltysubad.LoyaltySubAdViewModel",
        provider736);
    builder.put(
        "loyaltysubscription.LoyaltySubActivationViewModel",
        provider737);
    builder.put(
        "loyaltypreview.LoyaltyCardPreviewViewModel",
        provider804);
    builder.put(
        "com.renneno.ecommerce.ui.modules.account.loyalty.military.LoyaltyMilitaryViewModel",
        provider805);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyCardJoinViewModel",
        provider733);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.info.LoyaltyProgramInfoViewModel",
        provider734);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyProgramDashboardViewModel",
        provider740);
    builder.put(
        "com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyCardDashboardViewModel",
        provider800);
    builder.put(
        "loyalty2.LoyaltyTemplatePreviewViewModel",
        provider626);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel",
        provider46);
    builder.put(
        "com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryViewModel",
        provider47);
    builder.put(
        "com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel",
        provider48);
    builder.put(
        "com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel",
        provider49);
    builder.put(
        "com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageViewModel",
        provider51);
    builder.put(
        "app.error.generic.LoyaltyErrorViewModel",
        provider72);
    builder.put(
        "app.loyalty.welcome.LoyaltyWelcomeDialogViewModel",
        provider73);
    builder.put(
        "app.loyalty2.LoyaltyViewModel",
        provider87);
    builder.put(
        "com.renneno.ecommerce.ui.modules.main.MainViewModel",
        provider89);
    builder.put(
        "com.renneno.ecommerce.ui.modules.onboard.OnboardViewModel",
        provider96);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel",
        provider126);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel",
        provider127);
    builder.put(
        "com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyViewModel",
        provider108);
    builder.put(
        "com.renneno.ecommerce.ui.modules.terms.TermsViewModel",
        provider175);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel",
        provider121);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioViewModel",
        provider120);
    builder.put(
        "com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartViewModel",
        provider4);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionViewModel",
        provider114);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsViewModel",
        provider91);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoViewModel",
        provider92);
    builder.put(
        "com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoViewModel",
        provider93);
    builder.put(
        "app.reviews.ProductReviewsViewModel",
        provider94);
    builder.put(
        "com.renneno.ecommerce.ui.modules.splash.SplashViewModel",
        provider162);
    // buildOrThrow throws IllegalArgumentException if any key was put twice, so a copied put with
    // an unchanged name fails when this map is built. LazyClassKeyMap.of then answers Class
    // lookups through each class's name.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * Always returns an empty ImmutableMap, so no view model in this component is created through an
   * assisted factory.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
