/*
 * Acts as one two-argument function whose behaviour is fixed by the integer id given at
 * construction, so a single class can stand in for many small lambdas. Most ids read the arguments
 * as a Composer and an Int of changed flags, then either emit one small UI element (a box, icon,
 * text or divider) or skip the group. Ids 6 and 15 call another composable without that check. Ids
 * 16 to 19 and 21 to 23 write one marker property through the marker's delegate and rethrow any
 * RemoteException as RuntimeRemoteException, id 20 sets the marker tag, and ids 24 to 28 and every
 * unmatched id store a callback or composable content on a MarkerNode. Id 4 runs a callback only
 * if a cancellation signal is not cancelled, and id 14 returns a CameraPosition.
 */
package app.availability6

import android.os.CancellationSignal
import android.os.RemoteException

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.maps.compose.MarkerNode

import theme.AppColors

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.c_2

import content.ComposableContent

import credentials.CancellationChecker

import foundation.BackgroundKt

import geometry.Offset

import graphics.ColorKt

import layout.BoxKt
import layout.PaddingKt
import layout.SizeKt

import mapdelegate.MarkerDelegateProxy
import mapdelegate.ParcelUtils

import mapmodel.MapMarker

import material.DividerKt
import material.IconKt
import material.TextKt

import pl.com.renneno.ecommerce.R

import app.util.DensityDp
import app.util.IconResources

import runtime.Composer
import runtime.ComposerUtils
import runtime.MutableState2

import shape.Shapes

import ui.ModifierCompanion

/**
 * Runs one of several composable bodies or marker property updates, selected by [id].
 */
