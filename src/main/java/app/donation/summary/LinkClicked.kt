/*
 * Summary event carrying a URL string; equal strings make equal events.
 */
package app.donation.summary

data class LinkClicked(val url: String) : SummaryEvent
