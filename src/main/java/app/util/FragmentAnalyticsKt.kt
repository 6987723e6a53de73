/*
 * Maps a Fragment instance to the AnalyticsScreenName reported for it, writes loose Kotlin values
 * through an Apollo JsonWriter, and divides two Ints with the quotient rounded up. The three
 * top-level functions share no state, and none of them calls either of the others. screenNameOf
 * tests the fragment's runtime class against a long when and returns the name of the first branch
 * that matches, or null when no branch does. For a few classes it also reads the navigation
 * arguments bundle, or the current UI state of a view model, to choose between two or three names.
 * writeValue walks nested maps and lists depth-first and writes each leaf as a JSON scalar.
 * divideRoundingUp divides with Int truncation and then moves the quotient by one when a remainder
 * is left and the exact quotient is positive.
 */
package app.util

import androidx.fragment.app.Fragment

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.ui.common.errors.NonUkrainianAddressErrorDialog
import com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryFragment
import com.renneno.ecommerce.ui.modules.account.activities.military.success.MilitarySuccessFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.details.error.CouponApplyErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsFragment
import com.renneno.ecommerce.ui.modules.account.coupons.guest.CouponGuestDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment
import com.renneno.ecommerce.ui.modules.account.coupons.merge.start.ObdeRioStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.CouponScannerFragment
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.error.CouponScannerErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.coupons.scanner.success.CouponScannerSuccessDialogFragment
import com.renneno.ecommerce.ui.modules.account.help.HelpFragment
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqFragment
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment
import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.welcome.LoyaltyWelcomeDialogFragment
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuFragment
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelFragment
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsFragment
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListFragment
import com.renneno.ecommerce.ui.modules.account.orders.products.OrderProductsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.PersonalizationFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexFragment
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.ad.FiltersAdDialogFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.info.LorvaLiaDialogFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessDialogFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserFragment
import com.renneno.ecommerce.ui.modules.account.profile.ProfileFragment
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressFragment
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressFragment
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.error.NewAddressErrorDialogFragment
import com.renneno.ecommerce.ui.modules.account.profile.deleteaccount.DeleteAccountFragment
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.quantity.ClaimQuantityDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessFragment
import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmFragment
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity.ReturnQuantityDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShipmentDetailsFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ReturnShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.start.ReturnStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.success.ReturnStoreSuccessFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnSuccessFragment
import com.renneno.ecommerce.ui.modules.account.settings.SettingsFragment
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment
import com.renneno.ecommerce.ui.modules.account.settings.cookies.CookiesSettingsFragment
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment
import com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryChangesDialog
import com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryConfirmDialog
import com.renneno.ecommerce.ui.modules.debug.DebugFragment
import com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexFragment
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesFragment
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment
import com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsFragment
import com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationWebViewFragment
import com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationsGroupFragment
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.end.PrileRaEndFragment
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameFragment
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoFragment
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingFragment
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultFragment
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartFragment
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerFragment
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeFragment
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartDialogFragment
import com.renneno.ecommerce.ui.modules.announcement.AnnouncementFragment
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsFragment
import com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment
import com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyFragment
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog
import com.renneno.ecommerce.ui.modules.availability.notify.confirmagain.ConfirmAgainAvailabilityNotifyDialog
import com.renneno.ecommerce.ui.modules.availability.search.AvailabilitySearchFragment
import com.renneno.ecommerce.ui.modules.availability.showroom.AvailabilityShowroomFragment
import com.renneno.ecommerce.ui.modules.availability.sizechooser.AvailabilitySizeChooserFragment
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityFragment
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateFragment
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment
import com.renneno.ecommerce.ui.modules.basketball.BasketballMainFragment
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesFragment
import com.renneno.ecommerce.ui.modules.basketball.news.BasketballNewsFragment
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartDialog
import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamFragment
import com.renneno.ecommerce.ui.modules.blog.BlogFragment
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorDialog
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFragment
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsFragment
import com.renneno.ecommerce.ui.modules.cart.overview.delivery.CartOverviewDeliveryDialog
import com.renneno.ecommerce.ui.modules.cart.overview.exit.CartOverviewExitDialog
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog
import com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankFragment
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressFragment
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessFragment
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsFragment
import com.renneno.ecommerce.ui.modules.confirm.ConfirmBottomDialog
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesFragment
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyDialogFragment
import com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedDialogFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsFragment
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartFragment
import com.renneno.ecommerce.ui.modules.donation.success.DonationSuccessFragment
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment
import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment
import com.renneno.ecommerce.ui.modules.errors.cart.GeneralCartErrorDialog
import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment
import com.renneno.ecommerce.ui.modules.errors.otcfmaintenance.OtcfMaintenanceDialogFragment
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError
import com.renneno.ecommerce.ui.modules.elrinia.ElriNiaFragment
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorFragment
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialog
import com.renneno.ecommerce.ui.modules.newsletter.confirmed.NewsletterConfirmedDialog
import com.renneno.ecommerce.ui.modules.newsletter.confirmrequest.NewsletterConfirmRequestDialog
// import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogFragment
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentFragment
import com.renneno.ecommerce.ui.modules.passreset.ConfirmPassResetDialog
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragment
import com.renneno.ecommerce.ui.modules.passresetform.ConfirmPassResetFormDialog
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment
import com.renneno.ecommerce.ui.modules.pdf.PdfFragment
import com.renneno.ecommerce.ui.modules.privacypolicy.PrivacyPolicyFragment
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.product.card.deliverydelay.ProductDeliveryDelayDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsFragment
import com.renneno.ecommerce.ui.modules.product.card.details.fornal.ProductFornalInfoDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment
import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.info.ProductRalbeLioDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoFragment
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresFragment
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapFragment
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersDialogFragment
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortDialogFragment
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialog
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogFragment
import com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog
import com.renneno.ecommerce.ui.modules.ratings.RatingDialog as RatingBottomDialog
// import com.renneno.ecommerce.ui.modules.ratings.ThanksForRatingBottomDialog
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerFragment
import com.renneno.ecommerce.ui.modules.receipt.scanner.error.ReceiptErrorDialogFragment
import com.renneno.ecommerce.ui.modules.receipt.start.ReceiptStartDialogFragment
import com.renneno.ecommerce.ui.modules.registeredafterorder.RegisteredAfterOrderDialogFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment
import com.renneno.ecommerce.ui.modules.scanner.ScannerFragment
import com.renneno.ecommerce.ui.modules.splash.SplashFragment
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestBottomDialog
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartFragment
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment
import com.renneno.ecommerce.ui.modules.taxonomy.category.TaxonomyCategoryFragment
import com.renneno.ecommerce.ui.modules.terms.TermsFragment
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog
import com.renneno.ecommerce.ui.modules.webview.WebViewFragment
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFragment

