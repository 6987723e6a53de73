/*
 * Packs two unrelated composable bodies behind one callable object: a full-screen survey question
 * with optional countdown, per-kind answer input, contact fields and a next button, and a product
 * card with image, actions, badge and prices. Each public constructor fills the same nine generic
 * slots in its own order and fixes mode. invoke then dispatches on mode to the matching private
 * body, which casts those slots back to their real types. The casts are unchecked, so the slot
 * order in a constructor and the casts in its body must change together, or the screen fails at
 * runtime with ClassCastException. User input leaves through onEvent, wrapped in small action
 * objects tagged with integer codes; the only state held here is remembered callbacks and the
 * scroll position.
 */
package app.compose3

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import com.renneno.ecommerce.data.models.ProductPrices
import com.renneno.ecommerce.ui.modules.survey.question.AnswerOption
import com.renneno.ecommerce.ui.modules.survey.question.ImageAttachment
import com.renneno.ecommerce.ui.modules.survey.question.QuestionDescription
import com.renneno.ecommerce.ui.modules.survey.question.questionColor
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import common.ProgressButton
import common.formatPrice
import common.gradientBackground
import common.secondaryPriceText
import components.BadgeLabel
import components.BadgeUiModel
import events.EventAction
import icons.IconContent
import images.RemoteImage
import input.InputChangeAction
import pl.com.renneno.ecommerce.R
import product.ProductCardActionsContent
import app.ui.StateAccessor
import theme.AppColors
import theme.AppTypography
import java.util.Locale

/**
 * The nine untyped slots mean different things per mode, and the suppression covers every cast
 * both bodies make when reading them back.
 */
