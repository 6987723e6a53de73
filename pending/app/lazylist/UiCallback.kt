/*
 * Bundles seven small callbacks into one function type, picked by classId. Each branch casts
 * first, second and the argument to the types it needs, so a mismatched pairing throws
 * ClassCastException. The branches build a restored-state holder, send a downvote with a comment,
 * submit a list to an adapter's differ, run a list action inside a builder, track a screen, store
 * a daily entry, or hand a delivery point to a function.
 */
package app.lazylist

import app.announcement.MixedItemsAdapter
import app.builder.ItemsBuilder
import app.config4.TrackScreenAction
import app.faq.DownvoteClicked
import app.faq.FaqUiModel
import app.brilemex.BrileMexSearchRunnable
import app.lambda.ListAction
import app.lifecycle.ResumeEffectScope
import app.preferences.EditablePrefs
import app.recycler.ListItemsAdapter
import app.saveable.SaveableHolder
import app.saveable.SaveableRegistry
import app.state.MutableValueState
import app.state.ValueState
import app.storage.DailyEntriesStore
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search.BrileMexSearchFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

/** Callback whose behaviour is chosen by [classId]; [first] and [second] are the captured values. */
class UiCallback(val classId: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Every classId other than 0 to 5 takes the else branch.
        when (classId) {
            0 -> {
                val registry = first as SaveableRegistry
                val holder = second as SaveableHolder
                val map = o as Map<*, *>
                return RestoredStateHolder(registry, map, holder)
            }
            1 -> {
                val function = first as Function1<Any?, Any?>
                val item = second as FaqUiModel
                val comment = o as String
                // The event pairs the item's id with the comment text passed as the argument.
                function.invoke(DownvoteClicked(item.id, comment))
                return Unit
            }
            2 -> {
                val adapter: ListItemsAdapter = first as MixedItemsAdapter
                val fragment = second as BrileMexSearchFragment
                val list = o as List<*>
                // The runnable is built from the fragment with the fixed value 1 and given to the
                // differ together with the list.
                val callback = BrileMexSearchRunnable(fragment, 1)
                adapter.differ.submitList(list, callback)
                return Unit
            }
            3 -> {
                val state: ValueState = first as MutableValueState
                val list = second as ArrayList<*>
                val builder = o as ItemsBuilder
                // The action is made with the fixed id 4 over the captured list.
                val action = ListAction(4, list)
                // the flag is only set while the action fills the builder
                builder.inBuildBlock = true
                action.invoke(builder)
                builder.inBuildBlock = false
                state.value
                return Unit
            }
            4 -> {
                val analytics = first as Analytics
                val name = second as AnalyticsScreenName
                val scope = o as ResumeEffectScope
                // Tracking happens here, before the action object is built.
                analytics.trackScreen(name)
                return TrackScreenAction(scope, analytics, name)
            }
            5 -> {
                val store = first as DailyEntriesStore
                val entry = second as String
                val prefs = o as EditablePrefs
                // The entry is written under ENTRY_KEY before storeEntry receives the same prefs.
                prefs.set(DailyEntriesStore.ENTRY_KEY, entry)
                store.storeEntry(prefs, entry)
                return null
            }
            else -> {
                val function = first as Function1<Any?, Any?>
                val deliveryPointUiModel = second as DeliveryPointUiModel
                function.invoke(deliveryPointUiModel)
                // Only this branch returns true; the others return Unit, a built object or null.
                return true
            }
        }
    }
}
