/*
 * Renders agreement settings rows in three layouts, chosen by which of each item's first and
 * second values are present. items gives the rows, and agreements gives the checked state, looked
 * up by id for single agreements and counted for the "all" box. Check changes and regulation link
 * taps go to lambdas the owner assigns. Checkbox listeners are removed before bound values are
 * applied and reattached afterwards, so only changes made after binding reach the callbacks.
 */
package com.renneno.ecommerce.ui.modules.agreementsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Agreement
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.AgreementSettingsOneBinding
import pl.com.renneno.ecommerce.databinding.AgreementSettingsRightsBinding
import pl.com.renneno.ecommerce.databinding.AgreementSettingsTwoBinding

class AgreementSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AgreementSettingsItem> = emptyList()
    var agreements: List<Agreement> = emptyList()

    var onAgreementCheckedChangeListener: (item: AgreementSettingsItem, checked: Boolean) -> Unit =
        { _, _ -> }

    var onAllCheckedChangeListener: (checked: Boolean) -> Unit = {}

    var onRegulationClickListener: () -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * For example, first set and second null gives TYPE_ONE, both set gives TYPE_TWO, and both
     * null throws.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].run {
            return when {
                first != null && second == null -> TYPE_ONE
                first == null && second != null -> TYPE_RIGHTS
                first != null && second != null -> TYPE_TWO
                else -> throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AgreementSettingsRightsViewHolder -> holder.binding.apply {
                items[position].run {
                    item = second
                    executePendingBindings()
                }
            }
            is AgreementSettingsOneViewHolder -> holder.binding.apply {
                val item = items[position]
                // True when at least one agreement is unchecked. With 3 agreements and 2 checked,
                // 2 < 3 gives true and the all box is cleared. With no agreements, 0 < 0 gives
                // false and the box is checked.
                val isUnchecked = agreements.filter { it.isChecked }.size < agreements.size
                // The listener is detached while bound values are pushed, so a state set by
                // binding is not reported as a user change.
                allCheckBox.setOnCheckedChangeListener(null)

                // Only the row at position 0 updates the all-box flag. Other rows of this type
                // keep whatever value their binding already held.
                if (position == 0) {
                    allCheckBoxIsChecked = !isUnchecked
                }

                agreementSettingsAgreement = item.first
                executePendingBindings()

                allCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    onAllCheckedChangeListener(isChecked)
                }
            }
            is AgreementSettingsTwoViewHolder -> holder.binding.apply {
                val item = items[position]
                agreementSettingsAgreement = item.first
                rights = item.second
                checkBox.setOnCheckedChangeListener(null)
                // singleOrNull yields null when no agreement, or more than one, has this id, and
                // the box is then shown unchecked.
                isCheckBoxChecked =
                    agreements.singleOrNull { it.id == item.agreementId }?.isChecked ?: false
                executePendingBindings()

                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    onAgreementCheckedChangeListener(item, isChecked)
                }

                // Only items whose third flag is true get a link click listener here.
                if (item.third) {
                    linkTextView.setOnClickListener {
                        onRegulationClickListener()
                    }
                }
            }
        }
    }

    /**
     * viewType is the value getItemViewType returned, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ONE -> AgreementSettingsOneViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_agreement_settings_one,
                    parent,
                    false
                )
            )
            TYPE_TWO -> AgreementSettingsTwoViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_agreement_settings_two,
                    parent,
                    false
                )
            )
            TYPE_RIGHTS -> AgreementSettingsRightsViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_agreement_settings_rights,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    class AgreementSettingsOneViewHolder(val binding: AgreementSettingsOneBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AgreementSettingsTwoViewHolder(val binding: AgreementSettingsTwoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AgreementSettingsRightsViewHolder(val binding: AgreementSettingsRightsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These values are the view types passed between getItemViewType and onCreateViewHolder.
     */
    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_RIGHTS = 3
    }
}
