/*
 * Renders the configurator's summary through a list adapter whose single row shows the formatted
 * total and a next button, and supplies a web view client for the 3D viewer. The owner sets
 * onNextClick and submits CartSummary lists. Each bind reads the current summary and sets the
 * button's listener again.
 */
package com.renneno.ecommerce.ui.modules.configurator

import android.graphics.Typeface
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cart.CartSummary
import pl.com.renneno.ecommerce.R

// The configurator screen's summary adapter and web view client (declared nowhere; written from its fragment).

/** The summary row: the chosen products' total and "next", enabled once the first step has a product. */
class SummaryAdapter : ListAdapter<CartSummary, SummaryAdapter.Holder>(DIFF) {

    /**
     * The button reads this property when it is tapped, so a lambda set after binding still takes
     * effect. The default does nothing.
     */
    var onNextClick: () -> Unit = {}

    class Holder(val view: LinearLayout, val total: TextView, val next: Button) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val total = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val next = Button(parent.context).apply { setText(R.string.configurator_confirm_order_now) }
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(total); addView(next)
        }
        return Holder(row, total, next)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val summary = getItem(position)
        // Formats with the default locale, so 199.5 with "PLN" gives "199.50 PLN", or "199,50 PLN"
        // under a Polish locale. A null currency leaves a trailing space.
        holder.total.text = "%.2f %s".format(summary.totalPrice, summary.currencyCode.orEmpty())
        // buttonVisible only enables or disables the button. The button stays on screen either
        // way.
        holder.next.isEnabled = summary.buttonVisible
        holder.next.setOnClickListener { onNextClick() }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CartSummary>() {
            // Any two summaries count as the same item, so a new summary updates the one row in
            // place. Only content inequality triggers a rebind.
            override fun areItemsTheSame(oldItem: CartSummary, newItem: CartSummary) = true
            override fun areContentsTheSame(oldItem: CartSummary, newItem: CartSummary) = oldItem == newItem
        }
    }
}

/** Keeps the configurator's 3D viewer's pages in its web view. */
class ConfiguratorWebViewClient(private val fragment: Fragment) : WebViewClient() {
    /**
     * Returning false lets the WebView load each link itself rather than handing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = false
}
