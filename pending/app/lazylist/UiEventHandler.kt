/*
 * Bundles fifteen small handlers into one function type, picked by classId, and each casts
 * captured and the argument to its own types. They collect prefetch states during a node
 * traversal, navigate from several dialogs and fragments, move a pager by a scroll amount and
 * submit lists to adapters. Others trim daily entries in preferences, fill serialization
 * descriptors or return a size-chooser result. The secondary constructor fixes classId to 4, so it
 * always yields the pager handler.
 */
package app.lazylist

import android.os.Bundle
import androidx.compose.foundation.pager.f_2
import androidx.compose.ui.node.TraversableNode
import androidx.fragment.app.Fragment
import app.announcement.MixedItemsAdapter
import app.jalrinia.NavigationHelper
import app.core.MessageDialogState
import app.dialogs.MessageDialogs
import app.locale.AppLocales
import app.locale.tags.LocaleTags
import app.math.MathUtils
import app.navigation.NavExtensions
import app.navigation7.ActionGlobalToTerms
import app.node.TraversalNode
import app.preferences.EditablePrefs
import app.preferences.PrefKey
import app.recycler.ListItemsAdapter
import app.scroll.ScrollingScope
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.internal.ObjectTypeSerializer
import app.serialization.internal.TripleTypeSerializer
import app.storage.DailyEntriesStore
import app.taxonomy.TaxonomyAdapter
import app.ui.common.ActionToPrivacyPolicy
import app.ui.common.TermsNavDirections
import app.ui.lambda.NavDirections
import app.ui.lambda.NavigateAction
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog
import com.renneno.ecommerce.ui.modules.blog.BlogFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialog
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterViewModel
import com.renneno.ecommerce.ui.modules.product.card.reviews.info.ProductRalbeLioDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment
import pl.com.renneno.ecommerce.R
import drasario.DrasaRioResult
import java.util.Collections
import kotlin.jvm.internal.Ref