@Suppress("UNCHECKED_CAST")
class SurveyQuestionLambda private constructor(
    val mode: Int,
    val source: Any?,
    val mutableState: MutableState<*>,
    val secondary: Any?,
    val observedState: State<*>,
    val flag: Boolean,
    val onEvent: Function1<Any?, Unit>,
    val extraState: MutableState<*>,
    val extra: Any?
) {

    /**
     * Product-card form with mode 1: product goes to source, actionState to mutableState,
     * onProductAction to secondary, selectionState to observedState, badgeState to extraState and
     * pricesState to extra, which is the mapping productCardContent casts back.
     */
    constructor(
        product: Product,
        actionState: MutableState<*>,
        onProductAction: Function2<Any?, Any?, Unit>,
        selectionState: MutableState<*>,
        flag: Boolean,
        onEvent: Function1<Any?, Unit>,
        badgeState: MutableState<*>,
        pricesState: MutableState<*>
    ) : this(1, product, actionState, onProductAction, selectionState, flag, onEvent, badgeState, pricesState)

    /**
     * Survey form with mode 0, whose parameter order differs from the slot order: gradientStart
     * goes to source, imagePickerState to mutableState, gradientEnd to secondary, contentColor to
     * observedState, showTimer to flag, remainingSeconds to extraState and uiState to extra.
     */
    constructor(
        gradientStart: State<*>,
        gradientEnd: State<*>,
        showTimer: Boolean,
        contentColor: State<*>,
        remainingSeconds: MutableIntState,
        onEvent: Function1<Any?, Unit>,
        uiState: SurveyQuestionUiState,
        imagePickerState: MutableState<*>
    ) : this(0, gradientStart, imagePickerState, gradientEnd, contentColor, showTimer, onEvent, remainingSeconds, uiState)

    /**
     * scope is typed Any so one callable shape serves both uses; in mode 0 it must be
     * PaddingValues or the cast throws, and in mode 1 it is ignored.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 selects the survey; every other mode value falls through to the product card.
        if (mode == 0) {
            surveyQuestionContent(scope as PaddingValues)
        } else {
            productCardContent()
        }
    }

    @SuppressLint("ModifierParameter")
    @Composable
    private fun surveyQuestionContent(paddingValues: PaddingValues) {
        // Each read unwraps a slot filled by the survey constructor; a slot swap there shows up
        // here as a ClassCastException.
        val gradientStart = source as State<Color>
        val gradientEnd = secondary as State<Color>
        val remainingSeconds = extraState as MutableIntState
        val uiState = extra as SurveyQuestionUiState
        val contentColor = observedState as State<Color>
        // The picker state stays untyped because it is only handed on to the picker actions below,
        // never read here.
        val imagePickerState = mutableState

        // Padding is applied before fillMaxSize and the gradient, so the gradient and all content
        // sit inside the scaffold insets; the two colours are read from State, so a colour change
        // recomposes the background.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .gradientBackground(listOf(gradientStart.value, gradientEnd.value), 270.0f)
        ) {
            // Countdown shown in the top corner
            if (flag) {
                // The Box stacks its children, so this row overlays the top-start corner; the
                // scrolling column is emitted after it and draws over the same area.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_timer),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = questionColor(contentColor)
                    )
                    Spacer(Modifier.width(8.dp))
                    // Minutes are fixed at "00" and seconds are left-padded to two digits, so an
                    // intValue of 7 reads "00:07" and 42 reads "00:42"; reading intValue
                    // recomposes the text on every tick.
                    Text(
                        text = "00:" + remainingSeconds.intValue.toString().padStart(2, '0'),
                        color = contentColor.value,
                        style = AppTypography.body.copy(fontWeight = u7.p_2.C0)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keying remember on onEvent keeps one callback instance across recompositions and
                // rebuilds it only when onEvent changes; code 19 tags the close event.
                val onClose = remember(onEvent) { EventAction(19, onEvent) }
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                ) {
                    // Icon content comes from a prebuilt composable lambda
                    IconContent(contentColor, 6).invoke(currentComposer, 0)
                }
                Spacer(Modifier.height(16.dp))

                // The question comes from uiState on every recomposition, so swapping the question
                // in state redraws the whole column.
                val question = uiState.question
                // Locale.ROOT makes the uppercasing independent of the device language, so letters
                // such as i convert the same way in every locale.
                Text(
                    text = question.question.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = questionColor(contentColor),
                    textAlign = TextAlign.Center,
                    style = AppTypography.title.copy(fontWeight = u7.p_2.C0)
                )
                Spacer(Modifier.height(12.dp))

                // Show answer options based on question kind
                when (question.kind) {
                    // Unlike the other kinds, the description comes before the 40dp gap, and one
                    // AnswerOption is emitted per answer in list order; an empty answers list
                    // shows only the title and description.
                    SurveyQuestionKind.MULTIPLE_CHOICE -> {
                        QuestionDescription(contentColor.value, question.description, 3)
                        Spacer(Modifier.height(40.dp))
                        question.answers.forEach { answer ->
                            AnswerOption(
                                uiState,
                                answer,
                                onEvent,
                                Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                            )
                        }
                    }
                    SurveyQuestionKind.OPEN -> {
                        Spacer(Modifier.height(40.dp))
                        QuestionDescription(contentColor.value, question.description, 5)
                        // Code 28 tags edits to the free-text answer, and the action forwards each
                        // new value to onEvent.
                        val onAnswerChanged = remember(onEvent) { InputChangeAction(28, onEvent) }
                        // With maxLines at Int.MAX_VALUE the field grows with the text while
                        // staying at least five lines tall.
                        AppTextField(
                            value = uiState.enteredAnswer,
                            onValueChange = onAnswerChanged,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            placeholder = stringResource(R.string.survey_question_open_placeholder),
                            maxLines = Int.MAX_VALUE,
                            minLines = 5
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    // Image-only answers show the current uiState.imageUri together with pick and
                    // remove controls.
                    SurveyQuestionKind.IMAGE -> {
                        Spacer(Modifier.height(40.dp))
                        QuestionDescription(contentColor.value, question.description, 5)
                        // remember has no key here, so the first accessor built for this slot is
                        // kept for as long as the branch stays in composition.
                        val onPickImage = remember { StateAccessor(imagePickerState, 29) }
                        // Code 21 tags removing the image for this kind, while the text-and-image
                        // kind uses 22.
                        val onRemoveImage = remember(onEvent) { EventAction(21, onEvent) }
                        ImageAttachment(
                            uiState,
                            uiState.imageUri,
                            onPickImage,
                            onRemoveImage,
                            Modifier.padding(horizontal = 16.dp)
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    // Text and image combined: the text field comes first and the attachment block
                    // below it, each followed by its own 16dp gap.
                    SurveyQuestionKind.OPEN_WITH_IMAGE -> {
                        Spacer(Modifier.height(40.dp))
                        QuestionDescription(contentColor.value, question.description, 5)
                        // Code 29 tags text edits for this kind, distinct from the 28 used by the
                        // open-text kind.
                        val onAnswerChanged = remember(onEvent) { InputChangeAction(29, onEvent) }
                        AppTextField(
                            value = uiState.enteredAnswer,
                            onValueChange = onAnswerChanged,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            placeholder = stringResource(R.string.survey_question_open_placeholder),
                            maxLines = Int.MAX_VALUE,
                            minLines = 5
                        )
                        Spacer(Modifier.height(16.dp))
                        // This picker action also has an unkeyed remember, so it keeps the first
                        // imagePickerState it received.
                        val onPickImage = remember { StateToggleAction(imagePickerState, 0) }
                        val onRemoveImage = remember(onEvent) { EventAction(22, onEvent) }
                        ImageAttachment(
                            uiState,
                            uiState.imageUri,
                            onPickImage,
                            onRemoveImage,
                            Modifier.padding(horizontal = 16.dp)
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    else -> Unit
                }

                // E-mail field
                if (question.askForEmail) {
                    Text(
                        text = stringResource(R.string.general_email),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = contentColor.value,
                        style = AppTypography.body.copy(fontWeight = u7.p_2.B0)
                    )
                    Spacer(Modifier.height(4.dp))
                    // E-mail and phone prefix share TextChangeAction and are told apart by the
                    // first argument, 0 for e-mail and 1 for prefix.
                    val onEmailChanged = remember(onEvent) { TextChangeAction(0, onEvent) }
                    // The e-mail keyboard layout and the Done action apply only to this field; the
                    // value always comes back from uiState.email.
                    AppTextField(
                        value = uiState.email,
                        onValueChange = onEmailChanged,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Done
                        ),
                        placeholder = stringResource(R.string.pass_reset_title)
                    )
                    Spacer(Modifier.height(8.dp))
                }

                // Phone prefix and number fields
                if (question.askForPhone) {
                    // After 16dp padding on each side and a 16dp gap, the rest of the width is
                    // split 35/65: on a 360dp screen 312dp remain, giving 109.2dp for the prefix
                    // and 202.8dp for the number.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Column(modifier = Modifier.weight(0.35f)) {
                            Text(
                                text = stringResource(R.string.new_address_prefix),
                                color = contentColor.value,
                                style = AppTypography.body.copy(fontWeight = u7.p_2.B0)
                            )
                            Spacer(Modifier.height(4.dp))
                            val onPrefixChanged = remember(onEvent) { TextChangeAction(1, onEvent) }
                            // The dropdown gets the current prefix, the change callback and the
                            // list of choices from uiState; the last argument is passed as null.
                            components.PrefixDropdown(
                                uiState.phonePrefix,
                                onPrefixChanged,
                                uiState.phonePrefixes,
                                Modifier.fillMaxWidth(),
                                null
                            )
                        }
                        Column(modifier = Modifier.weight(0.65f)) {
                            Text(
                                text = stringResource(R.string.survey_phone_number_label),
                                color = contentColor.value,
                                style = AppTypography.body.copy(fontWeight = u7.p_2.B0)
                            )
                            Spacer(Modifier.height(4.dp))
                            // Code 27 tags edits to the phone number.
                            val onPhoneChanged = remember(onEvent) { InputChangeAction(27, onEvent) }
                            AppTextField(
                                value = uiState.phoneNumber,
                                onValueChange = onPhoneChanged,
                                modifier = Modifier.fillMaxWidth(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Phone,
                                    imeAction = ImeAction.Done
                                ),
                                placeholder = stringResource(R.string.new_address_phone),
                                trailingIcon = null
                            )
                        }
                    }
                    Spacer(Modifier.height(40.dp))
                }

                Spacer(Modifier.weight(1f))
                // Code 20 tags the next action; the button takes its progress, enabled and loading
                // flags from uiState, so it is disabled or shows loading purely from state.
                val onNext = remember(onEvent) { EventAction(20, onEvent) }
                ProgressButton(
                    onNext,
                    uiState.progress,
                    Modifier.align(Alignment.CenterHorizontally),
                    uiState.isNextEnabled,
                    uiState.isLoading,
                    AppColors.primary,
                    SurveyComposableSingletons.buttonContent
                )
            }
        }
    }

    @Composable
    private fun productCardContent() {
        // Each read unwraps a slot filled by the product-card constructor; badgeState and
        // pricesState are read as State, which their MutableState arguments satisfy.
        val product = source as Product
        val onProductAction = secondary as Function2<Any?, Any?, Unit>
        val selectionState = observedState as MutableState<*>
        val pricesState = extra as State<ProductPrices>
        val badgeState = extraState as State<BadgeUiModel?>

        // The Box layers the actions at top-end and the badge at bottom-start over the fixed 120
        // by 164dp image.
        Box {
            // A product without an image passes a null url to RemoteImage.
            RemoteImage(
                product.image?.url,
                null,
                Modifier.size(120.dp, 164.dp),
                contentScale = f7.d_2.b
            )
            Column(modifier = Modifier.align(Alignment.TopEnd)) {
                // The actions composable and everything inside it see 24.dp through this
                // composition local instead of the value provided further up.
                CompositionLocalProvider(androidx.compose.material3.j_2.c provides 24.dp) {
                    // Card actions come from a prebuilt composable lambda
                    ProductCardActionsContent(
                        mutableState,
                        onProductAction,
                        product,
                        selectionState,
                        flag,
                        onEvent
                    ).invoke(currentComposer, 0)
                }
            }
            // The badge is drawn only while badgeState holds a non-null model, and reading value
            // recomposes the card when the badge changes.
            badgeState.value?.let { badge ->
                BadgeLabel(badge, Modifier.align(Alignment.BottomStart))
            }
        }
        // This body has no root container, so the spacer and texts after the Box go straight into
        // the caller's layout scope and stack as that layout arranges them.
        Spacer(Modifier.height(4.dp))

        // A missing name shows as an empty line, and long names are cut to two lines with an
        // ellipsis.
        Text(
            text = product.name ?: "",
            color = AppColors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body.copy(fontWeight = u7.p_2.B0)
        )
        // The price text combines the current pricesState value with the product's own priceInfo
        // and updates when the prices state changes.
        Text(
            text = formatPrice(pricesState.value, product.priceInfo),
            color = AppColors.primary,
            style = AppTypography.price.copy(fontWeight = u7.p_2.C0)
        )
        // The secondary price line is emitted only when secondaryPriceText returns text for this
        // product and context; a null result leaves no gap.
        secondaryPriceText(product, LocalContext.current)?.let { text ->
            Text(
                text = text,
                color = AppColors.primary,
                style = AppTypography.caption
            )
        }
    }
}
