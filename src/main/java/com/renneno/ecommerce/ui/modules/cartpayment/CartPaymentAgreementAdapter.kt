/*
 * Shows agreement rows from pairs of text and a required flag, diffed by ListAdapter. The checked
 * state is not in the items but in agreementChecked, keyed by position. Each bind attaches
 * checkbox and row listeners built from the adapter and that position, and routes link taps in the
 * text to onLinkClickedListener.
 */
package com.renneno.ecommerce.ui.modules.cartpayment

import agreements.AgreementCheckListener
import agreements.AgreementClickListener
import agreements.TermsTextListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.LinkClickMovementMethod as ClickableLinkMovementMethod
import pl.com.renneno.ecommerce.databinding.ItemAgreementBinding

class CartPaymentAgreementAdapter :
    ListAdapter<Pair<String, Boolean>, CartPaymentAgreementAdapter.AgreementViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Receives the row position and its new checked value.
     */
    var onAgreementCheckListener = { _: Int, _: Boolean -> }

    var onLinkClickedListener: (String) -> Unit = {}

    /**
     * Keyed by position rather than text, so if the list is reordered the stored states stay with
     * the old positions.
     */
    var agreementChecked = mutableMapOf<Int, Boolean>()

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView never reuses a view holder from one
        // position for another.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgreementViewHolder {
        return AgreementViewHolder(
            ItemAgreementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
            val (text, required) = getItem(position)

            with(holder.binding) {

                this.required = required

                termsText = text

                // A position with no entry is shown unchecked.
                checked = agreementChecked[position] ?: false

                // TermsTextListener runs once, just before the text view is next drawn, when its
                // layout is known.
                OneShotPreDrawListener.add(
                    cartPaymentTermsCheckText,
                    TermsTextListener(cartPaymentTermsCheckText, this)
                )

                executePendingBindings()

                cartPaymentTermsCheckText.movementMethod =
                    ClickableLinkMovementMethod { onLinkClickedListener(it) }

                // The listener keeps the position from bind time, not the holder's current
                // position.
                agreementCheckbox.setOnCheckedChangeListener(
                    AgreementCheckListener(
                        this@CartPaymentAgreementAdapter,
                        position
                    )
                )
                agreementRow.setOnClickListener(
                    AgreementClickListener(
                        this@CartPaymentAgreementAdapter,
                        position,
                        this
                    )
                )
            }
        }

    class AgreementViewHolder(val binding: ItemAgreementBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
            override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean {
                // Items match by text alone, so a change only in the required flag counts as
                // changed contents.
                return oldItem.first == newItem.first
            }

            override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean {
                // Pair equality compares both the text and the required flag.
                return oldItem == newItem
            }
        }
    }
}
