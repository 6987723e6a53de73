/*
 * Serves as the per-fragment injection component, created once per build of ViewModelComponent's
 * fragment builder; fragment injectors call its inject methods to set the fragments' fields.
 * Values come from AppModule's providers, from a location tracker memoized in a DoubleCheck, or
 * from objects built new on each call. View-model factories are forwarded to the
 * ViewModelComponent. Beyond that one memoized tracker, the methods keep no state between calls.
 */
package app.navigation7;

import androidx.fragment.app.Fragment;

import app.core.LocationTracker;

import app.navigation4.Navigation4Component;

import app.wrappers.ProductListingFragmentInjector;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment;

import app.navigation4.DashboardCategoryFragmentInjector;

import app.core.PlayerFactory;

import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment;

import app.error.generic.GenericErrorFragmentInjector;
import app.help.navigation.HelpFragmentInjector;
import app.loyalty.welcome.LoyaltyWelcomeDialogFragmentInjector;
import app.ui.compose2.RmaHistoryFragmentInjector;

import app.ui.errors.CouponDuplicateErrorComponent;

import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment;

import dagger.internal.DoubleCheck;

import dagger.internal.Provider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, Navigation4Component, GeneratedComponent,
        DashboardCategoryFragmentInjector, GenericErrorFragmentInjector, CouponDuplicateErrorComponent, ProductListingFragmentInjector, HelpFragmentInjector, webview.BaseFragment_GeneratedInjector, app.pdf.PdfFragmentInjector, app.navigation.ProductAction, LoyaltyWelcomeDialogFragmentInjector, RmaHistoryFragmentInjector,
        app.elrinia.ui.ElriNiaFragmentInjector, app.lorvalia.LorvaLiaDialogFragmentComponent, app.donation2.AccountViewModel, app.donation3.DonationStartFragment_GeneratedInjector, app.blog.ui.BlogFragmentInjector,
        app.events.RennenoEventDetailsFragmentInjector,
        productphoto360.ProductPhoto360FragmentInjector,
        productdialogs.ProductDeliveryDelayBottomDialogInjector,
        app.ui.productdetails.ProductDetailsFragmentInjector,
        app.base2.ShippingInfoFragmentInjector, app.account.PassResetFragmentInjector,
        app.navigation5.ProductReturnInfoEntryPoint,
        app.reviews.ComponentBuilder,
        taxonomy.category.TaxonomyCategoryFragmentInjector,
        app.ui.landingpage.LandingPageEntryPoint,
        account.nav.AccountComponentEntryPoint,
        app.profile.ProfileFragment_GeneratedInjector,
        address.AddressFragment_GeneratedInjector,
        app.account.profile.PassChangeFragmentInjector,
        app.account.change.NewAddressFragmentComponent,
        app.logout.SettingsFragment_GeneratedInjector,
        app.about.AboutFragmentComponent,
        licenses.LicensesFragmentEntryPoint,
        app.account.emailchange.EmailChangeComponent,
        navdirections.AppComponent,
        app.orders.OrdersMenuFragmentInjector,
        app.compose.wardrobe.WardrobeFragmentComponent,
        app.obderio.nav.AppInfo, app.compose2.ObdeRioFragment_GeneratedInjector,
        app.ui.couponscanner.CouponScannerSuccessFragmentBase_GeneratedInjector,
        account.DeleteAccountComponent,
        app.account.coupons.CouponListFragmentInjector,
        app.coupon2.CouponGroupsComponent,
        account.coupons.CouponDetailsDialogFragmentInjector,
        app.coupon.CouponApplyErrorDialogFragmentInjector,
        couponsmerge.CouponsMergeDialogEntryPoint, clothesmachinemerge.WelbeNixCouponsMergeDialogEntryPoint,
        wishlistui.WishListEntryPoint, wishlistui.WishListErrorEntryPoint,
        coupons.CouponGuestFragmentComponent,
        app.ui.cart.CartRemoveDialogComponent, app.ui.dispatch.CartOutOfStockDialogInjector,
        carterror.GeneralCartErrorDialog_GeneratedInjector,
        app.cart.error.CartErrorDialogHilt_GeneratedInjector,
        app.filters2.FiltersSuccessDialogFragmentInjector,
        app.licenses.hilt.LicenseDetailFragmentInjector,
        app.ui.storenearby.StoreNearbyEntryPoint,
        app.student.StudentInjector,
        app.mail.nav.StudentMailFragmentComponent,
        military.MilitaryFragmentInjector, app.ui.military.MilitarySuccessFragmentInjector,
        app.ui.compose3.StudentSuccessFragmentInjector,
        welbenix.benefits.WelbeNixBenefitsFragmentInjector,
        stickers.error.StickersErrorInjector, account.rma.dialogs.NewAddressErrorComponent,
        app.navigation2.ReceiptErrorDialogFragmentInjector,
        app.elite.EliteActivationSuccessFragmentInjector,
        receipt.start.ReceiptStartDialogFragmentInjector,
        app.donation4.DonationSuccessFragmentInjector,
        ui.filters.FiltersAdDialogFragment_GeneratedInjector,
        app.donation.DonationBoxesDialogInjector,
        app.hilt.base.FragmentEntryPoint,
        app.stickers2.StickersScannerScopedComponent,
        app.stickers.StickersFragmentInjector,
        app.ui.donation.DonationAddressInjector,
        app.donation.summary.DonationSummaryFragmentInjector,
        app.taltenix.LoginSuggestBottomDialogInjector,
        survey.SurveyStartInjector, app.compose3.SurveyFragmentComponent, app.survey.SurveyResultInjector,
        app.ralveto.PrileRaInfoFragment_GeneratedInjector, app.rma.viewmodel.PrileRaStartFragment_GeneratedInjector, app.ui.screens3.PrileRaTutorialFragment_GeneratedInjector, app.prilera.FragmentInjector,
        ranking.AppComponent,
        app.minigame.PrileRaGameFragmentInjector,
        app.altavex.PrileRaEndFragmentInjector,
        app.ui.basketballstart.BasketballStartEntryPoint,
        app.prilera.result.PrileRaResultFragmentComponent,
        app.cart2.CartOverviewEntryPoint,
        galnovo.CartOverviewExitDialogEntryPoint, app.ui.dialog.NonUkrainianAddressErrorDialogInjector,
        app.cart.addresses.ConfigManager,
        app.coupons.CartOverviewCouponsFragmentInjector,
        app.ui3.CartNewAddressFragment_GeneratedInjector,
        app.cart.invoice.CartInvoiceAddressFragment_GeneratedInjector,
        app.cart.success.FragmentInjector,
        app.cart3.CartOverviewDeliveryDialogInjector,
        app.cart.hilt.CartOverviewPaymentDialogInjector,
        order.navigation.OrderListFragmentInjector,
        app.account.orders.OrderDetailsFragmentInjector,
        app.faq.FaqFragmentInjector,
        app.inbox.InboxFragmentInjector,
        app.nav.regulation.FragmentInjector,
        app.account.contact.ContactFragment_GeneratedInjector,
        app.loyalty.info.LoyaltyInfoEntryPoint,
        app.loyalty.join.LoyaltyJoinFragment_GeneratedInjector,
        app.ui.personalization.PersonalizationComponent,
        app.ui.ambassadors.AmbassadorsFragmentBase_GeneratedInjector,
        ambassador.details.AmbassadorDetailsFragment_GeneratedInjector,
        app.account.brilemex.AppsFlyerHelper,
        app.filters.actions.FiltersDashboardComponent,
        app.wishlist.WishlistComponent,
        app.product.carousel.ProductCarouselComponent,
        app.errors.FragmentInjector,
        app.personalization.filters.AppComponent,
        app.ui.screens.FiltersCategoryFragment_GeneratedInjector,
        app.ui.filters.FiltersSizeFragmentInjector,
        app.filters.FiltersColorFragmentInjector,
        app.loyalty.LoyaltyCardPreviewComponent,
        app.loyalty.qr.LoyaltyCardQrFragmentComponent,
        app.ui2.LoyaltyAdFragmentInjector,
        app.loyalty.ui.LoyaltyCardPersonalizationFragmentInjector,
        app.ordercancel.OrderCancelComponent,
        order.OrderProductsFragment_GeneratedInjector,
        app.nav.reviews.AddReviewComponent,
        app.rma.nav.ReturnStartFragment_GeneratedInjector,
        app.ui.rma2.ReturnSelectProductsComponent,
        app.rma2.ReturnReasonFragmentInjector,
        app.rma.returns.ReturnSelectReasonComponent,
        returns.shipping.ui.ReturnShippingMethodFragmentComponent,
        com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShipmentDetailsFragment_GeneratedInjector,
        app.address.ReturnAddressFragmentInjector,
        com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessFragment_GeneratedInjector,
        returns.AppInfo, app.ui.lambdas.AddReviewViewModel,
        app.ui.base.BankFragmentEntryPoint, app.returns.hilt.ReturnCountryDialogFragmentInjector,
        app.rma.RmaGuestFormFragmentInjector,
        app.guestorder.RmaGuestConfirmFragment_GeneratedInjector,
        app.delivery.rma.RmaInfoFragmentComponent,
        ui.returnstore.success.ReturnStoreSuccessInjector,
        presentation.ReturnStoreFragment_GeneratedInjector,
        app.news.nav.BasketballNewsFragment_GeneratedInjector,
        com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamFragment_GeneratedInjector,
        com.renneno.ecommerce.ui.modules.basketball.BasketballMainFragment_GeneratedInjector,
        app.returns2.FragmentComponentManager,
        app.rma.details.RmaDetailsFragmentGeneratedInjector,
        app.ui.rma.RmaProductsFragmentInjector,
        telnobex.TelnoBexFragment_GeneratedInjector,
        app.ui.rmareason.ClaimReasonFragmentBase_GeneratedInjector,
        app.hilt.dialog.ClaimSolutionDialogFragmentInjector,
        app.claim.ClaimQuantityDialogFragmentInjector,
        app.returns.quantity.FragmentInjector,
        app.rma3.ClaimShippingMethodInjector,
        claim.ClaimBankFragment_GeneratedInjector,
        claim.country.ClaimCountryFragmentComponent,
        claim.success.ClaimSuccessFragment_GeneratedInjector,
        app.registration.RegistrationFragment_GeneratedInjector,
        app.auth.LoginFragment_GeneratedInjector,
        app.availability4.ProductAvailabilityFragmentInjector,
        app.ecommerce.ui2.ProductStoresFragmentInjector,
        app.storemap.ProductStoresMapInjector,
        app.productcard.FragmentGeneratedInjector,
        app.availability5.ProductAvailabilityDuplicateFragmentInjector,
        app.availability6.FragmentInjector,
        app.availability.hilt.ConfirmAvailabilityNotifyDialogInjector,
        app.availability2.ConfirmAgainAvailabilityNotifyDialogInjector,
        availability.AvailabilityNotifyFragmentEntryPoint,
        availability.ConfirmAvailabilityNotifyComponent, availability.ConfirmAgainAvailabilityNotifyComponent,
        unavailable.AnalyticsEventSink, productdialogs.ProductUnavailableSizeDialogInjector,
        app.navigation3.ScannerFragmentInjector {

    // The app-wide graph from which the analytics, preferences, session, account and push-token
    // objects below are read.
    public final AppModule applicationComponent;

    // The activity-level component that built this one; only getHiltInternalFactoryFactory uses
    // it.
    public final ViewModelComponent viewModelComponent;

    // Memoized through DoubleCheck, so every get on one FragmentComponent returns the same
    // LocationTracker, while each new component gets its own.
    public final Provider<LocationTracker> provider;

    // The fragment handed to the builder; it is null if the builder's fragment step was never
    // called.
    public final Fragment fragment;

    public FragmentComponent(AppModule applicationComponent, ActivityComponent activityComponent, ViewModelComponent viewModelComponent, Fragment fragment) {
        this.applicationComponent = applicationComponent;

        this.viewModelComponent = viewModelComponent;

        this.fragment = fragment;

        // DoubleCheck calls the wrapped provider on the first get, not here, so by the time that
        // provider runs against this component all the fields above are already set.
        this.provider = DoubleCheck.provider(new FragmentScopedProvider(this));
    }

    /** The dashboard's injector (HiltDashboardFragment): its location tracker is this fragment's scoped one. */
    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
        // Repeated injection through this component hands back the same tracker, not a new one.
        fragment.appLocationManager = provider.get();
    }

    /** A dashboard page's injector (HiltDashboardCategoryFragment): the video player source its rows share. */
    @Override
    public void injectDashboardCategoryFragment(DashboardCategoryFragment fragment) {
        // Builds a new PlayerFactory on each call from the application context, so it does not
        // hold on to the fragment's context; requireContext throws if the fragment is not attached
        // yet.
        fragment.exoPlayerHelper = new PlayerFactory(fragment.requireContext().getApplicationContext());
    }

    /** A Categories page's injector (HiltTaxonomyCategoryFragment): its analytics. */
    @Override
    public void injectTaxonomyCategoryFragment(com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment fragment) {
        // The cast assumes AppModule's analytics provider yields an Analytics; any other type
        // fails here with a ClassCastException.
        fragment.analytics = (Analytics) applicationComponent.getAnalyticsManagerProvider().get();
    }

    /** The product listing's injector (app.wrappers.HiltBaseFragment): its analytics. */
    @Override
    public void injectProductListingFragment(ProductListingFragment fragment) {
        // Uses the same analytics source as the taxonomy page; whether the two receive one shared
        // object depends on AppModule's provider.
        fragment.analytics = (Analytics) applicationComponent.getAnalyticsManagerProvider().get();
    }

    /** The registration screen's injector (HiltRegistrationFragment): the app's preferences. */
    @Override
    public void injectRegistrationFragment(com.renneno.ecommerce.ui.modules.registration.RegistrationFragment fragment) {
        // The preferences object is cast to AppPreferences, while the social login helper on the
        // next line is constructed anew on every injection.
        fragment.appUtils = (app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get();
        fragment.socialLoginHelper = new com.renneno.ecommerce.util.SocialLoginHelper();
    }

    /** The auth/registration version's injector (its Hilt_RegistrationFragment): the app's preferences, its analytics. */
    public void injectAuthRegistrationFragment(com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment fragment) {
        // Unlike the other RegistrationFragment, this one gets analytics instead of a social login
        // helper, and both read preferences from the same provider.
        fragment.appUtils = (app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get();
        fragment.analytics = (Analytics) applicationComponent.getAnalyticsManagerProvider().get();
    }

    /** The login screen's injector (HiltLoginFragment): its Google and Facebook sign-in. */
    @Override
    public void injectLoginFragment(com.renneno.ecommerce.ui.modules.auth.login.LoginFragment fragment) {
        // Gets a new helper of its own, not the one a registration screen received.
        fragment.socialLoginHelper = new com.renneno.ecommerce.util.SocialLoginHelper();
    }

    /** The help form's and help categories' injector (ui/modules/help/BaseFragment): the live chat over the fragment's activity, the app's info. */
    public void injectHelpScreen(Fragment fragment) {
        // The two checks are independent, and a fragment of neither type is left untouched with no
        // error; the live chat helper holds the activity itself rather than the application
        // context, and requireActivity throws if the fragment is detached.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.helpform.HelpFormFragment) {
            ((com.renneno.ecommerce.ui.modules.helpform.HelpFormFragment) fragment).liveChatHelper = new com.renneno.ecommerce.util.LiveChatHelper(
                    fragment.requireActivity(), (app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get(),
                    (com.renneno.ecommerce.data.repositories.AccountRepository) applicationComponent.getAuthRepositoryProvider().get());
        }
        // Help categories get a new AppInfo over the application context, whereas MainActivity
        // takes AppInfo from AppModule's provider.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryFragment) {
            ((com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryFragment) fragment).appInfo = new core.AppInfo(fragment.requireContext().getApplicationContext());
        }
    }

    /** The injector of base.BaseFragment's and searchscreen.BaseFragment's screens: the store search's location tracker is this fragment's scoped one, the debug containers' video player source a new one. */
    public void injectBaseFragment(Fragment fragment) {
        // Each check runs in turn with no early return, so only the branch matching the fragment's
        // class assigns anything; the store search reads the same memoized tracker as the
        // dashboard path.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.searchstore.SearchStoreFragment) {
            ((com.renneno.ecommerce.ui.modules.searchstore.SearchStoreFragment) fragment).appLocationManager = provider.get();
        }
        // A new PlayerFactory per injection, built the same way as for the dashboard pages.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexFragment) {
            ((com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexFragment) fragment).exoPlayerHelper = new PlayerFactory(fragment.requireContext().getApplicationContext());
        }
        // The agreement screen gets a new permission manager over the application context, plus
        // the session helper cast to JallaVoHelper, which comes from the same provider that
        // MainActivity's jallaVo field uses.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.agreement.AgreementFragment) {
            ((com.renneno.ecommerce.ui.modules.agreement.AgreementFragment) fragment).notificationPermissionManager = new common.NotificationPermissionManager(fragment.requireContext().getApplicationContext());
            ((com.renneno.ecommerce.ui.modules.agreement.AgreementFragment) fragment).jallaVoHelper = (com.renneno.ecommerce.util.JallaVoHelper) applicationComponent.getSessionHelperProvider().get();
        }
        // Wraps the shared AppPreferences in the cartinvoiceaddress package's
        // PreferencesRepository, built anew on each injection.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressFragment) {
            ((com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressFragment) fragment).preferencesRepository =
                new com.renneno.ecommerce.ui.modules.cartinvoiceaddress.PreferencesRepository((app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get());
        }
        // Builds a scanner factory from the application context and the constant 0; the account
        // package's scanner fragment further down gets the same.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerFragment) {
            ((com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerFragment) fragment).barcodeAnalyzerFactory = new barcode.BarcodeScannerFactory(fragment.requireContext().getApplicationContext(), 0);
        }
        // This WelbeNixCouponsFragment gets a preferences.PreferencesRepository built over the
        // object from getPreferences, not over AppPreferences itself.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsFragment) {
            ((com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsFragment) fragment).preferencesRepository =
                new preferences.PreferencesRepository(((app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get()).getPreferences());
        }
        // The account package's WelbeNixCouponsFragment is a different class and gets
        // repository.PreferencesRepository, built from AppPreferences and the push-token store
        // cast to UserDataPreferencesStore.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.account.welbenix.coupons.WelbeNixCouponsFragment) {
            ((com.renneno.ecommerce.ui.modules.account.welbenix.coupons.WelbeNixCouponsFragment) fragment).preferencesRepository =
                new repository.PreferencesRepository((app.cart5.AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get(), (app.cart5.UserDataPreferencesStore) applicationComponent.getPushTokenStorageProvider().get());
        }
        // Receives only a new ResourceProvider; nothing here is read from AppModule.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostFragment) {
            ((com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostFragment) fragment).resourceProvider = new common.ResourceProvider();
        }
        // Mirrors the other WelbeNixScannerFragment branch and gets its own new factory.
        if (fragment instanceof com.renneno.ecommerce.ui.modules.account.welbenix.scanner.WelbeNixScannerFragment) {
            ((com.renneno.ecommerce.ui.modules.account.welbenix.scanner.WelbeNixScannerFragment) fragment).barcodeAnalyzerFactory = new barcode.BarcodeScannerFactory(fragment.requireContext().getApplicationContext(), 0);
        }
    }

    /** The fragment's view models come from its activity's view-model keys and components. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwards to the activity's component, which rebuilds its key map on every call, so each
        // call here returns a newly made factory.
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
