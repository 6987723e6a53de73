package pushmodels

/** A PushPushGo push as the app shows and logs it (JallaVoHelper.parseNotification). */
data class PushNotification(
    val title: String?,
    val body: String?,
    val image: String?,
    val campaign: String?,
    val link: String?,
)
