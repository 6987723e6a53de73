/*
 * Draws a survey's result page: a full-screen vertical gradient, a close icon in the top-end
 * corner, and a centred column of title, HTML description and button. The result type picks which
 * header and content pair is shown. The survey's own colours are used where present, with fixed
 * defaults otherwise.
 */
package com.renneno.ecommerce.ui.modules.survey.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Survey
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import util.ColorParser

/**
 * The result's page (the compiled form is app/survey/SurveyResultContent, waiting): the survey's gradient, a close
 * button ([backButtonAction]), the header and content of the result in [textColor], and the survey's button
 * ([onClick]). WAIT shows the survey's retry texts.
 */
@Composable
fun SurveyResultContent(
    survey: Survey,
    backButtonAction: () -> Unit,
    textColor: Color,
    resultType: SurveyResultType,
    onClick: () -> Unit,
) {
    // A null top colour falls back to the fixed packed colour and a null bottom colour to the
    // app's blue, and the gradient then runs from top to bottom.
    val top = survey.gradientColorTop?.let(ColorParser::parse) ?: Color(2567644411L)
    val bottom = survey.gradientColorBottom?.let(ColorParser::parse) ?: AppColors.blue0B24FB
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(top, bottom)))) {
        // Placed on the Box's top-end corner, so it sits over the gradient apart from the centred
        // column.
        IconButton(onClick = backButtonAction, modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 16.dp)) {
            Icon(Icons.Filled.Close, stringResource(R.string.general_back), Modifier.size(24.dp), tint = textColor)
        }
        // Centres the texts and the button both vertically and horizontally across the full
        // screen.
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            // The when covers all three result types, so adding a type means choosing its header
            // and content here.
            val (title, description) = when (resultType) {
                SurveyResultType.SUCCESS -> survey.successHeader to survey.successContent
                SurveyResultType.FAILURE -> survey.failureHeader to survey.failureContent
                SurveyResultType.WAIT -> survey.retryHeader to survey.retryContent
            }
            // The header is shown upper-cased whatever case the survey sends.
            Text(
                text = title.uppercase(),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(12.dp))
            // The content is parsed as HTML, so its markup becomes styled text instead of showing
            // as tags.
            Text(
                text = AnnotatedString.fromHtml(description),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTextStyles.body16,
            )
            Spacer(Modifier.height(12.dp))
            // The button is square-cornered and full width, and its background and text colours
            // default to white and black when the survey gives none.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = survey.buttonBackgroundColor?.let(ColorParser::parse) ?: AppColors.white,
                    contentColor = survey.buttonTextColor?.let(ColorParser::parse) ?: AppColors.black,
                ),
            ) {
                // The label comes from the survey, not from resources.
                Text(survey.buttonText)
            }
        }
    }
}
