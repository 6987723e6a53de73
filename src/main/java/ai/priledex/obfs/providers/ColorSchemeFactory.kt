/*
 * Builds a ColorSchemeBuilder and fills its colorsConfiguration from Android color resources,
 * resolved through the device context exposed by the owner's configurationFactory. Every value is
 * looked up when invoke runs, so it reflects the resources and theme active on that context at
 * that moment. The builder starts empty and is configured in place before it is returned.
 */
package ai.priledex.obfs.providers

import app.chat.carousel.Gradient
import app.chat.carousel.Solid
import app.di.DependencyContainer
import localdata.ColorSchemeBuilder
import chat.model.ColorsConfiguration
import pl.com.renneno.ecommerce.R

class ColorSchemeFactory(val owner: DependencyContainer) : Function0<ColorSchemeBuilder> {
    override fun invoke(): ColorSchemeBuilder {
        // The context is reached through configurationFactory.deviceContextHolder, so the owner
        // must be able to supply configurationFactory before this factory is called.
        // Context.getColor(int) resolves each id against this context's current theme.
        val context = owner.configurationFactory.deviceContextHolder.context
        // also returns the builder itself after the assignment, so callers get a builder whose
        // colorsConfiguration is already set.
        return ColorSchemeBuilder().also {
            // ColorsConfiguration takes these values purely by position, so each entry's meaning
            // comes from its slot and not from its resource name. Inserting or reordering one
            // entry shifts every later slot. Many resources fill several slots; for example,
            // grey_tertiary fills slots 2, 5 and 6, among others. The gradient start/end pair is
            // built into three separate Gradient instances, and one slot takes a Solid wrapping
            // grey_bubble instead of a raw int. Changing a resource file therefore recolors every
            // slot that shares it, while swapping one reference here changes only that slot.
            it.colorsConfiguration = ColorsConfiguration(
                context.getColor(R.color.priledex_validation_error),
                context.getColor(R.color.priledex_grey_tertiary),
                context.getColor(R.color.priledex_chat_gradient_start),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_tertiary),
                context.getColor(R.color.priledex_grey_tertiary),
                Gradient(
                    context.getColor(R.color.priledex_chat_gradient_start),
                    context.getColor(R.color.priledex_chat_gradient_end)
                ),
                context.getColor(R.color.priledex_white),
                context.getColor(R.color.priledex_grey_bubble),
                context.getColor(R.color.priledex_grey_bubble),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_bubble),
                context.getColor(R.color.priledex_white),
                Solid(context.getColor(R.color.priledex_grey_bubble)),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_secondary),
                Gradient(
                    context.getColor(R.color.priledex_chat_gradient_start),
                    context.getColor(R.color.priledex_chat_gradient_end)
                ),
                context.getColor(R.color.priledex_validation_success),
                context.getColor(R.color.priledex_grey_secondary),
                context.getColor(R.color.priledex_grey_secondary),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_bubble),
                context.getColor(R.color.priledex_links),
                context.getColor(R.color.priledex_background),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_tertiary),
                context.getColor(R.color.priledex_grey_tertiary),
                Gradient(
                    context.getColor(R.color.priledex_chat_gradient_start),
                    context.getColor(R.color.priledex_chat_gradient_end)
                ),
                context.getColor(R.color.priledex_divider_regular),
                context.getColor(R.color.priledex_chat_gradient_start),
                context.getColor(R.color.priledex_quick_button_background),
                context.getColor(R.color.priledex_quick_button_background),
                context.getColor(R.color.priledex_quick_button_text),
                context.getColor(R.color.priledex_quick_button_stroke),
                context.getColor(R.color.priledex_quick_button_background),
                context.getColor(R.color.priledex_buttons_enabled),
                context.getColor(R.color.priledex_buttons_pressed),
                context.getColor(R.color.priledex_action_button_text),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_white),
                context.getColor(R.color.priledex_validation_error),
                context.getColor(R.color.priledex_white),
                context.getColor(R.color.priledex_validation_success),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_tertiary),
                context.getColor(R.color.priledex_logo_button_background),
                context.getColor(R.color.priledex_logo_button_background_pressed),
                context.getColor(R.color.priledex_logo_button_pressed_stroke),
                context.getColor(R.color.priledex_buttons_enabled),
                context.getColor(R.color.priledex_buttons_pressed),
                context.getColor(R.color.priledex_grey_primary),
                context.getColor(R.color.priledex_grey_tertiary),
                context.getColor(R.color.priledex_transparent),
                context.getColor(R.color.priledex_announcement_stroke),
                context.getColor(R.color.priledex_grey_secondary),
                context.getColor(R.color.priledex_grey_secondary)
            )
        }
    }
}
