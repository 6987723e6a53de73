/*
 * Builds full-screen Compose dialog layouts. titledDialog and dialogWithContent each draw a
 * colored Box inset by systemBarsPadding, an optional close IconButton at its top-start, and a
 * centered Column of icon, title, optional body text and caller content. The two differ in
 * background, title casing and color, close-button content, and the gap before the text.
 * dialogWithButton and dialogWithIconButton only wrap one of them, filling the content slot with a
 * full-width PrimaryButton. nonUkrainianAddressError is a fixed screen built from string
 * resources, and every control on it invokes the same onClose.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose4.ElevatedButton as PrimaryButton
import app.ui.compose4.OutlinedButton as SecondaryButton
import pl.com.renneno.ecommerce.R
import java.util.Locale
import theme.AppColors
import theme.AppTextStyles

// Content of the close button in titledDialog
val warningIcon: @Composable () -> Unit = {
}

// Content of the close button in dialogWithContent
val infoIcon: @Composable () -> Unit = {
}

// Content of the close button in nonUkrainianAddressError
val closeIcon: @Composable () -> Unit = {
}

/**
 * Stacks the icon, an 8dp gap and the uppercased title. If text is non-null, a 16dp gap and the
 * text follow. A 24dp gap and content always come last. Passing null for onClose removes the close
 * button. The icon argument is drawn only above the title, while the close button always shows
 * warningIcon.
 */
@Composable
fun titledDialog(
    title: String,
    text: CharSequence?,
    onClose: (() -> Unit)?,
    icon: @Composable (() -> Unit),
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppColors.yellowF8C300)
    ) {
        if (onClose != null) {
            // Padding comes before size, so the 48dp button sits 16dp in from the top and start
            // edges and the pair takes an 80dp square.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(16.dp)
                    .size(48.dp),
                content = warningIcon
            )
        }

        // fillMaxWidth is applied before the 32dp horizontal padding, so on a 360dp-wide screen
        // the column's content is 296dp wide.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 32.dp)
        ) {
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                icon()
            }
            Spacer(Modifier.height(8.dp))
            // Locale.ROOT keeps the uppercasing independent of the device language, so letters
            // such as i are not mapped by locale-specific rules.
            Text(
                text = title.uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.white,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold),
            )
            if (text != null) {
                Spacer(Modifier.height(16.dp))
                // An AnnotatedString is passed through so its styles survive; any other
                // CharSequence is flattened with toString, which drops spans it may carry.
                Text(
                    text = if (text is AnnotatedString) text else AnnotatedString(text.toString()),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.white,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body14,
                )
            }
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}

/**
 * Always passes a non-null onCloseClick, so the close button is always shown, and the content slot
 * holds a single full-width PrimaryButton wired to onButtonClick.
 */
@Composable
fun dialogWithButton(
    title: String,
    buttonLabel: String,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
    text: CharSequence? = null,
    icon: @Composable (() -> Unit)
) {
    titledDialog(title, text, onCloseClick, icon) {
        PrimaryButton(
            buttonLabel,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Same parameters and button as dialogWithButton, but routed through dialogWithContent. The result
 * gets the gray background, a yellow title kept in its given case, the infoIcon close button and a
 * 24dp gap before the text.
 */
@Composable
fun dialogWithIconButton(
    title: String,
    buttonLabel: String,
    onCloseClick: () -> Unit,
    onButtonClick: () -> Unit,
    text: CharSequence? = null,
    icon: @Composable (() -> Unit)
) {
    // dialogWithContent takes onClose before text, unlike titledDialog, so the positional order
    // here differs from the call in dialogWithButton.
    dialogWithContent(title, onCloseClick, text, icon) {
        PrimaryButton(
            buttonLabel,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Same stack as titledDialog. With text null, the icon is followed by 8dp, the title, then 24dp
 * before content.
 */
@Composable
fun dialogWithContent(
    title: String,
    onClose: (() -> Unit)?,
    text: CharSequence?,
    icon: @Composable (() -> Unit),
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppColors.grayAAAFB3)
    ) {
        if (onClose != null) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(16.dp)
                    .size(48.dp),
                content = infoIcon
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 32.dp)
        ) {
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                icon()
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.yellowF8C300,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold),
            )
            if (text != null) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = if (text is AnnotatedString) text else AnnotatedString(text.toString()),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body14,
                )
            }
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}

@Composable
fun nonUkrainianAddressError(onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.grayAAAFB3)
    ) {
        // Unlike the dialogs above, the close button here is not optional and is always drawn.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .padding(16.dp)
                .size(48.dp),
            content = closeIcon
        )
        // Padding precedes fillMaxWidth, so 32dp is reserved on every side. The content width
        // matches the other dialogs, for example 296dp on a 360dp screen.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(32.dp)
                .fillMaxWidth()
        ) {
            // The explicit 40sp fontSize takes precedence over the size carried by display32.
            Text(
                "\uD83D\uDE13",
                modifier = Modifier.fillMaxWidth(),
                fontSize = 40.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.display32
            )
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.non_ukrainian_address_error_title).uppercase(
                    Locale.ROOT
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title24.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.non_ukrainian_address_error_description),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body14,
            )
            Spacer(Modifier.height(24.dp))
            // This button, the secondary one below and the close icon all invoke the same onClose
            // callback.
            PrimaryButton(
                stringResource(R.string.general_go_back).uppercase(Locale.ROOT),
                onClick = onClose,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            // onClose is passed as the second positional argument, and contentColor reuses the
            // background gray.
            SecondaryButton(
                stringResource(R.string.general_cancel),
                onClose,
                modifier = Modifier.fillMaxWidth(),
                contentColor = AppColors.grayAAAFB3
            )
        }
    }
}
