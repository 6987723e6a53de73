/*
 * Compose screen that fills the available space with a white box aligned to the top start and, for
 * a non-null url, hosts an AndroidView built by WebViewFactory. ProgressOverlay is shown over it
 * while a remembered isProgressVisible flag, which starts true, stays true. The flag is passed to
 * both the factory and WebViewVisibilityLambda. readPcrFromPacket separately parses one MPEG
 * transport stream packet and returns its PCR base when the packet carries the wanted PID.
 */
package app.util;

import com.renneno.ecommerce.ui.common.composables.CommonComposablesKtKt;

import app.orderpayment.compose.DispatchLambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import theme.AppColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.webview.WebViewFactory;
import app.ui.webview.WebViewVisibilityLambda;

public abstract class WebViewScreen {
    public static final int STABILITY = 0;

    public static final void WebViewScreen(final String url, Composer $composer, final int $changed) {
        // Restart group: endRestartGroup at the end hands back the scope used to rerun this
        // function.
        $composer.startRestartGroup(494416152);
        // Puts url's change status into its slot of the $changed bits: 4 when changed, 2 when
        // unchanged.
        int $changed2 = ($composer.changed(url) ? 4 : 2) | $changed;
        // Skipping is allowed only when the low two bits equal 2, meaning the url is unchanged and
        // force bit 0 is clear.
        if ($composer.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
            Object it$iv$iv = $composer.rememberedValue();
            Object empty = ComposeCompiled.empty();
            // Created with true on the first composition only; later passes get the same
            // MutableState, so visibility survives recomposition.
            if (it$iv$iv == empty) {
                it$iv$iv = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(it$iv$iv);
            }
            final MutableState isProgressVisible = (MutableState) it$iv$iv;
            // The AndroidView below reuses this plain full-size modifier; only the box adds the
            // white background.
            Modifier it$iv = SizeKt.fillMaxSize(Modifier.Companion, 1f);
            Modifier backgroundModifier = ComposeUnits.background(it$iv, AppColors.white(), RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = ComposeCompiled.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeCompiled.materializeModifier(backgroundModifier, $composer);
            Function0 factory$iv = ComposeCompiled.Constructor();
            // The box node is created only while inserting and reused otherwise; the setters below
            // refresh its policy, locals, key hash and modifier.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            ComposeCompiled.set($composer, measurePolicy, ComposeCompiled.SetMeasurePolicy());
            ComposeCompiled.set($composer, localMap, ComposeCompiled.SetResolvedCompositionLocals());
            ComposeCompiled.set($composer, compositeKeyHash, ComposeCompiled.SetCompositeKeyHash());
            ComposeCompiled.reconcile(ComposeCompiled.ApplyOnDeactivatedNodeAssertion(), $composer);
            ComposeCompiled.set($composer, materialized, ComposeCompiled.SetModifier());
            // Each branch opens a replace group so the single endReplaceGroup after them always
            // matches.
            if (url != null) {
                $composer.startReplaceGroup(1662334280);
                // Bits 1 to 3 equal 4 only when the url changed, which forces a new factory for
                // the new url.
                boolean urlChanged = ($changed2 & 14) == 4;
                Object it$iv$iv2 = $composer.rememberedValue();
                if (urlChanged || it$iv$iv2 == empty) {
                    it$iv$iv2 = new WebViewFactory(url, isProgressVisible, 1);
                    $composer.updateRememberedValue(it$iv$iv2);
                }
                Function1 it = (Function1) it$iv$iv2;
                Object it$iv$iv3 = $composer.rememberedValue();
                // Remembered once without a key because it captures only the flag.
                if (it$iv$iv3 == empty) {
                    it$iv$iv3 = new WebViewVisibilityLambda(isProgressVisible, 1);
                    $composer.updateRememberedValue(it$iv$iv3);
                }
                AndroidView_androidKt.AndroidView(it, it$iv, (Function1) it$iv$iv3, $composer, 432, 0);
            } else {
                $composer.startReplaceGroup(1661159876);
            }
            $composer.endReplaceGroup();
            // Reading the flag subscribes this scope, so changing it recomposes and toggles the
            // overlay, which is drawn above the web view.
            if ((Boolean) isProgressVisible.getValue()) {
                $composer.startReplaceGroup(1663691584);
                CommonComposablesKtKt.ProgressOverlay(null, false, false, false, $composer, 432, 9);
            } else {
                $composer.startReplaceGroup(1661159876);
            }
            $composer.endReplaceGroup();
            $composer.endNode();
        } else {
            // Unchanged and not forced, so the previous output stands.
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Uses the caller's $changed, not $changed2, so a rerun recomputes the url bits.
            endRestartGroup.updateScope(new DispatchLambda(url, $changed, 13));
        }
    }

    // Returns the 33-bit PCR base of the packet at startOfPacket, or the unset time if it has none.
    public static long readPcrFromPacket(ParsableByteArray packetBuffer, int startOfPacket, int pcrPid) {
        // Sets an absolute position, so the buffer's previous position does not matter.
        packetBuffer.setPosition(startOfPacket);
        // The 4-byte header plus the adaptation field length byte must be present.
        if (packetBuffer.bytesLeft() < 5) {
            return C.TIME_UNSET;
        }
        int tsHeader = packetBuffer.readInt();
        // 0x800000 is the transport error indicator in the MPEG-TS header, and packets with it set
        // are rejected.
        if ((0x800000 & tsHeader) != 0) {
            return C.TIME_UNSET;
        }
        // The PID is the 13 bits after the three flag bits in header bytes two and three.
        int pid = (0x1fff00 & tsHeader) >> 8;
        if (pid != pcrPid) {
            return C.TIME_UNSET;
        }
        // Requires the adaptation field bit 0x20, a field length of at least 7 to hold the flags
        // byte and the 6 PCR bytes, at least 7 bytes still left, and the PCR flag 0x10. The &&
        // order matters because each readUnsignedByte advances the position.
        if ((tsHeader & 0x20) != 0 && packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7
                && (packetBuffer.readUnsignedByte() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            packetBuffer.readBytes(pcrBytes, 0, 6);
            // The PCR base is the top 33 of the 48 bits: bytes 0 to 3 supply 32 bits and the top
            // bit of byte 4 supplies the last one. The 0xffL masks stop negative bytes from
            // sign-extending.
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return C.TIME_UNSET;
    }
}