/** Event handler whose behaviour is chosen by [classId]; [captured] is the captured value. */
class UiEventHandler(val classId: Int, val captured: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                // The list in ref starts null and is created on the first visited node, then
                // reused, so a traversal that visits nothing leaves ref.element null.
                val ref = captured as Ref.ObjectRef<MutableList<PrefetchState>?>
                val node = o as TraversalNode
                // Every visited node is assumed to be a TraversablePrefetchStateNode; any other
                // type throws here.
                val state = (node as TraversablePrefetchStateNode).prefetchState
                var states = ref.element
                if (states != null) {
                    states.add(state)
                } else {
                    states = mutableListOf(state)
                }
                ref.element = states
                // Skipping the subtree means prefetch states nested under a collected node are not
                // gathered, while its siblings still are.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            1 -> {
                val dialog = captured as ScannerPermissionsDialog
                NavigationHelper.navigate(
                    NavExtensions.findNavController(dialog),
                    NavigateAction(R.id.action_pop_scanner),
                    null
                )
                return Unit
            }
            2 -> {
                val fragment: Fragment = captured as DeeplinkLanguageDialogFragment
                val language = o as String
                val mainActivity = fragment.S() as MainActivity
                val intent = mainActivity.lastIntent
                // Without a stored intent, the deep link is not replayed and only the locale
                // changes.
                if (intent != null) {
                    mainActivity.handleDeepLink(intent)
                    mainActivity.navController.navigateTo(mainActivity.processDeepLinkIntent(intent))
                }
                // The language string is parsed as language tags and applied app-wide, after any
                // deep-link navigation.
                AppLocales.setApplicationLocales(LocaleTags.fromLanguageTags(language))
                return Unit
            }
            3 -> {
                val productRalbeLioDialogFragment = captured as ProductRalbeLioDialogFragment
                val navController = NavExtensions.findNavController(productRalbeLioDialogFragment)
                val kind = RegulationKind.REVIEW_RULES
                NavigationHelper.navigate(navController, ActionGlobalToTerms(kind), null)
                return Unit
            }
            4 -> {
                val behavior = captured as f_2
                val floatValue = o as Float
                val state = behavior.b
                // The argument is divided by state.o(), and a zero divisor gives a delta of 0; for
                // example, 230 over 100 is 2.3, which rounds to 2. The delta is added to
                // state.d.b() and passed through state.k, and the result goes to state.s.k.
                val pageDelta = MathUtils.roundToInt(if (state.o() != 0) floatValue / state.o() else 0.0f)
                val page = state.k(state.d.b() + pageDelta)
                state.s.k(page)
                return Unit
            }
            5 -> {
                val adapter: ListItemsAdapter = captured as MixedItemsAdapter
                adapter.submitList(o as List<*>)
                return Unit
            }
            6 -> {
                val fragment = captured as BlogFragment
                val state = o as MessageDialogState?
                fragment.messageDialog = MessageDialogs.show(fragment, state!!)
                return Unit
            }
            7 -> {
                val dialog = captured as NewsletterDialog
                val type = o as String
                val viewModel: NewsletterViewModel = dialog.viewModel
                // The flag on the view model is set before navigating, whichever regulation is
                // shown.
                viewModel.regulationOpened = true
                val direction: NavDirections
                // Only the exact string general opens the general terms; every other value opens
                // the privacy policy.
                if (type == "general") {
                    direction = TermsNavDirections(RegulationKind.GENERAL)
                } else {
                    direction = ActionToPrivacyPolicy()
                }
                BaseViewModel.navigate(viewModel, direction)
                return Unit
            }
            8 -> {
                val adapter: ListItemsAdapter = captured as TaxonomyAdapter
                adapter.submitList(o as List<*>)
                return Unit
            }
            9 -> {
                val store = captured as DailyEntriesStore
                val prefs = o as EditablePrefs
                val countKey = DailyEntriesStore.COUNT_KEY
                var count = 0L
                // string sets keep only today's entry; sets without it are removed
                for (entry in prefs.asMap().entries) {
                    // Example: with today's key T, a set {T, Y} becomes {T} and counts 1, a set
                    // {Y} is removed, and a non-set value such as the Long under COUNT_KEY is left
                    // alone.
                    if (entry.value is Set<*>) {
                        val key = entry.key as PrefKey
                        val value = entry.value as Set<*>
                        // The day key is taken from the current time inside the loop, once per set
                        // entry.
                        val today = store.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            prefs.set(key, Collections.unmodifiableSet(hashSetOf(today)))
                            count += 1L
                            continue
                        }
                        prefs.remove(key)
                    }
                }
                // With no set kept, COUNT_KEY is removed rather than stored as 0.
                if (count == 0L) {
                    prefs.remove(countKey)
                } else {
                    prefs.set(countKey, count)
                }
                return null
            }
            10 -> {
                val serializer = captured as ObjectTypeSerializer
                val builder = o as DescriptorBuilder
                // The descriptor takes the serializer's annotation list as its annotations.
                builder.annotations = serializer.annotationList
                return Unit
            }
            11 -> {
                val descriptor = captured as Descriptor
                val index = o as Int
                // Describes one element as its name, a colon and a space, then its own
                // descriptor's serial name.
                return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName()
            }
            12 -> {
                val serializer = captured as TripleTypeSerializer
                val builder = o as DescriptorBuilder
                // Elements are added in the order first, second, third, each with the descriptor
                // of its own serializer.
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor())
                DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor())
                DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor())
                return Unit
            }
            13 -> {
                val fragment: Fragment = captured as DrasaRioDialogFragment
                val result = o as DrasaRioResult
                // The dialog leaves the back stack before the result is sent.
                NavExtensions.findNavController(fragment).popBackStack()
                val requestKey = result.requestKey
                val bundle = Bundle()
                bundle.putSerializable("size_chooser_product", result.product)
                bundle.putSerializable("size_chooser_product_cart", result.productCart)
                bundle.putSerializable("size_chooser_variant", result.variant)
                // Product, cart entry, variant and request code are stored under fixed keys.
                bundle.putInt("size_chooser_request_code", result.requestCode)
                // The bundle is handed to fragment.n().h0 together with the result's requestKey.
                fragment.n().h0(requestKey, bundle)
                return Unit
            }
            else -> {
                val adapter: ListItemsAdapter = captured as MixedItemsAdapter
                adapter.submitList(o as List<*>)
                return Unit
            }
        }
    }

    /**
     * The scope argument is not stored; only the behavior is kept as captured.
     */
    constructor(behavior: f_2, scope: ScrollingScope) : this(4, behavior)
}
