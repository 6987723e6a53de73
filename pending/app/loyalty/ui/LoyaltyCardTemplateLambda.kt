/*
 * Adapts two composable bodies to one four-argument function interface, which is called with a
 * receiver, an index, a composer and change flags. Each constructor fills the same five untyped
 * fields, and invoke casts them back to real types according to classId. In the order-list form,
 * serialNumber and selectedModel hold the third and fourth callbacks. Each click handler is cached
 * in the composer's remembered value. It is rebuilt only when its callback or the current item
 * changed, or when the slot still holds ComposerEmpty.value.
 */
package app.loyalty.ui

import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardTemplate
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderItemCard
import compose.Composer
import compose.ComposerEmpty
import functions.ComposeFunction4
import order.navigation.OrderItemUiModel
import paging.AccountEventsCalendarState

/**
 * Composable content shared by two lists: with [classId] 0 it renders one page of the loyalty card
 * template pager, otherwise one item of a paged order list.
 */
class LoyaltyCardTemplateLambda : ComposeFunction4 {
    /**
     * Only 0 (template pager) and 1 (order list) are ever assigned; invoke treats every value
     * other than 0 as the order list.
     */
    val classId: Int
    /**
     * Holds a List<LoyaltyCardTemplateUiModel> when classId is 0 and an AccountEventsCalendarState
     * otherwise.
     */
    val loyaltyCards: Any?
    val serialNumber: Any?
    val selectedModel: Any?
    val firstCallback: Function1<Any?, Unit>
    val secondCallback: Function1<Any?, Unit>

    /**
     * The callbacks are cast to Function1<Any?, Unit> without a check, so a callback with a
     * narrower parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        loyaltyCards: List<LoyaltyCardTemplateUiModel>,
        serialNumber: String?,
        selectedModel: LoyaltyCardTemplateUiModel?,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
    ) {
        classId = 0
        this.loyaltyCards = loyaltyCards
        this.serialNumber = serialNumber
        this.selectedModel = selectedModel
        this.firstCallback = firstCallback as Function1<Any?, Unit>
        this.secondCallback = secondCallback as Function1<Any?, Unit>
    }

    /**
     * The third and fourth callbacks go into serialNumber and selectedModel, and invoke casts them
     * back to functions.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        pagingItems: AccountEventsCalendarState,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        fourthCallback: Function1<*, *>,
    ) {
        classId = 1
        this.loyaltyCards = pagingItems
        this.firstCallback = firstCallback as Function1<Any?, Unit>
        this.secondCallback = secondCallback as Function1<Any?, Unit>
        this.serialNumber = thirdCallback
        this.selectedModel = fourthCallback
    }

    /**
     * The receiver is ignored; indexArg must be an Int and composerArg a Composer, otherwise the
     * casts throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        when (classId) {
            0 -> {
                val cards = loyaltyCards as List<LoyaltyCardTemplateUiModel>
                val cardNumber = serialNumber as String?
                val selected = selectedModel as LoyaltyCardTemplateUiModel?
                val page = indexArg as Int
                val composer = composerArg as Composer
                // A page index at or past cards.size throws IndexOutOfBoundsException.
                val template = cards[page]
                // One-based label: page 0 of three cards gives "1/3".
                val pageLabel = "${page + 1}/${cards.size}"
                // Compares only the template types; with no selected model this is true only if
                // template.type is itself null.
                val isSelected = template.type == selected?.type
                val onTemplateClick = firstCallback
                // Uses or rather than ||, so both changed checks run even when the first already
                // reports a change.
                val changed = composer.changed(onTemplateClick) or composer.changed(template)
                var onClick = composer.rememberedValue()
                // ComposerEmpty.value means nothing was stored yet, so the first composition
                // always builds the handler.
                if (changed || onClick === ComposerEmpty.value) {
                    onClick = { onTemplateClick(template) }
                    composer.updateRememberedValue(onClick)
                }
                // secondCallback is passed through unwrapped and uncached, unlike firstCallback.
                LoyaltyCardTemplate(
                    template,
                    pageLabel,
                    cardNumber,
                    isSelected,
                    onClick as () -> Unit,
                    secondCallback,
                    composer,
                    0,
                )
                return Unit
            }
            else -> {
                val pagingItems = loyaltyCards as AccountEventsCalendarState
                val thirdCallback = serialNumber as Function1<Any?, Unit>
                val fourthCallback = selectedModel as Function1<Any?, Unit>
                val index = indexArg as Int
                val composer = composerArg as Composer
                var flags = flagsArg as Int
                // When neither bit of 0x30 is set, the index check fills them in: 32 if changedInt
                // reports a new index, 16 if not.
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (composer.changedInt(index)) 32 else 16)
                }
                // For example, flags 16 gives 16 and 0x91 = 16, which is not 144, so the second
                // argument is true; only 144 makes it false. If shouldExecute returns false, the
                // item is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    // A null item at this index throws instead of rendering an empty card.
                    val item = pagingItems.itemAt(index) as OrderItemUiModel?
                        ?: throw IllegalStateException("Placeholders are not enabled")
                    val empty = ComposerEmpty.value

                    // The four handlers below are built the same way, and each closes over the
                    // current item.
                    val first = firstCallback
                    val changedFirst = composer.changed(first) or composer.changed(item)
                    var onFirst = composer.rememberedValue()
                    if (changedFirst || onFirst === empty) {
                        onFirst = { first(item) }
                        composer.updateRememberedValue(onFirst)
                    }

                    val second = secondCallback
                    val changedSecond = composer.changed(second) or composer.changed(item)
                    var onSecond = composer.rememberedValue()
                    if (changedSecond || onSecond === empty) {
                        onSecond = { second(item) }
                        composer.updateRememberedValue(onSecond)
                    }

                    val changedThird = composer.changed(thirdCallback) or composer.changed(item)
                    var onThird = composer.rememberedValue()
                    if (changedThird || onThird === empty) {
                        onThird = { thirdCallback(item) }
                        composer.updateRememberedValue(onThird)
                    }

                    val changedFourth = composer.changed(fourthCallback) or composer.changed(item)
                    var onFourth = composer.rememberedValue()
                    if (changedFourth || onFourth === empty) {
                        onFourth = { fourthCallback(item) }
                        composer.updateRememberedValue(onFourth)
                    }

                    // OrderItemCard receives four no-argument handlers, and each one forwards this
                    // item to its callback.
                    OrderItemCard(
                        item,
                        onFirst as () -> Unit,
                        onSecond as () -> Unit,
                        onThird as () -> Unit,
                        onFourth as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
