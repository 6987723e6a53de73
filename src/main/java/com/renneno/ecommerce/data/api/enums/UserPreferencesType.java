/*
 * Gives each preference kind a fixed lowercase string, held in its public value field.
 */
package com.renneno.ecommerce.data.api.enums;

public enum UserPreferencesType {
    CATEGORY("category"), SIZE("size"), COLORS("colors");

    public final String value;

    UserPreferencesType(String value) {
        this.value = value;
    }
}
