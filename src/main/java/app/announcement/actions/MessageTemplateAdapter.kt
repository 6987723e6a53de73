/*
 * Converts a polymorphic GraphQL payload between JSON and its Kotlin model, where the concrete
 * kind is known only from `__typename`. `fromJson` first scans the object for `__typename`. Then,
 * for each type condition the typename satisfies, it rewinds the reader and lets that fragment's
 * adapter parse the object again. `toJson` writes `__typename` and then flattens the fields of
 * every non-null fragment into the same object. Neither method opens or closes the JSON object
 * itself; that is left to the caller, as the `obj()` wrappers used here do for nested adapters.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.Payload as MessageTemplateEdgesNodeFormPayload
import app.announcement.actions.SizeAdapter as ImageDimensionsAdapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Stateless singleton, so one instance is shared by every caller and holds no per-call data.
 */
object MessageTemplateAdapter : ResponseAdapter<MessageTemplateEdgesNodeFormPayload> {
  /**
   * Only `__typename` is selected in the first pass, so `selectName` returns 0 for it and -1 for
   * any other key.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Fragments are written in a fixed order, each only when non-null. Fragments sharing a key name
   * such as `url` or `message` each write that key in turn.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageTemplateEdgesNodeFormPayload,
  ) {
    // `__typename` goes first so a later `fromJson` finds it before its scan loop meets any other
    // key.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    // The Text fragment's content is emitted under the key `value`, not `text`.
    `value`.text?.let {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, it.value)
    }
    `value`.file?.let {
      writer.name("fileId")
      StringAdapter.toJson(writer, customScalarAdapters, it.fileId)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, it.url)
      writer.name("fileType")
      // Enums are written as their raw string through `writer.value`, not through a scalar
      // adapter.
      writer.value(it.fileType.rawValue)
      writer.name("dimensions")
      // `dimensions` may be null; `nullable()` writes JSON null in that case, and the `obj`
      // wrapper writes the object braces otherwise.
      DimensionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, it.dimensions)
    }
    `value`.button?.let {
      writer.name("buttonId")
      StringAdapter.toJson(writer, customScalarAdapters, it.buttonId)
    }
    `value`.urlButtonTemplate?.let {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, it.message)
      writer.name("caption")
      StringAdapter.toJson(writer, customScalarAdapters, it.caption)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, it.url)
    }
    `value`.callButtonTemplate?.let {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, it.message)
      writer.name("caption")
      StringAdapter.toJson(writer, customScalarAdapters, it.caption)
      writer.name("phoneNumber")
      StringAdapter.toJson(writer, customScalarAdapters, it.phoneNumber)
    }
    `value`.quickButtonsTemplate?.let {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, it.message)
      writer.name("buttons")
      // The `buttons` list itself is non-null, and each element is written as a nested object.
      ActionButtonDefaultAdapter.obj(false).list().toJson(writer, customScalarAdapters, it.buttons)
    }
    `value`.persistentButtonsTemplate?.let {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, it.message)
      writer.name("buttons")
      // Unlike quick buttons, elements here use a buffered object wrapper (`true`), which element
      // adapters that rewind need when reading.
      ActionButtonAdapter.obj(true).list().toJson(writer, customScalarAdapters, it.buttons)
    }
    `value`.imageTemplate?.let {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, it.url)
      writer.name("dimensions")
      ImageDimensionsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, it.dimensions)
      writer.name("buttons")
      // Image buttons reuse `PayloadAdapter` per element, so each button is itself a nested
      // polymorphic object.
      PayloadAdapter.obj(true).list().toJson(writer, customScalarAdapters, it.buttons)
    }
    `value`.carouselTemplate?.let {
      writer.name("ratio")
      writer.value(it.ratio.rawValue)
      writer.name("elements")
      // Elements may be null individually, but the `elements` list is always written.
      CardAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, it.elements)
    }
    `value`.typingOn?.let {
      writer.name("placeholder")
      BooleanAdapter.toJson(writer, customScalarAdapters, it.placeholder)
    }
    `value`.locationTemplate?.let {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, it.message)
    }
    `value`.location?.let {
      writer.name("latitude")
      // Coordinates go out as JSON numbers through `DoubleAdapter`.
      DoubleAdapter.toJson(writer, customScalarAdapters, it.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, it.longitude)
    }
    `value`.videoTemplate?.let {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, it.url)
      writer.name("buttons")
      ActionButtonUnionAdapter.obj(true).list().toJson(writer, customScalarAdapters, it.buttons)
    }
    `value`.audioTemplate?.let {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, it.url)
    }
    `value`.announcement?.let {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, it.text)
      writer.name("visibility")
      // `visibility` is non-null here and written by its raw value.
      writer.value(it.visibility.rawValue)
    }
  }

  /**
   * The reader must already be inside the object and must support `rewind()`, because the object
   * is read once per matching fragment after the typename scan.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageTemplateEdgesNodeFormPayload {
    var _ri = 0
    var typename: String? = null
    while (true) {
      // The loop ends at the first key that is not `__typename`. For example,
      // `{"value":"x","__typename":"Text"}` breaks at once and leaves `typename` null.
      _ri = reader.selectName(RESPONSE_NAMES)
      when (_ri) {
        // If `__typename` appears again before another key, the later value replaces the earlier
        // one.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no type condition can be judged, so the payload cannot be built and
    // reading fails here.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // Each matching fragment reads the same object again from its start.
    var text: OnText? = null
    // The expression depends only on `typename` here; the false variables and deferred identifiers
    // matter only for conditional or deferred fields. With typename `"Text"`, only this check
    // passes, since each condition names a single distinct type.
    if (possibleTypes("Text").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first pass consumed `__typename` and possibly more, so the fragment adapter must start
      // again from the object's beginning.
      reader.rewind()
      text = OnTextAdapter.fromJson(reader, customScalarAdapters)
    }
    var file: OnFile? = null
    if (possibleTypes("File").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      file = OnFileAdapter.fromJson(reader, customScalarAdapters)
    }
    var button: ButtonClick? = null
    // The type condition is `Button` and its result is stored in the `button` field.
    if (possibleTypes("Button").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      button = ButtonClickAdapter.fromJson(reader, customScalarAdapters)
    }
    var urlButtonTemplate: UrlButtonTemplate? = null
    if (possibleTypes("UrlButtonTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      urlButtonTemplate = UrlButtonTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var callButtonTemplate: CallButtonTemplate? = null
    if (possibleTypes("CallButtonTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      callButtonTemplate = CallButtonTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var quickButtonsTemplate: OnQuickButtonsTemplate? = null
    if (possibleTypes("QuickButtonsTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      quickButtonsTemplate = QuickButtonsTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var persistentButtonsTemplate: OnPersistentButtonsTemplate? =
        null
    if (possibleTypes("PersistentButtonsTemplate").evaluate(customScalarAdapters.falseVariables,
        typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      persistentButtonsTemplate = PersistentButtonsTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var imageTemplate: OnImageTemplate? = null
    if (possibleTypes("ImageTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      imageTemplate = ImageTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var carouselTemplate: OnCarouselTemplate? = null
    if (possibleTypes("CarouselTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      carouselTemplate = CarouselTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var typingOn: TypingOn? = null
    if (possibleTypes("TypingOn").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      typingOn = TypingOnAdapter.fromJson(reader, customScalarAdapters)
    }
    var locationTemplate: OnLocationTemplate? = null
    if (possibleTypes("LocationTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      locationTemplate = LocationTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var location: Location? = null
    // `Location` and `LocationTemplate` are separate conditions, so a `"Location"` typename fills
    // only `location`.
    if (possibleTypes("Location").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      location = LocationAdapter.fromJson(reader, customScalarAdapters)
    }
    var videoTemplate: VideoTemplate? = null
    if (possibleTypes("VideoTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      videoTemplate = VideoTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var audioTemplate: AudioTemplate? = null
    if (possibleTypes("AudioTemplate").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      audioTemplate = AudioTemplateAdapter.fromJson(reader, customScalarAdapters)
    }
    var announcement: OnAnnouncement? = null
    // A typename that matches none of the conditions, such as `"Sticker"`, passes every check as
    // false and leaves every fragment field null.
    if (possibleTypes("Announcement").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      announcement = AnnouncementAdapter.fromJson(reader, customScalarAdapters)
    }
    // At most one fragment field is non-null, because the typename equals at most one of the
    // distinct condition names above.
    return MessageTemplateEdgesNodeFormPayload(
      __typename = typename,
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
