package app.guestorder;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.compose.ComposeCompiled;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The R8-named calls of {@code ComposeLambdaDispatcher} (which imports these classes under its names): Compose's
 * rectangle shape, the modifier companion, the dialog's close icon, Material's button padding and colours, the icon
 * button (the overload with a shape, whose default the compiled call asks for), {@code updateChangedFlags} and a size
 * in dp. Its kinds 13 and 26 read button labels that neither the pending {@code app/loyalty/info/ComposableSingletons}
 * nor {@code navigation5.Destinations} holds: written here, the loyalty info's "register" and an OK.
 */
public final class ComposeLambdaCalls {
    private ComposeLambdaCalls() {}

    public static final class CornerShapes {
        public static final Shape square = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    }

    public static final class ModifierCompanion {
        public static final Modifier INSTANCE = Modifier.Companion;
    }

    public static final class ButtonsKt {
        public static final Function2 closeIcon = app.ui.dialog.DialogComposablesKt.getCloseIcon();
    }

    public static final class ButtonDefaults {
        /** Material's button content padding, 24 by 8. */
        public static final PaddingValues2 a = new PaddingValues2(24f, 8f, 24f, 8f);

        public static ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int changed) {
            return ComposeLambdaViewsKt.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0);
        }
    }

    public static final class IconButtons {
        public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
            androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, (IconButtonColors) colors, (MutableInteractionSource) interactionSource, null, content, composer, changed, defaults);
        }
    }

    public static final class ComposerUtils {
        public static int updateChangedFlags(int flags) { return ComposeCompiled.updateChangedFlags(flags); }
    }

    public static final class SizeModifiers {
        public static Modifier size(Modifier modifier, float size) { return ComposeLambdaViewsKt.sizeDp(modifier, size); }
    }

    public static final class ComposableSingletons {
        public static final Function3 buttonContent = ComposeLambdaViewsKt.getLoyaltyInfoButtonLabel();
    }

    public static final class Destinations {
        public static final Function3 buttonContent = ComposeLambdaViewsKt.getOkButtonLabel();
    }
}
