/*
 * Renders rules as stacked full-width cards with 8 dp gaps. GameRulesSection lays out one
 * GameRuleCard per rule, padded 16 dp on each side, and a null modifier falls back to the plain
 * Modifier.
 */
package rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import gamerules.GameRule
import theme.AppColors
import theme.AppTextStyles

/*
 * A game's rules (declared nowhere; written from `app/ralveto/ItemContentLambda`'s indexes 1 and 3): each rule a card
 * on the given colour, its number (when it has one), title and description in white.
 */

@Composable
fun GameRulesSection(modifier: Modifier?, color: Color, rules: List<GameRule>) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        rules.forEach { GameRuleCard(it, color, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) }
    }
}

@Composable
fun GameRuleCard(rule: GameRule, color: Color, modifier: Modifier) {
    // The background goes on before the 16 dp padding, so the colour fills the whole card, padding
    // included.
    Column(modifier.background(color).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A rule with a null id gets no number line, so its card starts with the title.
        rule.id?.let { Text(it, color = AppColors.white, style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold)) }
        // Only the shown title is upper-cased; the rule's own text is left as it is.
        Text(rule.title.uppercase(), color = AppColors.white, style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold))
        Text(rule.description, color = AppColors.white, style = AppTextStyles.bodyMedium)
    }
}
