/*
 * Runs one of several Compose bodies or small helpers behind a single two-argument function, and
 * picks the body by variant each time invoke is called. The constructor stores the two captured
 * values as Any?. Each branch casts first, second and the two call arguments to the types it
 * needs, so a wrong pairing throws ClassCastException when invoke runs, not when the object is
 * built. Variants 0 to 13 each have their own branch, and any other value runs the settings body.
 * Most branches take a composer n_2 and an Int and return Unit, while variant 4 returns the result
 * of a measure call.
 */
package app.claim

import app.compose.lambdas.ArrowIcon
import app.compose3.UiEventMapper
import app.faq.FaqUiState
import app.help.navigation.NavActionInvoker
import app.hilt.dialog.ClaimSolutionUiState
import app.inbox.MessageUiModel
import app.logout.SettingsUiState
import app.returns2.ReturnStoreSearchUiState
import app.returns2.RouteInvokerFunction
import app.rma3.ClaimShippingMethodUiState
import theme.AppColors
import theme.AppTextStyles
import app.ui.model.CouponTabContent
import app.util.ClaimSelectProductItem
import app.util.ScreenPlaceholder
import telnobex.ClaimSelectProductUiModel
import com.renneno.ecommerce.data.api.models.BlogPost
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqContent
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodContent
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionContent
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchBar
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreTopBar
import com.renneno.ecommerce.ui.modules.account.settings.SettingsContent
import com.renneno.ecommerce.ui.modules.account.stickers.StickersPagerAction
import com.renneno.ecommerce.ui.modules.blog.BlogPostItem
import f7.y0_2
import ia0.z_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import pdfviewer.listener.m_2
import n6.i0_2
import app.ui.layout.u5_2
import app.ui.layout.w6_2
import q7.w0_2
import r5.i_2
import r5.k_2
import r5.n_2
import t4.r1
import t4.u_2
import t4.w1_2
import app.ui.support.p_2
import app.lazylist.d0_2
import app.lazylist.e0_2
import app.lazylist.u0_2
import app.lazylist.y_2

