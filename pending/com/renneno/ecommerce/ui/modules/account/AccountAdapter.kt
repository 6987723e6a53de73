/*
 * Builds the account menu list: one titled, iconed row per entry in items, followed by a single
 * logout row. getItemViewType yields only the account and logout types, and onCreateViewHolder
 * turns each type id into a matching binding-backed holder. onBindViewHolder dispatches on the
 * holder's class. Taps call onItemClickListener with the row position, or
 * onLoyaltyCardClickListener or onLogoutClickListener.
 */
package com.renneno.ecommerce.ui.modules.account

import adapters.RewardsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAccountBinding
import databinding.ItemAccountCardBinding
import databinding.ItemAccountLogoutBinding
import databinding.ItemAccountRewardBinding
import kotlin.random.Random

class AccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each pair is a title followed by the icon value set on the row's binding.
     */
    var items: List<Pair<String, Int>> = emptyList()

    /**
     * Handed to each reward holder's nested RewardsAdapter on every bind.
     */
    var rewards: List<Pair<String, String>> = emptyList()

    var onItemClickListener: (Int) -> Unit = {}

    var onLoyaltyCardClickListener: () -> Unit = {}

    var onLogoutClickListener: () -> Unit = {}

    /**
     * With 3 items, itemCount is 4, so positions 0 to 2 are account rows and 3 is logout. With no
     * items, 0..-1 is empty and position 0 is logout.
     */
    override fun getItemViewType(position: Int) = when (position) {
        in 0..(itemCount - 2) -> ACCOUNT_VIEW
        itemCount - 1 -> LOGOUT_VIEW
        else -> throw IllegalStateException()
    }

    override fun getItemCount(): Int = items.size + 1 // +1 for logout button

    class AccountViewHolder(val binding: ItemAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RewardItemViewHolder(val binding: ItemAccountRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across rebinds.
         */
        val adapter: RewardsAdapter by lazy { RewardsAdapter() }
    }

    class CardViewHolder(val binding: ItemAccountCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LogoutViewHolder(val binding: ItemAccountLogoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> holder.binding.apply {
                // Both numbers are drawn anew on each bind, so a rebound card shows different
                // values.
                points = Random.nextInt(0, 999)
                cardNumber = Random.nextInt(100000000, 999999999)
                executePendingBindings()
                rootLayout.setOnClickListener { onLoyaltyCardClickListener() }
            }
            is RewardItemViewHolder -> {
                holder.adapter.apply {
                    // The current rewards list replaces the nested adapter's list on every bind.
                    list = this@AccountAdapter.rewards
                }

                holder.binding.rewardsRecyclerView.apply {
                    // A fresh horizontal layout manager is attached on every bind.
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    adapter = holder.adapter
                }
            }
            is LogoutViewHolder -> holder.binding.rootLayout.setOnClickListener {
                onLogoutClickListener()
            }
            is AccountViewHolder -> {
                // Account rows occupy the leading positions, so the position is also the index
                // into items.
                val item = items[position]
                holder.binding.apply {
                    item.second.also { icon = it }
                    title = item.first
                    executePendingBindings()
                    // Passes the position captured at bind time.
                    root.setOnClickListener { onItemClickListener(position) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type throws IllegalStateException.
        return when (viewType) {
            LOYALTY_CARD -> CardViewHolder(
                ItemAccountCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            REWARD_VIEW -> RewardItemViewHolder(
                ItemAccountRewardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            LOGOUT_VIEW -> LogoutViewHolder(
                ItemAccountLogoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ACCOUNT_VIEW -> AccountViewHolder(
                ItemAccountBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException()
        }
    }

    /**
     * View type ids, which only need to be distinct from one another.
     */
    companion object {
        private const val LOYALTY_CARD = 1
        private const val REWARD_VIEW = 2
        private const val ACCOUNT_VIEW = 3
        private const val LOGOUT_VIEW = 4
    }
}
