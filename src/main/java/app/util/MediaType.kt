package app.util

/** What a media message shows: an image or a video. */
abstract class MediaType
