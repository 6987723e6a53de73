/*
 * Turns chat messages fetched through GraphQL into the app's chat model objects, choosing one
 * model type per payload kind. mapPage walks a page of edges and hands each message to mapMessage,
 * which tests the payload's fields in a fixed order and builds the model for the first field that
 * is set. Payloads with none of the known fields yield null, and mapPage drops them.
 * Default-button captions are shared state: mapping a template saves the captions of its
 * id-bearing buttons into the caption data source, and mapping a button reply later reads a
 * caption back by button id, so a reply only gets a caption if one was saved for its id
 * beforehand.
 */
package app.message.mapper

import ai.priledex.obfs.model.AspectRatio as CarouselRatio
import ai.priledex.obfs.model.ClickSource
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.Visibility
import app.announcement.actions.AnnouncementVisibility
import app.announcement.actions.ChatCarouselRatio
import app.announcement.actions.ChatMessageFileType
import app.announcement.actions.Message
import ai.priledex.obfs.type.MessageStatus as Status
import app.chat.graphql.MessagesData
import app.message.local.ButtonCaptionLocalDataSource
import chat.model.ActionButton
import chat.model.AnnouncementMessage
import chat.model.CallButton
import chat.model.CallButtonTemplate
import chat.model.CarouselTemplate
import chat.model.CarouselTemplateElement
import chat.model.ChatMessage
import chat.model.SystemAuthor as CurrentUser
import chat.model.DefaultButton
import chat.model.FileMessage
import chat.model.Dimensions as ImageDimensions
import chat.model.ImageTemplate
import chat.model.MessageButton
import chat.model.OtherUser
import chat.model.PaginatedMessages
import chat.model.PersistentButtonsTemplate
import chat.model.QuickButton
import chat.model.QuickButtonsTemplate
import chat.model.TextMessage
import chat.model.TypingIndicator
import chat.model.UrlButton
import chat.model.UrlButtonMessage
import chat.model.VideoMessage

/**
 * Mapping writes captions to the injected data source as a side effect, so calling mapMessage on
 * template messages is not a pure conversion.
 */
class MessageMapper(private val buttonCaptionLocalDataSource: ButtonCaptionLocalDataSource) {

  /**
   * Only READ keeps its meaning; SENT, DELIVERED, COMPOSED and the UNKNOWN__ fallback all collapse
   * to DELIVERED, so the model shows two states.
   */
  private fun Message.mapStatus(): MessageStatus = when (status) {
    Status.READ -> MessageStatus.READ
    Status.SENT, Status.DELIVERED, Status.COMPOSED, Status.UNKNOWN__ -> MessageStatus.DELIVERED
  }

  /**
   * The sender is the shared CurrentUser object when author.userId equals the given userId;
   * otherwise an OtherUser is built from the author's metadata. Its id comes from metadata.userId
   * rather than author.userId, and a missing metadata id becomes an empty string.
   */
  private fun Message.mapSender(userId: String) = when (this.author.userId) {
    userId -> CurrentUser
    else -> OtherUser(
      id = this.author.metadata.userId ?: "",
      firstName = this.author.metadata.firstName,
      lastName = this.author.metadata.lastName,
      imageUrl = this.author.metadata.profilePictureUrl,
    )
  }

  /**
   * Null edges are skipped and messages whose payload maps to null are dropped, so a page can hold
   * fewer messages than edges. The next offset is read by converting next to a string and parsing
   * it as a Long; a null next gives a null offset, and text that is not a whole number makes
   * toLong throw NumberFormatException.
   */
  fun mapPage(messagesData: MessagesData, userId: String): PaginatedMessages {
    return PaginatedMessages(
      messages = ArrayList(messagesData.messages.edges.filterNotNull().mapNotNull { edge ->
        mapMessage(edge.node.message, userId)
      }),
      nextOffset = messagesData.messages.next?.toString()?.toLong(),
    )
  }

  // Stores the captions of default buttons so that a later button reply can show them.
  private fun cacheCaptions(buttons: List<ActionButton>) {
    // Only DefaultButton entries are saved; call and URL buttons have no button id, so their
    // captions are never cached.
    buttons.filterIsInstance<DefaultButton>().forEach { buttonCaptionLocalDataSource.saveCaption(it.buttonId, it.caption) }
  }

