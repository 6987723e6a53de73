/*
 * Login consents action carrying the link text that was clicked.
 */
package app.auth.consents

data class LinkClicked(val link: String) : LoginConsentsAction
