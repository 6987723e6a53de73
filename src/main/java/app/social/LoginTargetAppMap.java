package app.social;

import com.facebook.login.LoginTargetApp;

public abstract class LoginTargetAppMap {

    public static final int[] $SwitchMap$com$facebook$login$LoginTargetApp;

    // Switch table from login target app ordinals to case labels
    static {
        // Every ordinal except 1 stays 0, which the switch treats as its default case.
        int[] mapping = new int[LoginTargetApp.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$login$LoginTargetApp = mapping;
    }
}