/**
 * Several small composable and helper lambdas sharing one class; [variant] selects
 * which body runs and [first] / [second] hold the values each body captured.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Maps (first, second, arity, variant) onto the primary constructor's (variant, first, second)
     * order, with second typed as u60.f_2.
     */
    constructor(first: Any?, second: u60.f_2, arity: Int, variant: Int) : this(variant, first, second)

    /**
     * What p1 and p2 mean depends on variant: a composer and an Int for the composable bodies, a
     * scope and constraints for 4, Unit and a context element for 6, and two Floats for 9.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val model = first as ClaimSelectProductUiModel
                val onAction = second as Function2<Any?, Any?, Unit>
                val composer = p1 as n_2
                p2 as Int
                // p2 is only checked to be an Int; the call gets i_2.A(1) in its place, as do
                // variants 7, 8, 10, 11 and 12 and the fallback.
                ClaimSelectProductItem(model, onAction, composer, i_2.A(1))
                Unit
            }
            1 -> {
                val state = first as ReturnStoreSearchUiState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as n_2
                val changed = p2 as Int
                // Both arguments of O come from changed: its lowest bit, and whether its two
                // lowest bits differ from 2. For example, changed 2 gives false and changed 3
                // gives true; when O returns false, R() runs instead of any content.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val isSearchActive = state.isSearchActive
                    val empty = k_2.a
                    // An active search shows the search bar with three callbacks, otherwise the
                    // top bar with two; each branch starts with X and its own constant and ends
                    // with p(false).
                    if (isSearchActive) {
                        composer.X(1057651525)
                        val query = state.query
                        val queryChanged = composer.f(onAction)
                        var onQueryChange = composer.L()
                        // Each callback object is rebuilt and handed to i0 only when f(onAction)
                        // is true or L() returned the same object as k_2.a; otherwise the L()
                        // result is passed on as it is.
                        if (queryChanged || onQueryChange === empty) {
                            onQueryChange = UiEventMapper(14, onAction)
                            composer.i0(onQueryChange)
                        }
                        val clearChanged = composer.f(onAction)
                        var onClear = composer.L()
                        if (clearChanged || onClear === empty) {
                            onClear = NavActionInvoker(29, onAction)
                            composer.i0(onClear)
                        }
                        val backChanged = composer.f(onAction)
                        var onBack = composer.L()
                        if (backChanged || onBack === empty) {
                            onBack = RouteInvokerFunction(0, onAction)
                            composer.i0(onBack)
                        }
                        ReturnStoreSearchBar(
                            query,
                            onQueryChange as Function1<Any?, Unit>,
                            onClear as Function0<Unit>,
                            onBack as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.p(false)
                    } else {
                        composer.X(1058039490)
                        val searchChanged = composer.f(onAction)
                        var onSearchClick = composer.L()
                        if (searchChanged || onSearchClick === empty) {
                            onSearchClick = RouteInvokerFunction(1, onAction)
                            composer.i0(onSearchClick)
                        }
                        val backChanged = composer.f(onAction)
                        var onBack = composer.L()
                        if (backChanged || onBack === empty) {
                            onBack = RouteInvokerFunction(2, onAction)
                            composer.i0(onBack)
                        }
                        ReturnStoreTopBar(onSearchClick as Function0<Unit>, onBack as Function0<Unit>, composer, 0)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val pagerState = first as y4.c_2
                val scope = second as z_2
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // There are exactly two tabs, pages 0 and 1, and a page is selected when it
                    // equals pagerState.d.b(). If that returns 1, only the second tab is selected;
                    // if it returns 2, neither is.
                    for (page in 0 until 2) {
                        val selected = page == pagerState.d.b()
                        // Kotlin's or does not short-circuit, so h, f and d all run for every page
                        // before the rebuild check.
                        val clickChanged = composer.h(scope) or composer.f(pagerState) or composer.d(page)
                        var onClick = composer.L()
                        if (clickChanged || onClick === k_2.a) {
                            // The click action captures scope, pagerState and this page index, so
                            // each tab gets an action tied to its own page.
                            onClick = StickersPagerAction(scope, pagerState, page)
                            composer.i0(onClick)
                        }
                        // The tab body built by CouponTabContent also receives the page and the
                        // selected flag, so it can differ between the selected and unselected
                        // states.
                        u5_2.a(
                            selected,
                            onClick as Function0<Unit>,
                            null,
                            false,
                            0L,
                            0L,
                            z5.f_2.c(1362216285, CouponTabContent(page, 1, selected), composer),
                            composer,
                            12582912,
                            124
                        )
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            3 -> {
                val factory = first as y_2
                val cachedContent = second as x4.x_2
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The provider is fetched from factory.b on every call, so the bound and key
                    // checks below use the current item count and keys.
                    val provider = factory.b.invoke() as x4.z_2
                    var itemIndex = cachedContent.c
                    val key = cachedContent.a
                    // The cached index may be stale; look the key up again
                    if (itemIndex >= provider.a() || !provider.b(itemIndex).equals(key)) {
                        // For example, a cached index of 5 with a provider of 3 items fails the
                        // bound check, so the key is searched again. A result of -1 is not written
                        // back, which leaves c at 5 for the next call.
                        itemIndex = provider.d(key)
                        if (itemIndex != -1) {
                            cachedContent.c = itemIndex
                        }
                    }
                    // Item content is emitted only for a found index; for -1, X runs with a
                    // different constant and no item, and both paths end in p(false).
                    if (itemIndex != -1) {
                        composer.X(-1664741271)
                        x4.l_2.d(provider, factory.a, itemIndex, cachedContent.a, composer, 0)
                    } else {
                        composer.X(-1668376610)
                    }
                    composer.p(false)
                    val contentChanged = composer.h(cachedContent)
                    var disposeEffect = composer.L()
                    // The sd.a_2 function wrapping cachedContent is rebuilt when h(cachedContent)
                    // is true or L() returned k_2.a, and is then passed to i_2.d together with
                    // key.
                    if (contentChanged || disposeEffect === k_2.a) {
                        disposeEffect = sd.a_2(26, cachedContent)
                        composer.i0(disposeEffect)
                    }
                    i_2.d(key, disposeEffect as Function1<Any?, Any?>, composer)
                } else {
                    composer.R()
                }
                Unit
            }
            4 -> {
                val factory = first as y_2
                val measurePolicy = second as d0_2
                val scope = p1 as y0_2
                val constraints = p2 as d8.a_2
                // Unlike the other branches, this one returns the value of measurePolicy.a, built
                // from an e0_2 over factory and scope plus constraints.a.
                measurePolicy.a(e0_2(factory, scope), constraints.a)
            }
            5 -> {
                val content = first as androidx.compose.runtime.internal.a_2
                val scope = second as u0_2
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    content.e(scope, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val contexts = first as Array<CoroutineContext>
                val position = second as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // Writes element at position.element and then advances the counter; for example,
                // position 2 stores into contexts[2] and leaves 3. Repeated calls fill the array
                // in call order, and a call past its end throws ArrayIndexOutOfBoundsException.
                contexts[position.element++] = element
                Unit
            }
            7 -> {
                val state = first as FaqUiState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as n_2
                p2 as Int
                FaqContent(state, onAction, composer, i_2.A(1))
                Unit
            }
            8 -> {
                val state = first as ClaimShippingMethodUiState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as n_2
                p2 as Int
                ClaimShippingMethodContent(state, onAction, composer, i_2.A(1))
                Unit
            }
            9 -> {
                val previous = first as Ref.FloatRef
                val scrollScope = second as p_2
                val value = p1 as Float
                p2 as Float
                // previous holds the value reached so far: with previous 10 and value 25 the delta
                // is 15. If a consumes 15, previous becomes 25; if it consumes only 5, previous
                // becomes 15, and the unconsumed 10 is carried into the next delta.
                val delta = value - previous.element
                val consumed = scrollScope.b.a(delta)
                previous.element += consumed
                Unit
            }
            10 -> {
                val screenClass = first as Class<*>
                val onBack = second as Function0<Unit>
                val composer = p1 as n_2
                p2 as Int
                ScreenPlaceholder(screenClass, onBack, composer, i_2.A(1))
                Unit
            }
            11 -> {
                val state = first as ClaimSolutionUiState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as n_2
                p2 as Int
                ClaimSolutionContent(state, onAction, composer, i_2.A(1))
                Unit
            }
            12 -> {
                val post = first as BlogPost
                val onClick = second as Function0<Unit>
                val composer = p1 as n_2
                p2 as Int
                BlogPostItem(post, onClick, composer, i_2.A(1))
                Unit
            }
            13 -> {
                val onClick = first as Function0<Unit>
                val message = second as MessageUiModel
                val composer = p1 as n_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = g6.l_2.b
                    // onClick goes into the row's modifier chain here, together with the
                    // full-width 1.0f value, AppColors.background and the outer 16f value.
                    val rowModifier = t4.c_2.A(
                        n4.g_2.l(
                            15,
                            n4.g_2.f(w1_2.d(modifier, 1.0f), AppColors.background, i0_2.a),
                            null,
                            onClick,
                            false
                        ),
                        16f
                    )
                    val verticalAlignment = g6.c_2.B0
                    val rowPolicy = r1.a(t4.i_2.a, verticalAlignment, composer, 0)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = androidx.compose.ui.b_2.c(rowModifier, composer)
                    val nodeFactory = androidx.compose.ui.node.d_2.b
                    // The row node opens with b0(), then runs k(nodeFactory) when composer.S is
                    // true and l0() otherwise. After that it applies the measure policy, locals,
                    // key hash and modifier in that order; the column below repeats the same
                    // steps.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    i_2.x(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    i_2.x(rowLocals, setLocals, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    i_2.q(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = androidx.compose.ui.node.d_2.h
                    i_2.u(applyKeyHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    i_2.x(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column's modifier is t4.a1_2(1.0f, true) rather than the plain modifier
                    // used by the row.
                    val weight = t4.a1_2(1.0f, true)
                    val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(weight, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    i_2.x(columnPolicy, setMeasurePolicy, composer)
                    i_2.x(columnLocals, setLocals, composer)
                    m_2.y(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    i_2.x(columnMaterialized, setModifier, composer)
                    val title = message.title
                    val bodyStyle = AppTextStyles.body
                    // The title style is AppTextStyles.body with u7.p_2.B0 applied, while the body
                    // text below uses AppTextStyles.body unchanged.
                    val titleStyle = w0_2.a(bodyStyle, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val primaryColor = AppColors.primary
                    w6_2.b(
                        title, null, primaryColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 131066
                    )
                    // The same 8f spacing is used twice: once through w1_2.e between the title and
                    // body, and once through w1_2.r after the column and before the arrow.
                    val spacing = 8f
                    t4.c_2.h(w1_2.e(modifier, spacing), composer)
                    w6_2.b(
                        message.body, null, AppColors.secondary, null, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 2, 0, bodyStyle, composer, 384, 24960, 110586
                    )
                    // This p(true) follows the column's content, and the second one after the
                    // arrow follows the row's, one for each b0() call.
                    composer.p(true)
                    t4.c_2.h(w1_2.r(modifier, spacing), composer)
                    // The arrow uses the title's primary colour and gets a modifier built from
                    // verticalAlignment and w1_2.n with 40f.
                    ArrowIcon(48, 0, primaryColor, m_2.b(verticalAlignment, w1_2.n(modifier, 40f)), composer)
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Every variant outside 0 to 13, such as 14 or -1, lands here and needs a
                // SettingsUiState in first.
                val state = first as SettingsUiState
                val onAction = second as Function1<Any?, Unit>
                val composer = p1 as n_2
                p2 as Int
                SettingsContent(state, onAction, composer, i_2.A(1))
                Unit
            }
        }
    }
}
