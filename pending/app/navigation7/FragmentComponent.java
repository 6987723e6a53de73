package app.navigation7;

import androidx.fragment.app.Fragment;

import app.ui.dialog.DialogComponent;

import app.ui.dialog.DialogFragmentComponent;

import account.nav.AccountComponentEntryPoint;

import military.MilitaryComponent;

import app.ui.military.MilitaryUiComponent;

import app.student.StudentComponent;

import app.mail.nav.MailNavComponent;

import app.ui.compose3.ComposeComponent3;

import app.ui.avatar.AvatarComponent;

import navigation.NavigationComponent;

import account.coupons.CouponsComponent;

import app.coupon.CouponComponent;

import app.coupon2.ObdeRioComponent;

import coupons.CouponsListComponent;

import app.account.coupons.AccountCouponsComponent;

import app.compose2.ComposeComponent2;

import app.obderio.nav.ObdeRioNavComponent;

import app.welbenix.WelbeNixComponent;

import app.ui.coupon.CouponUiComponent;

import app.ui.couponscanner.CouponScannerComponent;

import app.help.navigation.HelpNavigationComponent;

import app.account.contact.AccountContactComponent;

import app.faq.FaqComponent;

import app.hilt.fragment.HiltFragmentComponent;

import app.inbox.InboxComponent;

import app.injection.InjectionComponent;

import app.ui2.AppUiComponent;

import app.loyalty.ui.LoyaltyUiComponent;

import app.loyalty.LoyaltyComponent;

import app.loyalty.qr.LoyaltyQrComponent;

import app.ui.loyalty2.Loyalty2Component;

import app.loyalty.info.LoyaltyInfoEntryPoint;

import app.loyalty.join.LoyaltyJoinFragmentComponent;

import loyalty2.LoyaltyComponent2;

import app.loyalty.welcome.LoyaltyWelcomeComponent;

import app.orders.OrdersComponent;

import app.nav.reviews.ReviewsNavComponent;

import app.ordercancel.OrderCancelComponent;

import app.account.orders.OrderDetailsFragmentInjector;

import order.navigation.OrderNavigationComponent;

import order.OrderComponent;

import app.ui.personalization.PersonalizationComponent;

import app.ui.ambassadors.AmbassadorsComponent;

import ambassador.details.AmbassadorDetailsComponent;

import app.account.brilemex.BrileMexComponent;

import app.brilemex.BrileMexSearchComponent;

import ui.filters.FiltersComponent;

import app.ui.screens.ScreensComponent;

import app.filters.FilterScreenComponent;

import app.filters.actions.FilterActionsComponent;

import app.lorvalia.LorvaLiaComponent;

import app.ui.filters.UiFiltersComponent;

import app.filters2.Filters2Component;

import app.personalization.filters.PersonalizationFiltersComponent;

import app.profile.ProfileFragmentComponent;

import address.AddressComponent;

import app.account.change.NewAddressFragmentComponent;

import account.rma.dialogs.RmaDialogsComponent;

import account.AccountComponent;

import app.account.emailchange.EmailChangeComponent;

import app.account.profile.AccountProfileComponent;

import claim.ClaimComponent;

import claim.country.ClaimCountryComponent;

import app.ui.rmareason.RmaReasonComponent;

import telnobex.TelnoBexComponent;

import app.claim.AccountClaimComponent;

import app.rma3.Rma3Component;

import app.hilt.dialog.HiltDialogComponent;

import claim.success.ClaimSuccessComponent;

import app.guestorder.GuestOrderComponent;

import app.rma.RmaComponent;

import app.ui.compose2.ComposeScreenComponent;

import app.rma.details.RmaDetailsComponent;

import app.delivery.rma.DeliveryRmaComponent;

import app.ui.rma.UiRmaComponent;

import app.ui.base.BankFragmentEntryPoint;

import app.returns.hilt.ReturnsHiltComponent;

import app.rma2.Rma2Component;

import app.rma.returns.ReturnSelectReasonComponent;

import app.ui.rma2.UiRma2Component;

import app.returns.quantity.ReturnsQuantityComponent;

import app.returns.ReturnsComponent;

import app.address.AddressComponent2;

import returns.ReturnsComponent2;

import app.ui.lambdas.LambdasComponent;

import returns.shipping.ui.ShippingUiComponent;

import app.rma.nav.RmaNavComponent;

import presentation.PresentationComponent;

import app.returns2.FragmentComponentManager;

import ui.returnstore.success.ReturnStoreSuccessComponent;

import app.returns3.Returns3Component;

import app.logout.LogoutComponent;

import app.about.AboutComponent;

