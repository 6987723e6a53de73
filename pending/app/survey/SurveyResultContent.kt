/*
 * Draws the survey result screen as a composable body that receives the scaffold's insets. It
 * builds a full-size box with a two-color gradient from the survey's colors and puts a close icon
 * button in the box's top-end corner. Inside the box, a centered column holds the title, a styled
 * description and, unless the result is ENDED, an action button. The resultType given at
 * construction picks which of the survey's four title and description pairs is shown. The box and
 * column are emitted as nested layout nodes whose groups are closed in reverse order at the end of
 * invoke, and onBackClick and onClick go straight to the two buttons.
 */
package app.survey

import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import composer.NodeUpdater
import composer.UiComposer
import content.LambdaContents
import font.TextWeight
import formatting.StyledTextParser
import functions.Lambda3
import graphics.ColorValue
import graphics.GraphicsDefaults
import helpers.NodeHelpers
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.InsetValues
import layout.LayoutFunctions
import layout.SizeModifiers
import material.ButtonStyles
import material.IconButtons
import material.Texts
import modifier.Alignments
import modifier.EmptyModifier
import text.TextAppearance
import textstyle.TextAlignment
import theme.AppColors
import theme.AppTextStyles
import util.ColorParser
import app.util.GradientBackground

/**
 * Holds everything the body needs as constructor values, so the same instance can be invoked on
 * each recomposition with fresh insets; textColor is passed unchanged to the icon content and to
 * both texts.
 */
