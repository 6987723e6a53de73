/*
 * Acts as the activity-level component. It fills MainActivity's fields from the AppModule graph,
 * builds the class-name key set handed to Hilt's view-model factory, and makes a FragmentComponent
 * for each fragment builder. It keeps only the AppModule, the retained
 * app.navigation7.ActivityComponent that built it and a reference to itself, so every call
 * recomputes its result. Fragments reach the view-model factory through FragmentComponent, which
 * forwards here.
 */
package app.navigation7;

import androidx.fragment.app.Fragment;

import app.core.AppsFlyerManager;

import app.core.DeeplinkResolver;

import app.core.FragmentLifecycleLogger;

import app.navigation6.AppsFlyerDeepLinkHandler;

import app.cart5.AppPreferences;

import com.appsflyer.AppsFlyerLib;

import com.google.common.collect.ImmutableMap;

import com.renneno.ecommerce.analytics.Analytics;

import com.renneno.ecommerce.ui.modules.main.MainActivity;

import com.renneno.ecommerce.ui.modules.main.MainActivity_GeneratedInjector;

import com.renneno.ecommerce.util.JallaVoHelper;

import com.renneno.ecommerce.util.NetworkConnectivityManager;

import com.renneno.ecommerce.util.ServicesHelper;

import core.AppInfo;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import dagger.internal.LazyClassKeyMap;

public final class ViewModelComponent implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        ActivityComponent, MainActivity_GeneratedInjector, GeneratedComponent {

    /**
     * The app-wide graph, shared with the retained component and with every FragmentComponent
     * built here.
     */
    public final AppModule applicationComponent;

    /**
     * Written fully qualified because the imported ActivityComponent is Hilt's interface that this
     * class implements; this field is the retained component, passed on to fragments and to the
     * view-model builder.
     */
    public final app.navigation7.ActivityComponent activityComponent;

    /**
     * The same object as this; the anonymous fragment builder needs it because inside that class
     * this refers to the builder.
     */
    public final ViewModelComponent selfRef;

    /**
     * Nothing is built here; all the work happens in the methods when they are called.
     */
    public ViewModelComponent(AppModule applicationComponent, app.navigation7.ActivityComponent activityComponent) {
        this.selfRef = this;

        this.applicationComponent = applicationComponent;

        this.activityComponent = activityComponent;
    }