import app.agreement.AgreementComponent;

import app.toggle.ToggleComponent;

import app.cookies.CookiesComponent;

import navdirections.NavDirectionsComponent;

import app.logging.LoggingComponent;

import app.logging.LoggingComponent2;

import app.ui.debug.DebugComponent;

import zenrarex.ZenraRexComponent;

import licenses.LicensesComponent;

import app.licenses.hilt.LicensesHiltComponent;

import app.availability.AvailabilityComponent;

import app.account.regulations.RegulationsComponent;

import app.account.regulations.RegulationsComponent2;

import app.prilera.PrileRaComponent;

import app.altavex.PrileRa2Component;

import app.minigame.MinigameComponent;

import app.ralveto.PrileRa3Component;

import ranking.RankingComponent;

import app.prilera.result.PrileRaResultComponent;

import app.rma.viewmodel.RmaViewModelComponent;

import app.ui.screens3.ScreensComponent3;

import app.stickers.StickersComponent;

import stickers.error.StickersErrorComponent;

import app.hilt.base.HiltBaseComponent;

import app.stickers2.Stickers2Component;

import app.compose.wardrobe.WardrobeComponent;

import app.cart.CartComponent;

import app.announcement.AnnouncementComponent;

import app.auth.consents.ConsentsComponent;

import norrerel.NorreRelComponent;

import app.nav.actions.NavActionsComponent;

import app.registration.RegistrationDirections;

import availability.AvailabilityComponent2;

import app.availability.hilt.AvailabilityHiltComponent;

import app.availability2.Availability2Component;

import app.availability3.Availability3Component;

import app.ui.availability.UiAvailabilityComponent;

import availability2.AvailabilityRouteComponent;

import app.availability4.Availability4Component;

import app.availability5.Availability5Component;

import app.availability6.Availability6Component;

import basketball.BasketballComponent;

import cartflow.CartFlowComponent;

import app.news.nav.NewsNavComponent;

import app.ui.basketballstart.BasketballStartComponent;

import app.ui.basketballstart.BasketballStartComponent2;

import app.ui.navigation.UiNavigationComponent;

import app.blog.ui.BlogUiComponent;

import app.cart6.Cart6Component;

import app.cart.error.CartErrorComponent;

import app.ui3.Ui3Component;

import app.ui.dispatch.DispatchComponent;

import app.cart2.CartOverviewEntryPoint;

import app.cart.addresses.CartAddressesComponent;

import app.coupons.CouponsComponent2;

import app.cart3.Cart3Component;

import cartpayment.CartPaymentComponent;

import app.cart.hilt.CartHiltComponent;

import app.cart4.Cart4Component;

import app.cart.invoice.CartInvoiceComponent;

import app.ui.cart.UiCartComponent;

import app.cart.success.CartSuccessComponent;

import welbenix.benefits.BenefitsComponent;

import app.benefits.BenefitsComponent2;

import app.cookies2.Cookies2Component;

import app.cookies3.Cookies3Component;

import app.navigation4.Navigation4Component;

import events.EventsComponent;

import app.ui.storenearby.StoreNearbyComponent;

import social.SocialComponent;

import deeplink.language.DeepLinkLanguageComponent;

import app.deliverypoints.DeliveryPointsComponent;

import app.deliverypoints2.DeliveryPoints2Component;

import app.ui.donation.DonationComponent;

import app.donation.DonationHiltComponent;

import app.donation2.Donation2Component;

import app.donation3.Donation3Component;

import app.donation4.Donation4Component;

import app.donation.summary.DonationSummaryComponent;

import app.elite.EliteComponent;

import ui.cart.UiCartComponent2;

import app.ui.errors.ErrorsComponent;

import app.error.generic.GenericErrorComponent;

import errors.nointernet.NoInternetComponent;

import app.loyalty2.LoyaltyComponent3;

import app.errors.ErrorsComponent2;

import app.elrinia.ui.ElriNiaComponent;

import fragmentinjection.FragmentInjectionComponent;

import app.ui.screens2.Screens2Component;

import app.ui.landingpage.LandingPageEntryPoint;

import app.ui.common.CommonComponent;

import search.SearchComponent;

import app.newsletter.NewsletterComponent;

import app.notification.benefits.NotificationBenefitsComponent;

import app.dornevo.DorneVoComponent;

import app.onboarding.OnboardingComponent;

import app.generated.GeneratedFragmentComponent;

import app.passreset.PassResetComponent;

import app.passreset.PassResetComponent2;

import screeninjection.ScreenInjectionComponent;

import screeninjection.ScreenEntryComponent;

