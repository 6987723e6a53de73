/*
 * Turns chat messages, already split into consecutive groups, into the flat list of rows a chat
 * screen shows. buildGroupedItems walks the groups in order and emits, for each group, a
 * SectionHeader followed by one display item per message, picked by the message's concrete type. A
 * group's role is judged by its first message. That message's author sets the header's author
 * data. Together with the positions of the last OtherUser and last SystemAuthor groups in the
 * whole list, it also decides whether quick buttons and delivered or read ticks appear. Timestamps
 * of neighbouring groups, or the current time for the first group, decide the header's date flag.
 */
package app.chat4

import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.CarouselElementGroupPosition
import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.FileDownloadStatus
import ai.priledex.obfs.model.FileIconType
import ai.priledex.obfs.model.GroupPosition
import app.chat.messages.ActionButtonsMessage
import app.chat.messages.ActionRangeAction
import app.chat.messages.AnnouncementMessage
import app.util.AuthorData
import app.chat.messages.ButtonMessage
import app.chat.messages.ChatItemCarouselTemplateElement as CarouselElement
import app.util.CarouselElementAction
import app.chat.messages.CarouselMessage
import app.chat.messages.ChatListItem
import app.chat.messages.GenericFileMessage
import app.chat.messages.ImageContent
import app.chat.messages.ImageFileMessage
import app.chat.messages.MediaTemplate
import app.chat.messages.NamedAuthorData
import app.chat.messages.QuickButton
import app.chat.messages.QuickButtonsTemplate
import app.chat.messages.SectionHeader
import app.chat.messages.Text as TextTemplate
import app.chat.messages.TypingOn as TypingOnTemplate
import app.chat.messages.VideoContent
import app.chat.messages.VideoFile as VideoFileTemplate
import app.holders.LayoutConfigHolder
import app.ui5.mapState
import chat.model.AnnouncementMessage as Announcement
import chat.model.CallButtonTemplate
import chat.model.CarouselTemplate
import chat.model.ChatMessage
import chat.model.FileMessage
import chat.model.ImageTemplate
import chat.model.MessageButton
import chat.model.OtherUser
import chat.model.PersistentButtonsTemplate
import chat.model.SystemAuthor
import chat.model.TextMessage
import chat.model.TypingIndicator
import chat.model.UrlButtonMessage
import chat.model.VideoMessage
import dates.hasDateChanged
import kotlin.NoWhenBranchMatchedException

/**
 * The holder is read only while building the section header of an OtherUser group, through its
 * layout configuration chain.
 */
