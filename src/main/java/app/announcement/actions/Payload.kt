/*
 * Holds one message payload as a __typename plus a nullable field for each content kind, such as
 * text, file, button, URL, call, quick and persistent button templates, image, carousel, typing
 * indicator, location, video, audio and announcement. Consumers have to check each field for null
 * to find out which content is present.
 */
package app.announcement.actions

data class Payload(
    val __typename: String,
    val text: OnText?,
    val file: OnFile?,
    val button: ButtonClick?,
    val urlButtonTemplate: UrlButtonTemplate?,
    val callButtonTemplate: CallButtonTemplate?,
    val quickButtonsTemplate: OnQuickButtonsTemplate?,
    val persistentButtonsTemplate: OnPersistentButtonsTemplate?,
    val imageTemplate: OnImageTemplate?,
    val carouselTemplate: OnCarouselTemplate?,
    val typingOn: TypingOn?,
    val locationTemplate: OnLocationTemplate?,
    val location: Location?,
    val videoTemplate: VideoTemplate?,
    val audioTemplate: AudioTemplate?,
    val announcement: OnAnnouncement?,
) {
    /**
     * toString prints each field under an on-prefixed label, for example onText or
     * onUrlButtonTemplate, so log output shows these labels rather than the property names.
     */
    override fun toString(): String =
        "Payload(__typename=$__typename, onText=$text, onFile=$file, onButton=$button" +
            ", onUrlButtonTemplate=$urlButtonTemplate, onCallButtonTemplate=$callButtonTemplate" +
            ", onQuickButtonsTemplate=$quickButtonsTemplate" +
            ", onPersistentButtonsTemplate=$persistentButtonsTemplate, onImageTemplate=$imageTemplate" +
            ", onCarouselTemplate=$carouselTemplate, onTypingOn=$typingOn, onLocationTemplate=$locationTemplate" +
            ", onLocation=$location, onVideoTemplate=$videoTemplate, onAudioTemplate=$audioTemplate" +
            ", onAnnouncement=$announcement)"
}
