/*
 * Packs two-argument callbacks into one class: the index fixed at construction picks a branch of
 * invoke, and each branch casts p1 and p2 as it needs them, so a wrong type throws. Indices 0 to 4
 * set a property on the marker of a MarkerNode, 5 and 6 turn a size and layout direction into a
 * horizontal offset, 7 runs a callback only when cancellationReviewer returns false, 21 and 22
 * flatten list and text-field state into lists, and 23 and 24 build serializers. The other indices
 * emit Compose content, and any index outside 0 to 28 takes the final else branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.maps.compose

import android.os.CancellationSignal
import android.os.RemoteException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.maps.compose.ComposableLambdaCalls.ClaimReasonComposables
import app.maps.compose.ComposableLambdaCalls.SelectProductsComposables
import app.maps.compose.ComposableLambdaCalls.ShippingMethodComposables
import app.maps.compose.ComposableLambdaCalls.ReturnStoreComposables
import app.maps.compose.ComposableLambdaCalls.PrileRaTutorialComposables
import app.maps.compose.ComposableLambdaCalls.GiftCardLocatorComposables
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.compose.ComposeCompiled as IconResources
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import app.compose.ComposeCompiled as TextSizes
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl as CancellationHelper
import androidx.compose.ui.geometry.Offset as PackedOffset
import androidx.compose.ui.text.input.TextFieldValue as FieldValue
import app.maps.compose.ComposableLambdaCalls.ProgressViews
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import app.compose.ComposeCompiled as DividerViews
import app.compose.ComposeCompiled as IconViews
import app.compose.ComposeCompiled as TextViews
import pl.com.renneno.ecommerce.R
import kotlin.reflect.KClass as ClassRef
import kotlin.reflect.KType
import app.compose.ComposeCompiled as ComposerUtils
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.saveable.SaverScope as SaveScope
import theme.AppColors

/**
 * Two-argument callback whose behaviour is selected by [index].
 */
