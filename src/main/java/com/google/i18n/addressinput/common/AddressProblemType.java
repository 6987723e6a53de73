/*
 * Kinds of problems that address validation can report for a field.
 */
package com.google.i18n.addressinput.common;

public enum AddressProblemType {
    UNEXPECTED_FIELD,
    MISSING_REQUIRED_FIELD,
    UNKNOWN_VALUE,
    INVALID_FORMAT,
    MISMATCHING_VALUE
}
