/*
 * Packs a case number and up to four captured values into one object that acts as a two-argument
 * function, so many call sites can share one class. The constructors differ only in parameter
 * order and in whether the case number is fixed, and each assigns the five fields exactly once.
 * invoke then switches on caseIndex, casts the captures to the types that case expects and passes
 * them to a screen-level function or parser step. In the rendering cases the first argument is
 * cast to r5.n_2, and six of them test the second as Int flags. In the two zip cases the arguments
 * are a header id and a data size, and results go out through captured Ref.ObjectRef holders.
 */
package app.ui

import buttoncontent.IconTextContent
import callbacks.ForwardingCallback
import com.renneno.ecommerce.data.api.models.FeedbackFormItem
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyAnswer
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt
import com.renneno.ecommerce.ui.modules.account.composables.EmailInfoComposables
import com.renneno.ecommerce.ui.modules.account.composables.OkClickedAction
import com.renneno.ecommerce.ui.modules.account.composables.PermissionComposables
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelSuccess
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposables
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.StoreSearchComposables
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.TutorialNextAction
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeComposables
import com.renneno.ecommerce.ui.modules.donation.DonationType
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryComposables
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoScreenKt
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryScreenKt
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionScreenKt
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultComposables
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import app.util.CancelOrderScreens
import app.util.StringResources
import app.ui.components.UiComponentsKt
import dialog.DialogState
import app.donation.summary.DonationSummaryUiState
import emailinfo.EmailInfoUiState
import gallery.GalleryUiState
import icons.IconLambdas
import java.io.IOException
import java.time.Instant
import java.util.Locale
import kotlin.jvm.internal.Ref
import loyalty.LoyaltyComposables
import modifiers.ModifierExtensions
import app.dornevo.DorneVoUiState
import app.ordercancel.OrderCancelUiState
import rating.ProductClickListener
import ratingscreen.RatingComposables
import searchintent.SearchIntentComposables
import app.compose.lambda.SearchIntentGroupUiModel
import app.compose3.SurveyQuestionUiState
import taxonomy.TaxonomyComposables
import textcontent.LabelContent
import theme.AppColors
import theme.AppTextStyles
import app.ui.screens3.TutorialSteps
import app.compose.wardrobe.WardrobeProductUiModel

/**
 * Shared two-argument callback whose behaviour is selected by [caseIndex]: most cases render a
 * composable from the captured values, cases 7 and 8 read zip extra fields.
 */