    /**
     * Builds a map keyed by view model class name, every value true, and wraps it with a child
     * component builder for a new factory holder.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Capacity matches the expected entry count; adding keys here means this number should
        // change too.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(5);
        // Each key must equal a view model's fully qualified class name; the keys are plain
        // strings, so renaming or moving a class still compiles but drops it from the set until
        // the string is updated.
        builder.put("com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.registration.RegistrationViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.passreset.PassResetViewModel", true);
        // Every value is true, so only whether a name is present tells entries apart; removing a
        // line is how a class leaves the set.
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinViewModel", true);
        // Personalization, ambassador, filter and wishlist entries sit among the loyalty ones;
        // order does not affect lookups, so a new key can go anywhere in the list.
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsViewModel", true);
        builder.put("app.filters.actions.FiltersDashboardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.wishlist.WishlistViewModel", true);
        builder.put("app.personalization.filters.FiltersUserViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorViewModel", true);
        // Loyalty card and loyalty program models span several packages, including short roots
        // such as loyaltysubad, loyaltysubscription and loyaltypreview, and those keys are full
        // names just like the longer ones.
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.history.LoyaltyProgramHistoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.ad.LoyaltyProgramAdViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyProgramJoinViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltySummaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.LoyaltyOnboardingViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations.LoyaltyRegulationsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error.SubscriptionViewModel", true);
        builder.put("loyaltysubad.LoyaltySubAdViewModel", true);
        builder.put("loyaltysubscription.LoyaltySubActivationViewModel", true);
        // loyaltypreview.LoyaltyCardPreviewViewModel and the account.loyalty.cardpreview class
        // above share a simple name but are separate keys, each matched only through its own
        // package.
        builder.put("loyaltypreview.LoyaltyCardPreviewViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.military.LoyaltyMilitaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.join.LoyaltyCardJoinViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.info.LoyaltyProgramInfoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyProgramDashboardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard.LoyaltyCardDashboardViewModel", true);
        builder.put("loyalty2.LoyaltyTemplatePreviewViewModel", true);
        // Return and RMA models for the account area begin here; a few of them, such as
        // returns.ReturnDateViewModel and app.ui.lambdas.ReturnTimeViewModel, live outside the
        // ui.modules tree and still need their exact package in the key.
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel", true);
        builder.put("app.rma2.RmaReturnViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShippingDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.RmaShippingDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.store.search.RmaStoreSearchViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessViewModel", true);
        builder.put("returns.ReturnDateViewModel", true);
        builder.put("app.ui.lambdas.ReturnTimeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankViewModel", true);
        builder.put("app.returns.hilt.ReturnCountryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormViewModel", true);
        builder.put("app.guestorder.ReturnsGuestViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchViewModel", true);
        builder.put("presentation.ReturnStoreViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.list.ReturnsListViewModel", true);
        // From here on, unrelated screens are interleaved; grouping carries no meaning for the
        // factory, which goes by name alone.
        builder.put("com.renneno.ecommerce.ui.modules.account.avatar.AvatarViewModel", true);
        builder.put("app.base.PushAgreementViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.start.WelbeNixStartViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.stationary.OrdersStationaryViewModel", true);
        // Two FavShowroomListViewModel classes and two FavShowroomSearchViewModel classes, in
        // favshowroom and in account.favshowroom, each need their own entry because lookup is by
        // full name.
        builder.put("com.renneno.ecommerce.ui.modules.favshowroom.list.FavShowroomListViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomListViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.favshowroom.search.FavShowroomSearchViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsViewModel", true);
        builder.put("brilemex.BrileMexViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel", true);
        builder.put("app.benefits.ConfirmBottomDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsViewModel", true);
        // The claim flow's models run from product selection to success, and the last two sit in
        // the short claim.country and claim.success packages.
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankViewModel", true);
        builder.put("claim.country.ClaimCountryViewModel", true);
        builder.put("claim.success.ClaimSuccessViewModel", true);
        // This ui.modules.account AccountViewModel is a different key from
        // taltenix.AccountViewModel further down.
        builder.put("com.renneno.ecommerce.ui.modules.account.AccountViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.help.HelpViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.help.faq.FaqViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.help.contact.ContactViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.elrinia.ElriNiaViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.blog.BlogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionViewModel", true);
        builder.put("app.survey.SurveyResultViewModel", true);
        // The PrileRa game and ranking models sit beside basketball and loyalty entries;
        // short-root keys such as skijumpend.PrileRaEndViewModel follow the same full-name rule.
        builder.put("app.prilera.PrileRaViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingViewModel", true);
        builder.put("app.ralveto.SurveyViewModel", true);
        builder.put("app.rma.viewmodel.ReturnsViewModel", true);
        builder.put("app.ui.screens3.ScreenViewModel", true);
        builder.put("app.minigame.MiniGameViewModel", true);
        builder.put("app.prilera.result.PrileRaResultViewModel", true);
        builder.put("skijumpend.PrileRaEndViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesViewModel", true);
        builder.put("app.news.nav.BasketballNewsViewModel", true);
        builder.put("loyalty.LoyaltyProgramNoCardViewModel", true);
        builder.put("loyalty.LoyaltyProgramWelcomeViewModel", true);
        // A loose run of loyalty, event, store search, product and basketball models; the packages
        // differ widely, so a key copied from a neighbour must be rechecked against its own class.
        builder.put("com.renneno.ecommerce.ui.modules.loyaltyprogram.code.LoyaltyProgramCodeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsViewModel", true);
        builder.put("searchstore.SearchStoreViewModel", true);
        builder.put("producttechnology.ProductTechnologyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.shipping.ProductShippingViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.configuratorupsell.ConfiguratorUpsellViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.basketball.BasketballMainViewModel", true);
        // The returns list and the shared returns steps under returns.common are separate classes
        // from the similarly named account.rma.returns models above, for example
        // ReturnsBankViewModel here against ReturnBankViewModel there.
        builder.put("com.renneno.ecommerce.ui.modules.returns.list.details.ReturnsDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.time.ReturnsTimeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.reasons.ReturnsReasonsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.select.ReturnsSelectViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.success.ReturnsSuccessViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.shipment.ReturnsShipmentViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.guest.confirm.ReturnsGuestConfirmViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodViewModel", true);
        // rmadate, rmatime and, further down, rmacountry and rmareason are short package roots,
        // and lookups still go by these exact strings.
        builder.put("rmadate.RmaDateViewModel", true);
        builder.put("rmatime.RmaTimeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.bank.ReturnsBankViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.guest.form.ReturnsGuestFormViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.inpost.ReturnsInpostViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.history.howto.RmaHowToViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.success.dhl.RmaDhlViewModel", true);
        builder.put("rmacountry.RmaCountryViewModel", true);
        builder.put("rmareason.RmaReasonViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason.RmaSelectReasonViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.selectproducts.RmaSelectProductsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.success.inpost.RmaInpostViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.address.ReturnsAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.success.RmaSuccessViewModel", true);
        builder.put("returnsnumberlocation.NumberLocationViewModel", true);
        builder.put("reasondialog.ReturnsReasonDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.country.ReturnsCountryViewModel", true);
        builder.put("returnsquantity.QuantityViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.returns.common.date.ReturnsDateViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.survey.start.SurveyStartViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryViewModel", true);
        // Scanner, availability and product-store models are followed by the cart overview and
        // payment steps; app.cart.error.PaymentViewModel belongs to that flow by position only,
        // since position has no effect.
        builder.put("app.navigation3.ScannerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityViewModel", true);
        builder.put("app.ecommerce.ui2.ProductDetailViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentViewModel", true);
        builder.put("app.cart.error.PaymentViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankViewModel", true);
        // Easter egg, filter success, student, military and WelbeNix models; the two
        // WelbeNixCouponsViewModel classes, in welbenix.coupons and account.welbenix.coupons, are
        // two keys.
        builder.put("app.result.EasterEggResultViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessViewModel", true);
        builder.put("app.student.StudentViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessViewModel", true);
        builder.put("welbenix.benefits.WelbeNixBenefitsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.howto.WelbeNixHowToViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.welbenix.coupons.WelbeNixCouponsViewModel", true);
        // app.donation.DonationBoxesViewModel here and donationboxes.DonationBoxesViewModel
        // further down are distinct keys.
        builder.put("app.donation.DonationBoxesViewModel", true);
        builder.put("app.hilt.base.StickersRegulationsDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.stickers.StickersViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.stickers.exchange.StickersExchangeViewModel", true);
        // Cart delivery and checkout models appear under cart.delivery or cart.* and also under
        // flat packages such as cartinvoiceaddress, cartshowroom and cartsummary; each such pair
        // is two keys, and a class whose name is missing here is not in the set.
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint.CartPacketeryPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartpacketerypoint.CartPacketeryPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.dhlpoint.CartDhlPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartinpost.CartInpostViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.inpost.CartInpostViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartinvoiceaddress.CartInvoiceAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.meestpoint.CartMeestPointViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.showroom.CartShowroomViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.CartDeliveryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartfinal.CartFinalViewModel", true);
        // The CartNewAddressViewModel in cartnewaddress, the one in cart.delivery.newaddress, the
        // earlier one in cart.newaddress and newaddress.NewAddressViewModel make four distinct
        // keys.
        builder.put("com.renneno.ecommerce.ui.modules.cartnewaddress.CartNewAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.delivery.newaddress.CartNewAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.newaddress.NewAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.summary.CartSummaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartshowroom.CartShowroomViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartbank.CartBankViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentViewModel", true);
        // Donation models are spread over donation, account.donation and short roots such as
        // donationstart and donationrules, and each package needs its own entry.
        builder.put("com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryViewModel", true);
        builder.put("donationstart.DonationStartViewModel", true);
        builder.put("donationrules.DonationRulesViewModel", true);
        builder.put("donationboxes.DonationBoxesViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.donation.summary.DonationSummaryViewModel", true);
        builder.put("app.donation2.DonationRule", true);
        builder.put("com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel", true);
        // Product, configurator, scanner, receipt and store models; the two
        // ReceiptScannerViewModel classes, in account.receipt.scanner and receipt.scanner, are
        // separate keys.
        builder.put("com.renneno.ecommerce.ui.modules.account.portimao.info.PortimaoInfoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.addedtocart.ProductAddedToCartViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.reviews.ReviewsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.sizeinstruction.SizeInstructionViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.configurator.ConfiguratorViewModel", true);
        builder.put("screens.ClothesMachineScannerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.receipt.scanner.ReceiptScannerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerViewModel", true);
        builder.put("app.ui.storenearby.StoreNearbyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.availabilityshowroom.AvailabilityShowroomViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorViewModel", true);
        // Consent screens: the two AgreementPrivacyViewModel classes, in
        // auth.consents.registration and agreementprivacy, are separate keys next to the agreement
        // and AppsFlyer agreement models.
        builder.put("com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.agreementprivacy.AgreementPrivacyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.agreement.AgreementViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.appsflyeragreement.AppsFlyerAgreementViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.personalization.fornal.FornalViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel", true);
        // cookies.CookiesViewModel here and cookies.details.CookiesViewModel further down are
        // different classes, and both need keys.
        builder.put("com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialogViewModel", true);
        builder.put("cookies.CookiesViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.newsletter.success.NewsletterSuccessViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.landingpage.LandingPageViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.pushreminder.PushReminderViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.debug.DebugViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.interview.InterviewViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.ratings.RatingViewModel", true);
        builder.put("preferencessuggest.PreferencesSuggestViewModel", true);
        builder.put("profileandpref.ProfileAndPrefViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.announcement.AnnouncementViewModel", true);
        // The preferences panel steps and the agreement and blog push settings all sit under
        // account.profileandpref or account.settings, so their keys are long and easy to mistype.
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.PreferencesPanelCategoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors.PreferencesPanelColorsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size.PreferencesPanelSizeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday.PreferencesPanelBirthdayViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard.PreferencesPanelDashboardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelEndedBottomSheetDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsViewModel", true);
        // Order models in the short orders and ordersandreturns roots sit beside ui.modules.order
        // and the account.orders classes.
        builder.put("orders.OrdersViewModel", true);
        builder.put("ordersandreturns.OrdersAndReturnsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.order.OrderViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.online.addreview.ReviewAddViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.orderdetails.OrderDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.online.OrdersOnlineViewModel", true);
        // Coupon detail dialogs; coupon.details.CouponDetailsViewModel here and
        // account.coupons.details.CouponDetailsViewModel further down are two keys.
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.CouponsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b.B2BCouponDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank.BlankCouponDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image.ImageCouponDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cartdelivery.CartDeliveryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.success.CartSuccessViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.list.OrderListViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewViewModel", true);
        // Cart, discount, profile, address and settings models follow; taxonomy-independent short
        // roots such as cartdiscount and taltenix are keyed in full like the rest.
        builder.put("com.renneno.ecommerce.ui.modules.cart.CartViewModel", true);
        builder.put("cartdiscount.CartDiscountCodeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsViewModel", true);
        builder.put("taltenix.AccountViewModel", true);
        builder.put("app.profile.ProfileViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profile.address.AddressViewModel", true);
        builder.put("app.account.profile.PassChangeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel", true);
        builder.put("app.dornevo.DorneVoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.SettingsViewModel", true);
        builder.put("app.account.emailchange.EmailChangeViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.about.AboutViewModel", true);
        builder.put("app.account.regulations.RegulationWebviewViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel", true);
        builder.put("app.announcement.AnnouncementViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponArchiveViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.add.CouponAddViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupon.CouponViewModel", true);
        // The help form and help category screens also get fields from
        // FragmentComponent.injectHelpScreen; the view-model keys here are independent of that
        // injection.
        builder.put("com.renneno.ecommerce.ui.modules.helpform.HelpFormViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.help.HelpViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails.FaqDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.notification.NotificationViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.ar3d.ProductAR3DViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeViewModel", true);
        builder.put("account.DeleteAccountViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmedDialogViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioViewModel", true);
        builder.put("couponscanner.CouponScannerViewModel", true);
        // The two AvailabilityNotifyViewModel classes, in product.availabilitynotify and the short
        // availability root, are separate keys.
        builder.put("com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyViewModel", true);
        builder.put("availability.AvailabilityNotifyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.dashboard.DashboardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageViewModel", true);
        builder.put("app.error.generic.LoyaltyErrorViewModel", true);
        builder.put("app.loyalty.welcome.LoyaltyWelcomeDialogViewModel", true);
        builder.put("app.loyalty2.LoyaltyViewModel", true);
        // MainViewModel is keyed like any other, while MainActivity's own fields are set
        // separately by injectMainActivity below.
        builder.put("com.renneno.ecommerce.ui.modules.main.MainViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.onboard.OnboardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.terms.TermsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoViewModel", true);
        builder.put("com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoViewModel", true);
        builder.put("app.reviews.ProductReviewsViewModel", true);
        // A new key can be appended anywhere above; only its string and its uniqueness matter.
        builder.put("com.renneno.ecommerce.ui.modules.splash.SplashViewModel", true);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, for example a
        // second put of the CartViewModel name, and because this runs on every call, that failure
        // would surface the first time any screen asks for a view-model factory.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap keeps the string keys and matches a queried class by its name;
        // ViewModelCBuilder receives the app graph and the retained component rather than this
        // object.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new ViewModelCBuilder(applicationComponent, this.activityComponent));
    }

    /** MainActivity's injector: sets each of its @Inject fields from the graph (BaseMainActivity calls it). */
    @Override
    public void injectMainActivity(MainActivity activity) {
        // Each value read from AppModule is cast to the field's type, and a provider yielding
        // another type fails with a ClassCastException at that line, leaving the later fields
        // unset.
        activity.servicesHelper = (ServicesHelper) applicationComponent.getFileHelperProvider().get();
        // The session-helper provider also feeds AgreementFragment's jallaVoHelper in
        // FragmentComponent.
        activity.jallaVo = (JallaVoHelper) applicationComponent.getSessionHelperProvider().get();
        // Analytics comes from the same provider that the listing and taxonomy fragments use.
        activity.analytics = (Analytics) applicationComponent.getAnalyticsManagerProvider().get();
        // A new handler is built around this activity on each injection, so it holds the activity
        // rather than the application context.
        activity.deepLinkHandler = new AppsFlyerDeepLinkHandler(activity);
        // getDelayed45 and, next, getDelayed47 supply the connectivity manager and the deeplink
        // resolver; nothing checks for null, so a null result is stored as it is.
        activity.networkConnectivityManager = (NetworkConnectivityManager) applicationComponent.getDelayed45().get();
        activity.deeplinkProcessor = (DeeplinkResolver) applicationComponent.getDelayed47().get();
        activity.preferencesRepository = (AppPreferences) applicationComponent.getPreferencesRepositoryProvider().get();
        // AppInfo comes from AppModule here, whereas HelpCategoryFragment gets a new one on each
        // injection.
        activity.appInfo = (AppInfo) applicationComponent.getAppInfoProvider().get();
        // The AppsFlyer SDK instance is read from AppModule, and its helper, set last, comes from
        // getDelayed40 as an AppsFlyerManager.
        activity.appsFlyer = (AppsFlyerLib) applicationComponent.getAppsFlyerProvider().get();
        // A new logger each time injectMainActivity runs; injecting twice replaces the previous
        // logger.
        activity.fragmentLifecycleLogger = new FragmentLifecycleLogger();
        activity.appsFlyerHelper = (AppsFlyerManager) applicationComponent.getDelayed40().get();
    }

    /** Each fragment's component (Hilt's FragmentComponentManager builds it through this entry point). */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new builder per call, so the fragments of separate callers do not mix; its fragment
        // field starts out null.
        return new FragmentComponentBuilder() {
            Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // If this is called more than once, only the last fragment given is kept.
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new FragmentComponent and with it a new memoized location
                // tracker; selfRef passes the outer component, and a build with no prior fragment
                // call passes null.
                return new FragmentComponent(applicationComponent, activityComponent, selfRef, fragment);
            }
        };
    }
}