public class ComposableLambdaBuilder(public val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument and keeps the second as index, so ComposableLambdaBuilder(7, 3)
     * behaves like ComposableLambdaBuilder(3).
     */
    public constructor(ignored: Int, index: Int) : this(index)

    /**
     * Returns Unit from the marker, callback and Compose branches, an Int from 5 and 6, a List
     * from 21 and 22, and a serializer or null from 23 and 24.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Modifier companion starts the size chains in the icon branches; the padding branches
        // start their own chains from Modifier.
        val modifier = Modifier
        return when (index) {
            0 -> {
                // A p1 that is not a MarkerNode or a p2 that is not a Float fails its cast here,
                // before the marker is touched.
                val node = p1 as MarkerNode
                val value = p2 as Float
                val marker = node.marker
                // Transaction 25 sets the alpha. RemoteException is rethrown wrapped in the unchecked
                // RuntimeRemoteException, and every marker branch below follows the same pattern.
                try {
                    marker.alpha = value
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            1 -> {
                val node = p1 as MarkerNode
                val offset = p2 as PackedOffset
                val marker = node.marker
                // The offset packs x in the high 32 bits and y in the low 32 bits.
                val x = Float.fromBits((offset.packedValue shr 32).toInt())
                // The mask isolates the bit pattern of y, and fromBits reads it unchanged, so
                // negative or fractional y survive the round trip.
                val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                try {
                    // Transaction 19 sets the anchor.
                    marker.setAnchor(x, y)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            2 -> {
                val node = p1 as MarkerNode
                // The Boolean is taken as an Int, 1 for true and 0 for false. Cases 2 and 3 differ
                // only in the transaction: 9 sets draggable, 20 flat.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    // flag == 1 turns the Int back into the Boolean from p2, so true makes the
                    // marker draggable and false makes it non-draggable.
                    marker.isDraggable = flag == 1
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            3 -> {
                val node = p1 as MarkerNode
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    // Same conversion as case 2: true in p2 sets isFlat to true.
                    marker.isFlat = flag == 1
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            4 -> {
                val node = p1 as MarkerNode
                // The nullable cast lets null through; only a non-null value of another type
                // throws here.
                val icon = p2 as MarkerIcon?
                val delegate = node.marker
                try {
                    // Both branches send the same transaction, 18. A null icon sets no icon, so a
                    // missing icon still produces a call.
                    if (icon == null) {
                        delegate.setIcon(null)
                    } else {
                        delegate.setIcon(icon)
                    }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            5 -> {
                // Start-aligned horizontal offset, mirrored for right-to-left layouts.
                val size = p1 as Int
                // For size 100, Ltr gives a factor of 1 + -1 = 0 and a result of 0, while Rtl
                // turns -1.0f * -1 into 1, giving a factor of 2 and a result of 100. Math.round on
                // a Float returns an Int.
                Math.round(
                    (1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        (size / 2.0f)
                )
            }

            6 -> {
                // Centered horizontal offset.
                val size = p1 as Int
                // The factor is 1 in both directions, since 0.0f * -1 is -0.0f and adding it to 1
                // changes nothing; size 101 gives 50.5, which Math.round rounds up to 51.
                Math.round(
                    (1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) *
                        ((size - 0) / 2.0f)
                )
            }

            7 -> {
                // The nullable cast lets a null signal reach cancellationReviewer as it is.
                val signal = p1 as CancellationSignal?
                val callback = p2 as Function0<*>
                // The callback's return value is dropped, so this branch yields Unit whether or
                // not the callback ran.
                if (!CancellationHelper.cancellationReviewer(signal)) {
                    callback.invoke()
                }
                Unit
            }

            8 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed are binary
                // 10. The skip path must still end the group through skipToGroupEnd, as every
                // composer branch below does.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Computed only on the execute path; a skipped group never calls nonScaledSp.
                    val fontSize = TextSizes.nonScaledSp(40, composer)
                    // The Int flags passed to Text are fixed literals; the caller's changed value
                    // is not forwarded.
                    TextViews.Text(
                        "\ud83d\ude13",
                        Modifier.padding(bottom = 8.dp),
                        0L,
                        null,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        54,
                        0,
                        262124
                    )
                } else {
                    // Skipping emits nothing new and leaves the Text from the previous composition
                    // in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val composer = p1 as UiComposer
                // p2 is cast only to check its type; its value is never read, and content always
                // gets updateChangedFlags(1) whatever the caller passed.
                p2 as Int
                ShippingMethodComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            10 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // With changed = 6 the low bits are 10, so shouldExecute gets false and 0; with
                // changed = 1 it gets true and 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Share icon with 0L as tint and no modifier; the share icon in the else
                    // branch differs by a 24.dp size, the primary tint and its own flags.
                    IconViews.Icon(
                        IconResources.painterResource(R.drawable.ic_share, composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Percent icon tinted with AppColors.secondary but given no modifier, so no
                    // size is set here.
                    IconViews.Icon(
                        IconResources.painterResource(R.drawable.ic_percent, composer),
                        null,
                        null,
                        AppColors.secondary,
                        composer,
                        3128,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ClaimReasonComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            13 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Two zero Ints and a padding of 32.dp at the start and 24.dp at the top;
                    // start padding flips side under right-to-left layout.
                    ProgressViews.progress(
                        0,
                        0,
                        Modifier.padding(start = 32.dp, top = 24.dp),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_close, composer)
                    val tint = AppColors.secondary
                    // The only icon here with a content description; case 28 draws the same close
                    // icon at the same size and tint with a null description.
                    IconViews.Icon(painter, "Close", modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_dashboard_logo, composer)
                    val tint = AppColors.secondary
                    // 40.dp makes this the largest icon drawn by this class.
                    IconViews.Icon(painter, null, modifier.size(40.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_search, composer)
                    val tint = AppColors.secondary
                    // 17.dp makes this the smallest sized icon in this class.
                    IconViews.Icon(painter, null, modifier.size(17.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_menu_wishlist, composer)
                    val tint = AppColors.secondary
                    // Same size, tint and flags as cases 14 and 28; only the drawable differs from
                    // case 28.
                    IconViews.Icon(painter, null, modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Close icon like case 28, but with 0L in the tint slot and its own flags.
                    IconViews.Icon(
                        IconResources.painterResource(R.drawable.ic_close, composer),
                        null,
                        modifier.size(24.dp),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Divider with no modifier, a 1f thickness and a colour fixed by a Long
                    // literal rather than taken from AppColors.
                    DividerViews.HorizontalDivider(null, 1f, Color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = p1 as UiComposer
                p2 as Int
                GiftCardLocatorComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            21 -> {
                // p1 is never read. A list scrolled to item 3 with 12 pixels of it hidden gives
                // [3, 12]: index first, offset second.
                val integers = arrayOfNulls<Int>(2)
                val listState = p2 as LazyListState
                integers[0] = listState.firstVisibleItemIndex
                integers[1] = listState.firstVisibleItemScrollOffset
                // listOf copies the two entries into a new read-only list of Int?.
                listOf(*integers)
            }

            22 -> {
                // Position 0 holds the saved annotated text and position 1 the saved selection;
                // anything restoring this list has to read them in that order.
                val objects = arrayOfNulls<Any>(2)
                val scope = p1 as SaveScope
                val fieldValue = p2 as FieldValue
                objects[0] = save(fieldValue.annotatedString, AnnotatedStringSaver, scope)
                val selection = fieldValue.selection
                objects[1] = save(selection, TextRange.Saver, scope)
                // The result is a mutable ArrayList, unlike the read-only List from case 21.
                arrayListOf(*objects)
            }

            23 -> {
                val kClass = p1 as ClassRef<Any>
                val types = p2 as List<KType>
                // !! turns a null from serializersForParameters into a NullPointerException
                // instead of letting this branch return null.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The lambda supplies the classifier of the first type argument, so if it is
                // called with an empty types list, types[0] throws.
                kClass.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }

            24 -> {
                val kClass = p1 as ClassRef<Any>
                val types = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = kClass.parametrizedSerializerOrNull(serializers) { types[0].classifier }
                // A null serializer passes through unwrapped; otherwise cases 23 and 24 build the
                // same serializer.
                if (serializer != null) serializer.nullable else null
            }

            // Cases 9, 12, 20, 25, 26 and 27 differ only in which content function receives the
            // fixed updateChangedFlags(1) and the composer.
            25 -> {
                val composer = p1 as UiComposer
                p2 as Int
                SelectProductsComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            26 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ReturnStoreComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            27 -> {
                val composer = p1 as UiComposer
                p2 as Int
                PrileRaTutorialComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            28 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_close, composer)
                    val tint = AppColors.secondary
                    IconViews.Icon(painter, null, modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every index not matched above, including negatives and values over 28, lands
                // here: a 24.dp share icon tinted with AppColors.primary, the only primary tint in
                // this class.
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = IconResources.painterResource(R.drawable.ic_share, composer)
                    val tint = AppColors.primary
                    IconViews.Icon(painter, null, modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
