/*
 * Exercises the product availability flow under Robolectric against a Backend started once for the
 * whole class. Each test builds MainActivity, takes its NavHostFragment as host, then navigates or
 * taps its way to a screen and checks the current destination, the fragment's view model or its
 * rendered text. Reading and tapping go through Compose semantics: nodes collects every semantics
 * node under a view, texts flattens their Text values, and click invokes OnClick on the clickable
 * node nearest a given text. Every wait is idle, which steps the paused main looper until a
 * predicate holds, so most checks are repeated after the wait that proves them. host must be set
 * by chooseSoldOutSize, openDestination or the size-chooser test before shown, openCard or
 * chooserRows run.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProductVariantItemBinding
import app.databinding.SizeChooserBinding
import app.databinding.ProductLabelBinding
import app.databinding.ShowroomAvailabilityBinding
import com.renneno.ecommerce.ui.modules.availabilityshowroom.AvailabilityShowroomFragment
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.ProductVariantAttribute
import com.renneno.ecommerce.ui.modules.availabilitysearch.AvailabilitySearchFragment
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.ui.modules.availabilityV2.duplicate.ProductAvailabilityDuplicateFragment
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessFragment
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyFragment
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog
import com.renneno.ecommerce.ui.modules.availability.notify.confirmagain.ConfirmAgainAvailabilityNotifyDialog
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The availability screens, reached from the product card's size chooser: a size sold out online. */
@RunWith(RobolectricTestRunner::class)
class ProductAvailabilityFragmentTest {
    /**
     * One Backend serves every test in the class, so notify requests from earlier tests remain;
     * the assertions below filter or count by each test's own e-mail.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Set anew by each test that builds an activity; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    /** The destination shown, and its fragment of that kind once it has its view. */
    private inline fun <reified F : androidx.fragment.app.Fragment> shown(destination: Int): F? =
        host.childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.takeIf { host.navController.currentDestination!!.id == destination && it.isResumed }

    /** The card of the stand-in's Striped T-shirt, Add to cart without a size, then the chooser's XL (none left online). */
    private fun openForSoldOutSize(): ProductAvailabilityFragment {
        // The !! throws while the availability fragment is not yet the resumed current
        // destination, which idle counts as not yet holding; the wait ends only when the state
        // also holds size XL and the notify button text is rendered.
        chooseSoldOutSize {
            shown<ProductAvailabilityFragment>(R.id.product_availability_fragment)!!.let {
                it.viewModel.uiStateFlow.value.productSize == "XL" && "NOTIFY ME WHEN AVAILABLE" in texts(it.requireView())
            }
        }
        // Checked again after the wait, so a timeout shows up as a destination mismatch rather
        // than a later failure.
        assertEquals(R.id.product_availability_fragment, host.navController.currentDestination!!.id)
        // single() also asserts that exactly one availability fragment is among host's children.
        return host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilityFragment>().single()
    }

    /** The card of the Striped T-shirt, opened over the start, once it shows the product. */
    private fun openCard(): ProductCardFragment {
        // The global action opens the card over the start destination without going through any
        // listing.
        host.navController.navigate(ActionGlobalToProductCard("MTS-201", 0, null))
        // The single() cast throws until the card is host's only child fragment, which idle treats
        // as not yet; the wait ends once the product name and the Add to cart button are shown.
        idle { (host.childFragmentManager.fragments.single() as ProductCardFragment).requireView().let { texts(it).containsAll(listOf("Striped T-shirt", "Add to cart")) } }
        return host.childFragmentManager.fragments.single() as ProductCardFragment
    }