class ComposeContentLambda : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke. Four constructors fix it at 20, 10, 15 or 2, and the rest take
     * it from the caller. Values 0 to 27 have their own branch. Any other value, including 28 and
     * negatives, falls into the survey-result branch at the end.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The four captures have no fixed meaning of their own, because each case of invoke casts them
     * to its own types. The same field is a modifier in one case, a callback in another and a
     * Ref.ObjectRef holder in the zip cases. Swapping two of them at a call site still compiles,
     * but it fails with ClassCastException when that case runs. A null capture fails every
     * non-null cast; only case 5's nextNpsForm and case 24's surveyId accept null.
     */
    @JvmField
    val firstCapture: Any?
    @JvmField
    val secondCapture: Any?
    @JvmField
    val thirdCapture: Any?
    @JvmField
    val fourthCapture: Any?

    constructor(firstCapture: g6.o_2, secondCapture: Function0<*>, thirdCapture: s6.c_2, fourthCapture: String) {
        // Fixed to the icon-and-label button case. The four typed parameters match the casts done
        // there, so this constructor only fits that case.
        caseIndex = 20
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * The parameters arrive in the order first, third, second, fourth, and each is stored in the
     * field of its own name, so callers must follow the names rather than the positions. The case
     * is fixed at 10, the tooltip box.
     */
    constructor(
        firstCapture: g6.o_2,
        thirdCapture: r5.p0_2<*>,
        secondCapture: androidx.compose.runtime.internal.a_2,
        fourthCapture: androidx.compose.foundation.text.contextmenu.provider.a_2
    ) {
        caseIndex = 10
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * General form in which the caller supplies caseIndex. The argument order is third, second,
     * fourth, first, unlike the field order. All four are Any?, so the compiler catches no mix-up
     * here.
     */
    constructor(thirdCapture: Any?, secondCapture: Any?, fourthCapture: Any?, firstCapture: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.firstCapture = firstCapture
    }

    /**
     * Assigns the fields the same way as the five-argument form. The extra Int before caseIndex
     * plays no part in any field.
     */
    constructor(
        thirdCapture: Any?,
        secondCapture: Any?,
        fourthCapture: Any?,
        firstCapture: Any?,
        ignored: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.firstCapture = firstCapture
    }

    /**
     * Types secondCapture and fourthCapture as Function0. This matches cases 11, 18 and 19, which
     * cast both fields to () -> Unit. thirdCapture and firstCapture stay untyped.
     */
    constructor(
        thirdCapture: Any?,
        firstCapture: Any?,
        secondCapture: Function0<*>,
        fourthCapture: Function0<*>,
        ignored: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Types thirdCapture as String and secondCapture as Function0. This is the shape read by cases
     * 3, 16, 21 and 27, where thirdCapture is cast to String and secondCapture to a no-argument
     * callback.
     */
    constructor(
        thirdCapture: String,
        fourthCapture: Any?,
        secondCapture: Function0<*>,
        firstCapture: Any?,
        ignored: Int,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
    }

    /**
     * Fixed to case 15, the rated-products list. The List, the ProductClickListener and the two
     * function types line up with the casts done there.
     */
    constructor(
        thirdCapture: List<*>,
        fourthCapture: ProductClickListener,
        firstCapture: Function1<*, *>,
        secondCapture: Function0<*>,
        ignored: Int
    ) {
        caseIndex = 15
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Fixed to case 2, the wardrobe product card. All three callbacks are typed Function0 because
     * that case casts each of them to () -> Unit.
     */
    constructor(
        secondCapture: Function0<*>,
        fourthCapture: Function0<*>,
        thirdCapture: Function0<*>,
        firstCapture: WardrobeProductUiModel,
        ignored: Int
    ) {
        caseIndex = 2
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
    }

    /**
     * Every branch returns Unit. Each rendering case casts first to r5.n_2, while cases 7 and 8
     * expect first as an Int and second as a Long. If caseIndex does not match the argument or
     * capture types, the result is a ClassCastException, not a silent skip.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val product = thirdCapture as PhotoBannerMediumUiModel
                @Suppress("UNCHECKED_CAST")
                val onClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onIsHeartButtonVisibleChanged = fourthCapture as () -> Unit
                val modifier = firstCapture as g6.o_2

                // Plain delegation: the four captures go straight to the view-holder function
                // together with the composer and r5.i_2.A(1). The second argument is not read
                // here, and the same holds for most delegating cases below.
                ViewHolderComposablesKt.renderPhotoBannerMedium(
                    product,
                    onClick,
                    onIsHeartButtonVisibleChanged,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            1 -> {
                val titledCarousel = thirdCapture as TitledCarouselUiModel
                @Suppress("UNCHECKED_CAST")
                val onAllClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onImageClick = fourthCapture as (Any?) -> Unit
                val modifier = firstCapture as g6.o_2

                // fourthCapture is cast to a one-argument function, while secondCapture is a
                // no-argument one. Swapping them at construction would compile but would fail at
                // these casts.
                ViewHolderComposablesKt.renderTitledCarousel(
                    titledCarousel,
                    onAllClick,
                    onImageClick,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onDescriptionClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDeleteClick = fourthCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onProductClick = thirdCapture as () -> Unit
                val productToShow = firstCapture as WardrobeProductUiModel

                // Follows the fixed-2 constructor, which takes the three callbacks before the
                // product, so the product ends up in firstCapture.
                WardrobeComposables.showProductCard(
                    onDescriptionClick,
                    onDeleteClick,
                    onProductClick,
                    productToShow,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            3 -> {
                val giftCardBarcode = thirdCapture as String
                @Suppress("UNCHECKED_CAST")
                val onBarcodeClick = secondCapture as () -> Unit
                val loyaltyLevel = fourthCapture as LoyaltyLevel
                val modifier = firstCapture as g6.o_2

                // The barcode String and the LoyaltyLevel come from thirdCapture and
                // fourthCapture. The click callback sits between them in the call.
                LoyaltyComposables.loyaltyBarcodeCard(
                    giftCardBarcode,
                    onBarcodeClick,
                    loyaltyLevel,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            4 -> {
                val taxonomies = thirdCapture as List<*>
                @Suppress("UNCHECKED_CAST")
                val firstItemPosition = secondCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onClick = fourthCapture as (Any?) -> Unit
                val modifier = firstCapture as g6.o_2

                // Passes r5.i_2.A(3073) where most neighbouring cases pass A(1). Case 24 uses the
                // same 3073.
                TaxonomyComposables.taxonomyList(
                    taxonomies,
                    firstItemPosition,
                    onClick,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(3073)
                )
                return Unit
            }
            5 -> {
                val item = thirdCapture as FeedbackFormItem
                val uiState = secondCapture as DorneVoUiState
                @Suppress("UNCHECKED_CAST")
                val onClick = fourthCapture as (Any?) -> Unit
                // This is a nullable cast, so a null capture is accepted here. It selects the
                // branch that leaves out the next-form section below.
                val nextNpsForm = firstCapture as FeedbackFormItem?

                val composer = first as r5.n_2
                // The composer.O test takes changed and 1 plus whether changed and 3 differs from
                // 2. For example, changed = 2 gives (0, false), changed = 3 gives (1, true) and
                // changed = 0 gives (0, true). The column is built only when O returns true;
                // otherwise composer.R() runs.
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = t4.c_2.A(t4.w1_2.d(g6.l_2.b, 1.0f), 24f)
                    val horizontalAlignment = g6.c_2.F0
                    val columnMeasurePolicy = t4.u_2.a(t4.i_2.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    // The same sequence appears in cases 5, 10 and 22: composer.b0(), the
                    // composer.S choice between k(factory) and l0(), five r5.i_2 calls with the
                    // policy, local map, key hash, d_2.h and materialized modifier, and a closing
                    // composer.p(true). Only the modifier and measure policy differ.
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnMeasurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)

                    // Handle bar at the top of the sheet
                    t4.o_2.a(
                        n4.g_2.f(
                            k6.e_2.b(t4.w1_2.e(t4.w1_2.r(g6.l_2.b, 64f), 4f), b5.e_2.a(2f)),
                            AppColors.divider,
                            n6.i0_2.a
                        ),
                        composer,
                        0
                    )
                    // A single 16f value feeds all three spacers around the score section, the
                    // optional next form and the submit section, so changing it changes all three
                    // gaps.
                    val spacing = 16f
                    t4.c_2.h(t4.w1_2.e(g6.l_2.b, spacing), composer)
                    // The score section receives null as its modifier and 0 as flags. Case 6
                    // renders the same section with the captured modifier and r5.i_2.A(1).
                    DorneVoScreenKt.npsScoreSection(item, uiState, onClick, null, composer, 0)
                    t4.c_2.h(t4.w1_2.e(g6.l_2.b, spacing), composer)
                    if (nextNpsForm != null) {
                        // Each branch of the nextNpsForm test calls composer.X with its own
                        // constant, and the composer.p(false) after the if/else runs on both
                        // paths.
                        composer.X(-119434967)
                        val orderId = uiState.orderId
                        val onClickChanged = composer.f(onClick)
                        var onSendClick = composer.L()
                        // A new ForwardingCallback is made only when composer.f(onClick) is true
                        // or composer.L() returned the r5.k_2.a object. Otherwise the stored value
                        // is reused. The orderId handed to the next-form section comes from
                        // uiState.
                        if (onClickChanged || onSendClick === r5.k_2.a) {
                            onSendClick = ForwardingCallback(29, onClick)
                            composer.i0(onSendClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        DorneVoScreenKt.nextNpsFormSection(
                            nextNpsForm,
                            orderId,
                            onSendClick as (Any?) -> Unit,
                            composer,
                            0
                        )
                    } else {
                        composer.X(-123071174)
                    }
                    composer.p(false)
                    t4.c_2.h(t4.w1_2.e(g6.l_2.b, spacing), composer)
                    // The submit section is rendered whether or not nextNpsForm is null, and it
                    // shares the same onClick as the score section.
                    DorneVoScreenKt.npsSubmitSection(uiState, onClick, null, composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val item = thirdCapture as FeedbackFormItem
                val uiState = secondCapture as DorneVoUiState
                @Suppress("UNCHECKED_CAST")
                val onClick = fourthCapture as (Any?) -> Unit
                val modifier = firstCapture as g6.o_2

                DorneVoScreenKt.npsScoreSection(
                    item,
                    uiState,
                    onClick,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            7 -> {
                val source = thirdCapture as dc0.h_2
                @Suppress("UNCHECKED_CAST")
                val lastModifiedAt = secondCapture as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val lastAccessedAt = fourthCapture as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val createdAt = firstCapture as Ref.ObjectRef<Any?>
                // In this case the two arguments are not a composer and flags. first is the
                // extra-field header id and second is the declared data length, and the four
                // captures are the byte source and three output holders.
                val headerId = first as Int
                val dataSize = second as Long

                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // requiredSize counts the flag byte. It becomes 5 when the modification bit is
                    // set and gains 4 for the access bit, while the creation time's 4 bytes are
                    // added only in the comparison. Flags 0x07 give 1, then 5, then 9, plus 4 for
                    // 13 needed, so a dataSize of 9 throws. Flags 0x04 alone need 1 + 4 = 5.
                    var requiredSize = 1L
                    // This first check runs before any byte is read, so a zero or negative length
                    // fails without touching source.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val flags = source.readByte().toInt()
                    // Only the low three bits are tested, so higher bits in the flag byte have no
                    // effect on what is read.
                    val hasLastModifiedAt = (flags and 1) == 1
                    val hasLastAccessedAt = (flags and 2) == 2
                    val hasCreatedAt = (flags and 4) == 4
                    if (hasLastModifiedAt) {
                        requiredSize = 5L
                    }
                    if (hasLastAccessedAt) {
                        requiredSize += 4L
                    }
                    if (dataSize < (if (hasCreatedAt) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The reads happen in the fixed order modification, access, creation, and each
                    // happens only when its bit is set. An unset bit leaves that holder's element
                    // as it was.
                    if (hasLastModifiedAt) {
                        lastModifiedAt.element = source.G0()
                    }
                    if (hasLastAccessedAt) {
                        lastAccessedAt.element = source.G0()
                    }
                    if (hasCreatedAt) {
                        createdAt.element = source.G0()
                    }
                }
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val modifiedAt = thirdCapture as Ref.ObjectRef<Any?>
                val ntfsFields = secondCapture as dc0.b0_2
                @Suppress("UNCHECKED_CAST")
                val createdAt = fourthCapture as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val accessedAt = firstCapture as Ref.ObjectRef<Any?>
                val headerId = first as Int
                // Here second is the length declared for this NTFS attribute, and first is the
                // attribute tag.
                val calculatedDataSize = second as Long

                // NTFS extra field attribute tag 0x0001
                if (headerId == 1) {
                    // Any tag 1 that left a non-null value in modifiedAt makes a second tag 1
                    // throw, because this check runs before anything else in the branch.
                    if (modifiedAt.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // 24 bytes is three 8-byte values, one per timestamp. Any other length throws
                    // before any value is read, so the holders are untouched on failure.
                    if (calculatedDataSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // The three values are read in the order modified, accessed, created, which is
                    // not the order the refs are captured in.
                    modifiedAt.element = ntfsFields.f()
                    accessedAt.element = ntfsFields.f()
                    createdAt.element = ntfsFields.f()
                }
                return Unit
            }
            9 -> {
                val group = thirdCapture as SearchIntentGroupUiModel
                val taxonomyId = secondCapture as String
                @Suppress("UNCHECKED_CAST")
                val onViewHolderAction = fourthCapture as (Any?) -> Unit
                val modifier = firstCapture as g6.o_2

                SearchIntentComposables.searchIntentGroup(
                    group,
                    taxonomyId,
                    onViewHolderAction,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            10 -> {
                // The captures come from the fixed-10 constructor, whose parameter order differs
                // from these field names.
                val modifier = firstCapture as g6.o_2
                val showTooltip = thirdCapture as r5.p0_2<*>
                val lambda = secondCapture as androidx.compose.runtime.internal.a_2
                val provider =
                    fourthCapture as androidx.compose.foundation.text.contextmenu.provider.a_2

                val composer = first as r5.n_2
                val changed = second as Int
                // Uses the same flag test as case 5. For example, changed = 2 gives (0, false),
                // and in that case only composer.R() runs.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // onPositioned is built only when composer.L() returned the r5.k_2.a object.
                    // Unlike cases 5, 13 and 23, nothing is compared, so the StateConsumer made
                    // from the first showTooltip seen is the one kept.
                    var onPositioned = composer.L()
                    if (onPositioned === r5.k_2.a) {
                        onPositioned = StateConsumer(showTooltip, 19)
                        composer.i0(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val boxModifier = f7.r_2.l(modifier, onPositioned as (Any?) -> Unit)
                    val boxMeasurePolicy = t4.o_2.d(g6.c_2.d, true)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(boxModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(boxMeasurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // The captured content lambda is called inside the box with 0 as flags, before
                    // the provider is handed onDismiss.
                    lambda.invoke(composer, 0)
                    var onDismiss = composer.L()
                    if (onDismiss === r5.k_2.a) {
                        // StateAction(showTooltip, 7) is created under the same one-time condition
                        // as onPositioned, so both callbacks refer to the same showTooltip object.
                        onDismiss = StateAction(showTooltip, 7)
                        composer.i0(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    provider.b(onDismiss as () -> Unit, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                val permissionStatuses = thirdCapture as List<*>
                @Suppress("UNCHECKED_CAST")
                val onCanceled = firstCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onDenied = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onGivePermissions = fourthCapture as () -> Unit

                PermissionComposables.permissionsDialog(
                    permissionStatuses,
                    onCanceled,
                    onDenied,
                    onGivePermissions,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val onEmailClicked = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onOkClicked = fourthCapture as () -> Unit
                val modifier = firstCapture as g6.o_2
                // Case 12 renders the same email dialog as case 13, but it takes onOkClicked
                // ready-made from fourthCapture along with the captured modifier.
                val uiState = thirdCapture as EmailInfoUiState

                EmailInfoComposables.emailInfoDialog(
                    uiState,
                    onEmailClicked,
                    onOkClicked,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            13 -> {
                val coroutineScope = fourthCapture as ia0.z_2
                @Suppress("UNCHECKED_CAST")
                val onEmailClicked = secondCapture as () -> Unit
                val uiState = thirdCapture as EmailInfoUiState
                val okClicked = firstCapture as DialogState

                val composer = first as r5.n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Kotlin's Boolean or evaluates both operands, so composer.h and composer.f
                    // both run on every pass even when the first returns true.
                    val invalid = composer.h(coroutineScope) or composer.f(okClicked)
                    var onOkClicked = composer.L()
                    // OkClickedAction is rebuilt with coroutineScope, the DialogState and 1 when
                    // either check is true or nothing is stored yet. Otherwise the previously
                    // stored instance is passed on.
                    if (invalid || onOkClicked === r5.k_2.a) {
                        onOkClicked = OkClickedAction(coroutineScope, okClicked, 1)
                        composer.i0(onOkClicked)
                    }
                    // Passes a null modifier and 0 as flags, unlike case 12, which passes its
                    // captured modifier and r5.i_2.A(1).
                    @Suppress("UNCHECKED_CAST")
                    EmailInfoComposables.emailInfoDialog(
                        uiState,
                        onEmailClicked,
                        onOkClicked as () -> Unit,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            14 -> {
                val state = thirdCapture as DonationSummaryUiState
                val donationType = secondCapture as DonationType
                // The cast is to non-null Instant, so a null birthdate capture makes this case
                // throw before the summary is rendered.
                val birthdate = fourthCapture as Instant
                @Suppress("UNCHECKED_CAST")
                val onContinueClick = firstCapture as (Any?) -> Unit

                DonationSummaryComposables.donationSummary(
                    state,
                    donationType,
                    birthdate,
                    onContinueClick,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            15 -> {
                val products = thirdCapture as List<*>
                // The listener type comes from the fixed-15 constructor. The one-argument ratings
                // callback sits in firstCapture and the no-argument feedback callback in
                // secondCapture.
                val productClickListener = fourthCapture as ProductClickListener
                @Suppress("UNCHECKED_CAST")
                val ratingsBlockListener = firstCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val feedbackButtonListener = secondCapture as () -> Unit

                RatingComposables.ratedProductsList(
                    products,
                    productClickListener,
                    ratingsBlockListener,
                    feedbackButtonListener,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            16 -> {
                val score = thirdCapture as String
                // score and orderId are both Strings, so swapping them at construction raises no
                // cast error and silently passes them in the wrong places.
                val orderId = fourthCapture as String
                @Suppress("UNCHECKED_CAST")
                val onClick = secondCapture as () -> Unit
                val modifier = firstCapture as g6.o_2

                RatingComposables.ratingHeader(
                    score,
                    orderId,
                    onClick,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            17 -> {
                val value = thirdCapture as o5.w_2
                val onValueChange = secondCapture as o5.d5_2
                val contentPadding = fourthCapture as o5.i7_2
                val annotatedString = firstCapture as androidx.compose.runtime.internal.a_2

                // Passes the four captures in field order third, second, fourth, first, with
                // r5.i_2.A(7) as the last argument.
                o5.z2.b(value, onValueChange, contentPadding, annotatedString, first as r5.n_2, r5.i_2.A(7))
                return Unit
            }
            18 -> {
                val cancellationContext = thirdCapture as OrderCancelSuccess
                @Suppress("UNCHECKED_CAST")
                val onSendEmailClicked = firstCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onOrderDetailsClicked = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onContinueShoppingClicked = fourthCapture as () -> Unit

                CancelOrderScreens.orderCancelledScreen(
                    cancellationContext,
                    onSendEmailClicked,
                    onOrderDetailsClicked,
                    onContinueShoppingClicked,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            19 -> {
                val uiState = thirdCapture as OrderCancelUiState
                @Suppress("UNCHECKED_CAST")
                val onCancellationClick = firstCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onContactClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onMoreDetailsClick = fourthCapture as () -> Unit

                CancelOrderScreens.orderCancelScreen(
                    uiState,
                    onCancellationClick,
                    onContactClick,
                    onMoreDetailsClick,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            20 -> {
                // The captures come from the fixed-20 constructor, which is the only one typing
                // thirdCapture as s6.c_2 and fourthCapture as String.
                val modifier = firstCapture as g6.o_2
                @Suppress("UNCHECKED_CAST")
                val onClick = secondCapture as () -> Unit
                val icon = thirdCapture as s6.c_2
                val label = fourthCapture as String

                val composer = first as r5.n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val contentPadding = o5.m_2.a
                    // Colours are built from AppColors.onSurface and AppColors.surface in that
                    // order, with both 0L slots left at zero.
                    val buttonColors = o5.m_2.f(
                        AppColors.onSurface,
                        AppColors.surface,
                        0L,
                        0L,
                        composer,
                        12
                    )
                    val buttonModifier = t4.w1_2.h(modifier, 44f)
                    // The icon and label reach the button only through IconTextContent(19, icon,
                    // label), which is wrapped by z5.f_2.c with a fixed key.
                    val content = z5.f_2.c(1673239623, IconTextContent(19, icon, label), composer)
                    // onClick is the only callback passed to the material3 button. The modifier
                    // already carries the 44f extension, and the shape is n6.i0_2.a.
                    androidx.compose.material3.a_2.a(
                        onClick,
                        buttonModifier,
                        false,
                        n6.i0_2.a,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        content,
                        composer,
                        805309440,
                        484
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            21 -> {
                val startImageId = thirdCapture as String
                val endBorderPadding = fourthCapture as Set<*>
                @Suppress("UNCHECKED_CAST")
                val onBackClick = secondCapture as () -> Unit
                val startBorderPadding = firstCapture as GalleryUiState

                ProductCardGalleryScreenKt.productCardGallery(
                    startImageId,
                    endBorderPadding,
                    onBackClick,
                    startBorderPadding,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            22 -> {
                val copyableText = thirdCapture as q7.g_2
                @Suppress("UNCHECKED_CAST")
                val onTextClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onNextClick = fourthCapture as () -> Unit
                // currentStep is the String shown as the label of the first button, through
                // LabelContent below.
                val currentStep = firstCapture as String

                val composer = first as r5.n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = t4.c_2.E(
                        n4.g_2.f(t4.w1_2.d(g6.l_2.b, 1.0f), AppColors.surface, n6.i0_2.a),
                        16f,
                        0.0f,
                        8f,
                        0.0f,
                        10
                    )
                    val rowMeasurePolicy = t4.r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(rowModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(rowMeasurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)

                    // textColor is shared by the text and as the content colour of the labelled
                    // button, so changing it changes both.
                    val textColor = AppColors.onSurface
                    val textStyle = AppTextStyles.body
                    val textModifier = t4.t1_2.a(g6.l_2.b, 1.0f)
                    // One vertical alignment value is applied to the text through
                    // ModifierExtensions.align and to both buttons through t4.g2_2.
                    val verticalAlignment = g6.c_2.C0
                    o5.w6_2.c(
                        copyableText,
                        ModifierExtensions.align(verticalAlignment, textModifier),
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        textStyle,
                        composer,
                        384,
                        0,
                        262136
                    )
                    val buttonColors = o5.s4_2.p(AppColors.accent, textColor, composer, 54, 12)
                    val shape = b5.e_2.a
                    // onTextClick drives the labelled button, while onNextClick drives the
                    // icon-only button that follows it, which uses IconLambdas.iconContent.
                    o5.s4_2.b(
                        onTextClick,
                        t4.g2_2(verticalAlignment),
                        false,
                        shape,
                        buttonColors,
                        null,
                        null,
                        z5.f_2.c(127868007, LabelContent(currentStep, 10), composer),
                        composer,
                        100663296,
                        228
                    )
                    o5.s4_2.e(
                        onNextClick,
                        t4.g2_2(verticalAlignment),
                        false,
                        null,
                        null,
                        IconLambdas.iconContent,
                        composer,
                        1572864,
                        60
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            23 -> {
                val progress = thirdCapture as TutorialSteps
                val coroutineScope = secondCapture as ia0.z_2
                val pagerState = fourthCapture as y4.c_2
                @Suppress("UNCHECKED_CAST")
                val onClick2 = firstCapture as (Any?) -> Unit

                val composer = first as r5.n_2
                val changed = second as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val text = StringResources.stringResource(progress.titleRes, composer).uppercase(Locale.ROOT)
                    val container = AppColors.highlight
                    val content = AppColors.onSurface
                    val outerModifier = t4.w1_2.d(g6.l_2.b, 1.0f)
                    val padding = 16f
                    // Padding of 16f is passed to three of the four positions, with 0.0f in the
                    // second, and 2 as the last argument.
                    val paddingModifier = t4.c_2.E(outerModifier, padding, 0.0f, padding, padding, 2)
                    // All three checks run because or does not short-circuit. TutorialNextAction
                    // is rebuilt whenever the scope, the pager state or onClick2 is reported
                    // changed, or when nothing is stored yet.
                    val invalid =
                        composer.h(coroutineScope) or composer.f(pagerState) or composer.f(onClick2)
                    var onClickLambda = composer.L()
                    if (invalid || onClickLambda === r5.k_2.a) {
                        onClickLambda = TutorialNextAction(coroutineScope, onClick2, pagerState)
                        composer.i0(onClickLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    UiComponentsKt.primaryButton(
                        text,
                        onClickLambda as () -> Unit,
                        paddingModifier,
                        0.0f,
                        content,
                        container,
                        composer,
                        221184,
                        8
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            24 -> {
                val questionState = thirdCapture as SurveyQuestionUiState
                // This is a nullable cast, so a null SurveyAnswer passes straight through to the
                // question screen.
                val surveyId = secondCapture as SurveyAnswer?
                @Suppress("UNCHECKED_CAST")
                val onQuestionListener = fourthCapture as (Any?) -> Unit
                val modifier = firstCapture as g6.o_2

                // Passes r5.i_2.A(3073), as case 4 does, rather than the A(1) used by most
                // delegating cases.
                SurveyQuestionScreenKt.surveyQuestion(
                    questionState,
                    surveyId,
                    onQuestionListener,
                    modifier,
                    first as r5.n_2,
                    r5.i_2.A(3073)
                )
                return Unit
            }
            25 -> {
                val locations = thirdCapture as List<*>
                @Suppress("UNCHECKED_CAST")
                val onSearchButtonClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onSearchItemClick = fourthCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onMapButtonClick = firstCapture as (Any?) -> Unit

                BrileMexComposables.favoriteStoreList(
                    locations,
                    onSearchButtonClick,
                    onSearchItemClick,
                    onMapButtonClick,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            26 -> {
                val searchResults = thirdCapture as List<*>
                val lastSearchTerm = secondCapture as List<*>
                // selectedStore is a non-null cast, so this case needs a RennenoStoreUiModel in
                // fourthCapture even when no store has been chosen.
                val selectedStore = fourthCapture as RennenoStoreUiModel
                @Suppress("UNCHECKED_CAST")
                val onItemClick = firstCapture as (Any?) -> Unit

                StoreSearchComposables.storeSearchResults(
                    searchResults,
                    lastSearchTerm,
                    selectedStore,
                    onItemClick,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            27 -> {
                val searchPhrase = thirdCapture as String
                @Suppress("UNCHECKED_CAST")
                val onSearch = firstCapture as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onFinish = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onGetCurrentLocationClick = fourthCapture as () -> Unit

                // The search phrase, the search callback and the two no-argument callbacks are
                // passed in the order third, first, second, fourth.
                StoreSearchComposables.storeSearchBar(
                    searchPhrase,
                    onSearch,
                    onFinish,
                    onGetCurrentLocationClick,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
            else -> {
                // Reached for 28 and for any other value outside 0 to 27, so a wrong caseIndex
                // lands here and then fails at these casts unless the captures happen to fit.
                val survey = thirdCapture as SurveyResultType
                // The odd names stand as in the call: onAnswerClick holds a Survey and resultType
                // holds a no-argument callback.
                val onAnswerClick = firstCapture as Survey
                @Suppress("UNCHECKED_CAST")
                val onBackClick = secondCapture as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val resultType = fourthCapture as () -> Unit

                SurveyResultComposables.surveyResult(
                    survey,
                    onAnswerClick,
                    onBackClick,
                    resultType,
                    first as r5.n_2,
                    r5.i_2.A(1)
                )
                return Unit
            }
        }
    }
}
