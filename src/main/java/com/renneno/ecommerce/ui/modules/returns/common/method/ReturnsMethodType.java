/*
 * Return shipping methods, each carrying the string code it maps to, such as INDIVIDUAL to
 * "other".
 */
package com.renneno.ecommerce.ui.modules.returns.common.method;

public enum ReturnsMethodType {
    IN_POST("inpost"),
    DPD("dpd"),
    DPD_OTHER("dpdother"),
    INDIVIDUAL("other"),
    DHL_POP("dhl");

    public final String code;

    ReturnsMethodType(String str) {
        this.code = str;
    }
}
