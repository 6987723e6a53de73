/*
 * Shows the registration email and password fields bound to a view model, plus two standalone
 * formatting helpers. RegistrationScreen turns the view model's live values into observed state,
 * builds remembered change callbacks and hands them to RegistrationFields, which lays out a column
 * of spacers and two text fields and turns error resource ids into text. Both composables open a
 * restart group, compute change bits, run or skip the body, then register a scope that calls the
 * function again.
 */
@file:JvmName("RegistrationScreenKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui5

import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel
import app.compose.ComposeCompiled as AppTextFieldKt
import app.compose.ComposeCompiled as ComposerHelpers
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.compose.ComposeCompiled as ColumnPolicies
import app.compose.ComposeCompiled as Spacers
import app.compose.ComposeCompiled as LiveDataStateKt
import pl.com.renneno.ecommerce.R
import app.compose.ComposeCompiled as StringResources
import androidx.compose.runtime.Composer as ComposerHandle
import app.compose.ComposeCompiled as NodeUpdates
import androidx.compose.foundation.text.KeyboardOptions as TextFieldConfig
import androidx.compose.ui.Alignment as Alignments
import androidx.compose.ui.Modifier as UiModifierCompanion
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.TimeUnit

fun RegistrationScreen(viewModel: RegistrationViewModel, composer: ComposerHandle, changed: Int) {
    composer.startRestartGroup(265515838)
    // The view model sets bit 4 when it is a new instance or bit 2 when it is the same one, merged
    // with the caller's flags.
    val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
    // Example: the same view model with changed = 0 gives dirty = 2, so dirty and 3 equals 2 and
    // the body is skipped; a new one gives 4, whose low two bits are 0, so the body runs.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Until a LiveData emits, the fields show an empty string and email stays editable; the
        // error observers yield null, which means no error.
        val emailState = LiveDataStateKt.observeAsState(viewModel.email, "", composer, 48)
        val emailEnabledState = LiveDataStateKt.observeAsState(viewModel.isEmailEnabled, true, composer, 48)
        val emailErrorState = LiveDataStateKt.observeNullableAsState(viewModel.emailError, composer)
        val passwordState = LiveDataStateKt.observeAsState(viewModel.password, "", composer, 48)
        val passwordErrorState = LiveDataStateKt.observeNullableAsState(viewModel.passwordError, composer)
        val email: String = emailState.value
        val isEmailReadOnly = !emailEnabledState.value
        val password: String = passwordState.value
        val emailError: Int? = emailErrorState.value
        val passwordError: Int? = passwordErrorState.value
        val emailHandlerChanged = composer.changedInstance(viewModel)
        var onEmailChange = composer.rememberedValue()
        val empty = ComposerHandle.Empty
        // Remembering the handlers hands RegistrationFields the same lambda instances between
        // runs; they are rebuilt only when the view model changes or nothing is stored yet.
        if (emailHandlerChanged || onEmailChange === empty) {
            onEmailChange = { value: String -> viewModel.setEmail(value) }
            composer.updateRememberedValue(onEmailChange)
        }
        val passwordHandlerChanged = composer.changedInstance(viewModel)
        var onPasswordChange = composer.rememberedValue()
        if (passwordHandlerChanged || onPasswordChange === empty) {
            onPasswordChange = { value: String -> viewModel.setPassword(value) }
            composer.updateRememberedValue(onPasswordChange)
        }
        // Remembered values come back as Any?, so they are cast to function types; a flag word of
        // 0 makes the child check every argument itself.
        @Suppress("UNCHECKED_CAST")
        RegistrationFields(
            email,
            isEmailReadOnly,
            password,
            emailError,
            passwordError,
            onEmailChange as (String) -> Unit,
            onPasswordChange as (String) -> Unit,
            composer,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Setting bit 1 means dirty and 3 can never equal 2, so the re-invoked body always runs.
        endRestartGroup.updateScope { nextComposer: ComposerHandle, _: Int ->
            RegistrationScreen(viewModel, nextComposer, changed or 1)
        }
    }
}

/**
 * Error arguments are string resource ids resolved here; a null id shows no error text.
 */
fun RegistrationFields(
    email: String,
    isEmailReadOnly: Boolean,
    password: String,
    emailError: Int?,
    passwordError: Int?,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    composer: ComposerHandle,
    changed: Int,
) {
    composer.startRestartGroup(-107831360)
    // Each argument takes a three-bit slot starting at bit value 2, where the middle bit marks a
    // new value and the lowest an unchanged one.
    val dirty = changed or
        (if (composer.changed(email)) 4 else 2) or
        (if (composer.changed(isEmailReadOnly)) 32 else 16) or
        (if (composer.changed(password)) 256 else 128) or
        (if (composer.changed(emailError)) 2048 else 1024) or
        (if (composer.changed(passwordError)) 16384 else 8192) or
        (if (composer.changedInstance(onEmailChange)) 131072 else 65536) or
        (if (composer.changedInstance(onPasswordChange)) 1048576 else 524288)
    // The mask keeps bit 1 plus the unchanged bit of every slot, which sum to 599186, so the body
    // is skipped only when every argument is unchanged and bit 1 is clear.
    if (composer.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
        // Column layout node holding both fields
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifierCompanion = UiModifierCompanion
        val materializedModifier = ComposerHelpers.materializeModifier(modifierCompanion, composer)
        val nodeFactory = ComposerHelpers.Constructor() as () -> Any?
        composer.startReusableNode()
        // The node is created on first insertion and reused afterwards; policy, locals, key hash
        // and modifier are applied before the children, and endNode closes it after the second
        // field.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, measurePolicy, NodeUpdates.SetMeasurePolicy())
        NodeUpdates.set(composer, localMap, NodeUpdates.SetResolvedCompositionLocals())
        NodeUpdates.set(composer, compositeKeyHash, NodeUpdates.SetCompositeKeyHash())
        NodeUpdates.reconcile(NodeUpdates.ApplyOnDeactivatedNodeAssertion(), composer)
        NodeUpdates.set(composer, materializedModifier, NodeUpdates.SetModifier())
        Spacers.Spacer(modifierCompanion.height(8.dp), composer, 6)
        val emailConfig = TextFieldConfig(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        val emailLabel = StringResources.stringResource(R.string.general_email, composer)
        val emailPlaceholder = StringResources.stringResource(R.string.general_email, composer)
        var passwordErrorText: String? = null
        val emailErrorText: String?
        if (emailError == null) {
            composer.startReplaceGroup(-1991525795)
            composer.endReplaceGroup()
            emailErrorText = null
        } else {
            emailErrorText = ComposerHelpers.stringInGroup(composer, -1991525794, emailError, composer, false)
        }
        // The first flag word moves email's slot and onEmailChange's slot (shifted down by 12,
        // from 65536/131072 to 16/32); the second moves isEmailReadOnly's slot up by 9 into
        // 0xe000.
        AppTextFieldKt.AppTextField(
            email, onEmailChange, null, emailConfig, null, null, null, emailLabel, emailPlaceholder,
            null, null, emailErrorText, null, false, isEmailReadOnly, 0, 0, null, null, null, null, null, composer,
            (dirty and 0xe) or ((dirty shr 12) and 0x70),
            (dirty shl 9) and 0xe000, 0, 4175476,
        )
        Spacers.Spacer(modifierCompanion.height(16.dp), composer, 6)
        val passwordConfig = TextFieldConfig(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        val passwordLabel = StringResources.stringResource(R.string.general_password, composer)
        val passwordPlaceholder = StringResources.stringResource(R.string.general_password, composer)
        if (passwordError == null) {
            composer.startReplaceGroup(-1991020867)
            composer.endReplaceGroup()
        } else {
            passwordErrorText = ComposerHelpers.stringInGroup(composer, -1991020866, passwordError, composer, false)
        }
        // Here password's slot shifts down by 6 and onPasswordChange's by 15, and 0xc00 fills the
        // slot of the fourth argument, passwordConfig; this field is never read-only.
        AppTextFieldKt.AppTextField(
            password, onPasswordChange, null, passwordConfig, null, null, null,
            passwordLabel, passwordPlaceholder, null, null, passwordErrorText, null, false, false, 0, 0,
            null, null, null, null, null, composer,
            ((dirty shr 6) and 0xe) or 0xc00 or ((dirty shr 15) and 0x70), 0, 0, 4191860,
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer: ComposerHandle, _: Int ->
            RegistrationFields(
                email, isEmailReadOnly, password, emailError, passwordError,
                onEmailChange, onPasswordChange, nextComposer, changed or 1,
            )
        }
    }
}

/**
 * Returns the bytes from position to limit as space-separated upper-case hex pairs, or "null" for
 * a null buffer; e.g. bytes 0x0A and -1 give "0A FF", and an empty buffer gives an empty string.
 */
fun toHexString(buffer: ByteBuffer?): String {
    if (buffer == null) {
        return "null"
    }
    val position = buffer.position()
    // The finally block runs even if get throws; casting to Buffer binds the call to
    // Buffer.position(int), which exists on every Java version, rather than to ByteBuffer's later
    // override.
    try {
        val remaining = buffer.remaining()
        val bytes = ByteArray(remaining)
        buffer.get(bytes)
        val builder = StringBuilder()
        for (i in 0 until remaining) {
            // %02X prints a negative Byte as its unsigned value, so -1 becomes FF; trim later
            // drops the trailing space.
            builder.append(String.format("%02X ", bytes[i]))
        }
        return builder.toString().trim()
    } finally {
        // Restores the read position so the buffer is left untouched
        (buffer as Buffer).position(position)
    }
}

/**
 * Formats microseconds as hours:minutes:seconds.millis and drops sub-millisecond digits; e.g.
 * 3,723,456,789 µs is 3,723,456 ms, which gives "01:02:03.456". Hours above 99 widen that field.
 */
fun formatMicros(micros: Long): String {
    val toMillis = TimeUnit.MICROSECONDS.toMillis(micros)
    val unit = TimeUnit.MILLISECONDS
    val toHours = unit.toHours(toMillis)
    val unit1 = TimeUnit.HOURS
    val toMinutes = unit.toMinutes(toMillis - unit1.toMillis(toHours))
    val withoutHours = toMillis - unit1.toMillis(toHours)
    val unit2 = TimeUnit.MINUTES
    val toSeconds = unit.toSeconds(withoutHours - unit2.toMillis(toMinutes))
    // These are the millis left after removing whole hours, minutes and seconds; in the example,
    // 3,723,456 - 3,600,000 - 120,000 - 3,000 = 456.
    val millis = toMillis - unit1.toMillis(toHours) - unit2.toMillis(toMinutes) - TimeUnit.SECONDS.toMillis(toSeconds)
    return String.format(Locale.US, "%02d:%02d:%02d.%03d", toHours, toMinutes, toSeconds, millis)
}