class ChatItemMapper(
    @JvmField val getLayoutConfigurationUseCase: LayoutConfigHolder,
) {
    /**
     * Expects every group to hold at least one message, since group.first() and the previous
     * group's first() throw NoSuchElementException on an empty group. An empty outer list yields
     * an empty result. Otherwise the result has one header per group plus one row per message.
     */
    fun buildGroupedItems(
        items: List<List<ChatMessage>>
    ): List<ChatListItem> {
        // The three index searches below scan the whole list for each group, so they give the same
        // values on every iteration, and -1 means that no group matched.
        return items.mapIndexed { i, group ->
            val lastOtherIndex = items.withIndex().findLast {
                it.value.firstOrNull()?.author is OtherUser
            }?.index ?: -1
            val lastSystemIndex = items.withIndex().findLast {
                it.value.firstOrNull()?.author is SystemAuthor
            }?.index ?: -1
            // Marks the newest OtherUser group, but only when no SystemAuthor group follows it.
            // Example: groups [Other, System, Other] give lastOtherIndex 2 and lastSystemIndex 1,
            // so only group 2 is true, while [Other, System] makes every group false.
            val isFromUser = i == lastOtherIndex && i > lastSystemIndex

            // Typing indicators are not counted as the last group of the other user
            val lastOtherMessageIndex = items.withIndex().findLast {
                it.value.firstOrNull()?.author is OtherUser && it.value.firstOrNull() !is TypingIndicator
            }?.index ?: -1
            // Example: [System, Other, System] gives lastSystemIndex 2, above
            // lastOtherMessageIndex 1, so group 2 may show DELIVERED or READ. [System, Other
            // typing only] gives 0 above -1, so group 0 still qualifies despite the typing group
            // after it.
            val isFromSystem = i == lastSystemIndex && i > lastOtherMessageIndex

            // prev is null only for the first group, which sends the date check below to the
            // current time.
            val prev = items.getOrNull(i - 1)?.first()
            val curr = group.first()
            // Compares authors by equality, so consecutive groups with equal author values count
            // as no change and get no author data in their header.
            val firstAuthorChange = prev?.author != curr.author
            // This is true when the group's first message falls on a different date from the previous
            // group's first message. The first group is compared against the current time instead,
            // so it is true only for a group not from today. The result is passed as
            // `requestReadStatus`.
            val firstDateChange = prev?.let {
                it.timestampMillis.hasDateChanged(curr.timestampMillis)
            } ?: run {
                System.currentTimeMillis().hasDateChanged(curr.timestampMillis)
            }

            val mappedMessages = group.mapIndexed { ii, message ->
                val position = when {
                    // A one-message group is ONLY_ONE even though its single index is both first
                    // and last, because this check runs before the FIRST and LAST checks.
                    group.size == 1 -> GroupPosition.ONLY_ONE
                    ii == 0 -> GroupPosition.FIRST
                    ii == group.lastIndex -> GroupPosition.LAST
                    else -> GroupPosition.MIDDLE
                }
                // Only the last message of the isFromUser group gets true. It is passed as
                // showQuickButtons, so quick buttons in any older message or in a non-final
                // message stay hidden.
                val showDivider = isFromUser && ii == group.lastIndex
                val lastDeliverable = isFromSystem && ii == group.lastIndex
                // Delivery status is only shown for messages authored by SystemAuthor
                val deliveryStatus = if (message.author == SystemAuthor) {
                    // UPLOADING and ERROR show on any system message in any group. DELIVERED and
                    // READ show only on the last message of the isFromSystem group, and every
                    // other case yields null. Example: in a system group [A, B] with both
                    // DELIVERED, A gets null and B gets DELIVERED.
                    when {
                        message.messageStatus == MessageStatus.UPLOADING -> DeliveryStatus.UPLOADING
                        message.messageStatus == MessageStatus.ERROR -> DeliveryStatus.ERROR
                        lastDeliverable && message.messageStatus == MessageStatus.DELIVERED -> DeliveryStatus.DELIVERED
                        lastDeliverable && message.messageStatus == MessageStatus.READ -> DeliveryStatus.READ
                        else -> null
                    }
                } else {
                    null
                }
                // The when is the lambda's value, so it must cover every ChatMessage subtype, and
                // a new subtype fails compilation until it gets a branch here. Text, button and
                // file messages key on draftId before messageId, while the other types key on
                // messageId alone.
                when (message) {
                    is TextMessage -> TextTemplate(
                        key = message.draftId ?: message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        text = message.text,
                        messageStatus = deliveryStatus,
                    )

                    is MessageButton -> ButtonMessage(
                        key = message.draftId ?: message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        caption = message.caption,
                        buttonId = message.buttonId,
                        messageStatus = deliveryStatus
                    )

                    is ImageTemplate -> MediaTemplate(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        mediaType = ImageContent(message.url),
                        mediaRatio = when (message.dimensions == null || message.dimensions.width != message.dimensions.height) {
                            // SQUARE only when dimensions are known and width equals height. For
                            // example, 800x800 gives SQUARE, while 800x600 or missing dimensions
                            // give DEFAULT.
                            true -> CarouselElementAction.DEFAULT
                            false -> CarouselElementAction.SQUARE
                        },
                        buttons = message.buttons,
                        messageStatus = deliveryStatus
                    )

                    is VideoMessage -> MediaTemplate(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        mediaType = VideoContent(message.url),
                        mediaRatio = CarouselElementAction.DEFAULT,
                        buttons = message.buttons,
                        messageStatus = deliveryStatus
                    )

                    is chat.model.QuickButtonsTemplate -> QuickButtonsTemplate(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = ArrayList(message.buttons.map {
                            // Keeps each button's id and uses its caption as the title, and the
                            // mapped list is copied into an ArrayList for the template.
                            QuickButton(id = it.id, title = it.caption)
                        }),
                        showQuickButtons = showDivider,
                        messageStatus = deliveryStatus
                    )

                    is PersistentButtonsTemplate -> ActionButtonsMessage(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = message.buttons,
                        messageStatus = deliveryStatus
                    )

                    is CallButtonTemplate -> ActionButtonsMessage(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = listOf(message.callActionButton),
                        messageStatus = deliveryStatus
                    )

                    is UrlButtonMessage -> ActionButtonsMessage(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        message = message.message,
                        buttons = listOf(message.urlActionButton),
                        messageStatus = deliveryStatus
                    )

                    is CarouselTemplate -> CarouselMessage(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        elements = message.elements.mapIndexed { i, e ->
                            CarouselElement(
                                title = e.title,
                                subtitle = e.subtitle,
                                imageUrl = e.imageUrl,
                                buttons = e.buttons,
                                mediaRatio = when (message.ratio.ordinal) {
                                    // Chosen from the ordinal of the carousel's ratio, so all
                                    // elements of one message share a mediaRatio. Ordinal 2 gives
                                    // SQUARE, and 0, 1 and 3 give DEFAULT. Any other ordinal
                                    // throws NoWhenBranchMatchedException, which aborts mapping of
                                    // the whole list.
                                    0, 1 -> CarouselElementAction.DEFAULT
                                    2 -> CarouselElementAction.SQUARE
                                    3 -> CarouselElementAction.DEFAULT
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                carouselElementGroupPosition = if (message.elements.size == 1) {
                                    when (position) {
                                        // With a single element the vertical part is ONLY_ONE and
                                        // the horizontal part copies the message's position within
                                        // its group.
                                        GroupPosition.ONLY_ONE -> CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE
                                        GroupPosition.FIRST -> CarouselElementGroupPosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE
                                        GroupPosition.MIDDLE -> CarouselElementGroupPosition.HORIZONTAL_MIDDLE_VERTICAL_ONLY_ONE
                                        GroupPosition.LAST -> CarouselElementGroupPosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE
                                    }
                                } else {
                                    when {
                                        // Here i is the element index from mapIndexed, shadowing
                                        // the outer group index. Only the first element carries
                                        // the group position. For example, three elements in a
                                        // FIRST message give HORIZONTAL_FIRST_VERTICAL_FIRST,
                                        // MIDDLE and LAST.
                                        i == 0 -> when (position) {
                                            GroupPosition.ONLY_ONE -> CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST
                                            GroupPosition.FIRST -> CarouselElementGroupPosition.HORIZONTAL_FIRST_VERTICAL_FIRST
                                            GroupPosition.MIDDLE -> CarouselElementGroupPosition.HORIZONTAL_MIDDLE_VERTICAL_FIRST
                                            GroupPosition.LAST -> CarouselElementGroupPosition.HORIZONTAL_LAST_VERTICAL_FIRST
                                        }

                                        i == message.elements.lastIndex -> CarouselElementGroupPosition.LAST
                                        else -> CarouselElementGroupPosition.MIDDLE
                                    }
                                },
                                author = e.author.mapState()
                            )
                        },
                        messageStatus = deliveryStatus,
                    )

                    is FileMessage -> when (message.fileType.ordinal) {
                        // Branches on the ordinal of fileType: 0 to 2 become an image file item, 3
                        // a video file item, and any other ordinal a generic file row.
                        0, 1, 2 -> ImageFileMessage(
                            key = message.draftId ?: message.messageId,
                            messageId = message.messageId,
                            timestampMillis = message.timestampMillis,
                            author = message.author.mapState(),
                            groupPosition = position,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            mediaRatio = message.dimensions?.let {
                                // Square images get SQUARE. Otherwise the raw width and height are
                                // passed as aspectRatio and xOffset, so 1920x1080 gives
                                // ActionRangeAction(aspectRatio = 1920, xOffset = 1080). Null
                                // dimensions fall back to DEFAULT.
                                if (it.width == it.height) {
                                    CarouselElementAction.SQUARE
                                } else {
                                    ActionRangeAction(
                                        aspectRatio = it.width,
                                        xOffset = it.height,
                                    )
                                }
                            } ?: CarouselElementAction.DEFAULT,
                            contentUri = message.contentUri,
                            messageStatus = deliveryStatus
                        )
                        3 -> VideoFileTemplate(
                            key = message.draftId ?: message.messageId,
                            messageId = message.messageId,
                            timestampMillis = message.timestampMillis,
                            author = message.author.mapState(),
                            groupPosition = position,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            contentUri = message.contentUri,
                            messageStatus = deliveryStatus
                        )
                        else -> GenericFileMessage(
                            key = message.draftId ?: message.messageId,
                            messageId = message.messageId,
                            timestampMillis = message.timestampMillis,
                            author = message.author.mapState(),
                            groupPosition = position,
                            showDetails = message.showDetails,
                            fileId = message.fileId,
                            fileName = message.fileName,
                            fileUrl = message.fileUrl,
                            contentUri = message.contentUri,
                            fileIconType = when (message.fileType.ordinal) {
                                // The icon is picked from the same fileType ordinal: 4 gives PDF,
                                // 5, 6 and 14 give AUDIO, 15 and 16 give VIDEO, and unlisted
                                // ordinals give UNKNOWN.
                                0, 1 -> FileIconType.IMAGE
                                2 -> FileIconType.GIF
                                3, 15, 16 -> FileIconType.VIDEO
                                4 -> FileIconType.PDF
                                5, 6, 14 -> FileIconType.AUDIO
                                else -> FileIconType.UNKNOWN
                            },
                            fileDownloadStatus = when (message.fileDownloadStatus.ordinal) {
                                // Maps download status ordinals 0 to 3 one to one. Any larger
                                // ordinal throws NoWhenBranchMatchedException and aborts mapping
                                // of the whole list.
                                0 -> FileDownloadStatus.TO_DOWNLOAD
                                1 -> FileDownloadStatus.DOWNLOADING
                                2 -> FileDownloadStatus.DOWNLOAD_COMPLETED
                                3 -> FileDownloadStatus.NONE
                                else -> throw NoWhenBranchMatchedException()
                            },
                            messageStatus = deliveryStatus
                        )
                    }

                    is TypingIndicator -> TypingOnTemplate(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        messageStatus = deliveryStatus
                    )

                    is Announcement -> AnnouncementMessage(
                        key = message.messageId,
                        messageId = message.messageId,
                        timestampMillis = message.timestampMillis,
                        author = message.author.mapState(),
                        groupPosition = position,
                        showDetails = message.showDetails,
                        text = message.text,
                        messageStatus = deliveryStatus
                    )
                }
            }
            // Every group gets a header, even when it carries no author data and no date to show.
            // The key reuses the first message's draftId or messageId, so it stays unique as long
            // as those ids do.
            val sectionHeader = SectionHeader(
                key = "${group.first().run { draftId ?: messageId }}-section-header",
                timestampMillis = curr.timestampMillis,
                authorData = when (curr.author) {
                    is OtherUser -> {
                        // Consultant names are always shown as the full name
                        val nameSettings = getLayoutConfigurationUseCase.layoutConfigurationRepository.layoutConfigurationLocalDataSource.localLayout.consultantNameMode
                        // Missing name parts become empty strings, the parts are joined by a space
                        // and trimmed, and a blank result becomes null. For example, firstName Ann
                        // with lastName null gives Ann, and both null give null.
                        val first = (curr.author as OtherUser).firstName ?: ""
                        val last = (curr.author as OtherUser).lastName ?: ""
                        val author = "$first $last".trim().ifBlank { null }
                        // Author data appears only on a group whose author differs from the
                        // previous group's author and that has a name or an image. A repeated
                        // author, or one with neither, gets AuthorData.NONE.
                        if (firstAuthorChange && (author != null || (curr.author as OtherUser).imageUrl != null)) {
                            NamedAuthorData(
                                fullName = author,
                                imageUrl = (curr.author as OtherUser).imageUrl,
                            )
                        } else {
                            AuthorData.NONE
                        }
                    }
                    is SystemAuthor -> AuthorData.NONE
                },
                showDateTime = firstDateChange,
            )
            // Each header precedes its own group's messages, and flatten joins all groups in their
            // input order into one list.
            listOf<ChatListItem>(sectionHeader) + mappedMessages
        }.flatten()
    }
}