    /** The size chooser's rows (its sizes), once it shows. */
    private fun chooserRows() = (host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single().binding as SizeChooserBinding).recyclerView
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Builds a fresh activity and sets host, opens the card, taps Add to cart to open the size
     * chooser, taps its XL row, then waits for [until]. Callers pass the check for the screen they
     * expect: with the app store code set to "pl" beforehand the tests expect the notify form,
     * otherwise the availability screen.
     */
    private fun chooseSoldOutSize(until: () -> Boolean) {
        // setup() takes the activity through create, start and resume, so its nav host fragment
        // already exists.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val card = openCard()
        // Rows are read as the RecyclerView's attached child views, so the wait ends only once a
        // bound row shows the XL label.
        click(card.requireView(), "Add to cart") { chooserRows().any { DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!.valueText.text.toString() == "XL" } }
        val chooser = host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single()
        // The chooser's binding is cast to its layout's generated class to reach the list.
        val list = (chooser.binding as SizeChooserBinding).recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!.valueText.text.toString() == "XL" }.performClick()
        idle(until)
    }

    @Test
    fun aSizeSoldOutOnlineOpensItsStoreAvailability() {
        // Reaches the availability screen with the state already showing size XL.
        val screen = openForSoldOutSize()
        // A snapshot of the state flow taken after the wait; later emissions do not change it.
        val state = screen.viewModel.uiStateFlow.value
        assertEquals(listOf("Striped T-shirt", "XL"), listOf(state.productName, state.productSize))
        // Without the location permission (a guest here) the screen asks to sign up instead of listing stores.
        val shown = texts(screen.requireView())
        // The full list of shown texts is the failure message, so a mismatch prints what was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("CHECK AVAILABILITY IN STORES", "NOTIFY ME WHEN AVAILABLE")))
        // No location has been reported, so the state holds no stores.
        assertEquals(emptyList<Any>(), state.stores)
    }

    @Test
    fun withALocationTheScreenListsTheNearbyStoresThatHoldTheSize() {
        // The location calls below go straight to the view model, without any location service.
        val screen = openForSoldOutSize()
        // The location tracker's answer: permission and location on, the user in Krakow.
        screen.viewModel.updateFlags(true, true)
        // Coordinates are passed as latitude then longitude.
        screen.viewModel.onLocationChanged(50.0647, 19.9450)
        // Waits until the store row, its address and its stock label are all rendered.
        idle { texts(screen.requireView()).containsAll(listOf("Renneno Galeria", "Pawia 5, Krakow", "XL (last pieces)")) }
        val shown = texts(screen.requireView())
        // Of the stand-in's stores within 10 km only the Krakow one, which still has one XL.
        assertTrue(shown.toString(), shown.containsAll(listOf("Renneno Galeria", "Pawia 5, Krakow", "XL (last pieces)")))
        // The other store must not appear, as it is outside the radius named in the comment above.
        assertFalse(shown.toString(), "Renneno Centrum" in shown)
    }

    @Test
    fun aGuestsNoticeIsKeptAndConfirmed() {
        val screen = openForSoldOutSize()
        // Fills and saves the sheet, then waits until the success fragment is resumed and shows
        // THANK YOU!.
        askToBeNotified(screen, "anna@example.com") { "THANK YOU!" in texts(shown<ProductAvailabilitySuccessFragment>(R.id.product_availability_success_fragment)!!.requireView()) }
        assertEquals(R.id.product_availability_success_fragment, host.navController.currentDestination!!.id)
        // The request reached the backend with this e-mail and a product id attached.
        assertTrue(backend.list("notifyRequests").any { it["email"] == "anna@example.com" && it["product_id"] != null })
        val success = host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilitySuccessFragment>().single()
        assertTrue(texts(success.requireView()).toString(), "THANK YOU!" in texts(success.requireView()))
        // OK leads back to the size's availability.
        click(success.requireView(), "OK") { host.navController.currentDestination!!.id == R.id.product_availability_fragment }
        assertEquals(R.id.product_availability_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun askingAgainForTheSameSizeOpensTheDuplicateNotice() {
        val screen = openForSoldOutSize()
        // The first request for this e-mail succeeds, as in the previous test.
        askToBeNotified(screen, "piotr@example.com") { "OK" in texts(shown<ProductAvailabilitySuccessFragment>(R.id.product_availability_success_fragment)!!.requireView()) }
        // OK goes back, and the wait requires the availability screen resumed again before a
        // second request.
        click(host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilitySuccessFragment>().single().requireView(), "OK") {
            "NOTIFY ME WHEN AVAILABLE" in texts(shown<ProductAvailabilityFragment>(R.id.product_availability_fragment)!!.requireView())
        }
        // The same e-mail and the same size again; this time the wait ends on the duplicate
        // fragment's text.
        askToBeNotified(host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilityFragment>().single(), "piotr@example.com") {
            "We will let you know" in texts(shown<ProductAvailabilityDuplicateFragment>(R.id.product_availability_duplicate_fragment)!!.requireView())
        }
        // The stand-in refuses the repeat (400) and keeps the one request.
        assertEquals(R.id.product_availability_duplicate_fragment, host.navController.currentDestination!!.id)
        // Exactly one request for this e-mail exists, so the repeat was not stored.
        assertEquals(1, backend.list("notifyRequests").count { it["email"] == "piotr@example.com" })
        val duplicate = host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilityDuplicateFragment>().single()
        assertTrue(texts(duplicate.requireView()).toString(), "We will let you know" in texts(duplicate.requireView()))
    }

    @Test
    fun outsideTheV2StoresASoldOutSizeOpensTheNotifyFormWhoseRequestIsKept() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAppStoreCode("pl")
        // With the store code "pl" written before the activity is built, the XL tap lands on the
        // notify form instead of the availability screen.
        chooseSoldOutSize { shown<AvailabilityNotifyFragment>(R.id.availability_notify_fragment) != null }
        assertEquals(R.id.availability_notify_fragment, host.navController.currentDestination!!.id)
        // The form's view binding gives direct access to its input, checkbox and button.
        val binding = host.childFragmentManager.fragments.filterIsInstance<AvailabilityNotifyFragment>().single().binding
        // A guest's button waits for the e-mail and the accepted terms.
        assertFalse(binding.notifyButton.isEnabled)
        binding.emailInput.setText("ewa@example.com")
        // performClick toggles the terms checkbox on.
        binding.regulationsCheck.performClick()
        // The button is enabled only after both inputs change, so the test waits instead of
        // checking at once.
        idle { binding.notifyButton.isEnabled }
        assertTrue(binding.notifyButton.isEnabled)
        binding.notifyButton.performClick()
        // Waits until the backend holds a request with this e-mail and a product id.
        idle { backend.list("notifyRequests").any { it["email"] == "ewa@example.com" && it["product_id"] != null } }
        assertTrue(backend.list("notifyRequests").any { it["email"] == "ewa@example.com" && it["product_id"] != null })
    }

    @Test
    fun theNotifyFormConfirmsARequestAndAnswersARepeatWithSimilarProducts() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAppStoreCode("pl")
        // Same store code setup, so this test also starts on the notify form.
        chooseSoldOutSize { shown<AvailabilityNotifyFragment>(R.id.availability_notify_fragment) != null }
        val binding = host.childFragmentManager.fragments.filterIsInstance<AvailabilityNotifyFragment>().single().binding
        binding.emailInput.setText("jan@example.com")
        binding.regulationsCheck.performClick()
        idle { binding.notifyButton.isEnabled }
        binding.notifyButton.performClick()
        // shown requires the confirm dialog to be the resumed current destination before its text
        // is read.
        idle { "Thank you!" in texts(shown<ConfirmAvailabilityNotifyDialog>(R.id.confirm_dialog)!!.requireView()) }
        assertEquals(R.id.confirm_dialog, host.navController.currentDestination!!.id)
        val confirm = host.childFragmentManager.fragments.filterIsInstance<ConfirmAvailabilityNotifyDialog>().single()
        assertTrue(texts(confirm.requireView()).toString(), "Thank you!" in texts(confirm.requireView()))
        // The same e-mail and size again: the stand-in refuses it (400), the form says it is already asked for.
        host.navController.popBackStack()
        // Waits until the dialog fragment is gone and the same notify form is resumed again, so
        // the binding read earlier still belongs to the shown form.
        idle { host.childFragmentManager.fragments.none { it is ConfirmAvailabilityNotifyDialog } && shown<AvailabilityNotifyFragment>(R.id.availability_notify_fragment) != null }
        // The e-mail and the ticked box are still set, so the same request is sent again.
        binding.notifyButton.performClick()
        // The refused repeat leads to the confirm-again dialog.
        idle { "We will let you know" in texts(shown<ConfirmAgainAvailabilityNotifyDialog>(R.id.confirm_again_dialog)!!.requireView()) }
        assertEquals(R.id.confirm_again_dialog, host.navController.currentDestination!!.id)
        // Still one stored request for this e-mail.
        assertEquals(1, backend.list("notifyRequests").count { it["email"] == "jan@example.com" })
        val again = host.childFragmentManager.fragments.filterIsInstance<ConfirmAgainAvailabilityNotifyDialog>().single()
        assertTrue(texts(again.requireView()).toString(), "We will let you know" in texts(again.requireView()))
        // The dialog's button navigates to the product category destination.
        click(again.requireView(), "See similar products") { host.navController.currentDestination!!.id == R.id.product_category_fragment }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination!!.id)
        // Popping back from the category screen returns to the notify form, not to the dialog.
        host.navController.popBackStack()
        idle { shown<AvailabilityNotifyFragment>(R.id.availability_notify_fragment) != null }
        assertEquals(R.id.availability_notify_fragment, host.navController.currentDestination!!.id)
    }

    /** The graph's availability_search_fragment (nothing leads there) for the Striped T-shirt's XL. */
    private fun openDestination(id: Int, until: (androidx.fragment.app.Fragment) -> Boolean): androidx.fragment.app.Fragment {
        // Each call builds its own activity and sets host, independent of the size-chooser flow.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The XL variant is built locally rather than loaded, so the bundle can be passed by
        // navigating straight to a destination id.
        val xl = ProductVariant(null, listOf(ProductVariantAttribute("XL", "size", 4)), false)
        // One argument bundle serves all three destinations opened this way.
        host.navController.navigate(id, androidx.core.os.bundleOf("productVariant" to xl, "productId" to 201, "city" to "Krakow", "title" to "Krakow"))
        // last() is the newest child fragment; the predicate's cast throws for a fragment of
        // another kind, which idle counts as not yet.
        idle { host.navController.currentDestination!!.id == id && host.childFragmentManager.fragments.last().let { it.isResumed && until(it) } }
        assertEquals(id, host.navController.currentDestination!!.id)
        // The same newest fragment the wait accepted, returned for the caller to cast.
        return host.childFragmentManager.fragments.last()
    }

    @Test
    fun theAvailabilitySearchListsTheStandInsCitiesThatStartWithTheQuery() {
        // Reads each bound row's label text in list order; rows not yet laid out are not counted.
        fun cities(screen: AvailabilitySearchFragment) = (0 until screen.binding.resultsRecycler.childCount)
            .map { DataBindingUtil.getBinding<ProductLabelBinding>(screen.binding.resultsRecycler.getChildAt(it))!!.productListLabelText.text.toString() }
        // The initial wait requires two rows, so the list has loaded before its order is checked.
        val screen = openDestination(R.id.availability_search_fragment) { cities(it as AvailabilitySearchFragment).size == 2 } as AvailabilitySearchFragment
        fun cities() = cities(screen)
        // Order is checked as well as content.
        assertEquals(listOf("Warszawa", "Krakow"), cities())
        // Typing into the search field filters the list to cities starting with the text.
        screen.binding.searchInput.setText("Kr")
        // The filter applies asynchronously, so the test waits for the shortened list.
        idle { cities() == listOf("Krakow") }
        assertEquals(listOf("Krakow"), cities())
    }

    @Test
    fun theShowroomAvailabilityListsTheCitysStoresWithTheSizesStock() {
        // The wait ends when the showroom list has at least one bound row.
        val screen = openDestination(R.id.availability_showroom_fragment) { (it as AvailabilityShowroomFragment).binding.recyclerView.childCount > 0 } as AvailabilityShowroomFragment
        val list = screen.binding.recyclerView
        // Each row's data binding gives access to its labelled fields.
        val rows = (0 until list.childCount).map { DataBindingUtil.getBinding<ShowroomAvailabilityBinding>(list.getChildAt(it))!! }
        // Krakow's one store, which holds one XL of the Striped T-shirt.
        assertEquals(listOf(listOf("Renneno Galeria", "Pawia 5", "available")),
            rows.map { listOf(it.fifthLabel.text.toString(), it.firstLabel.text.toString(), it.fourthLabel.text.toString()) })
    }

    @Test
    fun theGiftCardLocatorShowsTheStandInsStoresOnTheMapAndInTheList() {
        // Waits until both coordinate texts are rendered on the first page.
        val screen = openDestination(R.id.gift_card_locator_fragment) { texts(it.requireView()).containsAll(listOf("52.2297, 21.0122", "50.0647, 19.945")) }
        // The first page is the map: a marker at each store's position.
        val shown = texts(screen.requireView())
        // Each coordinate pair comes from a store's position.
        assertTrue(shown.toString(), shown.containsAll(listOf("52.2297, 21.0122", "50.0647, 19.945")))
        // Taps the node showing MAP, then waits until both store names appear.
        click(screen.requireView(), "MAP") { texts(screen.requireView()).containsAll(listOf("Renneno Centrum", "Renneno Galeria")) }
        // The second tab's page lists the stores by name.
        assertTrue(texts(screen.requireView()).toString(), texts(screen.requireView()).containsAll(listOf("Renneno Centrum", "Renneno Galeria")))
    }

    /**
     * The availability size chooser (no destination names it, nothing opens it): shown over the Striped T-shirt's card
     * with the card's product from the stand-in; a size tapped enables its button, which opens the store search for it.
     */
    @Test
    fun theAvailabilitySizeChooserListsTheProductsSizesAndHandsTheChosenOneToTheStoreSearch() {
        // This test builds its own activity instead of calling chooseSoldOutSize, because it needs
        // the product and not a size tap.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        openCard()
        // Add to cart opens the product card's size chooser; the wait ends once it has rows.
        click(host.childFragmentManager.fragments.single().requireView(), "Add to cart") { chooserRows().isNotEmpty() }
        // The product already loaded by that chooser's view model is reused as the argument below.
        val product = host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single().viewModel.product
        // The fragment is created and given its argument directly, outside the navigation graph.
        val chooser = com.renneno.ecommerce.ui.modules.availability.sizechooser.AvailabilitySizeChooserFragment()
            .apply { arguments = androidx.core.os.bundleOf("product" to product) }
        // commitNow adds it over the activity's content synchronously; its button still navigates
        // host, as checked below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chooser).commitNow()
        // Waits for the two size rows of the product.
        idle { (chooser.binding as app.databinding.ListSectionBindingImpl).recyclerView.childCount == 2 }
        val binding = chooser.binding as app.databinding.ListSectionBindingImpl
        val rows = (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }
        fun label(row: View) = DataBindingUtil.getBinding<app.databinding.VariantAttributeBinding>(row)!!.labelView.text.toString()
        // The title followed by each row's label, in list order.
        assertEquals(listOf("Choose your size", "M", "XL"), listOf(binding.titleView.text.toString()) + rows.map(::label))
        // The action button is disabled until a size is chosen.
        assertFalse(binding.actionButton.isEnabled)
        rows.single { label(it) == "M" }.performClick()
        // The tap updates the button asynchronously, hence the wait.
        idle { binding.actionButton.isEnabled }
        assertTrue(binding.actionButton.isEnabled)
        binding.actionButton.performClick()
        // The button leads to the store search destination in host's graph.
        idle { shown<AvailabilitySearchFragment>(R.id.availability_search_fragment) != null }
        assertEquals(R.id.availability_search_fragment, host.navController.currentDestination!!.id)
        val search = host.childFragmentManager.fragments.filterIsInstance<AvailabilitySearchFragment>().single()
        // The search screen received the chosen variant's first label and the product id.
        assertEquals(listOf("M", "201"), listOf(search.viewModel.productVariant.attributes!![0].label, search.viewModel.productId.toString()))
    }

    /** Notify me, then in its sheet the e-mail, the terms box and SAVE. */
    private fun askToBeNotified(screen: ProductAvailabilityFragment, email: String, until: () -> Boolean) {
        // the sheet shown (the newest dialog, not one closed before it), with its e-mail field
        click(screen.requireView(), "NOTIFY ME WHEN AVAILABLE") {
            // getLatestDialog may be a dialog closed earlier, so the check also requires it
            // showing with an editable field; a null window throws, which counts as not yet.
            ShadowDialog.getLatestDialog().let { it.isShowing && nodes(it.window!!.decorView).any { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        }
        // The sheet's decor view is read once; its nodes are queried again in each helper call
        // below.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Re-queried on each call because recomposition can replace the semantics nodes.
        fun field() = nodes(sheet).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText is invoked directly, as typing would; the action's return value is ignored.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(email))
        // Waits until the field's editable text shows the e-mail.
        idle { field().config.getOrNull(SemanticsProperties.EditableText)?.text == email }
        // The first node with a toggle state is taken as the terms box.
        fun box() = nodes(sheet).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Its click action toggles the box.
        box().config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the toggle state reads On before saving.
        idle { box().config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On }
        // Taps SAVE and leaves the caller's check to decide when the save has finished.
        click(sheet, "SAVE", until)
    }

    /**
     * Lists the semantics nodes under a view in preorder: a Compose root's whole unmerged tree,
     * parents before children, then the nodes of each child view in order. Views that are not
     * Compose roots add nothing themselves, so first() returns the earliest match in the layout.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        // The unmerged tree keeps a text as its own node rather than folding it into a clickable
        // parent, which is why click climbs to the parent.
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    /**
     * Every Text value of every node, in tree order; a node with several strings adds each, one
     * without Text adds none.
     */
    private fun texts(view: View) = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the control that shows the text (the text's node or the nearest one above it that takes clicks), then waits until [until] holds. */
    private fun click(view: View, text: String, until: () -> Boolean) {
        // Exact text match on the first node found; with no match first() throws at once, since
        // this lookup does not wait.
        var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Climbs until a node has an OnClick action, for text drawn inside a button.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // If no ancestor takes clicks the loop ends at null and the !! throws.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }
}
