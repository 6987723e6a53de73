/*
 * Distinguishes lookup keys for address data from keys for examples.
 */
package com.google.i18n.addressinput.common;

public enum LookupKey$KeyType {
    DATA,
    EXAMPLES
}
