/*
 * Packs several callbacks into one Function1 class, where caseId picks the body that invoke runs.
 * Each body casts the three captured values and the single argument to its own types, then acts on
 * the argument. Bodies add entries through v4.f_2, place children through q0_2, set a semantics
 * value, register Kodein bindings, build a map view or wire a lifecycle observer. The bodies share
 * no state; each touches only its captured values and its argument. caseIds 0 to 10 have their own
 * bodies, and every other value runs the last one.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import com.google.android.gms.maps.GoogleMapOptions
import com.jallavo.sdk.utils.PlatformType
import f7.q0_2
import f7.r0_2
import i7.m1_2
import kotlin.jvm.internal.Ref
import app.util.pa_2

/**
 * The caseId must match the types of first, second, third and the argument, because every body
 * casts them unchecked; a mismatch throws ClassCastException.
 */
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val desc = first as String
            val coroutineScope = second as ia0.z_2
            val drawerState = third as androidx.compose.material3.v_2
            val receiver = p1 as o7.t_2
            // g_2 builds the dismiss action from the scope and drawer state. The receiver then
            // gets, under a_2.c, an a_2 holding desc and that action; nothing here runs the
            // action.
            val dismissAction = androidx.compose.material3.internal.g_2(coroutineScope, drawerState)
            receiver.b(androidx.compose.ui.semantics.a_2.c, o7.a_2(desc, dismissAction))
            Unit
        }
        1 -> {
            val component = first as f7.h0_2
            val nestedScrollManager = second as q_2
            val scope = third as r0_2
            val scopeReceiver = p1 as q0_2
            // U picks the source of the offset: when it is true, d() is applied to the current
            // value of G0.h; otherwise g() supplies it directly.
            val targetOffset = if (component.U()) {
                nestedScrollManager.G0.d().d(nestedScrollManager.G0.h.getValue())
            } else {
                nestedScrollManager.G0.g()
            }
            // Only the axis matching I0 receives the offset. With I0 Horizontal and an offset of
            // 12f, x is 12f and y is 0f.
            val xOffset = if (nestedScrollManager.I0 == Orientation.Horizontal) targetOffset else 0f
            val yOffset = if (nestedScrollManager.I0 == Orientation.Vertical) targetOffset else 0f
            // d is set to true around the q0_2.g call and reset to false once it returns.
            scopeReceiver.d = true
            q0_2.g(scopeReceiver, scope, l70.c_2.b(xOffset), l70.c_2.b(yOffset))
            scopeReceiver.d = false
            Unit
        }
        2 -> {
            val navigateToMultiChanceId = first as Function0<*>
            val navigateToAviatorId = second as Function0<*>
            val navigateToInfo = third as Function0<*>
            val scope = p1 as v4.f_2
            val topBar = `as`.SectionLambda(12, navigateToMultiChanceId)
            // Entries are added in call order: the header from SectionLambda with the multi-chance
            // callback, then five fixed lambdas, then PrileRaItem holding the aviator and info
            // callbacks. Each call passes a null key and 3.
            v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(topBar, 593563754, true), 3)
            v4.f_2.e(scope, null, app.ralveto.PrileRaComposables.lambda0, 3)
            v4.f_2.e(scope, null, app.ralveto.PrileRaComposables.lambda1, 3)
            v4.f_2.e(scope, null, app.ralveto.PrileRaComposables.lambda2, 3)
            v4.f_2.e(scope, null, app.ralveto.PrileRaComposables.lambda3, 3)
            v4.f_2.e(scope, null, app.ralveto.PrileRaComposables.lambda4, 3)
            v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(app.ralveto.PrileRaItem(0, navigateToAviatorId, navigateToInfo), -25513298, true), 3)
            Unit
        }
        3 -> {
            val state = first as basketball.BasketballMainUiState
            val onUiEvent = second as Function1<*, *>
            val enumEntries = third as androidx.compose.foundation.lazy.b_2
            val scope = p1 as v4.f_2
            val leagues = state.leagues
            val news = state.news
            val rounds = state.rounds
            // Sections follow a fixed order, each added only when its list is non-empty: leagues,
            // levels, rankings or rounds, teams, news.
            if (leagues.isNotEmpty()) {
                v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(basketball.BasketballItemContent(state, onUiEvent, 0), -1600565662, true), 3)
            }
            if (state.levels.isNotEmpty()) {
                v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(basketball.BasketballItemContent(state, onUiEvent, 1), 1333654395, true), 3)
            }
            // Rankings and rounds never appear together. Rankings are chosen only when
            // currentLevel is null, so with rankings present and a level set, the rounds branch
            // runs instead if rounds is non-empty.
            if (state.rankings.isNotEmpty() && state.currentLevel == null) {
                v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(app.ui.LambdaFunction(24, state), 326246244, true), 3)
            } else if (rounds.isNotEmpty()) {
                // Adds rounds.size entries, passing null as the second argument and
                // ListItemTagFunction as the third; the content gets the same rounds list and
                // onUiEvent.
                scope.f(rounds.size, null, app.ui.ListItemTagFunction(rounds, 20), androidx.compose.runtime.internal.a_2(app.ui.ListItemContent(11, rounds, onUiEvent), 2039820996, true))
                if (rounds.isNotEmpty()) {
                    v4.f_2.e(scope, null, basketball.ComposableSingletons.composableTwo, 3)
                }
            }
            if (state.teams.isNotEmpty()) {
                v4.f_2.e(scope, null, basketball.ComposableSingletons.composableThree, 3)
                // The teams section adds a fixed header, then one entry that also receives
                // enumEntries, the only use of the third captured value in this body.
                v4.f_2.e(scope, null, androidx.compose.runtime.internal.a_2(`as`.ComposeLambda(enumEntries, state, onUiEvent, 10), -1795184802, true), 3)
            }
            if (news.isNotEmpty()) {
                v4.f_2.e(scope, null, basketball.ComposableSingletons.composableFour, 3)
                scope.f(news.size, null, app.ui.ListItemTagFunction(news, 19), androidx.compose.runtime.internal.a_2(app.ui.ListItemContent(10, news, onUiEvent), 802480018, true))
            }
            Unit
        }
        4 -> {
            val apiKey = first as String
            val projectId = second as String
            val context = third as Context
            val moduleBuilder = p1 as oc0.a_2
            // The api key and project id are bound as String values, each through the binder that
            // pa_2.a returns for its tag name.
            val apiKeyBinder = pa_2.a(moduleBuilder, "api_key")
            val apiKeyToken = org.kodein.type.t_2.d(s40.p_2(0).a) as org.kodein.type.m_2
            apiKeyBinder.a(org.kodein.type.c_2(apiKeyToken, String::class.java), apiKey)
            val projectIdBinder = pa_2.a(moduleBuilder, "project_id")
            val projectIdToken = org.kodein.type.t_2.d(s40.q_2(0).a) as org.kodein.type.m_2
            projectIdBinder.a(org.kodein.type.c_2(projectIdToken, String::class.java), projectId)

            // Six of the seven bindings below share one shape. Each gets a binder from
            // moduleBuilder.a for its target class, then calls D with a b_2 built from
            // DispatchWrapper(4), moduleBuilder.b, a delegate type and a MultiLambda creator
            // numbered 12 to 17 in order.
            val platformTypeBindToken = org.kodein.type.t_2.d(s40.b_2(0).a) as org.kodein.type.m_2
            val platformTypeBinder = moduleBuilder.a(org.kodein.type.c_2(platformTypeBindToken, PlatformType::class.java))
            val platformTypeCreator = app.compose2.MultiLambda(12)
            val platformTypeScope = app.dispatch4.DispatchWrapper(4)
            val contextType = moduleBuilder.b
            val platformTypeToken = org.kodein.type.t_2.d(s40.j_2(0).a) as org.kodein.type.m_2
            val platformTypeDelegate = org.kodein.type.c_2(platformTypeToken, PlatformType::class.java)
            platformTypeBinder.D(org.kodein.di.bindings.b_2(platformTypeScope, contextType, platformTypeDelegate, null, platformTypeCreator))

            val contextBindToken = org.kodein.type.t_2.d(s40.c_2(0).a) as org.kodein.type.m_2
            val contextBinder = moduleBuilder.a(org.kodein.type.c_2(contextBindToken, Context::class.java))
            // The Context binding breaks that shape: it uses a_2 with moduleBuilder.b, its
            // delegate type and a provider from s40.a_2 that is given the captured context, with
            // no DispatchWrapper or creator.
            val contextProvider = s40.a_2(context, 0)
            val contextToken = org.kodein.type.t_2.d(s40.i_2(0).a) as org.kodein.type.m_2
            val contextDelegate = org.kodein.type.c_2(contextToken, Context::class.java)
            contextBinder.D(org.kodein.di.bindings.a_2(contextType, contextDelegate, contextProvider))

            val fourthBindToken = org.kodein.type.t_2.d(s40.d_2(0).a) as org.kodein.type.m_2
            val fourthBinder = moduleBuilder.a(org.kodein.type.c_2(fourthBindToken, v40.a_2::class.java))
            val fourthCreator = app.compose2.MultiLambda(13)
            val fourthScope = app.dispatch4.DispatchWrapper(4)
            val fourthToken = org.kodein.type.t_2.d(s40.k_2(0).a) as org.kodein.type.m_2
            val fourthDelegate = org.kodein.type.c_2(fourthToken, v40.a_2::class.java)
            fourthBinder.D(org.kodein.di.bindings.b_2(fourthScope, contextType, fourthDelegate, null, fourthCreator))

            val fifthBindToken = org.kodein.type.t_2.d(s40.e_2(0).a) as org.kodein.type.m_2
            val fifthBinder = moduleBuilder.a(org.kodein.type.c_2(fifthBindToken, v40.b_2::class.java))
            val fifthCreator = app.compose2.MultiLambda(14)
            val fifthScope = app.dispatch4.DispatchWrapper(4)
            val fifthToken = org.kodein.type.t_2.d(s40.l_2(0).a) as org.kodein.type.m_2
            val fifthDelegate = org.kodein.type.c_2(fifthToken, v40.b_2::class.java)
            fifthBinder.D(org.kodein.di.bindings.b_2(fifthScope, contextType, fifthDelegate, null, fifthCreator))

            val sixthBindToken = org.kodein.type.t_2.d(s40.f_2(0).a) as org.kodein.type.m_2
            val sixthBinder = moduleBuilder.a(org.kodein.type.c_2(sixthBindToken, u40.b_2::class.java))
            val sixthCreator = app.compose2.MultiLambda(15)
            val sixthScope = app.dispatch4.DispatchWrapper(4)
            val sixthToken = org.kodein.type.t_2.d(s40.m_2(0).a) as org.kodein.type.m_2
            val sixthDelegate = org.kodein.type.c_2(sixthToken, u40.b_2::class.java)
            sixthBinder.D(org.kodein.di.bindings.b_2(sixthScope, contextType, sixthDelegate, null, sixthCreator))

            val seventhBindToken = org.kodein.type.t_2.d(s40.g_2(0).a) as org.kodein.type.m_2
            val seventhBinder = moduleBuilder.a(org.kodein.type.c_2(seventhBindToken, u40.a_2::class.java))
            val seventhCreator = app.compose2.MultiLambda(16)
            val seventhScope = app.dispatch4.DispatchWrapper(4)
            val seventhToken = org.kodein.type.t_2.d(s40.n_2(0).a) as org.kodein.type.m_2
            val seventhDelegate = org.kodein.type.c_2(seventhToken, u40.a_2::class.java)
            seventhBinder.D(org.kodein.di.bindings.b_2(seventhScope, contextType, seventhDelegate, null, seventhCreator))

            val networkBindToken = org.kodein.type.t_2.d(s40.h_2(0).a) as org.kodein.type.m_2
            val networkBinder = moduleBuilder.a(org.kodein.type.c_2(networkBindToken, com.jallavo.sdk.network.a_2::class.java))
            val networkCreator = app.compose2.MultiLambda(17)
            val networkScope = app.dispatch4.DispatchWrapper(4)
            val networkToken = org.kodein.type.t_2.d(s40.o_2(0).a) as org.kodein.type.m_2
            val networkDelegate = org.kodein.type.c_2(networkToken, com.jallavo.sdk.network.a_2::class.java)
            networkBinder.D(org.kodein.di.bindings.b_2(networkScope, contextType, networkDelegate, null, networkCreator))
            Unit
        }
        5 -> {
            val iconResIds = first as ArrayList<*>
            val iconSizes = second as Ref.ObjectRef<*>
            val positionsY = third as Ref.ObjectRef<*>
            val measureScope = p1 as q0_2

            // Place the items in a grid of 8 columns
            iconResIds.forEachIndexed { index, iconResId ->
                val x = ((iconSizes.element as List<*>)[index % 8] as Number).toInt()
                val y = ((positionsY.element as List<*>)[index / 8] as Number).toInt()
                // Each element of iconResIds is cast to r0_2 before being placed at x, y.
                q0_2.i(measureScope, iconResId as r0_2, x, y)
            }
            Unit
        }
        6 -> {
            val googleMapConfigurator = first as Function0<*>
            val cameraPositionState = second as com.google.maps.android.compose.a_2
            val googleMapRendererFactory = third as Function2<Context, GoogleMapOptions, *>
            val context = p1 as Context
            // The configurator is invoked each time this body runs, and its result must be a
            // GoogleMapOptions.
            val options = googleMapConfigurator.invoke() as GoogleMapOptions
            val liteModeEnabled = options.C0
            // C0 is compared with true, so both null and false set a to false.
            cameraPositionState.a = liteModeEnabled == true
            val mapView = googleMapRendererFactory(context, options) as yy.b_2
            val mapMemoryCallback = hh.b_2(2, mapView)
            // The memory callback is registered on the context and, together with the lifecycle
            // observer, stored in the view's tag, so both stay reachable from the returned view.
            context.registerComponentCallbacks(mapMemoryCallback)
            val lifecycleObserver = androidx.lifecycle.i_2(mapView)
            mapView.tag = t30.b0_2(mapMemoryCallback, lifecycleObserver)
            // m1_2 wraps the same observer instance that is stored in the tag.
            mapView.addOnAttachStateChangeListener(m1_2(lifecycleObserver))
            mapView
        }
        7 -> {
            val owner = first as androidx.lifecycle.y_2
            val target = second as ta.d_2
            val points = third as Function1<*, *>
            val scope = p1 as r5.c0_2
            // The empty ObjectRef is shared: both ta.a_2 and d6.d_2 receive it, so a value one
            // stores there is visible to the other. The ta.a_2 result is added to owner.j() before
            // d6.d_2 is built, and d6.d_2's result is what invoke returns.
            val observer = Ref.ObjectRef<Any?>()
            ta.a_2(target, observer, points, 1).also { owner.j().a(it) }.let { d6.d_2(owner, it, observer, 3) }
        }
        8 -> {
            val owner = first as androidx.lifecycle.y_2
            val target = second as ta.e_2
            val points = third as Function1<*, *>
            val scope = p1 as r5.c0_2
            // Same wiring as the previous case, but with a ta.e_2 target, 0 for ta.a_2 and 4 for
            // d6.d_2.
            val observer = Ref.ObjectRef<Any?>()
            ta.a_2(target, observer, points, 0).also { owner.j().a(it) }.let { d6.d_2(owner, it, observer, 4) }
        }
        9 -> {
            val brileMexItems = first as List<*>
            val onStoreClick = second as Function1<*, *>
            val onFavoriteClick = third as Function1<*, *>
            val scope = p1 as v4.f_2
            // The header has the fixed key "Header" and is followed by one entry per item. The
            // second and third arguments of f are r5.k0_2 wrappers over the same list, told apart
            // by 15 and 16.
            v4.f_2.e(scope, "Header", app.account.brilemex.BrileMexComposables.BrileMexContent, 1)
            scope.f(
                brileMexItems.size, r5.k0_2(15, v4.q_2(21), brileMexItems), r5.k0_2(16, v4.q_2(22), brileMexItems), androidx.compose.runtime.internal.a_2(app.filters.ComposableItemContent(brileMexItems, onStoreClick, onFavoriteClick), 802480018, true)
            )
            Unit
        }
        10 -> {
            val accountEventsCalendarState = first as td.c_2
            val productReviewsUiState = second as app.reviews.ProductReviewsUiState
            val onRetryClick = third as Function0<*>
            val scope = p1 as v4.f_2
            // The header captures the reviews state and retry callback, while the paged entries
            // take their count, key and third argument from accountEventsCalendarState.
            v4.f_2.e(scope, "Header", androidx.compose.runtime.internal.a_2(app.ui.screens2.ScreenLambda(9, productReviewsUiState, onRetryClick), 166027477, true), 1)
            val itemCount = accountEventsCalendarState.c()
            val itemKey = td.a_2(v4.q_2(27), accountEventsCalendarState, 1)
            val itemContentType = td.a_2(v4.q_2(28), accountEventsCalendarState, 0)
            val itemContent = app.compose.lambda.PagingItemContent(6, accountEventsCalendarState)
            scope.f(itemCount, itemKey, itemContentType, androidx.compose.runtime.internal.a_2(itemContent, -4500322, true))
            // A Loader entry is appended after the entries only while e().a is an sd.i_2.
            if (accountEventsCalendarState.e().a is sd.i_2) {
                scope.d("Loader", "Loader", app.reviews.ReviewsComposables.reviewsComposable)
            }
            Unit
        }
        else -> {
            val team = first as List<*>
            val allPlayerStatistics = second as Set<*>
            val playerStatisticsProvider = third as Function1<*, *>
            val scope = p1 as v4.f_2
            // Keys come from r5.k0_2 around ItemKeySelector(7) and team, and each entry's content
            // gets team together with the statistics set and provider.
            val keySelector = selectors.ItemKeySelector(7)
            scope.f(
                team.size, r5.k0_2(21, keySelector, team), app.ui.ListItemTagFunction(team, 25), androidx.compose.runtime.internal.a_2(app.filters.ComposableItemContent(team, allPlayerStatistics, playerStatisticsProvider, 12), 802480018, true)
            )
            Unit
        }
    }
}