import app.deliverypoints2.DeliveryPointsNavDirections
import com.apollographql.apollo.api.json.JsonNumber
import com.apollographql.apollo.api.json.JsonWriter
import app.prilera.PrileRaDialogFragmentArgs as PrileRaDialogArgs
import app.nav.regulation.RegulationElementFragmentArgs as LoyaltyHistoryScreens
import util.NavArgsParsers.parseSurveyResultArgs

import java.math.RoundingMode

import kotlin.math.abs

/**
 * Returns the analytics screen name for this fragment, or null when it has none.
 */
fun Fragment.screenNameOf(): AnalyticsScreenName? = when (val fragment = this) {
    is AboutFragment ->
        AnalyticsScreenName.ABOUT_US
    is AccountFragment ->
        AnalyticsScreenName.ACCOUNT
    is AddressFragment ->
        AnalyticsScreenName.ADDRESSES
    is LoginConsentsFragment ->
        AnalyticsScreenName.AGREEMENTS_VIEW
    is AgreementSettingsFragment ->
        AnalyticsScreenName.NOTIFICATIONS_AGREEMENTS
    is AnnouncementFragment ->
        AnalyticsScreenName.NEWS
    is AvailabilityNotifyFragment ->
        AnalyticsScreenName.INFORM_AVAILABILITY
    is AvailabilitySearchFragment ->
        AnalyticsScreenName.STORE_AVAILABILITY
    is AvailabilityShowroomFragment ->
        AnalyticsScreenName.STORE_AVAILABILITY
    is AvailabilitySizeChooserFragment ->
        AnalyticsScreenName.SIZE_AVAILABILITY
    is CartFragment ->
        AnalyticsScreenName.CART
    is CartOverviewFragment ->
        AnalyticsScreenName.CART_SUMMARY
    is CartOverviewDeliveryDialog ->
        AnalyticsScreenName.CART_OVERVIEW_DELIVERY
    is CartOverviewPaymentDialog ->
        AnalyticsScreenName.CART_OVERVIEW_PAYMENT
    is CartOverviewAddressesFragment ->
        AnalyticsScreenName.CART_OVERVIEW_ADDRESS
    is CartBankFragment ->
        AnalyticsScreenName.CHOOSE_BANK
    is CartSuccessFragment ->
        AnalyticsScreenName.CART_SUCCESS
    is DeliveryPointsFragment -> {
        // When the fragment has no arguments, args is null and the branch falls through to
        // DELIVERY_PARCEL_LOCKER. Only an explicit RENNENO_STORE (pick-up in a shop) kind selects the store screen name.
        val args = fragment.arguments?.let { DeliveryPointsNavDirections.parseFragmentArgs(it) }
        // Any kind other than RENNENO_STORE, including a missing one, is reported as the parcel-locker
        // screen.
        if (args?.navArgs?.kind == DeliveryPointKind.RENNENO_STORE) {
            // Reached only when every link of the safe-call chain is non-null: the fragment has an
            // arguments bundle, parseFragmentArgs returns a value whose navArgs is non-null, and
            // that kind equals RENNENO_STORE. A null anywhere in the chain turns the left side
            // into null, and comparing null with RENNENO_STORE is false, so a null link only sends
            // the call to the else branch. The bundle is parsed again on every call of
            // screenNameOf, because nothing here keeps the parsed result.
            AnalyticsScreenName.DELIVERY_STORE
        } else {
            // Both outcomes of this branch are non-null, so a DeliveryPointsFragment never gets
            // the function's null result, whatever its arguments hold.
            AnalyticsScreenName.DELIVERY_PARCEL_LOCKER
        }
    }
    is CartNewAddressFragment ->
        AnalyticsScreenName.ADDRESS
    is ConfirmBottomDialog ->
        AnalyticsScreenName.CONFIRM_REGISTRATION
    is CountryFragment ->
        AnalyticsScreenName.LANGUAGE_SETTINGS
    is CouponGroupsFragment ->
        AnalyticsScreenName.COUPONS
    is DashboardFragment ->
        AnalyticsScreenName.DASHBOARD
    is DeleteAccountFragment ->
        AnalyticsScreenName.DELETE_ACCOUNT
    is EmailChangeFragment ->
        AnalyticsScreenName.CHANGE_EMAIL
    is ProductCardGalleryFragment ->
        AnalyticsScreenName.IMAGE_GALLERY
    is FaqFragment ->
        AnalyticsScreenName.HELP_FAQ
    is HelpFragment ->
        AnalyticsScreenName.HELP
    is LandingPageFragment ->
        AnalyticsScreenName.LANDING_PAGE
    is LoginFragment ->
        AnalyticsScreenName.LOGIN
    is LoyaltyCardPreviewFragment,
    is LoyaltyCardQrFragment ->
        AnalyticsScreenName.LOYALTY_PROGRAM_CARD_PREVIEW
    is LoyaltyHistoryFragment ->
        AnalyticsScreenName.LOYALTY_PROGRAM_HISTORY
    is LoyaltyInfoFragment ->
        AnalyticsScreenName.LOYALTY_PROGRAM_INFO
    is NewAddressFragment ->
        AnalyticsScreenName.ADDRESS
    // No file declares NotificationBenefitsDialogFragment (README): its branch waits.
    // is NotificationBenefitsDialogFragment ->
    //     AnalyticsScreenName.NOTIFICATIONS_BENEFITS
    is OnboardFragment ->
        AnalyticsScreenName.ONBOARD
    is OrderListFragment ->
        AnalyticsScreenName.ORDERS
    is OrderDetailsFragment ->
        AnalyticsScreenName.ORDER_DETAILS
    is OrderPaymentFragment ->
        if (fragment.arguments?.let { fromBundle(it).payPalPaymentData } != null) {
            // PAYPAL_PAYMENT is chosen only when the bundle exists and the parsed arguments carry
            // a non-null payPalPaymentData. Only the presence of that value is checked, never its
            // contents. For example, arguments built with PayPal data give PAYPAL_PAYMENT.
            // Arguments without that data give TRANSACTION_PAYMENT, and so does a fragment with no
            // bundle at all, where the let is skipped and the whole left side is null.
            AnalyticsScreenName.PAYPAL_PAYMENT
        } else {
            // This is the result for every OrderPaymentFragment whose arguments do not yield
            // PayPal data, so a new payment kind added to this fragment is reported here unless a
            // separate check is added above.
            AnalyticsScreenName.TRANSACTION_PAYMENT
        }
    is PassChangeFragment ->
        AnalyticsScreenName.CHANGE_PASSWORD
    is PassResetFragment ->
        AnalyticsScreenName.EMAIL_VIEW
    is ConfirmPassResetDialog ->
        AnalyticsScreenName.PASSWORD_RESET_EMAIL
    is PassResetFormFragment ->
        AnalyticsScreenName.PASSWORD_RESET
    is ProductTechnologyDialogFragment ->
        AnalyticsScreenName.TECHNOLOGY_DETAILS
    is ProductListingFragment ->
        AnalyticsScreenName.PRODUCT_LIST
    is ProductCardFragment ->
        AnalyticsScreenName.PRODUCT_DETAILS
    is BrileMexFragment ->
        AnalyticsScreenName.FAVOURITE_SHOWROOM
    is ProfileFragment ->
        AnalyticsScreenName.ACCOUNT_SETTINGS
    is RegistrationFragment ->
        AnalyticsScreenName.REGISTER
    is RegulationElementFragment -> {
        // The regulation kind is read through LoyaltyHistoryScreens.fromBundle from the fragment's
        // arguments. When arguments is null, the let is skipped and the subject of this when is
        // null. Only this fragment class tells promotions apart: the RegulationsFragment and
        // TermsFragment branches report REGULATIONS without reading any arguments.
        when (fragment.arguments?.let { LoyaltyHistoryScreens.fromBundle(it).regulationKind }) {
            // PROMOTION is the only value that changes the result. Null and every other
            // RegulationKind value fall into else and report REGULATIONS, so a new RegulationKind
            // value is reported as REGULATIONS until it gets its own branch here.
            RegulationKind.PROMOTION ->
                AnalyticsScreenName.PROMOTIONS
            else ->
                AnalyticsScreenName.REGULATIONS
        }
    }
    is RegulationsFragment ->
        AnalyticsScreenName.REGULATIONS
    is RegulationsGroupFragment ->
        AnalyticsScreenName.DECLARATIONS
    is RegulationWebViewFragment ->
        AnalyticsScreenName.REGULATION_WEB_VIEW
    is LicensesFragment ->
        AnalyticsScreenName.LICENSES
    is LicenseDetailFragment ->
        AnalyticsScreenName.LICENSE_DETAIL
    is AddReviewFragment ->
        AnalyticsScreenName.ADD_REVIEW
    is ProductReviewsFragment ->
        AnalyticsScreenName.CLIENT_REVIEWS
    is ScannerFragment ->
        AnalyticsScreenName.BARCODE_SCANNER
    is SettingsFragment ->
        if (fragment.viewModel.uiStateFlow.value.isGuest) {
            // The guest flag is read from the value that uiStateFlow holds at the moment
            // screenNameOf runs, not from the state when the screen was created. If the state
            // changes afterwards, for instance from guest to signed in, a name already reported
            // stays as it was. A later call returns the other name.
            AnalyticsScreenName.SETTINGS_GUEST
        } else {
            // Any state where isGuest is false reports this name, so every non-guest user of
            // SettingsFragment is counted under the same screen.
            AnalyticsScreenName.APP_SETTINGS
        }
    is ProductInstructionDialogFragment ->
        AnalyticsScreenName.SIZE_DETAILS
    is SplashFragment ->
        AnalyticsScreenName.SPLASH
    is CookiesFragment ->
        AnalyticsScreenName.COOKIES_CONSENT_MODE
    is CookiesSettingsFragment ->
        AnalyticsScreenName.COOKIES_CONSENT_MODE
    is TaxonomyFragment ->
        AnalyticsScreenName.TAXONOMY
    is TaxonomyCategoryFragment ->
        AnalyticsScreenName.TAXONOMY_CATEGORY
    is TermsFragment ->
        AnalyticsScreenName.REGULATIONS
    is WishlistFragment ->
        AnalyticsScreenName.WISHLIST
    is PersonalizationFragment ->
        AnalyticsScreenName.PROFILE_AND_PREF
    is FiltersUserFragment ->
        AnalyticsScreenName.PROFILE_AND_PREF_PANEL
    is FiltersCategoryFragment ->
        AnalyticsScreenName.PROFILE_AND_PREF_PANEL
    is FiltersColorFragment ->
        AnalyticsScreenName.PROFILE_AND_PREF_PANEL
    is FiltersSizeFragment ->
        AnalyticsScreenName.PROFILE_AND_PREF_PANEL
    is FiltersAdDialogFragment ->
        AnalyticsScreenName.PROFILE_PERSONALIZATION_POPUP
    is FiltersSuccessDialogFragment ->
        AnalyticsScreenName.PERSONALIZATION_SUCCESS
    is LorvaLiaDialogFragment ->
        AnalyticsScreenName.PERSONALIZATION_HOW_IT_WORKS
    is FiltersDashboardFragment ->
        AnalyticsScreenName.PERSONALIZATION_DETAILS
    is DonationStartFragment ->
        AnalyticsScreenName.DONATION_START
    is DonationRulesFragment ->
        AnalyticsScreenName.DONATION_RULES
    is DonationAddressFragment ->
        AnalyticsScreenName.DONATION_ADDRESS
    is DonationSummaryFragment ->
        AnalyticsScreenName.DONATION_SUMMARY
    is DonationSuccessFragment ->
        AnalyticsScreenName.DONATION_SUCCESS
    is CouponListFragment ->
        AnalyticsScreenName.COUPONS_LIST
    is OrdersMenuFragment ->
        AnalyticsScreenName.ORDERS_AND_RETURNS
    is RmaHistoryFragment ->
        AnalyticsScreenName.RETURNS_LIST
    is RmaInfoFragment ->
        AnalyticsScreenName.RETURNS_HOW_TO
    is ReturnSelectProductsFragment ->
        AnalyticsScreenName.RETURNS_START
    is ReturnBankFragment ->
        AnalyticsScreenName.RETURNS_BANK
    is ReturnShippingMethodFragment ->
        AnalyticsScreenName.RETURNS_METHOD
    is ReturnShipmentDetailsFragment ->
        AnalyticsScreenName.RETURNS_SHIPMENT
    is ReturnSuccessFragment ->
        AnalyticsScreenName.RETURNS_SUCCESS
    is RmaDetailsFragment ->
        AnalyticsScreenName.RETURNS_DETAILS
    is ReturnReasonFragment ->
        AnalyticsScreenName.RETURNS_REASON
    is WardrobeFragment ->
        AnalyticsScreenName.WARDROBE
    is BasketballMainFragment ->
        AnalyticsScreenName.BASKETBALL_MAIN
    is BasketballNewsFragment ->
        AnalyticsScreenName.BASKETBALL_NEWS
    is BasketballTeamFragment ->
        AnalyticsScreenName.BASKETBALL_TEAM
    is BasketballMatchesFragment ->
        AnalyticsScreenName.BASKETBALL_MATCHES
    is RennenoEventDetailsFragment ->
        AnalyticsScreenName.RENNENO_EVENT_DETAILS
    is InboxFragment ->
        AnalyticsScreenName.INBOX
    is OrderProductsFragment ->
        AnalyticsScreenName.ORDER_DETAILS_PRODUCTS
    is ProductCarouselBottomSheetDialog ->
        AnalyticsScreenName.PRODUCT_CAROUSEL_BOTTOM_SHEET
    is AddedToCartDialogFragment ->
        AnalyticsScreenName.PRODUCT_ADDED_TO_CART
    is PriledexFragment ->
        AnalyticsScreenName.HELP_CHAT
    is MilitaryFragment ->
        AnalyticsScreenName.MILITARY_FORM
    is MilitarySuccessFragment ->
        AnalyticsScreenName.MILITARY_FORM_SENT
    is StudentFragment ->
        AnalyticsScreenName.STUDENT_FORM
    is StudentMailFragment ->
        AnalyticsScreenName.STUDENT_FORM_SENT
    is StudentSuccessFragment ->
        AnalyticsScreenName.STUDENT_DISCOUNT
    is CartOverviewCouponsFragment ->
        AnalyticsScreenName.CART_DISCOUNT_CODES
    is CartOutOfStockDialog ->
        AnalyticsScreenName.CART_SOLD_OUT
    is GeneralCartErrorDialog ->
        AnalyticsScreenName.CART_PAYMENT_ERROR
    is ClaimBankFragment ->
        AnalyticsScreenName.COMPLAINT_BANK_NUMBER
    is TelnoBexFragment ->
        AnalyticsScreenName.COMPLAINT_PRODUCTS_LIST
    is ClaimShippingMethodFragment ->
        AnalyticsScreenName.COMPLAINT_SEND
    is ClaimSuccessFragment ->
        AnalyticsScreenName.COMPLAINT_SUCCESS
    is ClaimReasonFragment ->
        AnalyticsScreenName.COMPLAINT_PRODUCT_DETAILS
    is CouponDetailsDialogFragment -> {
        // Only the ACTIVITY coupon type (an activity, as MGM) maps to ACTIVITY_POPUP. A missing bundle or any other type
        // falls back to COUPON_POPUP.
        when (fragment.arguments?.let { CouponDetailsFragmentArgs.fromBundle(it).navArgs.couponType }) {
            // The coupon type is read from navArgs inside the arguments parsed by
            // CouponDetailsFragmentArgs.fromBundle. navArgs is read without a safe call, so its
            // declared type is non-null, and only a missing bundle can make the subject null here.
            CouponType.ACTIVITY -> AnalyticsScreenName.ACTIVITY_POPUP
            else -> AnalyticsScreenName.COUPON_POPUP
        }
    }
    is CouponScannerSuccessDialogFragment ->
        AnalyticsScreenName.COUPON_APPLIED
    is CouponApplyErrorDialogFragment,
    is CouponDuplicateErrorFragment,
    is CouponScannerErrorDialogFragment ->
        AnalyticsScreenName.COUPON_ERROR
    is RatingBottomDialog ->
        AnalyticsScreenName.APP_RATE
    is LoginSuggestBottomDialog ->
        AnalyticsScreenName.GUEST_LOGIN_REQUIRED_POPUP
    is PushReminderBottomDialog ->
        AnalyticsScreenName.NOTIFICATIONS_REMINDER
    is GiftCardLocatorFragment ->
        AnalyticsScreenName.GIFT_CARD_STORE_LOCATOR
    is LoyaltyCardPersonalizationFragment ->
        AnalyticsScreenName.CARD_PERSONALIZATION
    is LoyaltyJoinFragment ->
        AnalyticsScreenName.LOYALTY_CARD_JOIN
    is LoyaltyWelcomeDialogFragment ->
        AnalyticsScreenName.LOYALTY_LEVEL_POPUP
    is LoyaltyAdFragment ->
        AnalyticsScreenName.LOYALTY_ONBOARDING
    is EliteActivationSuccessFragment ->
        AnalyticsScreenName.SUBSCRIPTION_CODE_ACTIVATION
    is OtcfMaintenanceDialogFragment ->
        AnalyticsScreenName.TECH_BREAK
    is GenericErrorFragment,
    is NoInternetFragment ->
        AnalyticsScreenName.ERROR_VIEW
    is NewAddressErrorDialogFragment,
    is NonUkrainianAddressErrorDialog ->
        AnalyticsScreenName.ADDRESS_ERROR
    is AgreementPrivacyFragment ->
        AnalyticsScreenName.MARKETING_PERMISSIONS_POPUP
    is ScannerPermissionsDialog ->
        AnalyticsScreenName.SCANNER_PERMISSIONS
    is NewsletterDialog ->
        AnalyticsScreenName.NEWSLETTER_PERMISSION_POPUP
    is UaCountryChangesDialog ->
        AnalyticsScreenName.LANGUAGE_UA_POPUP
    is ProductEasterEggDialogFragment ->
        AnalyticsScreenName.EASTER_EGG_POPUP
    is OrderCancelFragment ->
        AnalyticsScreenName.ORDER_CANCEL
    is UnavailableSizeDialog ->
        AnalyticsScreenName.EMPTY_PRODUCT_VOTE
    is ProductAvailabilitySuccessFragment ->
        AnalyticsScreenName.AVAILABILITY_EMAIL_SUCCESS
    is ProductAvailabilityDuplicateFragment ->
        AnalyticsScreenName.AVAILABILITY_EMAIL_ERROR
    is DeliveryPointsMapFragment ->
        AnalyticsScreenName.DELIVERY_POINTS_MAP
    is ProductStoresMapFragment ->
        AnalyticsScreenName.PRODUCT_AVAILABILITY_MAP
    is ProductStoresFragment ->
        AnalyticsScreenName.PRODUCT_STORES
    is ProductReturnInfoFragment ->
        AnalyticsScreenName.PRODUCT_DELIVERY_AND_REFUND
    is ProductSortDialogFragment ->
        AnalyticsScreenName.PRODUCT_LIST_SORT
    is ProductDetailsFragment ->
        AnalyticsScreenName.PRODUCT_INFORMATION
    is ReturnStartDialogFragment ->
        AnalyticsScreenName.RETURNS_START
    is ReturnStoreSearchFragment ->
        AnalyticsScreenName.RETURNS_CHOOSE_STORE
    is ReturnAddressFragment ->
        AnalyticsScreenName.RETURNS_WITH_ADDRESS
    is ReturnStoreFragment ->
        AnalyticsScreenName.RETURNS_STORE
    is ContactFragment ->
        AnalyticsScreenName.CONTACT_FORM
    is AvatarDialogFragment ->
        AnalyticsScreenName.EDIT_AVATAR
    is DeeplinkLanguageDialogFragment ->
        AnalyticsScreenName.LANGUAGE_IN_APP_POPUP
    is StoreNearbyDialogFragment ->
        AnalyticsScreenName.STORE_NEARBY
    is StoreVisitedDialogFragment ->
        AnalyticsScreenName.STORE_VISITED
    is InboxActionsDialogFragment ->
        AnalyticsScreenName.NOTIFICATIONS_DELETE_POPUP
    is ReceiptStartDialogFragment ->
        AnalyticsScreenName.RECIPE_POPUP
    is ReceiptScannerFragment ->
        AnalyticsScreenName.RECIPE_SCANNER
    is StickersFragment ->
        AnalyticsScreenName.STICKERS
    is StickersScannerFragment ->
        AnalyticsScreenName.STICKERS_SCANNER
    is StickersRegulationsDialogFragment ->
        AnalyticsScreenName.STICKERS_REGULATIONS
    is SurveyStartFragment ->
        AnalyticsScreenName.SURVEY_START
    is SurveyQuestionFragment ->
        AnalyticsScreenName.SURVEY
    is SurveyResultFragment ->
        when (fragment.arguments?.let { parseSurveyResultArgs(it) }?.resultType) {
            // A null result type, from missing arguments or a null field, falls through to
            // SURVEY_RESULT together with every type other than these two.
            // This version's SurveyResultType (SUCCESS, FAILURE, WAIT) has neither of the two (README):
            // SurveyResultType.ERROR -> AnalyticsScreenName.SURVEY_QUIZ_OUTDATED
            // SurveyResultType.NOT_AVAILABLE -> AnalyticsScreenName.SURVEY_NOT_AVAILABLE
            else -> AnalyticsScreenName.SURVEY_RESULT
        }
    is AmbassadorsFragment ->
        AnalyticsScreenName.AMBASSADORS_LIST
    is AmbassadorDetailsFragment ->
        AnalyticsScreenName.AMBASSADOR_DETAILS
    is ElriNiaFragment ->
        AnalyticsScreenName.EVENTS_LIST
    is PrileRaStartFragment ->
        AnalyticsScreenName.SKI_JUMP_START
    is PrileRaTutorialFragment ->
        AnalyticsScreenName.SKI_JUMP_ONBOARDING
    is PrileRaGameFragment ->
        AnalyticsScreenName.SKI_JUMP_GAME
    is PrileRaEndFragment ->
        AnalyticsScreenName.SKI_JUMP_END
    is PrileRaResultFragment ->
        AnalyticsScreenName.SKI_JUMP_RESULTS
    is PrileRaRankingFragment ->
        AnalyticsScreenName.SKI_JUMP_RANKING
    is PrileRaInfoFragment ->
        AnalyticsScreenName.SKI_JUMP_RULES
    is PrileRaDialogFragment -> {
        // The bundle is parsed once into args, and both conditions below reuse it. A fragment with
        // no bundle leaves args null, so both checks fail and the result is SKI_JUMP_PRIZE_POINTS.
        val args = fragment.arguments?.let { PrileRaDialogArgs.fromBundle(it) }
        when {
            // The branches are tested in order, so when isMainPrize and isAgreement are both true the
            // result is SKI_JUMP_PRIZES. The comparison with true also treats a null navArgs as
            // not set.
            args?.navArgs?.isMainPrize == true -> AnalyticsScreenName.SKI_JUMP_PRIZES
            // Reached only when isMainPrize is not true. For example, isMainPrize false with
            // isAgreement true gives SKI_JUMP_TERMS. Both false, or both null, give
            // SKI_JUMP_PRIZE_POINTS.
            args?.navArgs?.isAgreement == true -> AnalyticsScreenName.SKI_JUMP_TERMS
            else -> AnalyticsScreenName.SKI_JUMP_PRIZE_POINTS
        }
    }
    is WelbeNixBenefitsFragment ->
        AnalyticsScreenName.FOUR_F_CHANGE
    is ProductInfluencerDialogFragment ->
        AnalyticsScreenName.INFLUENCER_STYLIZATION
    is ProductPersonalizationDialogFragment ->
        AnalyticsScreenName.CARD_PERSONALIZATION
    is AccountBenefitsDialogFragment ->
        AnalyticsScreenName.CART_LOGIN_BENEFITS
    is PushAgreementDialogFragment ->
        AnalyticsScreenName.PUSH_POINTS_POPUP
    is BrileMexSearchFragment ->
        AnalyticsScreenName.STORES_FINDER_IN_FAVOURITE
    is BlogFragment ->
        AnalyticsScreenName.ARTICLES_LIST
    is BlogPushSettingsFragment ->
        AnalyticsScreenName.BLOG_CATEGORIES
    is ObdeRioFragment ->
        AnalyticsScreenName.DISCOUNT_CODES_INFO
    is CouponScannerFragment ->
        AnalyticsScreenName.COUPON_SCANNER
    is RmaProductsFragment ->
        AnalyticsScreenName.RETURNS_PRODUCTS_LIST
    is WebViewFragment ->
        AnalyticsScreenName.WEB_VIEW
    is ProductFiltersDialogFragment ->
        AnalyticsScreenName.PRODUCT_LIST_FILTERS
    is CookiesSummaryFragment ->
        AnalyticsScreenName.ANALYTICS_CONSENTS_LAUNCH
    is CouponGuestDialogFragment ->
        AnalyticsScreenName.COUPON_GUEST
    is ObdeRioStartDialogFragment ->
        AnalyticsScreenName.DISCOUNT_CODES_MERGE_START
    is LoyaltyTemplatePreviewDialogFragment ->
        AnalyticsScreenName.CARD_TEMPLATE_PREVIEW
    is ClaimCountryDialogFragment ->
        AnalyticsScreenName.COMPLAINT_COUNTRY_POPUP
    is ClaimQuantityDialogFragment ->
        AnalyticsScreenName.COMPLAINT_QUANTITY_POPUP
    is ClaimSolutionDialogFragment ->
        AnalyticsScreenName.COMPLAINT_SOLUTION_POPUP
    is ReturnCountryDialogFragment ->
        AnalyticsScreenName.RETURNS_COUNTRY_POPUP
    is ReturnDateDialogFragment ->
        AnalyticsScreenName.RETURNS_DATE_POPUP
    is ReturnQuantityDialogFragment ->
        AnalyticsScreenName.RETURNS_QUANTITY_POPUP
    is ReturnSelectReasonDialogFragment ->
        AnalyticsScreenName.RETURNS_REASON_POPUP
    is ReturnStoreSuccessFragment ->
        AnalyticsScreenName.RETURNS_STORE_SUCCESS
    is ReturnTimeDialogFragment ->
        AnalyticsScreenName.RETURNS_TIME_POPUP
    is RmaGuestConfirmFragment ->
        AnalyticsScreenName.RMA_GUEST_CONFIRM
    is RmaGuestFormFragment ->
        AnalyticsScreenName.RMA_GUEST_FORM
    is UaCountryConfirmDialog ->
        AnalyticsScreenName.LANGUAGE_UA_CONFIRM
    is StickersErrorFragment ->
        AnalyticsScreenName.STICKERS_ERROR
    is ZenraRexFragment ->
        AnalyticsScreenName.DEBUG_CONTAINERS
    is DebugFragment ->
        AnalyticsScreenName.DEBUG_VIEW
    is ConfirmAgainAvailabilityNotifyDialog ->
        AnalyticsScreenName.AVAILABILITY_NOTIFY_AGAIN
    is ConfirmAvailabilityNotifyDialog ->
        AnalyticsScreenName.AVAILABILITY_NOTIFY_CONFIRM
    is ProductAvailabilityFragment ->
        AnalyticsScreenName.AVAILABILITY_FORM
    is BasketballStartBottomDialog,
    is BasketballStartDialog ->
        AnalyticsScreenName.BASKETBALL_START_POPUP
    is CartErrorDialog ->
        AnalyticsScreenName.CART_ERROR_POPUP
    is CartInvoiceAddressFragment ->
        AnalyticsScreenName.CART_INVOICE_ADDRESS
    is CartOverviewExitDialog ->
        AnalyticsScreenName.CART_EXIT_CONFIRM
    is CartRemoveDialogFragment ->
        AnalyticsScreenName.CART_REMOVE_PRODUCT
    is DashboardCategoryFragment ->
        AnalyticsScreenName.DASHBOARD_CATEGORY
    is DonationBoxesDialog ->
        AnalyticsScreenName.DONATION_BOXES_MAP
    is NoAvailableWishListError ->
        AnalyticsScreenName.WISHLIST_ERROR_EMPTY
    is NewsletterConfirmRequestDialog ->
        AnalyticsScreenName.NEWSLETTER_CONFIRM_REQUEST
    is NewsletterConfirmedDialog ->
        AnalyticsScreenName.NEWSLETTER_CONFIRMED_SUCCESS
    is DorneVoDialogFragment ->
        AnalyticsScreenName.APP_RATING_POPUP
    is ConfirmPassResetFormDialog ->
        AnalyticsScreenName.PASSWORD_RESET_CONFIRM
    is PdfFragment ->
        AnalyticsScreenName.PDF_VIEWER
    is PrivacyPolicyFragment ->
        AnalyticsScreenName.PRIVACY_POLICY
    is ProductDeliveryDelayDialogFragment ->
        AnalyticsScreenName.PRODUCT_DELIVERY_DELAY_POPUP
    is ProductFornalInfoDialogFragment ->
        AnalyticsScreenName.PRODUCT_COLLECTION_INFO
    is ProductRalbeLioDialogFragment ->
        AnalyticsScreenName.CLIENT_REVIEWS_INFO
    is ProductShippingInfoFragment ->
        AnalyticsScreenName.PRODUCT_SHIPPING_INFO
    is DrasaRioDialogFragment ->
        AnalyticsScreenName.PRODUCT_SIZE_CHOOSER
    // No file declares ThanksForRatingBottomDialog (README): its branch waits.
    // is ThanksForRatingBottomDialog ->
    //     AnalyticsScreenName.APP_RATE_THANKS
    is ReceiptErrorDialogFragment ->
        AnalyticsScreenName.RECIPE_ERROR
    is RegisteredAfterOrderDialogFragment ->
        AnalyticsScreenName.REGISTERED_AFTER_ORDER
    else -> null
}

