package app.chat.messages

/** The fixed ratio video files are shown in. */
object VideoMediaRatio
