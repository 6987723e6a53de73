/*
 * Lists the available payment methods, or, once a method is selected and showAllMethods is false,
 * collapses to a single row for that method. Callers set the public fields, and each bind reads
 * them to fill the item binding's selected, paymentToken, showWarning and details variables and to
 * pick icons. Every row gets a MethodClickListener built from the adapter, its method and its
 * binding.
 */
package com.renneno.ecommerce.ui.modules.cartpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.Price
import listeners.MethodClickListener
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.ItemCartPaymentBinding
import pricing.formatPrice

class CartPaymentAdapter : RecyclerView.Adapter<CartPaymentAdapter.CartPaymentViewHolder>() {

    var paymentMethods = listOf<PaymentMethod>()

    var onItemClickListener: (PaymentMethod, Boolean) -> Unit = { _, _ -> }

    var selectedMethod: PaymentMethod? = null

    var showAllMethods = false

    var selectedPrice: Price? = null

    var paymentToken: String? = null

    var iconUrl: String? = null

    override fun getItemCount(): Int {
        // With a selected method and showAllMethods false the list shows one row; for example,
        // five methods with one selected gives a count of 1.
        return if (selectedMethod != null && !showAllMethods) 1 else paymentMethods.size
    }

    override fun onBindViewHolder(holder: CartPaymentViewHolder, position: Int) {
        // In collapsed mode the only position is 0, and the row always shows selectedMethod,
        // whatever paymentMethods holds.
        val paymentMethod = if (selectedMethod != null && !showAllMethods)
            selectedMethod!!
        else
            paymentMethods[position]
        with(holder.binding) {
            // A row is marked selected only in collapsed mode, so the expanded list never
            // highlights the chosen method.
            selected = paymentMethod.code == selectedMethod?.code && !showAllMethods

            // Only these gateways use the payment token
            val hasToken = paymentMethod.code == "dotpay_widget" || paymentMethod.code == "payu_gateway"

            // Other methods get a null token, so the binding sees a token only for these two
            // gateways.
            this.paymentToken = if (hasToken) this@CartPaymentAdapter.paymentToken else null

            // The warning appears only for the token gateways while the adapter has no token.
            showWarning = hasToken && this@CartPaymentAdapter.paymentToken == null

            executePendingBindings()
            // Every row loads the same iconUrl into the details icon.
            cartPaymentMethodItemDetailsIcon.load(iconUrl)


            root.setOnClickListener(
                MethodClickListener(
                    this@CartPaymentAdapter,
                    paymentMethod,
                    this
                )
            )

            // Codes not listed here get resource 0.
            cartPaymentMethodIcon.setImageResource(
                when (paymentMethod.code) {
                    "payu_gateway" -> R.drawable.ic_cart_payment_payu
                    "dotpay_widget" -> R.drawable.ic_cart_payment_dostpay
                    "cashondeliverycafe", "cashondelivery", "cashinstore" ->
                        R.drawable.ic_cart_payment_cash
                    "ecard" -> R.drawable.ic_cart_payment_ecard
                    "paypo_gateway" -> R.drawable.ic_cart_payment_paypo
                    else -> 0
                }
            )

            // Cash methods with a price value get a second line holding the formatted value and
            // label; otherwise the plain description is shown.
            details = if (paymentMethod.code in listOf(
                    "cashondeliverycafe",
                    "cashinstore",
                    "cashondelivery"
                ) && selectedPrice?.value != null
            )
                "${paymentMethod.description}\n+ ${selectedPrice?.value.formatPrice()} ${selectedPrice?.label}"
            else
                paymentMethod.description

            // Needed again because details was set after the first flush.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartPaymentViewHolder {
        return CartPaymentViewHolder(
            ItemCartPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class CartPaymentViewHolder(
        val binding: ItemCartPaymentBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