/**
 * Writes a map, list or scalar value to this JSON writer, recursing into nested maps and lists.
 */
fun JsonWriter.writeValue(value: Any?) {
    // Values are dispatched on their runtime type. Only null, Map, List, Boolean, Int, Long,
    // Double, JsonNumber and String are accepted; anything else, such as Float or Short, reaches the
    // error branch.
    when (value) {
        // A Kotlin null becomes a JSON null rather than being skipped, whether it is the top-level
        // value, a map value or a list item. A map entry whose value is null therefore still
        // writes its key, followed by null.
        null -> nullValue()
        is Map<*, *> -> {
            // An empty map still writes an object, so the output is {} and never a missing value
            // or null.
            beginObject()
            // Nesting is handled by recursion, one call per level, so the depth of the JSON equals
            // the call depth. The input must not contain itself, directly or through a nested map
            // or list. Entries are written in the map's own iteration order.
            for ((key, entryValue) in value) {
                // Every key is turned into a member name with toString, so keys of any type are
                // accepted: an Int key 1 becomes the name "1" and a null key becomes "null". Two
                // keys with the same text, such as 1 and "1", are both written under that one
                // name.
                name(key.toString())
                // The value is written right after its name, which is the order a JSON writer
                // expects for object members. A nested map or list is fully written before the
                // loop moves on to the next key.
                writeValue(entryValue)
            }
            // The object is closed only after every entry, including all nested content, has been
            // written. This keeps begin and end calls paired even for deeply nested input.
            endObject()
        }
        is List<*> -> {
            // Only List is matched here. A Set or an Array is not a List, so it falls through to
            // the error branch instead of becoming a JSON array.
            beginArray()
            for (item in value) {
                // Items keep their list order, and a null item writes a JSON null, so [1, null]
                // stays a two-element array.
                writeValue(item)
            }
            // An empty list writes [], because beginArray and endArray run even when the loop body
            // never executes.
            endArray()
        }
        is Boolean -> value(value)
        is Int -> value(value)
        is Long -> value(value)
        is Double -> value(value)
        is JsonNumber -> value(value)
        is String -> value(value)
        else -> error("Cannot write $value of class '${value::class}' to Json")
    }
}

