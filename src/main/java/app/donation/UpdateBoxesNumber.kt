/*
 * Boxes dialog event carrying the entered box count as raw text.
 */
package app.donation

data class UpdateBoxesNumber(val numberOfBoxes: String) : donationboxes.DonationBoxesEvent
