/*
 * Declares four error constants and holds one shared EnumCompanion instance in errorParser.
 */
package com.renneno.ecommerce.data.api.enums;

import common.EnumCompanion;

public enum GoggleConfiguratorError {
    MISSING_FRAME,
    MISSING_LENS,
    LENS_AND_FRAME_TYPES_MISMATCH,
    UNKNOWN,
    ;

    public static final EnumCompanion errorParser = new EnumCompanion(12);
}