class ComposeLambdaSwitch(
    val id: Int
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Dispatches on id and casts both arguments to the types that case expects, so a wrong
     * argument type fails with ClassCastException. Every case returns Unit except id 14, which
     * returns a CameraPosition. Ids 0 through 28 each have their own branch, so only ids outside
     * that range reach the final else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once before the switch and shared by the cases that size or pad a modifier; cases 0
        // and 1 read ModifierCompanion.instance again themselves.
        val modifier = ModifierCompanion.instance
        return when (id) {
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                // The skip test looks only at the low two bits of changed: with changed = 2, (2
                // and 3) is 2, so the second argument is false and the first is 0; with changed =
                // 3 it is true and 1. When shouldExecute returns false, the body is not emitted
                // and the else branch calls skipToGroupEnd instead.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    BoxKt.box(
                        BackgroundKt.background(
                            SizeKt.sizeWithDefaults(PaddingKt.padding(modifier, 16f), 64f, 4),
                            AppColors.secondary,
                            Shapes.rectangle
                        ),
                        composer,
                        0
                    )
                } else {
                    // Skipping keeps the composer's group structure intact when the body is not
                    // run this time.
                    composer.skipToGroupEnd()
                }
                // Composable cases return Unit so the function still yields a value of type Any?.
                Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon with no content description, 24 units square, default tint (0L), and
                    // the close drawable.
                    IconKt.icon(
                        IconResources.painter(R.drawable.ic_close, 0, composer), null, SizeKt.size(modifier, 24f), 0L,
                        composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same shape as the close icon but 40 units square, using the play drawable.
                    IconKt.icon(
                        IconResources.painter(R.drawable.ic_product_play, 0, composer), null, SizeKt.size(modifier, 40f),
                        0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike cases 9, 10 and 12, this case passes an explicit primary tint and a
                    // different flags pair (3512, 0).
                    val painter = IconResources.painter(R.drawable.ic_cart_add, 0, composer)
                    val tint = AppColors.primary
                    IconKt.icon(painter, null, SizeKt.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Icon with the secondary tint and bottom padding only; the first three
                    // padding values are zero and 7 is passed with them.
                    val painter = IconResources.painter(R.drawable.ic_face_frown, 0, composer)
                    val tint = AppColors.secondary
                    IconKt.icon(
                        painter, null,
                        PaddingKt.paddingWithDefaults(ModifierCompanion.instance, 0f, 0f, 0f, 8f, 7),
                        tint, composer, 3512, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // The signal may be null; null is passed on to CancellationChecker unchanged.
                val signal = first as CancellationSignal?
                val function = second as Function0<*>
                CredentialProviderPlayServicesImpl.Companion
                // The callback runs at most once, and only when isCancelled returns false;
                // otherwise nothing happens and Unit is returned.
                if (!CancellationChecker.isCancelled(signal)) {
                    function.invoke()
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                // This case emits nothing: it skips only when shouldExecute returns false, and
                // otherwise does no work.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Chevron icon, 24 units square, default tint, with the same flags as cases 9
                    // and 10.
                    IconKt.icon(
                        IconResources.painter(R.drawable.ic_chevron_down, 0, composer), null, SizeKt.size(modifier, 24f),
                        0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = first as Composer
                // The Int is cast only to check its type; its value is ignored and
                // updateChangedFlags(1) is passed instead.
                second as Int
                OrderListScreenKt.orderListPreview(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            14 -> {
                // The first argument is unused. The result is the value held in the state's d
                // field, read through MutableState2 and returned as the case's result.
                val state = second as CameraPositionState
                (state.d as MutableState2).getValue() as CameraPosition
            }
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Cart icon like case 11 but with a null modifier and flags 3128 and 4.
                    IconKt.icon(
                        IconResources.painter(R.drawable.ic_cart_add, 0, composer), null, null, AppColors.primary,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val node = first as MarkerNode
                val offset = second as Offset
                val marker = node.marker
                // The offset packs x in the high 32 bits and y in the low 32 bits.
                val u = java.lang.Float.intBitsToFloat((offset.packedValue shr 32).toInt())
                // For example, a packed value of 0x3F80000040000000 yields u = 1.0 and v = 2.0.
                val v = java.lang.Float.intBitsToFloat((offset.packedValue and 0xffffffffL).toInt())
                // Both floats are written in u then v order before Y is called with code 24; the
                // order of these writes is what the receiver reads back.
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    parcel.writeFloat(u)
                    parcel.writeFloat(v)
                    delegate.Y(parcel, 24)
                } catch (e: RemoteException) {
                    // Wrapping in RuntimeRemoteException lets the failure escape invoke, whose
                    // signature declares no checked exceptions.
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            27 -> {
                (first as MarkerNode).onInfoWindowLongClick = second as (MapMarker) -> Unit
                Unit
            }
            28 -> {
                (first as MarkerNode).infoWindow = second as ComposableContent?
                Unit
            }
            // Writes the snippet string, which may be null, and then calls Y with code 7.
            19 -> {
                val node = first as MarkerNode
                val snippet = second as String?
                val marker = node.marker
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    parcel.writeString(snippet)
                    delegate.Y(parcel, 7)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // When the info window is already open, showInfoWindow is called again after the
                // new snippet is written.
                if (marker.isInfoWindowShown()) {
                    marker.showInfoWindow()
                }
                Unit
            }
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Converts 40 to a font size through the composer's density before the text is
                    // laid out.
                    val fontSize = DensityDp.toSp(40, composer)
                    // The text gets bottom padding only, and the remaining arguments pass defaults
                    // with flags 54, 0 and 262124.
                    TextKt.text(
                        "\u2709\ufe0f", PaddingKt.paddingWithDefaults(ModifierCompanion.instance, 0f, 0f, 0f, 8f, 7),
                        0L, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54,
                        0, 262124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Divider 1 unit thick in a fixed colour built from a packed Long; case 7
                    // emits the same divider.
                    DividerKt.divider(null, 1f, ColorKt.color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                (first as MarkerNode).onInfoWindowClick = second as (MapMarker) -> Unit
                Unit
            }
            17 -> {
                val node = first as MarkerNode
                val position = second as LatLng
                val marker = node.marker
                // Checked before any delegate work, so a rejected position writes nothing and
                // raises IllegalArgumentException with this message.
                if (position == null) {
                    throw IllegalArgumentException("latlng cannot be null - a position is required.")
                }
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    // The position is written with ParcelUtils and then sent with code 3.
                    ParcelUtils.writeParcelable(parcel, position)
                    delegate.Y(parcel, 3)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same divider as case 5, kept as a separate id.
                    DividerKt.divider(null, 1f, ColorKt.color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val node = first as MarkerNode
                // A single float is written and sent with code 27; case 18 does the same with code
                // 22.
                val value = second as Float
                val marker = node.marker
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    parcel.writeFloat(value)
                    delegate.Y(parcel, 27)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            15 -> {
                val composer = first as Composer
                second as Int
                // As in case 6, the changed value is ignored, flags 1 are passed on, and there is
                // no skip check.
                c_2.d(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            26 -> {
                (first as MarkerNode).onInfoWindowClose = second as (MapMarker) -> Unit
                Unit
            }
            22 -> {
                val node = first as MarkerNode
                // The Boolean is sent as an Int: true becomes 1 and false becomes 0, then it is
                // written and sent with code 14.
                val flag = if (second as Boolean) 1 else 0
                val marker = node.marker
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    val initFlag = ParcelUtils.initFlag
                    parcel.writeInt(flag)
                    delegate.Y(parcel, 14)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                // Emits nothing, like case 2.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val node = first as MarkerNode
                val value = second as Float
                val marker = node.marker
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    parcel.writeFloat(value)
                    // Same write pattern as case 23 but with code 22.
                    delegate.Y(parcel, 22)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }
            // Like case 19, but writes the title with code 5 and then calls showInfoWindow again
            // if the window is open.
            21 -> {
                val node = first as MarkerNode
                val title = second as String?
                val marker = node.marker
                try {
                    val delegate: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = delegate.W()
                    parcel.writeString(title)
                    delegate.Y(parcel, 5)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                if (marker.isInfoWindowShown()) {
                    marker.showInfoWindow()
                }
                Unit
            }
            20 -> {
                val node = first as MarkerNode
                // Any object, including null, is stored as the tag, and no delegate call or
                // RemoteException handling is involved.
                node.marker.setTag(second)
                Unit
            }
            24 -> {
                (first as MarkerNode).onMarkerClick = second as (MapMarker) -> Boolean
                Unit
            }
            else -> {
                (first as MarkerNode).infoContent = second as ComposableContent?
                Unit
            }
        }
    }
}
