/*
 * A rounded frame view that shows one carousel element of a chat message: title, optional
 * subtitle, optional image and optional action buttons. Construction inflates the layout, and bind
 * then fills it in by calling the setup helpers. Corner radii come from the element's group
 * position and the spacing provider, while colors come from the author through the colors
 * provider. Taps on action buttons are passed on to onActionButtonClick, which callers assign.
 */
package app.chat.carousel

import ai.priledex.obfs.model.CarouselElementGroupPosition
import ai.priledex.ui.view.RoundedFrameLayout
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import app.chat.messages.Author
import app.chat.messages.ChatItemCarouselTemplateElement as CarouselElement
import ai.priledex.obfs.providers.GenericFileBubbleProvider
import ai.priledex.ui.chat.ChatStoreProviderD
import app.chat3.MessageBubbleLayout
import app.config.ColorsConfigProvider
import app.ui5.applyMediaRatio
import app.util.setVisible
import chat.model.ActionButton
import databinding.CarouselTemplateElementBinding

internal class CarouselTemplateElementView(
    context: Context,
) : RoundedFrameLayout(context, null, 0) {

    /**
     * Defaults to a no-op, so taps before a caller assigns a handler are ignored.
     */
    var onActionButtonClick: (ActionButton) -> Unit = {}

    /**
     * Created on first access; its medium and small spacing values serve as the large and small
     * corner radii.
     */
    private val chatItemViewUtils: MessageBubbleLayout by lazy {
        GenericFileBubbleProvider()
    }

    /**
     * Created on first access; supplies author-based colors and the shared colors configuration
     * used for the subtitle.
     */
    private val colorsProvider: ColorsConfigProvider by lazy {
        ChatStoreProviderD()
    }

    private lateinit var binding: CarouselTemplateElementBinding

    init {
        // Inflated in init with this view as parent, so binding is set before bind or any setup
        // helper reads it.
        binding = CarouselTemplateElementBinding.inflate(
            LayoutInflater.from(context),
            this,
        )
    }

    private fun setupActionButtons(element: CarouselElement) {
        val hasActions = element.buttons.isNotEmpty()

        with(binding.actionButtonsContainerView) {
            setVisible(hasActions)

            if (hasActions) {
                @Suppress("UNCHECKED_CAST")
                setActionButtons(element.buttons as List<ActionButton>, true)
                // The lambda reads the outer property on each tap rather than capturing its
                // current value, so a handler assigned after bind still receives clicks.
                onActionButtonClick = { this@CarouselTemplateElementView.onActionButtonClick(it) }
            } else {
                // Clearing on an empty list keeps buttons from an earlier bind of this view from
                // remaining in the hidden container.
                clearActions()
            }
        }
    }

    private fun setupBackgroundType(
        author: Author,
    ) {
        setBackgroundColorType(
            colorsProvider.getAuthorBackgroundColor(author),
        )
    }

    private fun setupRadii(
        element: CarouselElement,
    ) {
        // Each case builds four radii in CornerRadii's order; for example,
        // HORIZONTAL_FIRST_VERTICAL_FIRST gives one large corner and three small ones.
        val largeCornerRadius = chatItemViewUtils.spacingMedium
        val smallCornerRadius = chatItemViewUtils.spacingSmall

        // Corner radii depend on where the element sits within its carousel group.
        val radii = when (element.carouselElementGroupPosition) {
            // The four values are passed in the order CornerRadii takes them; the first of several
            // elements in a lone message pairs two large corners with two small ones.
            CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST -> CornerRadii(
                largeCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                largeCornerRadius,
            )

            // An element that is alone both horizontally and vertically rounds all four corners
            // with the large radius.
            CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE -> CornerRadii(
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_FIRST_VERTICAL_FIRST -> CornerRadii(
                largeCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE -> CornerRadii(
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                smallCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_MIDDLE_VERTICAL_FIRST -> CornerRadii(
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_MIDDLE_VERTICAL_ONLY_ONE -> CornerRadii(
                smallCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                smallCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_LAST_VERTICAL_FIRST -> CornerRadii(
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                largeCornerRadius,
            )

            CarouselElementGroupPosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE -> CornerRadii(
                smallCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
            )

            // MIDDLE and HORIZONTAL_MIDDLE_VERTICAL_FIRST produce the same all-small radii.
            CarouselElementGroupPosition.MIDDLE -> CornerRadii(
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
                smallCornerRadius,
            )

            CarouselElementGroupPosition.LAST -> CornerRadii(
                smallCornerRadius,
                largeCornerRadius,
                largeCornerRadius,
                smallCornerRadius,
            )
        }
        // Because this when is an expression with no else branch, a new group position cannot
        // compile until it gets a case here.
        setCornerRadiiPx(radii)
    }

    private fun setupSubTitle(
        element: CarouselElement,
    ) {
        val hasSubtitle = element.subtitle != null

        with(binding.subtitleTextView) {
            setVisible(hasSubtitle)

            // A null subtitle hides the view and leaves its previous text and color untouched.
            element.subtitle?.let {
                val colorsConfig = colorsProvider.colorsConfiguration
                val textColor = colorsConfig.dateTimeColor

                text = it
                setTextColor(textColor)
            }
        }
    }

    private fun setupTitle(
        element: CarouselElement,
    ) {
        // The title color uses the element's own author, while bind colors the background and
        // image with its author argument.
        val textColor = colorsProvider.getAuthorTextColor(element.author)

        with(binding.titleTextView) {
            text = element.title
            this.setTextColor(textColor)
        }
    }

    fun bind(
        author: Author,
        element: CarouselElement,
    ) {
        setupRadii(element)
        setupBackgroundType(author)

        // A null imageUrl hides the image view and skips loadImage, but the scale type, colors and
        // media ratio are still applied.
        val hasImageUrl = element.imageUrl != null

        with(binding.imageViewWithLoadingView) {
            setVisible(hasImageUrl)
            setScaleType(ImageView.ScaleType.CENTER_CROP)

            setLoadingViewColorTint(
                colorsProvider.getAuthorAccentColor(author),
            )
            setBackgroundColor(
                colorsProvider.getAuthorImageBackgroundColor(author),
            )

            // The ratio is applied against the bubble's root constraint layout, which sizes the
            // image slot inside it.
            applyMediaRatio(
                mediaRatio = element.mediaRatio,
                containerConstraintLayout = this@CarouselTemplateElementView.binding.bubbleContentConstraintLayout,
            )

            element.imageUrl?.let { loadImage(it) }
        }

        setupTitle(element)
        setupSubTitle(element)
        // Buttons are set up last and reuse the same click forwarding on every bind.
        setupActionButtons(element)
    }
}
