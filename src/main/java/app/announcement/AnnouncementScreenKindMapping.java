/*
 * Builds, once at class load, a table from AnnouncementScreenKind ordinal to a small case number:
 * UPDATE_APP maps to 1, LINKABLE_BUTTON to 2 and LINKABLE_LINK to 3.
 */
package app.announcement;

import com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind;

public abstract class AnnouncementScreenKindMapping {

    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$AnnouncementScreenKind;

    static {
        // Sized to the enum's current constant count. Any ordinal not assigned below keeps the
        // array default 0, so any other constant reads as 0.
        int[] mapping = new int[AnnouncementScreenKind.values().length];
        // A missing enum constant leaves its slot unmapped.
        try {
            mapping[AnnouncementScreenKind.UPDATE_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnouncementScreenKind.LINKABLE_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnnouncementScreenKind.LINKABLE_LINK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$AnnouncementScreenKind = mapping;
    }

    public AnnouncementScreenKindMapping() {
    }
}
