/*
 * Script of lookup keys: Latin transliteration or the local script.
 */
package com.google.i18n.addressinput.common;

public enum LookupKey$ScriptType {
    LATIN,
    LOCAL
}
