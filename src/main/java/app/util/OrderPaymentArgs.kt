/*
 * Rebuilds OrderPaymentFragmentArgs from a navigation Bundle, and exposes Apollo's
 * JSON-to-response parsing as an extension on JsonReader. fromBundle reads each argument under its
 * own key: showToolbar, email, paymentRequest and payPalPaymentData are optional, while
 * paymentSource must be present and non-null. Object arguments are type-checked for Parcelable or
 * Serializable before being read with the untyped Bundle.get and cast.
 */
package app.util

import android.os.Bundle
import android.os.Parcelable
import app.generated.OrderPaymentFragmentArgs
import app.ui.MiscHelpers
import com.apollographql.apollo.api.ApolloResponse as OperationResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.toApolloResponse
import com.apollographql.apollo.api.json.JsonReader
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData
import java.io.Serializable
import java.util.UUID

@Suppress("DEPRECATION")
fun fromBundle(bundle: Bundle): OrderPaymentFragmentArgs {
    // showToolbar falls back to false when MiscHelpers.hasBundleKey reports no such key, so a
    // missing flag hides the toolbar instead of failing.
    val showToolbar: Boolean = if (MiscHelpers.hasBundleKey(bundle, "bundle", OrderPaymentFragmentArgs::class.java, "showToolbar")) {
        bundle.getBoolean("showToolbar")
    } else {
        false
    }
    // An absent key and a key stored with a null value both give a null email.
    val email: String? = if (bundle.containsKey("email")) bundle.getString("email") else null
    val paymentRequest: PaymentRequest? = if (bundle.containsKey("paymentRequest")) {
        // The class check runs before the read, so an argument type that is neither Parcelable nor
        // Serializable fails with UnsupportedOperationException even when the stored value is
        // null.
        if (!Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java) && !Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
            throw UnsupportedOperationException(PaymentRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.get("paymentRequest") as PaymentRequest?
    } else {
        null
    }
    val payPalPaymentData: PayPalPaymentData? = if (bundle.containsKey("payPalPaymentData")) {
        if (!Parcelable::class.java.isAssignableFrom(PayPalPaymentData::class.java) && !Serializable::class.java.isAssignableFrom(PayPalPaymentData::class.java)) {
            throw UnsupportedOperationException(PayPalPaymentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.get("payPalPaymentData") as PayPalPaymentData?
    } else {
        null
    }
    // paymentSource has no default: a missing key throws IllegalArgumentException here, and a key
    // holding null throws a separate IllegalArgumentException below.
    if (!bundle.containsKey("paymentSource")) {
        throw IllegalArgumentException("Required argument \"paymentSource\" is missing and does not have an android:defaultValue")
    }
    if (!Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java) && !Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
        throw UnsupportedOperationException(OrderPaymentSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    val paymentSource = bundle.get("paymentSource") as OrderPaymentSource?
        ?: throw IllegalArgumentException("Argument \"paymentSource\" is marked as non-null but was passed a null value.")
    // The constructor takes paymentSource first, followed by the optional values in the order they
    // were read.
    return OrderPaymentFragmentArgs(paymentSource, showToolbar, email, paymentRequest, payPalPaymentData)
}

// Apollo's own response parsing, inlined: its reader (`ResponseParser`) is internal to Apollo, so the body is Apollo's
// `toApolloResponse` (the same reading, the same END_DOCUMENT check and the same error response).
fun <D : Operation.Data> JsonReader.parseResponse(operation: Operation<D>, requestUuid: UUID?, customScalarAdapters: CustomScalarAdapters, extensions: Set<DeferredFragmentIdentifier>?): OperationResponse<D> =
    toApolloResponse(operation, requestUuid, customScalarAdapters, extensions)
