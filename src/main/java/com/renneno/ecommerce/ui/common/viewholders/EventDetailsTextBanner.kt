package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.TextBannerUiModel
import com.renneno.ecommerce.data.api.models.PageContainer
import theme.AppColors

/** A text banner's looks from its container (the event details), with the dashboard's defaults. */
fun PageContainer.toTextBannerUiModel(): TextBannerUiModel =
    TextBannerUiModel(
        backgroundColor = backgroundColor?.let { Color(it) } ?: Color.Transparent,
        title = title,
        titleAlignment = textAlignOf(titleAlignment),
        textColor = textColor?.let { Color(it) } ?: AppColors.black,
        titleFontSize = (titleFontSize ?: 16).sp,
        content = content,
        contentAlignment = textAlignOf(contentAlignment) ?: TextAlign.Start,
        contentTextColor = textColor?.let { Color(it) } ?: AppColors.black,
        contentFontSize = (contentFontSize ?: 14).sp,
        textHighlight = textHighlight?.let { Color(it) } ?: Color.Transparent,
        buttonText = buttonText,
        buttonColor = buttonColor?.let { Color(it) } ?: Color.Transparent,
        buttonTextColor = buttonTextColor?.takeIf { it != 0 }?.let { Color(it) } ?: AppColors.black,
        alignment = Alignment.Start,
    )

private fun textAlignOf(alignment: String?): TextAlign? = when (alignment) {
    "left" -> TextAlign.Start
    "center" -> TextAlign.Center
    "right" -> TextAlign.End
    else -> null
}

/** A text banner: its title, its content and its button, which runs [onButtonClick]. */
@Composable
fun renderTextBanner(model: TextBannerUiModel, onButtonClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.backgroundColor).padding(16.dp), horizontalAlignment = model.alignment) {
        model.title?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.fillMaxWidth(), color = model.textColor, fontSize = model.titleFontSize, textAlign = model.titleAlignment)
        }
        model.content?.takeIf { it.isNotBlank() }?.let {
            Text(it, Modifier.fillMaxWidth().padding(top = 8.dp), color = model.contentTextColor, fontSize = model.contentFontSize, textAlign = model.contentAlignment)
        }
        model.buttonText?.takeIf { it.isNotBlank() }?.let {
            Button(onButtonClick, Modifier.padding(top = 8.dp), colors = ButtonDefaults.buttonColors(model.buttonColor, model.buttonTextColor)) { Text(it) }
        }
    }
}
