package com.renneno.ecommerce.ui.modules.account.settings.regulations.group;

/**
 * Four view kinds, each carrying a fixed integer code.
 */
public enum RegulationsGroupAdapter$ViewType {
    HEADER(1),
    ACTIVE(2),
    INACTIVE(3),
    OTHER(4);
    
    /**
     * Always one higher than the ordinal: HEADER is 1 and OTHER is 4.
     */
    public final int code;
    
    private RegulationsGroupAdapter$ViewType(int i) {
        this.code = i;
    }
}
