/*
 * Lets one Function1 type carry about thirty unrelated callbacks. The constructor fixes an integer
 * kind and two captured values, and each invoke reads the kind, casts the captured values and the
 * argument to the types that branch expects, and runs it. Branches cover several kinds of work:
 * Compose list and menu builders, disposable-effect registrations, coroutine-style completion
 * handlers, Room-style database writes, PDF viewer hooks and navigation options. Any kind not
 * matched earlier, including negative values, runs the navigation branch at the end. No state is
 * kept between calls beyond the three fields, so one instance can be invoked repeatedly.
 */
package app.store

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.back.BackHandlerSource
import app.backcallbacks.BackCallbackEntry
import app.backpress.CallbackCancellable
import app.backpress.CallbackInfo
import app.cart.addresses.CartOverviewAddressesUiState
import app.channels.EventChannel
import app.collect.Accumulator
import app.core.LocationTracker
import app.core.LocationUpdateCallback
import app.dispatch.HandlerDispatcher
import app.ecommerce.ui2.DispatchingComposable
import app.effects.DisposeAction
import app.entities.TDItem
import app.entities.TDKeg
import app.entities.TDUser
import app.events.EventDispatcher
import app.filters.ComposableItemContent
import app.frames.AppLogB
import app.frames.AppLogger
import app.jobs.ViewerTask
import app.logging.Logger
import app.menu.MenuDataNode
import app.menuitems.MenuItemData
import app.menuitems.MenuKeys
import app.menus.MenuScope
import app.motion.ContentRenderer
import app.motion.MotionTarget
import app.motion.RenderAnimation
import app.motion.RenderSegment
import app.nodes.InfoItem
import app.notifications.TDDao
import app.paging.PageData
import app.runnables.ResumeTask
import app.selection.MenuCommand
import app.selection.Selectable
import app.selection.SelectableInfo
import app.selection.SelectionCommand
import app.selection.SelectionTextCollector
import app.selection.TextSelection
import app.sequences.SequenceFactory
import app.sql.SupportSqliteDatabase
import app.state.ComposeState
import app.state.DisposableEffectScope
import app.state.MutableState
import app.state.MutableState2
import app.tasks.TaskHandle
import app.tasks.Waiter
import app.tasks.WaiterImpl
import app.theme.AppColorScheme
import app.ui.ListItemTagFunction
import app.ui.address.BaseLandingBinding
import app.ui.lambda.AnimSpec
import app.ui.lambda.NavBackStackEntry
import app.ui.lambda.NavController
import app.ui.lambda.NavGraphNode
import app.ui.lambda.NavLambda
import app.ui.lambda.NavOptionsDsl
import app.ui.rma.RmaProductsUiState
import app.ui.support.LazyLayoutState
import app.util.PagerOffsets
import com.bhuvaneshw.pdf.PdfViewer.Zoom
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.ui.common.PagingPageContainerAdapter
import com.renneno.ecommerce.ui.modules.account.settings.debug.containers.ZenraRexFragment
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.text.MatchResult
import licenses.LicensesUiState
import pl.com.renneno.ecommerce.R

/**
 * Single-argument function whose behaviour is chosen by [kind]; [first] and [second] hold the
 * values the selected behaviour works on.
 */
class MultiCaseLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Selects kind 26, storing the accumulator as first and the selection as second, so invoke
     * appends a selectable's whole text.
     */
    constructor(collector: SelectionTextCollector, accumulator: Accumulator, selection: TextSelection) :
        this(26, accumulator, selection)

    /**
     * Every branch casts with as, so a captured value or argument of the wrong type throws
     * ClassCastException rather than being skipped; nullable casts are used only where the branch
     * accepts null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Passes the channel and Unit to b_2.b only when the argument equals the file's name;
        // File.getName never returns null, so a null argument never matches.
        0 -> {
            val moduleName = first as File
            val command = second as EventChannel
            val onselect = argument as String?
            if (onselect == moduleName.name) {
                kotlinx.coroutines.channels.b_2.b(command, Unit)
            }
            Unit
        }

        // Registers one lazy item per account, giving the item builder a ListItemTagFunction of
        // kind 9 and a ComposableItemContent of kind 1 that captures the accounts, the whole UI
        // state and the account callback.
        1 -> {
            val intergrationName = first as CartOverviewAddressesUiState
            val account = second as Function1<Any?, Any?>
            val header = argument as LazyLayoutState
            val numAccounts = intergrationName.accounts
            header.items(
                numAccounts.size,
                null,
                ListItemTagFunction(numAccounts, 9),
                androidx.compose.runtime.internal.a_2(
                    ComposableItemContent(numAccounts, intergrationName, account, 1),
                    802480018,
                    true
                )
            )
            Unit
        }

        // Completes every waiter in the captured list: with the throwable when one is given,
        // otherwise with Unit. Each element must be a WaiterImpl or the cast fails partway through
        // the list.
        2 -> {
            val copyDependency = first as List<Waiter>
            val data = second as AppLogger
            val scope = argument as Throwable?

            if (scope != null) {
                for (waiter in copyDependency) {
                    (waiter as WaiterImpl).resumeWithError(scope)
                }
            } else {
                for (waiter in copyDependency) {
                    (waiter as WaiterImpl).resumeWithValue(Unit)
                }
            }

            // Only the removal is synchronized. Because removeAll uses the captured list, waiters
            // added to data.waiters after that list was taken stay registered.
            synchronized(data.lock) {
                data.waiters.removeAll(copyDependency)
            }
            Unit
        }

        // Drops the finished task handle from knownTasks under stateLock, whether or not the
        // throwable is null.
        3 -> {
            val addHook = first as AppLogB
            val process = second as TaskHandle
            val buildEnvs = argument as Throwable?

            synchronized(addHook.stateLock) {
                addHook.knownTasks.remove(process)
            }
            Unit
        }

        // Inflates a binding and returns its root view. The root view is returned because apply
        // yields its receiver.
        4 -> {
            val ctx = first as Fragment?
            val accent = second as AppColorScheme
            val parent = argument as Context

            // Uses the fragment's inflater when a fragment was captured, otherwise one created
            // from the context passed in.
            val inflater = ctx?.layoutInflater ?: LayoutInflater.from(parent)
            val binding = accent.inflate(inflater, FrameLayout(parent), false) as BaseLandingBinding

            // Keeps the binding reachable from its root view through the binding_reference tag.
            binding.root.apply { setTag(R.id.binding_reference, binding) }
        }

        // Same shape as kind 1 for RMA products, using ListItemTagFunction kind 12 and
        // ComposableItemContent kind 3.
        5 -> {
            val moduleName = first as RmaProductsUiState
            val inventory = second as Function1<Any?, Any?>
            val onefront = argument as LazyLayoutState
            val numProducts = moduleName.products
            onefront.items(
                numProducts.size,
                null,
                ListItemTagFunction(numProducts, 12),
                androidx.compose.runtime.internal.a_2(
                    ComposableItemContent(numProducts, moduleName, inventory, 3),
                    802480018,
                    true
                )
            )
            Unit
        }

        // Ignores the argument; the completion callback runs only after the call on the captured
        // object returns.
        6 -> {
            val context = first as androidx.compose.ui.focus.b_2
            val onFinished = second as Function0<Any?>
            androidx.compose.ui.focus.b_2.a(context)
            onFinished()
            Unit
        }

        // Hands each MenuDataNode's data provider to the collector and returns true. Any other
        // node, including null, throws IllegalStateException.
        7 -> {
            val model = first as MenuDataCollector
            val aOrg = argument as InfoItem?
            if (aOrg is MenuDataNode) {
                model.invoke(aOrg.dataProvider)
            } else {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            true
        }

        // The owner must be initialized before its registry is read. A null page throws
        // NullPointerException at the !! before anything is passed to the adapter.
        8 -> {
            val info = first as PagingPageContainerAdapter
            val block = second as ZenraRexFragment
            val display = argument as PageData?

            val owner = block.q()
            owner.initialize()
            val lifecycle = owner.registry
            info.A(lifecycle, display!!)
            Unit
        }

        // Error path for PDF loading: clears the boolean state, logs the exception, then shows its
        // message in a long toast on the viewer's context.
        9 -> {
            val process = first as com.bhuvaneshw.pdf.a_2
            val web = second as MutableState<Boolean>
            val frontend = argument as Exception
            web.value = false
            Logger.DEFAULT.error(frontend, "PDF loaded with error")
            Toast.makeText(process.context, frontend.message, Toast.LENGTH_LONG).show()
            Unit
        }

        // Reads the licenses from the compose state when the lambda runs, not when it was built,
        // so each call sees the current list. A value that isn't a LicensesUiState throws.
        10 -> {
            val service = first as ComposeState<*>
            val seconds = second as LicensesViewModel
            val month = argument as LazyLayoutState
            val licensesList = (service.value as LicensesUiState).licenses
            month.items(
                licensesList.size,
                null,
                ListItemTagFunction(licensesList, 14),
                androidx.compose.runtime.internal.a_2(
                    DispatchingComposable(licensesList, seconds, 2),
                    802480018,
                    true
                )
            )
            Unit
        }

        // Registers the back callback and returns a DisposeAction of kind 7 built from the source
        // and entry. With an event dispatcher, the entry's listener is registered on it directly.
        // Otherwise the callback is wrapped in a CallbackCancellable, and the wrapper goes onto
        // the callback's cancellables list and onto the owner's dispatcher host. Having neither a
        // dispatcher nor an owner throws.
        11 -> {
            val addHook = first as BackHandlerSource
            val update = second as BackCallbackEntry
            val addStamp = argument as DisposableEffectScope?

            val dispatcher = addHook.eventDispatcher
            if (dispatcher != null) {
                EventDispatcher.register(dispatcher, update.listener)
            } else {
                val owner = addHook.callbackOwner ?: throw IllegalStateException("Unreachable")
                val callback = update.callback
                val info = CallbackInfo(null, callback)
                val cancellable = CallbackCancellable(callback, info)
                callback.cancellables.add(cancellable)
                EventDispatcher.register(owner.dispatcherHost().events, cancellable)
            }
            DisposeAction(7, addHook, update)
        }

        // Cancels any still-queued posts of the resume task on the handler, whatever the cause.
        12 -> {
            val contentType = first as HandlerDispatcher
            val onclick = second as ResumeTask
            val cause = argument as Throwable?
            contentType.handler.removeCallbacks(onclick)
            Unit
        }

        // Inserts one notification row through a freshly prepared statement that use closes even
        // when binding or stepping throws. nullif(?, 0) turns a bound id of 0 into NULL, while an
        // id of 5 is stored as 5. OR ABORT makes a constraint conflict fail the statement.
        13 -> {
            val clickToOpen = first as TDDao
            val userId = second as TDItem
            val load = argument as SupportSqliteDatabase
            val insertAdapter = clickToOpen.__insertAdapterOfTDItem
            load.prepare("INSERT OR ABORT INTO `push_notifications` (`id`,`title`,`body`,`created_at`,`read_at`,`redirect_link`,`country_mask`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)").use { statement ->
                insertAdapter.bind(statement, userId)
                statement.step()
            }
            Unit
        }

        // Deletes all given users in one handleMultiple call on the supplied database.
        14 -> {
            val clickToOpen = first as TDDao
            val sourceTables = second as Array<TDUser?>
            val load = argument as SupportSqliteDatabase

            clickToOpen.__deleteAdapterOfTDUser.handleMultiple(load, sourceTables)
            Unit
        }

        // Inserts all given kegs in one call on the supplied database.
        15 -> {
            val clickToOpen = first as TDDao
            val kegTeams = second as Array<TDKeg?>
            val load = argument as SupportSqliteDatabase

            clickToOpen.__insertAdapterOfTDKeg.insert(load, kegTeams)
            Unit
        }

        // Clears the flag only when d() on the captured object returns false; otherwise the flag
        // is left as it is.
        16 -> {
            val onCloseListener = first as androidx.compose.material3.r_2
            val onCloseItem = second as MutableState<Boolean>
            val onMail = argument as Throwable?
            if (!onCloseListener.d()) {
                onCloseItem.value = false
            }
            Unit
        }

        // A known location goes to onLocationResult, and is dropped if that is unset. A null
        // location starts update requests with the captured callback instead.
        17 -> {
            val onLocation = first as LocationTracker
            val onLocationUpdates = second as LocationUpdateCallback
            val location = argument as Location?
            if (location != null) {
                onLocation.onLocationResult?.invoke(location)
            }
            else onLocation.requestLocationUpdates(onLocationUpdates)
            Unit
        }

        // Widens a span over regex matches. Start is set from the first match only, using -1 as
        // "unset", and end moves to just past each match because range.last is inclusive. For
        // matches at 2..4 and then 8..9, start is 2 and end is 10. Each match is replaced with an
        // empty string.
        18 -> {
            val start = first as Ref.IntRef
            val end = second as Ref.IntRef
            val result = argument as MatchResult
            if (start.element == -1) start.element = result.range.first
            end.element = result.range.last + 1
            ""
        }

        // Calls b on the captured object's a with the target, sets its b state to true, and
        // returns a DisposeAction of kind 8.
        19 -> {
            val data = first as androidx.compose.animation.core.c_2
            val handler = second as MotionTarget
            val questionId = argument as DisposableEffectScope?
            data.a.b(handler)
            (data.b as MutableState2<Boolean>).value = true
            DisposeAction(8, data, handler)
        }

        // Adds the child renderer at registration time and returns a DisposeAction of kind 9 for
        // the same pair.
        20 -> {
            val rendererContent = first as ContentRenderer
            val renderer = second as ContentRenderer
            val process = argument as DisposableEffectScope?
            rendererContent.childRenderers.add(renderer)

            DisposeAction(9, rendererContent, renderer)
        }

        // Returns a DisposeAction of kind 10 without changing the renderer at registration time.
        21 -> {
            val draw = first as ContentRenderer
            val listener = second as RenderSegment
            val view = argument as DisposableEffectScope?

            DisposeAction(10, draw, listener)
        }

        // Adds the animation at registration time and returns a DisposeAction of kind 11 for the
        // same pair.
        22 -> {
            val instance = first as ContentRenderer
            val dataHandler = second as RenderAnimation
            val dbId = argument as DisposableEffectScope?

            instance.animations.add(dataHandler)
            DisposeAction(11, instance, dataHandler)
        }

        // Ignores the string and queues a ViewerTask of kind 7 on the WebView's message queue, so
        // it runs later on the UI thread.
        23 -> {
            val query = first as WebView
            val datastore = second as com.bhuvaneshw.pdf.a_2
            val text = argument as String?
            query.post(ViewerTask(7, datastore))
            Unit
        }

        // Acts only for a non-null value inside W0..X0 inclusive; with bounds 0.5 and 4, a value
        // of 3 proceeds and 5 or null does nothing. The script evaluated in K0 sets
        // currentScaleValue to the quoted zoom's d, not to the float that was checked.
        24 -> {
            val layoutResult = first as com.bhuvaneshw.pdf.a_2
            val textState = second as Zoom
            val encoded = argument as Float?

            if (encoded != null) {
                val minScale = layoutResult.W0
                val maxScale = layoutResult.X0
                if (encoded >= minScale && encoded <= maxScale) {
                    PagerOffsets.evaluate(
                        layoutResult.K0,
                        PagerOffsets.formatCall("pdfViewer.currentScaleValue", arrayOf<Any?>(PagerOffsets.quote(textState.d)), null)
                    )
                }
            }
            Unit
        }

        // Forwards the promotion's external regulations id to the callback only when it is
        // non-null; the argument string is not used.
        25 -> {
            val inviteMgr = first as PromotionalActivity
            val userId = second as Function1<Any?, Any?>
            val from = argument as String

            inviteMgr.externalRegulationsId?.let { userId(it) }
            Unit
        }

        // Appends the selectable's whole text, from offset 0 to the length of its plain text.
        26 -> {
            SelectionTextCollector.appendText(
              first as Accumulator,
              second as TextSelection,
              argument as SelectableInfo,
              0,
              argument.layoutResult.layoutInput.styledText.plainText.length
            )
            Unit
        }

        // Updates the manager before notifying the callback, so the callback sees the manager
        // already holding the new selection.
        27 -> {
            val manager = first as androidx.compose.foundation.text.selection.i_2
            val onSelectionChange = second as Function1<TextSelection, Unit>
            val newState = argument as TextSelection

            manager.m(newState)
            onSelectionChange(newState)
            Unit
        }

        // Builds the text context menu between two separators. Copy is added when i() on the state
        // is true. Select All is added unless every selectable is already fully selected.
        28 -> {
            val state = first as androidx.compose.foundation.text.selection.i_2
            val localContext = second as Context
            val config = argument as MenuScope

            config.separator()
            val identifier = config.items

            val showCopy = state.i()
            val copyAction = SelectionCommand(state, 4)
            val res = localContext.resources
            val copyCommand = MenuCommand(0, copyAction, null)

            if (showCopy) {
                identifier.add(
                  MenuItemData(
                    MenuKeys.COPY,
                    res.getString(android.R.string.copy),
                    android.R.attr.actionModeCopyDrawable,
                    copyCommand
                  )
                )
            }

            // Selectables are checked in the order sortedSelectables returns for the layout from
            // k().
            val registrar = state.a
            val selectableTextFields = registrar.sortedSelectables(state.k())
            // True when every non-empty selectable already has its whole text selected.
            val dontCallConfigOnClick2 =
              selectableTextFields.all { field ->
                  val input = (field as Selectable).getText()
                  // Empty text counts as fully selected. A selectable with no entry in the
                  // selection map makes the whole check false, so Select All is shown. abs accepts
                  // reversed selections: offsets 10 to 0 on a 10-character text count as full.
                  input.plainText.isEmpty() || run {
                      val selectedRange = registrar.selectionMap().get(field.selectableId) as TextSelection?

                      val textFieldValue = selectedRange
                        ?: return@all false

                      abs(
                        textFieldValue.start.offset
                          - textFieldValue.end.offset
                      ) == input.plainText.length
                  }
              }

            // Select All gets one SelectionCommand of kind 6 and another of kind 5, both on the
            // same selection state.
            val config1 = MenuCommand(
              0,
              SelectionCommand(state, 6),
              SelectionCommand(state, 5)
            )

            if (!dontCallConfigOnClick2) {
                identifier.add(
                  MenuItemData(
                    MenuKeys.SELECT_ALL,
                    localContext.resources.getString(android.R.string.selectAll),
                    android.R.attr.actionModeSelectAllDrawable,
                    config1
                  )
                )
            }
            config.separator()
            Unit
        }

        else -> {
            // Fills navigation options. The enter and exit animations are preset to -1 and then
            // passed through NavLambda(2), and the pop animations are fixed at -1. For a graph
            // destination, popUpTo is added only when the current destination's parent is not
            // found in the sequence generated from it.
            val stack = first as NavBackStackEntry
            val popUpToId = (second as NavController).impl
            val mutableIntState = argument as NavOptionsDsl

            val animBuilder = NavLambda(2)
            val anim = AnimSpec()
            // The presets ensure that the values copied below stay -1 unless NavLambda(2) assigns
            // them.
            anim.enter = -1
            anim.exit = -1
            animBuilder.invoke(anim)
            val options = mutableIntState.builder
            options.enterAnim = anim.enter
            options.exitAnim = anim.exit
            options.popEnterAnim = -1
            options.popExitAnim = -1

            if (stack is NavGraphNode) {
                val hierarchy = SequenceFactory.generate(NavLambda(7), stack).iterator()
                var inHierarchy = false
                while (hierarchy.hasNext()) {
                    val next = hierarchy.next() as NavBackStackEntry
                    // The current destination is read on every step. When it is null, its parent
                    // is null and never equals a non-null element, so the walk ends without a
                    // match.
                    val current = popUpToId.getCurrentDestination()
                    if (next == current?.parent) {
                        inHierarchy = true
                        break
                    }
                }
                // Pops up to the id of the graph node chosen by o, passing NavLambda(3) as the
                // popUpTo configuration.
                if (!inHierarchy) {
                    val graph = popUpToId.getGraph()
                    mutableIntState.popUpTo(
                        (kotlin.sequences.a_2.o(SequenceFactory.generate(NavLambda(8), graph)) as NavBackStackEntry).info.id,
                        NavLambda(3)
                    )
                }
            }
            Unit
        }
    }
}
