package ambassador.details;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;
import app.ui.MiscHelpers;
import app.ui.lambda.NavArgs;
import pdfviewer.listener.StringUtils;

public final class AmbassadorDetailsFragmentArgs implements NavArgs {
    public final int ambassadorId;
    public final boolean showNavBar;
    public final boolean showToolbar;

    public AmbassadorDetailsFragmentArgs(int ambassadorId, boolean showNavBar, boolean showToolbar) {
        this.ambassadorId = ambassadorId;
        this.showNavBar = showNavBar;
        this.showToolbar = showToolbar;
    }

    public static AmbassadorDetailsFragmentArgs fromBundle(Bundle bundle) {
        boolean showNavBar;
        // ambassadorId has no default, so a bundle without it fails here instead of yielding id 0.
        if (!MiscHelpers.hasBundleKey(bundle, "bundle", AmbassadorDetailsFragmentArgs.class, "ambassadorId")) {
            throw new IllegalArgumentException("Required argument \"ambassadorId\" is missing and does not have an android:defaultValue");
        }
        int ambassadorId = bundle.getInt("ambassadorId");
        // Both flags are optional and fall back to false when their key is absent.
        if (bundle.containsKey("showNavBar")) {
            showNavBar = bundle.getBoolean("showNavBar");
        } else {
            showNavBar = false;
        }
        boolean showToolbar = false;
        if (bundle.containsKey("showToolbar")) {
            showToolbar = bundle.getBoolean("showToolbar");
        }
        return new AmbassadorDetailsFragmentArgs(ambassadorId, showNavBar, showToolbar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmbassadorDetailsFragmentArgs)) {
            return false;
        }
        AmbassadorDetailsFragmentArgs ambassadorDetailsFragmentArgs = (AmbassadorDetailsFragmentArgs) obj;
        // Equality covers all three fields, so two args differing only in a flag are unequal.
        if (this.ambassadorId != ambassadorDetailsFragmentArgs.ambassadorId || this.showNavBar != ambassadorDetailsFragmentArgs.showNavBar || this.showToolbar != ambassadorDetailsFragmentArgs.showToolbar) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash mixes the id first, then showNavBar, then adds showToolbar, matching the fields
        // used in equals.
        return Boolean.hashCode(this.showToolbar) + ResourceUtils.hashCombineBoolean(Integer.hashCode(this.ambassadorId) * 31, 31, this.showNavBar);
    }

    @Override
    public String toString() {
        // Renders as AmbassadorDetailsFragmentArgs(ambassadorId=7, showNavBar=true,
        // showToolbar=false).
        return StringUtils.appendBoolean(")",
                new StringBuilder("AmbassadorDetailsFragmentArgs(ambassadorId=").append(this.ambassadorId).append(", showNavBar=")
                .append(this.showNavBar).append(", showToolbar="), this.showToolbar);
    }
}
