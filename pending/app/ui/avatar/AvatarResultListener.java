/*
 * Suspending callback for the avatar dialog that acts by kind: kind 0 launches the image picker
 * with an image request, any other kind publishes a Boolean flag back to the dialog's listener.
 */
package app.ui.avatar;

import android.os.Bundle;

import app.util.FragmentResultBus;
import app.util.ImagePickRequests;
import app.ui.pagecontainer.ContainerUtils;

import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment;

import kotlin.Unit;

public final class AvatarResultListener implements la0.f_2 {
    public final int kind;
    public final AvatarDialogFragment fragment;

    public AvatarResultListener(AvatarDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object value, x60.a_2 continuation) {
        switch (this.kind) {
            case 0:
                // For kind 0 the value must be Unit, otherwise the cast throws; its content is not
                // used.
                Unit unit = (Unit) value;
                this.fragment.imagePickLauncher.a(ImagePickRequests.imageRequest());
                return Unit.INSTANCE;
            default:
                // Other kinds expect a Boolean, stored under "is_removed" in the bundle.
                Bundle buildFlagBundle = ContainerUtils.buildFlagBundle("is_removed", (Boolean) value);
                Unit unit2 = Unit.INSTANCE;
                // The receiving side must listen on "avatar_dialog_request_key" to get the bundle.
                FragmentResultBus.publish(this.fragment, "avatar_dialog_request_key", buildFlagBundle);
                return Unit.INSTANCE;
        }
    }
}
