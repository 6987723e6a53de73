/*
 * Value pair of link text and URL, equal when both fields match.
 */
package ui

data class SanitizedUrl(val linkText: String, val url: String)