  /**
   * The branches are tested top to bottom and the first non-null payload field wins; for example,
   * a payload with both text and button set becomes a TextMessage. Every branch parses time
   * through toString().toLong() into timestampMillis, and null is returned when no field is set.
   */
  fun mapMessage(message: Message, userId: String): ChatMessage? {
    // run makes the payload the receiver, so text, button and the other names below are the
    // payload's fields.
    return message.payload.run {
      when {
        text != null -> {
          TextMessage(
            messageId = message.id,
            draftId = null,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            text = text.value,
          )
        }

        // A button reply has no caption of its own; it is looked up by buttonId among the captions
        // saved by earlier template mappings, and falls back to an empty string when none was
        // saved.
        button != null -> {
          MessageButton(
            messageId = message.id,
            draftId = null,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            caption = buttonCaptionLocalDataSource.getCaption(button.buttonId) ?: "",
            buttonId = button.buttonId,
          )
        }

        // Every quick button carries an id, so all of their captions are saved; also runs this
        // after the template object is built and still returns the template.
        quickButtonsTemplate != null -> {
          QuickButtonsTemplate(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            message = quickButtonsTemplate.message,
            buttons = quickButtonsTemplate.buttons.map { QuickButton(id = it.buttonId, caption = it.caption) },
          ).also { quickButtonsTemplate.buttons.forEach { buttonCaptionLocalDataSource.saveCaption(it.buttonId, it.caption) } }
        }

        // Dimensions are optional; a null value from the payload stays null in the model.
        imageTemplate != null -> {
          ImageTemplate(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            url = imageTemplate.url,
            dimensions = imageTemplate.dimensions?.let { ImageDimensions(height = it.height, width = it.width) },
            buttons = ArrayList(imageTemplate.buttons.mapNotNull {
              // Each button sets one of three variants, checked in the order call, default, URL; a
              // button with none of them set is dropped by mapNotNull. The same conversion is
              // repeated for video, persistent and carousel buttons, differing only in the
              // ClickSource given to URL buttons.
              when {
                it.onActionButtonCall != null -> CallButton(
                  phoneNumber = it.onActionButtonCall.phoneNumber,
                  caption = it.onActionButtonCall.caption,
                )

                it.onActionButtonDefault != null -> DefaultButton(
                  buttonId = it.onActionButtonDefault.buttonId,
                  caption = it.onActionButtonDefault.caption,
                )

                // The ClickSource records which kind of template a URL button was tapped in.
                it.onActionButtonUrl != null -> UrlButton(
                  source = ClickSource.ImageTemplate,
                  url = it.onActionButtonUrl.url,
                  caption = it.onActionButtonUrl.caption,
                )

                else -> null
              }
            }),
          ).also { cacheCaptions(it.buttons) }
        }

        // Built the same way as the image template but without dimensions; captions of its default
        // buttons are saved after construction.
        videoTemplate != null -> {
          VideoMessage(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            url = videoTemplate.url,
            buttons = ArrayList(videoTemplate.buttons.mapNotNull {
              when {
                it.onActionButtonCall != null -> CallButton(
                  phoneNumber = it.onActionButtonCall.phoneNumber,
                  caption = it.onActionButtonCall.caption,
                )

                it.onActionButtonDefault != null -> DefaultButton(
                  buttonId = it.onActionButtonDefault.buttonId,
                  caption = it.onActionButtonDefault.caption,
                )

                // Uses ClickSource.VideoTemplate so clicks are attributed to video messages.
                it.onActionButtonUrl != null -> UrlButton(
                  source = ClickSource.VideoTemplate,
                  url = it.onActionButtonUrl.url,
                  caption = it.onActionButtonUrl.caption,
                )

                else -> null
              }
            }),
          ).also { cacheCaptions(it.buttons.filterIsInstance<ActionButton>()) }
        }

        // Same button conversion as the image template, plus the template's own message text, with
        // captions cached afterwards.
        persistentButtonsTemplate != null -> {
          PersistentButtonsTemplate(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            message = persistentButtonsTemplate.message,
            buttons = ArrayList(persistentButtonsTemplate.buttons.mapNotNull {
              when {
                it.onActionButtonCall != null -> CallButton(
                  phoneNumber = it.onActionButtonCall.phoneNumber,
                  caption = it.onActionButtonCall.caption,
                )

                it.onActionButtonDefault != null -> DefaultButton(
                  buttonId = it.onActionButtonDefault.buttonId,
                  caption = it.onActionButtonDefault.caption,
                )

                it.onActionButtonUrl != null -> UrlButton(
                  source = ClickSource.PersistentButtonsTemplate,
                  url = it.onActionButtonUrl.url,
                  caption = it.onActionButtonUrl.caption,
                )

                else -> null
              }
            }),
          ).also { cacheCaptions(it.buttons) }
        }

        // The single URL button is built straight from the template's url and caption; as it is
        // not a default button, nothing is cached.
        urlButtonTemplate != null -> {
          UrlButtonMessage(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            message = urlButtonTemplate.message,
            urlActionButton = UrlButton(
              source = ClickSource.UrlButtonTemplate,
              url = urlButtonTemplate.url,
              caption = urlButtonTemplate.caption,
            ),
          )
        }

        carouselTemplate != null -> {
          // The sender is mapped once and reused for the template and for every carousel element.
          val author = message.mapSender(userId)
          CarouselTemplate(
            messageId = message.id,
            author = author,
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            elements = ArrayList(carouselTemplate.elements.filterNotNull().map {
              CarouselTemplateElement(
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.imageUrl,
                buttons = ArrayList(it.buttons.mapNotNull {
                  when {
                    it.onActionButtonCall != null -> CallButton(
                      phoneNumber = it.onActionButtonCall.phoneNumber,
                      caption = it.onActionButtonCall.caption,
                    )

                    it.onActionButtonDefault != null -> DefaultButton(
                      buttonId = it.onActionButtonDefault.buttonId,
                      caption = it.onActionButtonDefault.caption,
                    )

                    it.onActionButtonUrl != null -> UrlButton(
                      source = ClickSource.CarouselTemplate,
                      url = it.onActionButtonUrl.url,
                      caption = it.onActionButtonUrl.caption,
                    )

                    else -> null
                  }
                }),
                author = author,
              )
            }),
            ratio = when (carouselTemplate.ratio) {
              ChatCarouselRatio.HORIZONTAL -> CarouselRatio.HORIZONTAL
              ChatCarouselRatio.VERTICAL -> CarouselRatio.VERTICAL
              ChatCarouselRatio.SQUARE -> CarouselRatio.SQUARE
              ChatCarouselRatio.UNKNOWN__ -> CarouselRatio.UNKNOWN
            },
          ).also { template -> cacheCaptions(template.elements.map { it.buttons }.flatten()) }
        }

        // The single call button is built from the template's phone number and caption; call
        // buttons are never cached.
        callButtonTemplate != null -> {
          CallButtonTemplate(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            message = callButtonTemplate.message,
            callActionButton = CallButton(
              phoneNumber = callButtonTemplate.phoneNumber,
              caption = callButtonTemplate.caption,
            ),
          )
        }

        // A fetched file has no local copy yet, so fileName and contentUri are null and the
        // download state starts at TO_DOWNLOAD.
        file != null -> {
          FileMessage(
            messageId = message.id,
            draftId = null,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            fileName = null,
            fileId = file.fileId,
            fileUrl = file.url,
            dimensions = file.dimensions?.let { ImageDimensions(height = it.height, width = it.width) },
            fileType = when (file.fileType) {
              ChatMessageFileType.JPEG -> FileType.JPEG
              ChatMessageFileType.PNG -> FileType.PNG
              ChatMessageFileType.GIF -> FileType.GIF
              ChatMessageFileType.MP4 -> FileType.MP4
              ChatMessageFileType.PDF -> FileType.PDF
              ChatMessageFileType.MP3 -> FileType.MP3
              ChatMessageFileType.AAC -> FileType.AAC
              ChatMessageFileType.DOC -> FileType.DOC
              ChatMessageFileType.DOCX -> FileType.DOCX
              ChatMessageFileType.TXT -> FileType.TXT
              ChatMessageFileType.ZIP -> FileType.ZIP
              ChatMessageFileType.RAR -> FileType.RAR
              ChatMessageFileType.ZIP7 -> FileType.ZIP7
              ChatMessageFileType.HTML -> FileType.HTML
              ChatMessageFileType.SPX -> FileType.SPX
              ChatMessageFileType.MOV -> FileType.MOV
              ChatMessageFileType.AVI -> FileType.AVI
              ChatMessageFileType.XLS -> FileType.XLS
              ChatMessageFileType.XLSX -> FileType.XLSX
              ChatMessageFileType.CSV -> FileType.CSV
              ChatMessageFileType.UNKNOWN__ -> FileType.UNKNOWN
            },
            contentUri = null,
            fileDownloadStatus = DownloadState.TO_DOWNLOAD,
          )
        }

        // A typing indicator is built from the common fields only; it takes no showDetails flag.
        typingOn != null -> {
          TypingIndicator(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
          )
        }

        announcement != null -> {
          AnnouncementMessage(
            messageId = message.id,
            author = message.mapSender(userId),
            timestampMillis = message.time.toString().toLong(),
            messageStatus = message.mapStatus(),
            showDetails = false,
            text = announcement.text,
            visibility = when (announcement.visibility) {
              AnnouncementVisibility.TEMPORARY -> Visibility.TEMPORARY
              AnnouncementVisibility.PERSISTENT -> Visibility.PERSISTENT
              AnnouncementVisibility.UNKNOWN__ -> Visibility.PERSISTENT
            },
          )
        }

        else -> null
      }
    }
  }
}
