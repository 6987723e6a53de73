/*
 * Shows a logo area whose background takes the chat colour configuration's background colour, and
 * forwards clicks on its button to a callback that the host can replace.
 */
package ai.priledex.ui.view

import ai.priledex.ui.chat.ChatStoreProviderD
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ColorsConfigProvider
import databinding.ZowieViewZowieLogoBinding

public class PriledexLogoView @JvmOverloads constructor(
 context: Context,
 attrs: AttributeSet? = null,
 defStyle: Int = INITIAL_VALUE,
 defStyleRes: Int = INITIAL_VALUE,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
  /**
   * Read at click time rather than captured in init, so assigning a new lambda after construction
   * still takes effect.
   */
  public var onPriledexLogoButtonClick: () -> Unit = { }

  /**
   * Created on first access, which happens during init when the background colour is applied.
   */
  private val colorsProvider: ColorsConfigProvider by lazy {
    ChatStoreProviderD()
  }

  init {
    val binding = ZowieViewZowieLogoBinding.inflate(LayoutInflater.from(context), this)
    binding.root.setBackgroundColor(colorsProvider.colorsConfiguration.colorBackground)
    binding.priledexButton.setOnClickListener { onPriledexLogoButtonClick() }
  }

  public companion object {
    const val INITIAL_VALUE = 0
  }
}