class SurveyResultContent(
    private val survey: Survey,
    private val onBackClick: () -> Unit,
    private val textColor: Long,
    private val resultType: SurveyResultType,
    private val onClick: () -> Unit,
) : Lambda3<InsetValues, UiComposer, Int, Unit> {

    override fun invoke(paddingValues: InsetValues, composer: UiComposer, changed: Int) {
        var dirty = changed
        // When the caller's flags say nothing about paddingValues (both bits under mask 6 clear),
        // the composer compares it with its last value and records 4 if it changed or 2 if not;
        // for example, changed = 0 with equal insets gives dirty = 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // shouldExecute gets bit 1 of dirty and whether the bits under 0x13 differ from 18; with
        // dirty = 2 the masked value is 2, so the second argument is true.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = EmptyModifier.INSTANCE
            val fillMaxSize = SizeModifiers.fillMaxSize
            val paddedModifier = LayoutFunctions.padding(modifier, paddingValues).then(fillMaxSize)
            // Each background color falls back to a fixed default when the survey leaves it null
            // or ColorParser yields no value, so a malformed color string still produces a
            // gradient.
            val startColor = survey.backgroundStartColor?.let { ColorParser.parse(it) }?.value
                ?: GraphicsDefaults.color(2567644411L)
            val endColor = survey.backgroundEndColor?.let { ColorParser.parse(it) }?.value
                ?: GraphicsDefaults.color(4278920443L)
            // The start color comes first and the end color second, at a fixed angle of 270.
            val gradientModifier = GradientBackground.gradient(
                paddedModifier,
                listOf(ColorValue(startColor), ColorValue(endColor)),
                270.0f,
            )

            // Box node holding the close button and the result column
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocals()
            val boxModifier = androidx.compose.ui.b_2.c(gradientModifier, composer)
            val constructor = androidx.compose.ui.node.d_2.b
            // The node is created on the first composition and reused on later ones; the
            // constructor and setters captured here are reused for the column node below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            // The setters run only after the node exists: policy, locals and key hash first, then
            // apply, then the modifier.
            NodeUpdater.set(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            NodeUpdater.set(boxLocals, setLocals, composer)
            val setKeyHash = androidx.compose.ui.node.d_2.g
            NodeUpdater.setKeyHash(composer, boxKeyHash, setKeyHash)
            val applyNode = androidx.compose.ui.node.d_2.h
            NodeUpdater.apply(applyNode, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            NodeUpdater.set(boxModifier, setModifier, composer)

            val alignedModifier = BoxScopeImpl.INSTANCE.align(modifier, Alignments.topEnd)
            // One padding value is shared by the icon, title, description and button, so their
            // edges line up.
            val horizontalPadding = 16f
            val iconModifier = LayoutFunctions.paddingWithDefaults(alignedModifier, 0.0f, 8f, horizontalPadding, 0.0f, 9)
            val color = textColor
            // The icon content is remembered under a fixed key, so it is not rebuilt on every
            // pass; it receives textColor.
            val iconContent = ComposableLambdas.remember(-1632882530, SurveyIconContent(0, color), composer)
            IconButtons.iconButton(onBackClick, iconModifier, false, null, null, iconContent, composer, 1572864, 60)

            // Centered column with title, description and the optional button
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnModifier = androidx.compose.ui.b_2.c(fillMaxSize, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, setPolicy, composer)
            NodeUpdater.set(columnLocals, setLocals, composer)
            // Unlike the box, this node sets its key hash and applies itself in one helper call
            // with the same setters.
            NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode)
            NodeUpdater.set(columnModifier, setModifier, composer)

            // The when covers all four result types; for example, RETRY shows retryTitle, which is
            // then uppercased before display.
            val title = when (resultType) {
                SurveyResultType.SUCCESS -> survey.successTitle
                SurveyResultType.FAILURE -> survey.failureTitle
                SurveyResultType.RETRY -> survey.retryTitle
                SurveyResultType.ENDED -> survey.endedTitle
            }
            val upperTitle = title.uppercase()
            val titleStyle = TextAppearance.copyWith(
                AppTextStyles.headline, 0L, 0L, TextWeight.emphasis, null, 0L, null, 0, 0L, null, null, 0, 16777211
            )
            Texts.text(
                upperTitle,
                LayoutFunctions.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0f), horizontalPadding, 0.0f, 2),
                color, null, 0L, null, null, null, 0L, null, TextAlignment(3), 0L,
                0, false, 0, 0, titleStyle, composer, 48, 0, 130040
            )
            val spacing = 12f
            LayoutFunctions.spacer(SizeModifiers.height(modifier, spacing), composer)
            val description = when (resultType) {
                SurveyResultType.SUCCESS -> survey.successDescription
                SurveyResultType.FAILURE -> survey.failureDescription
                SurveyResultType.RETRY -> survey.retryDescription
                SurveyResultType.ENDED -> survey.endedDescription
            }
            // Only the description is parsed into styled text; the title is shown as a plain
            // uppercased string.
            val styledDescription = StyledTextParser.parse(description, null, 3)
            val bodyStyle = AppTextStyles.body
            Texts.styledText(
                styledDescription,
                LayoutFunctions.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0f), horizontalPadding, 0.0f, 2),
                color, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                null, null, bodyStyle, composer, 48, 0, 261112
            )
            LayoutFunctions.spacer(SizeModifiers.height(modifier, spacing), composer)
            // ENDED shows no button. Both branches open a group with a different key so the
            // composer can tell the two shapes apart, and the single endGroup(false) below closes
            // whichever group was opened.
            if (resultType != SurveyResultType.ENDED) {
                composer.startGroup(-1083638466)
                val contentPadding = ButtonStyles.contentPadding
                // Button colors follow the same fallback rule as the background, using the app's
                // default button colors.
                val containerColor = survey.buttonColor?.let { ColorParser.parse(it) }?.value
                    ?: AppColors.buttonBackground
                val contentColor = survey.buttonTextColor?.let { ColorParser.parse(it) }?.value
                    ?: AppColors.buttonContent
                val buttonColors = ButtonStyles.colors(containerColor, contentColor, 0L, 0L, composer, 12)
                val buttonModifier =
                    LayoutFunctions.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0f), horizontalPadding, 0.0f, 2)
                val buttonContent = ComposableLambdas.remember(-1244230911, LambdaContents(4, survey), composer)
                androidx.compose.material3.a_2.a(
                    onClick, buttonModifier, false, GraphicsDefaults.rectangleShape, buttonColors, null, null, null, null,
                    buttonContent, composer, 805506096, 452
                )
            } else {
                composer.startGroup(-1088778452)
            }
            // The first endGroup closes the branch group; the next two close the column node and
            // then the box node, the reverse of the order in which they were started.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            // When shouldExecute returns false, the whole body is skipped and the composer moves
            // past the group, keeping what it emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