/**
 * Divides [dividend] by [divisor], rounding the quotient towards positive infinity.
 */
fun divideRoundingUp(dividend: Int, divisor: Int): Int {
    // The mode is fixed to CEILING, so the decision below comes down to adding one only when the
    // exact quotient is positive and not a whole number.
    val mode = RoundingMode.CEILING
    // Zero is rejected before dividing, so the caller gets an ArithmeticException with the same "/
    // by zero" message that the JVM uses for Int division by zero.
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Int division truncates towards zero: 7 / 2 gives 3, and -7 / 2 gives -3. Int.MIN_VALUE / -1
    // overflows to Int.MIN_VALUE without an exception. Its remainder then works out to 0, so that
    // pair returns Int.MIN_VALUE.
    val quotient = dividend / divisor
    // The remainder is rebuilt from the truncated quotient and has the sign of the dividend. For 7
    // and 2 it is 7 - 2 * 3 = 1. For -7 and 2 it is -7 - 2 * (-3) = -1.
    val remainder = dividend - divisor * quotient
    // An exact division needs no rounding in any mode, so 6 and 3 return 2 at once, and a zero
    // dividend always returns 0.
    if (remainder == 0) {
        return quotient
    }
    // 1 when the exact quotient is positive, -1 when it is negative
    val signum = (dividend xor divisor) shr 31 or 1
    // Because the mode is CEILING, this when takes the CEILING branch, and increment is true
    // exactly when signum is positive.
    val increment = when (mode) {
        RoundingMode.UNNECESSARY ->
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        // Rounding towards positive infinity means an inexact positive quotient, which truncation
        // left too low, needs one added. An inexact negative quotient is already rounded up by
        // truncation. So 7 and 2 give 3 + 1 = 4, while -7 and 2 give -3 unchanged, the ceiling of
        // -3.5.
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            val halfComparison = absRemainder - (abs(divisor) - absRemainder)
            halfComparison > 0
        }
        else -> throw AssertionError()
    }
    // signum is added only when increment is true, and under CEILING that happens only when signum
    // is 1, so the result is the truncated quotient plus one. The addition cannot overflow: it
    // applies only to an inexact positive quotient, and the ceiling of such a quotient is at most
    // Int.MAX_VALUE.
    return if (increment) quotient + signum else quotient
}
