package app.ui

import android.text.SpannableString
import app.core.StringUtils
import app.databinding.PriceBinding
import app.ui.pagecontainer.WeatherWidgetItem
import app.ui.util.LinkTouchListener
import pl.com.renneno.ecommerce.R

class WeatherViewHolder(val binding: PriceBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WeatherWidgetItem) {
        // The binding's texts are plain fields that mark nothing as changed, so every text is
        // marked here for executePendingBindings to set again on a recycled view.
        binding.invalidateAll()
        // With no forecast the texts and the touch action are cleared, so a recycled view shows nothing stale.
        if (item.currentForecast == null) {
            binding.subtitleText = null
            binding.labelText = null
            binding.priceText = null
            binding.priceView.setOnTouchListener(null)
            binding.executePendingBindings()
            return
        }

        val price = SpannableString(
            StringUtils.htmlToText(item.currentForecast.hint)
        )

        // Unknown or missing icon codes give a null subtitle.
        binding.subtitleText = item.currentForecast.kind?.let {
            val icon = when (it) {
                "clear" -> "☀️"
                "drizzle" -> "\uD83C\uDF27️"
                "rain" -> "\uD83D\uDCA7"
                "snow" -> "\uD83C\uDF28️"
                "clouds" -> "⛅"
                "fog" -> "☁️"
                "mist" -> "☁️"
                "thunderstorm" -> "\uD83C\uDF29️"
                else -> null
            }

            icon
        }

        // Builds the greeting, the user name after a space only when it is not blank, then a
        // trailing comma.
        binding.labelText = with(StringBuilder()) {

            append(
                with(StringBuilder()) {
                    append(binding.root.context.getString(R.string.dashboard_weather_greetings))
                    if (!item.userName.isNullOrBlank()) {
                        append(" ")
                        append(item.userName)
                    }
                    append(",")
                }
            )

            this
        }.toString()

        binding.priceText = price

        with(binding.priceView) {
            // Touches on links in the forecast text run the item's action; the listener works on
            // the same spannable that is set as priceText.
            setOnTouchListener(LinkTouchListener(
                price
            ) {
                item.onContainerClick(item.container.copy(externalUrl = it))
            })
        }

        binding.executePendingBindings()
    }
}
