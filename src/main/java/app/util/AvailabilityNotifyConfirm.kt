/*
 * Shows a centered confirmation panel for an availability notification: a gray block, a bold
 * title, a description and a full-width button whose click is passed in by the caller. It also
 * formats a message by filling "%s" placeholders leniently: each argument is turned into text
 * first, a toString that throws is replaced by a marker and logged, and arguments left over after
 * the placeholders run out are appended in brackets. The two functions share no state.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import java.util.logging.Level
import java.util.logging.Logger
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

abstract class AvailabilityNotifyConfirm {

    companion object {
        @JvmStatic
        @Composable
        fun showNotifyConfirm(
            onClick: () -> Unit,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The box has no content, so it shows only as a gray block at least 64dp tall.
                Box(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 64.dp)
                        .background(
                            color = AppColors.grayEDEDED,
                            shape = RectangleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {}

                Spacer(Modifier.height(16.dp))
                // The title uses the same body14 style as the description, copied with a bold
                // weight.
                Text(
                    text = stringResource(R.string.availability_again_notify_confirm_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body14.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.availability_again_notify_confirm_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body14,
                )

                Spacer(Modifier.height(16.dp))
                // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same
                // way on every device.
                ElevatedButton(
                    stringResource(R.string.availability_again_notify_confirm_button).uppercase(),
                    onClick,
                    Modifier.fillMaxWidth(),
                )
            }
        }

        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?,
        ): String {
            val templateRef: String = template

            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val fullArgs = args as Array<Any?>

            for (index in fullArgs.indices) {
                val arg = fullArgs[index]
                fullArgs[index] =
                    when (arg) {
                        null -> "null"
                        else -> {
                            // When toString throws, the argument becomes "<ClassName@hash threw
                            // ExceptionClass>" and a warning with the exception is logged, so one
                            // bad argument does not stop the message.
                            try {
                                arg.toString()
                            } catch (e: Exception) {
                                val objectToString =
                                    "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                                Logger.getLogger("com.google.common.base.Strings")
                                    .logp(
                                        Level.WARNING,
                                        "com.google.common.base.Strings",
                                        "lenientToString",
                                        "Exception during lenientFormat for $objectToString",
                                        e,
                                    )

                                """<$objectToString threw ${e.javaClass.name}>"""
                            }
                        }
                    }
            }

            // The builder's starting capacity allows 16 characters per argument; example: a
            // 20-character template with 2 arguments starts at 52.
            val argsFromTemplate: Int = templateRef.length + fullArgs.size * 16

            val templateBuilder = StringBuilder(argsFromTemplate)

            var templateStart = 0
            var i = 0

            // The loop stops when the arguments run out or no further "%s" is found; each match
            // moves templateStart two characters past the placeholder.
            while (i < fullArgs.size) {
                val placeHolderIndex = templateRef.indexOf("%s", templateStart)
                if (placeHolderIndex == -1) {
                    break
                }

                templateBuilder.append(templateRef, templateStart, placeHolderIndex)
                templateBuilder.append(fullArgs[i])
                templateStart = placeHolderIndex + 2
                i++
            }

            // Copies the rest of the template, including any "%s" left unfilled because the
            // arguments ran out.
            templateBuilder.append(templateRef, templateStart, templateRef.length)

            // Example: lenientFormat("x=%s", 1, 2, 3) fills the one placeholder with 1, then
            // appends the rest as " [2, 3]", giving "x=1 [2, 3]".
            if (i < fullArgs.size) {
                templateBuilder.append(" [")
                templateBuilder.append(fullArgs[i++])

                while (i < fullArgs.size) {
                    templateBuilder.append(", ")
                    templateBuilder.append(fullArgs[i++])
                }
                templateBuilder.append(']')
            }

            return templateBuilder.toString()
        }

        const val DEFAULT_INDEX: Int = 0
    }
}
