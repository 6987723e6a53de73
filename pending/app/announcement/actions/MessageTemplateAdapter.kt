package app.announcement.actions

import app.graphql.BooleanAdapter
import app.graphql.CustomScalarAdapters
import app.graphql.DoubleAdapter
import app.graphql.ResponseAdapter
import app.graphql.StringAdapter
import app.graphql.list
import app.graphql.nullable
import app.graphql.obj
import app.json.JsonReader
import app.json.JsonWriter
import app.util.evaluate
import app.util.possibleTypes

/**
 * Adapter for a polymorphic payload. One object carries `__typename` plus the fields of whichever
 * type-conditioned fragments match that typename. Each fragment is kept as a separate nullable
 * property.
 */
object MessageTemplateAdapter : ResponseAdapter<MessageTemplateEdgesNodeFormPayload> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageTemplateEdgesNodeFormPayload,
  ) {
    // `__typename` is written first because `read` only collects names from the start of the
    // object until the first name that is not `__typename`.
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, `value`.typename)
    // Fragment fields are written flat into the same object, not nested under a key. If more than
    // one fragment is non-null, shared names such as "url", "message", "caption" or "buttons" are
    // emitted more than once.
    `value`.text?.let {
      writer.name("value")
      StringAdapter.write(writer, customScalarAdapters, it.value)
    }
    `value`.file?.let {
      writer.name("fileId")
      StringAdapter.write(writer, customScalarAdapters, it.fileId)
      writer.name("url")
      StringAdapter.write(writer, customScalarAdapters, it.url)
      writer.name("fileType")
      // The enum is written as its raw string rather than through an adapter, so the wire value is
      // exactly `rawValue`.
      writer.stringValue(it.fileType.rawValue)
      writer.name("dimensions")
      // `nullable()` lets a missing `dimensions` be written as JSON null instead of failing.
      DimensionsAdapter.obj(false).nullable().write(writer, customScalarAdapters, it.dimensions)
    }
    `value`.button?.let {
      writer.name("buttonId")
      StringAdapter.write(writer, customScalarAdapters, it.buttonId)
    }
    `value`.urlButtonTemplate?.let {
      writer.name("message")
      StringAdapter.write(writer, customScalarAdapters, it.message)
      writer.name("caption")
      StringAdapter.write(writer, customScalarAdapters, it.caption)
      writer.name("url")
      StringAdapter.write(writer, customScalarAdapters, it.url)
    }
    `value`.callButtonTemplate?.let {
      writer.name("message")
      StringAdapter.write(writer, customScalarAdapters, it.message)
      writer.name("caption")
      StringAdapter.write(writer, customScalarAdapters, it.caption)
      writer.name("phoneNumber")
      StringAdapter.write(writer, customScalarAdapters, it.phoneNumber)
    }
    `value`.quickButtonsTemplate?.let {
      writer.name("message")
      StringAdapter.write(writer, customScalarAdapters, it.message)
      writer.name("buttons")
      // Each element of `buttons` is written as an object through the element adapter. An empty
      // list is written as an empty array.
      ActionButtonDefaultAdapter.obj(false).list().write(writer, customScalarAdapters, it.buttons)
    }
    `value`.persistentButtonsTemplate?.let {
      writer.name("message")
      StringAdapter.write(writer, customScalarAdapters, it.message)
      writer.name("buttons")
      PayloadAdapter.obj(true).list().write(writer, customScalarAdapters, it.buttons)
    }
    `value`.imageTemplate?.let {
      writer.name("url")
      StringAdapter.write(writer, customScalarAdapters, it.url)
      writer.name("dimensions")
      ImageDimensionsAdapter.obj(false).nullable().write(writer, customScalarAdapters, it.dimensions)
      writer.name("buttons")
      ActionButtonAdapter.obj(true).list().write(writer, customScalarAdapters, it.buttons)
    }
    `value`.carouselTemplate?.let {
      writer.name("ratio")
      // As with `fileType`, the ratio goes out as its raw string value.
      writer.stringValue(it.ratio.rawValue)
      writer.name("elements")
      CardAdapter.obj(false).list().write(writer, customScalarAdapters, it.elements)
    }
    `value`.typingOn?.let {
      writer.name("placeholder")
      BooleanAdapter.write(writer, customScalarAdapters, it.placeholder)
    }
    `value`.locationTemplate?.let {
      writer.name("message")
      StringAdapter.write(writer, customScalarAdapters, it.message)
    }
    `value`.location?.let {
      writer.name("latitude")
      DoubleAdapter.write(writer, customScalarAdapters, it.latitude)
      writer.name("longitude")
      DoubleAdapter.write(writer, customScalarAdapters, it.longitude)
    }
    `value`.videoTemplate?.let {
      writer.name("url")
      StringAdapter.write(writer, customScalarAdapters, it.url)
      writer.name("buttons")
      ActionButtonUnionAdapter.obj(true).list().write(writer, customScalarAdapters, it.buttons)
    }
    `value`.audioTemplate?.let {
      writer.name("url")
      StringAdapter.write(writer, customScalarAdapters, it.url)
    }
    `value`.announcement?.let {
      writer.name("text")
      StringAdapter.write(writer, customScalarAdapters, it.text)
      writer.name("visibility")
      writer.stringValue(it.visibility.rawValue)
    }
  }

  /**
   * Reads in two phases. First it finds `__typename`. Then it rewinds once for every fragment
   * whose type condition matches and lets that fragment's adapter read the whole object.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageTemplateEdgesNodeFormPayload {
    var _ri = 0
    var typename: String? = null
    while (true) {
      // `selectName` matches against `RESPONSE_NAMES`. Index 0 is `__typename`. Any other result
      // ends the scan, so only the leading `__typename` is taken in this phase.
      _ri = reader.selectName(RESPONSE_NAMES)
      when (_ri) {
        0 -> typename = StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no fragment condition can be evaluated, so the read fails here rather
    // than returning a payload with every fragment null.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Each matching fragment reads the same object again from its start.
    var text: MessageTemplateEdgesNodeFormPayload.OnText? = null
    // `evaluate` also takes the false variables and deferred fragment identifiers. A fragment can
    // therefore be skipped even when the typename matches, leaving its property null.
    if (possibleTypes("Text").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      // The typename scan, and any earlier fragment, has already consumed part of the object.
      // Rewinding restores the start so this adapter sees every field. Removing it would make
      // later fragments miss fields.
      reader.rewind()
      text = OnTextAdapter.read(reader, customScalarAdapters)
    }
    var file: MessageTemplateEdgesNodeFormPayload.OnFile? = null
    if (possibleTypes("File").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      file = OnFileAdapter.read(reader, customScalarAdapters)
    }
    var button: MessageTemplateEdgesNodeFormPayload.ButtonClick? = null
    if (possibleTypes("Button").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      button = ButtonClickAdapter.read(reader, customScalarAdapters)
    }
    var urlButtonTemplate: MessageTemplateEdgesNodeFormPayload.UrlButtonTemplate? = null
    if (possibleTypes("UrlButtonTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      urlButtonTemplate = UrlButtonTemplateAdapter.read(reader, customScalarAdapters)
    }
    var callButtonTemplate: MessageTemplateEdgesNodeFormPayload.CallButtonTemplate? = null
    if (possibleTypes("CallButtonTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      callButtonTemplate = CallButtonTemplateAdapter.read(reader, customScalarAdapters)
    }
    var quickButtonsTemplate: MessageTemplateEdgesNodeFormPayload.QuickButtonsTemplate? = null
    if (possibleTypes("QuickButtonsTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      quickButtonsTemplate = QuickButtonsTemplateAdapter.read(reader, customScalarAdapters)
    }
    var persistentButtonsTemplate: MessageTemplateEdgesNodeFormPayload.PersistentButtonsTemplate? =
        null
    if (possibleTypes("PersistentButtonsTemplate").evaluate(customScalarAdapters.falseVariables,
        typename, customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      persistentButtonsTemplate = PersistentButtonsTemplateAdapter.read(reader, customScalarAdapters)
    }
    var imageTemplate: MessageTemplateEdgesNodeFormPayload.OnImageTemplate? = null
    if (possibleTypes("ImageTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      imageTemplate = ImageTemplateAdapter.read(reader, customScalarAdapters)
    }
    var carouselTemplate: MessageTemplateEdgesNodeFormPayload.OnCarouselTemplate? = null
    if (possibleTypes("CarouselTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      carouselTemplate = CarouselTemplateAdapter.read(reader, customScalarAdapters)
    }
    var typingOn: MessageTemplateEdgesNodeFormPayload.TypingOn? = null
    if (possibleTypes("TypingOn").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      typingOn = TypingOnAdapter.read(reader, customScalarAdapters)
    }
    var locationTemplate: MessageTemplateEdgesNodeFormPayload.OnLocationTemplate? = null
    if (possibleTypes("LocationTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      locationTemplate = LocationTemplateAdapter.read(reader, customScalarAdapters)
    }
    var location: MessageTemplateEdgesNodeFormPayload.Location? = null
    if (possibleTypes("Location").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      location = LocationAdapter.read(reader, customScalarAdapters)
    }
    var videoTemplate: MessageTemplateEdgesNodeFormPayload.OnVideoTemplate? = null
    if (possibleTypes("VideoTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      videoTemplate = VideoTemplateAdapter.read(reader, customScalarAdapters)
    }
    var audioTemplate: MessageTemplateEdgesNodeFormPayload.OnAudioTemplate? = null
    if (possibleTypes("AudioTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      audioTemplate = AudioTemplateAdapter.read(reader, customScalarAdapters)
    }
    // Fragments are tried in a fixed order and are independent. Several can match the same
    // typename, and each reads its own copy of the fields.
    var announcement: MessageTemplateEdgesNodeFormPayload.Announcement? = null
    if (possibleTypes("Announcement").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers)) {
      reader.rewind()
      announcement = AnnouncementAdapter.read(reader, customScalarAdapters)
    }
    // Properties for fragments whose condition did not hold stay null. `typename` is never null
    // here because of the check above.
    return MessageTemplateEdgesNodeFormPayload(
      typename = typename,
      text = text,
      file = file,
      button = button,
      urlButtonTemplate = urlButtonTemplate,
      callButtonTemplate = callButtonTemplate,
      quickButtonsTemplate = quickButtonsTemplate,
      persistentButtonsTemplate = persistentButtonsTemplate,
      imageTemplate = imageTemplate,
      carouselTemplate = carouselTemplate,
      typingOn = typingOn,
      locationTemplate = locationTemplate,
      location = location,
      videoTemplate = videoTemplate,
      audioTemplate = audioTemplate,
      announcement = announcement
    )
  }
}