import app.pdf.PdfComponent;

import pdfviewer.PdfViewerComponent;

import pageinjection.PageInjectionComponent;

import profileui.ProfileUiComponent;

import app.ui.productdetails.ProductDetailsComponent;

import app.product2.ProductComponent;

import app.product.easteregg.EasterEggComponent;

import app.productcard.ProductCardComponent;

import app.influencer.InfluencerComponent;

import app.instruction.InstructionComponent;

import productlisting.ProductListingComponent;

import app.navigation5.Navigation5Component;

import app.reviews.ReviewsComponent;

import surveynav.SurveyNavComponent;

import app.base2.BaseComponent2;

import drasario.DrasaRioComponent;

import app.ecommerce.ui2.GeneratedComponent;

import app.storemap.StoreMapComponent;

import app.hilt.HiltEntryPoint;

import app.wrappers.WrappersComponent;

import filter.FilterComponent;

import filteritem.FilterItemComponent;

import app.product.carousel.ProductCarouselComponent;

import app.base.BaseComponent;

import ratings.RatingsComponent;

import profilecard.ProfileCardComponent;

import profilecard.ProfileCard2Component;

import splash.SplashComponent;

import app.navigation2.Navigation2Component;

import receipt.start.ReceiptComponent;

import app.result.ResultComponent;

import app.nav.regulation.RegulationNavComponent;

import app.navigation3.Navigation3Component;

import app.ui.splash.SplashUiComponent;

import app.taltenix.TalteNixComponent;

import app.compose3.Compose3Component;

import app.survey.SurveyComponent;

import survey.SurveyComponent2;

import app.taxonomy.TaxonomyComponent;

import taxonomy.category.TaxonomyCategoryComponent;

import terms.TermsComponent;

import app.compose.ComposeComponent;

import webview.WebViewComponent;

import app.wishlist.WishlistComponent;

import app.di2.ActivityComponentEntryPoint;

import markers.GeneratedMarker;

import providers.FragmentScopedProvider;

import providers.Provider;

import providers.ProviderUtils;

/**
 * Fragment-scoped component that implements every per-screen entry point, so any fragment in the
 * app can obtain its dependencies from this one object.
 */
