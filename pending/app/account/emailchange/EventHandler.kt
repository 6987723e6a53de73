/*
 * Routes each value emitted by a flow to one screen-specific action, picked by the integer type
 * fixed at construction, with target as the object that action works on. The emit method casts
 * both value and target to whatever its branch expects, so a wrong type and target pairing throws
 * ClassCastException on the first emission. Most branches hand a result back to another screen
 * through FragmentResultBus, a fragment manager result or the previous back stack entry's saved
 * state. Others show snackbars, open a PDF viewer, or forward the value to a channel, a callback,
 * a state holder or a view model.
 */
package app.account.emailchange

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.calendar.AccountEventsCalendarState
import app.calendarevents.Listener
import app.logging.Logger2
import app.personalization.PersonalizationResult
import app.taxonomy.TaxonomyState
import app.util.FragmentResultBus
import app.util2.DimensionUtils
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment
import com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsFragment
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.ReturnStoreSearchFragment
import com.renneno.ecommerce.ui.modules.account.settings.SettingsFragment
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameFragment
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerFragment
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationDialogFragment
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import java.time.LocalDate
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import pl.com.renneno.ecommerce.R
import theme.AppColors

// One collector type shared by many screens; the type selects the handling branch.
class EventHandler(private val type: Int, private val target: Any?) : FlowCollector<Any?>
{
    /**
     * Fixes type 6, so each value goes to the channel through send, which suspends the collector
     * while the channel cannot take it.
     */
    constructor(channel: SendChannel<Any?>) : this(6, channel)

    /**
     * No state is kept between calls, so each emission is handled on its own.
     */
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The unused cast only checks that the value is a Boolean and throws if it is not;
                // the other bare casts to Unit below work the same way.
                value as Boolean
                val activity = (target as EmailChangeFragment).activity
                // The activity is null once the fragment is detached, and then the keyboard is
                // left as it is.
                if (activity != null) {
                    DimensionUtils.hideKeyboard(activity)
                }
            }
            1 -> {
                val uri = value as Uri
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/pdf")
                // Lets the app that handles the intent read the uri; assigning flags replaces any
                // flags set earlier on this intent.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    (target as OrderDetailsFragment).requireContext().startActivity(intent)
                } catch (e: Exception) {
                    // When no installed app handles application/pdf, startActivity throws; this is
                    // caught and logged so the screen stays open.
                    Logger2.error(e, "No PDF reader activity")
                }
            }
            2 -> {
                value as Unit
                val fragment = target as PrileRaGameFragment
                // Bundle.EMPTY carries no data, so the receiver reacts only to the result key.
                FragmentResultBus.setResult(fragment, "JumpGameFragment_result_key", Bundle.EMPTY)
            }
            // The target is used as a one-argument function and gets the value unchanged.
            3 -> {
                (target as (Any?) -> Unit).invoke(value)
            }
            4 -> {
                value as Unit
                val fragment = target as ObdeRioFragment
                FragmentResultBus.setResult(fragment, "coupon_merge_request_key", Bundle.EMPTY)
            }
            5 -> {
                val date = value as LocalDate
                val fragment = target as ReturnDateDialogFragment
                val bundle = Bundle()
                bundle.putSerializable("rma_date_result", date)
                // The result key and the bundle key are the same string, and the receiver reads
                // the date under it; the result is set before dismiss closes the dialog.
                FragmentResultBus.setResult(fragment, "rma_date_result", bundle)
                fragment.dismiss()
            }
            6 -> {
                (target as SendChannel<Any?>).send(value)
            }
            7 -> {
                val item = value as Listener
                ((target as AccountEventsCalendarState).state as MutableState<Listener>).value = item
            }
            8 -> {
                val result = value as PersonalizationResult
                val fragment: Fragment = target as ProductPersonalizationDialogFragment
                // The dialog is popped before the result is set on parentFragmentManager; the
                // request code lets the receiver tell which request the number and text answer.
                fragment.findNavController().popBackStack()
                val bundle = Bundle()
                bundle.putString("product_personalization_number_result_key", result.number)
                bundle.putString("product_personalization_text_result_key", result.text)
                bundle.putInt("product_personalization__request_code", result.requestCode)
                fragment.parentFragmentManager.setFragmentResult("product_personalization_request_key", bundle)
            }
            9 -> {
                value as Unit
                val view = (target as AmbassadorDetailsFragment).requireView()
                val snackbar = Snackbar.make(view, R.string.ambassadors_disabled_message, Snackbar.LENGTH_SHORT)
                // The empty action still shows an OK button, and tapping it dismisses the
                // snackbar.
                snackbar.setAction(R.string.general_ok) { }
                snackbar.show()
            }
            10 -> {
                val fragment: Fragment = target as ReturnStoreFragment
                var message = value as String?
                if (message == null) {
                    message = fragment.getString(R.string.priledex_unexpected_error_message)
                }
                val snackbar = Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG)
                // Relies on the Material snackbar view holding a SnackbarContentLayout as child 0;
                // with any other layout the casts below throw.
                val snackbarLayout = snackbar.view as ViewGroup
                snackbar.setAction(R.string.general_ok) { }
                val textColor = AppColors.snackbarContent
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor.toArgb())
                (snackbarLayout.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor.toArgb())
                snackbarLayout.setBackgroundColor(AppColors.snackbarBackground.toArgb())
                snackbar.show()
            }
            11 -> {
                val model = value as RennenoStoreUiModel
                val fragment = target as ReturnStoreSearchFragment
                val bundle = Bundle()
                // Passed as a Parcelable, so the receiver must read it back with the same key.
                bundle.putParcelable("rma_store_search_result", model)
                FragmentResultBus.setResult(fragment, "rma_store_search_result", bundle)
            }
            12 -> {
                value as Unit
                val fragment = target as StickersRegulationsDialogFragment
                val bundle = Bundle.EMPTY
                // The result goes into the previous back stack entry's saved state, not a fragment
                // result; with no previous entry nothing is stored, but the dialog is still
                // dismissed.
                fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("stickers_regulations_result", bundle)
                fragment.dismiss()
            }
            13 -> {
                val state = value as TaxonomyState
                (target as TaxonomyViewModel).updateState(state)
            }
            14 -> {
                value as Unit
                val appUpdateHelper = (target as SettingsFragment).appUpdateHelper
                val appUpdateInfo = appUpdateHelper.appUpdateInfo
                // appUpdateInfo is set only by an earlier update availability check; without it
                // this branch just logs.
                if (appUpdateInfo == null) {
                    Logger2.log("First you need to check if an update is available")
                } else {
                    // Clearing the info first means a second tap before a new check logs instead
                    // of starting the flow again.
                    appUpdateHelper.appUpdateInfo = null
                    appUpdateHelper.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        appUpdateHelper.updateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
            else -> {
                // Any type other than 0 through 14, negative or larger, ends up here.
                value as Unit
                val fragment: Fragment = target as StickersScannerFragment
                // The result is published before requireView, which throws if the fragment has no
                // view.
                fragment.parentFragmentManager.setFragmentResult("stickers_scanner_request_key", Bundle.EMPTY)
                val view = fragment.requireView()
                val snackbar = Snackbar.make(view, R.string.stickers_scanner_success, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.general_ok) { }
                snackbar.show()
            }
        }
    }
}