public final class FragmentComponent implements DialogComponent, DialogFragmentComponent, AccountComponentEntryPoint,
        MilitaryComponent, MilitaryUiComponent, StudentComponent, MailNavComponent, ComposeComponent3, AvatarComponent,
        NavigationComponent, CouponsComponent, CouponComponent, ObdeRioComponent, CouponsListComponent,
        AccountCouponsComponent, ComposeComponent2, ObdeRioNavComponent, WelbeNixComponent, CouponUiComponent,
        CouponScannerComponent, HelpNavigationComponent, AccountContactComponent, FaqComponent, HiltFragmentComponent,
        InboxComponent, InjectionComponent, AppUiComponent, LoyaltyUiComponent, LoyaltyComponent, LoyaltyQrComponent,
        Loyalty2Component, LoyaltyInfoEntryPoint, LoyaltyJoinFragmentComponent, LoyaltyComponent2,
        LoyaltyWelcomeComponent, OrdersComponent, ReviewsNavComponent, OrderCancelComponent,
        OrderDetailsFragmentInjector, OrderNavigationComponent, OrderComponent, PersonalizationComponent,
        AmbassadorsComponent, AmbassadorDetailsComponent, BrileMexComponent, BrileMexSearchComponent, FiltersComponent,
        ScreensComponent, FilterScreenComponent, FilterActionsComponent, LorvaLiaComponent, UiFiltersComponent,
        Filters2Component, PersonalizationFiltersComponent, ProfileFragmentComponent, AddressComponent,
        NewAddressFragmentComponent, RmaDialogsComponent, AccountComponent, EmailChangeComponent,
        AccountProfileComponent, ClaimComponent, ClaimCountryComponent, RmaReasonComponent,
        TelnoBexComponent, AccountClaimComponent, Rma3Component, HiltDialogComponent, ClaimSuccessComponent,
        GuestOrderComponent, RmaComponent, ComposeScreenComponent, RmaDetailsComponent, DeliveryRmaComponent,
        UiRmaComponent, BankFragmentEntryPoint, ReturnsHiltComponent, Rma2Component, ReturnSelectReasonComponent,
        UiRma2Component, ReturnsQuantityComponent, ReturnsComponent, AddressComponent2, ReturnsComponent2,
        LambdasComponent, ShippingUiComponent, RmaNavComponent, PresentationComponent, FragmentComponentManager,
        ReturnStoreSuccessComponent, Returns3Component, LogoutComponent, AboutComponent, AgreementComponent,
        ToggleComponent, CookiesComponent, NavDirectionsComponent, LoggingComponent, LoggingComponent2, DebugComponent,
        ZenraRexComponent, LicensesComponent, LicensesHiltComponent, AvailabilityComponent,
        RegulationsComponent, RegulationsComponent2, PrileRaComponent, PrileRa2Component, MinigameComponent,
        PrileRa3Component, RankingComponent, PrileRaResultComponent, RmaViewModelComponent, ScreensComponent3,
        StickersComponent, StickersErrorComponent, HiltBaseComponent, Stickers2Component, WardrobeComponent,
        CartComponent, AnnouncementComponent, ConsentsComponent, NorreRelComponent, NavActionsComponent,
        RegistrationDirections, AvailabilityComponent2, AvailabilityHiltComponent, Availability2Component,
        Availability3Component, UiAvailabilityComponent, AvailabilityRouteComponent, Availability4Component,
        Availability5Component, Availability6Component, BasketballComponent, CartFlowComponent, NewsNavComponent,
        BasketballStartComponent, BasketballStartComponent2, UiNavigationComponent, BlogUiComponent, Cart6Component,
        CartErrorComponent, Ui3Component, DispatchComponent, CartOverviewEntryPoint, CartAddressesComponent,
        CouponsComponent2, Cart3Component, CartPaymentComponent, CartHiltComponent, Cart4Component,
        CartInvoiceComponent, UiCartComponent, CartSuccessComponent, BenefitsComponent, BenefitsComponent2,
        Cookies2Component, Cookies3Component, Navigation4Component, EventsComponent, StoreNearbyComponent,
        SocialComponent, DeepLinkLanguageComponent, DeliveryPointsComponent, DeliveryPoints2Component,
        DonationComponent, DonationHiltComponent, Donation2Component, Donation3Component, Donation4Component,
        DonationSummaryComponent, EliteComponent, UiCartComponent2, ErrorsComponent, GenericErrorComponent,
        NoInternetComponent, LoyaltyComponent3, ErrorsComponent2, ElriNiaComponent, FragmentInjectionComponent,
        Screens2Component, LandingPageEntryPoint, CommonComponent, SearchComponent, NewsletterComponent,
        NotificationBenefitsComponent, DorneVoComponent, OnboardingComponent, GeneratedFragmentComponent,
        PassResetComponent, PassResetComponent2, ScreenInjectionComponent, ScreenEntryComponent, PdfComponent,
        PdfViewerComponent, PageInjectionComponent, ProfileUiComponent, ProductDetailsComponent, ProductComponent,
        EasterEggComponent, ProductCardComponent, InfluencerComponent, InstructionComponent, ProductListingComponent,
        Navigation5Component, ReviewsComponent, SurveyNavComponent, BaseComponent2, DrasaRioComponent,
        GeneratedComponent, StoreMapComponent, HiltEntryPoint, WrappersComponent, FilterComponent,
        FilterItemComponent, ProductCarouselComponent, BaseComponent, RatingsComponent, ProfileCardComponent,
        ProfileCard2Component, SplashComponent, Navigation2Component, ReceiptComponent, ResultComponent,
        RegulationNavComponent, Navigation3Component, SplashUiComponent, TalteNixComponent, Compose3Component,
        SurveyComponent, SurveyComponent2, TaxonomyComponent, TaxonomyCategoryComponent, TermsComponent,
        ComposeComponent, WebViewComponent, WishlistComponent, ActivityComponentEntryPoint, GeneratedMarker {

    // Shared application component; the same instance is passed down from the parent that creates
    // this fragment component.
    public final AppModule applicationComponent;

    // Parent view model component; the fields here keep it reachable for as long as this fragment
    // component lives.
    public final ViewModelComponent viewModelComponent;

    // Provider built from this component in the constructor; it is assigned last, after the other
    // fields.
    public final Provider provider;

    // The fragment this component belongs to, fixed for the component's lifetime.
    public final Fragment fragment;

    // The activityComponent argument is not stored in any field; only the application, view model
    // and fragment references are kept.
    public FragmentComponent(AppModule applicationComponent, ActivityComponent activityComponent, ViewModelComponent viewModelComponent, Fragment fragment) {
        this.applicationComponent = applicationComponent;

        this.viewModelComponent = viewModelComponent;

        this.fragment = fragment;

        // Assigned after the other fields so the scoped provider gets this component with
        // applicationComponent, viewModelComponent and fragment already set.
        this.provider = ProviderUtils.create(new FragmentScopedProvider(this));
    }
}
