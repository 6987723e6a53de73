/*
 * Converts Discipline to and from a JSON object with the keys id, name, woman_image, man_image and
 * selected. The constructor takes one delegate adapter per value type from the given Moshi, and
 * the single image adapter serves both image keys. fromJson matches each key by its index in
 * options and skips unknown keys. When a key repeats, the last value wins. It throws on an
 * explicit JSON null and on any key that is absent. toJson writes all five keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class DisciplineJsonAdapter extends JsonAdapter {
  /**
   * The order here fixes the indexes the fromJson switch uses: 0 id, 1 name, 2 woman_image, 3
   * man_image, 4 selected. Reordering the names silently remaps the cases.
   */
  public final Options options = Options.of("id", "name", "woman_image","man_image","selected");

  public final JsonAdapter intAdapter;

  public final JsonAdapter stringAdapter;

  public final JsonAdapter imageAdapter;

  public final JsonAdapter booleanAdapter;

  public DisciplineJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    // Integer.TYPE and Boolean.TYPE request the primitive adapters, whose fromJson results come
    // back boxed and are cast in fromJson. The image adapter, though fetched under the name
    // femaleImage, is reused for man_image.
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    imageAdapter = moshi.adapter(Image.class, EmptySet.INSTANCE, "femaleImage");
    booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "selected");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    // Each value starts as null, so a null after the loop means its key never appeared in the
    // object.
    Integer id = null;
    String name = null;
    Image femaleImage = null;
    Image maleImage = null;
    Boolean selected = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a key not listed there.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown key: skip it together with its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          id = (Integer) intAdapter.fromJson(reader);
          // This catches a key that is present with a JSON null value. It is reported as
          // unexpectedNull, separately from the missing-key checks after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          break;
        case 1:
          name = (String) stringAdapter.fromJson(reader);
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader);
          }
          break;
        case 2:
          femaleImage = (Image) imageAdapter.fromJson(reader);
          if (femaleImage == null) {
            throw Util.unexpectedNull("femaleImage", "woman_image", reader);
          }
          break;
        case 3:
          maleImage = (Image) imageAdapter.fromJson(reader);
          if (maleImage == null) {
            throw Util.unexpectedNull("maleImage", "man_image", reader);
          }
          break;
        case 4:
          selected = (Boolean) booleanAdapter.fromJson(reader);
          if (selected == null) {
            throw Util.unexpectedNull("selected", "selected", reader);
          }
          break;
      }
    }
    reader.endObject();

    // Checked in declaration order, so an object missing both name and selected is reported as
    // missing name.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader);
    }

    if (name == null) {
      throw Util.missingProperty("name", "name", reader);
    }

    if (femaleImage == null) {
      throw Util.missingProperty("femaleImage", "woman_image", reader);
    }

    if (maleImage == null) {
      throw Util.missingProperty("maleImage", "man_image", reader);
    }

    if (selected == null) {
      throw Util.missingProperty("selected", "selected", reader);
    }

    // The boxed id and selected unbox here; the checks above guarantee neither is null.
    return new Discipline(
        id,
        name,
        femaleImage,
        maleImage,
        selected
    );
  }

  @Override
  public final void toJson(JsonWriter writer, Object value_) throws IOException {
    Discipline value = (Discipline)value_;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Discipline cannot be written by this adapter; callers need nullSafe() to emit JSON
    // null.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Keys are always written in this order, whatever order they were read in, and selected is
    // written even when false.
    writer.beginObject();
    writer.name("id");
    intAdapter.toJson(writer, value.disciplineId);

    writer.name("name");
    stringAdapter.toJson(writer, value.disciplineName);

    writer.name("woman_image");
    imageAdapter.toJson(writer, value.femaleImage);

    writer.name("man_image");
    imageAdapter.toJson(writer, value.maleImage);

    writer.name("selected");
    booleanAdapter.toJson(writer, value.selected);
    writer.endObject();
  }

  @Override
  public final String toString() {
    // The capacity of 32 is the exact length: 21 characters for "GeneratedJsonAdapter(", 10 for
    // "Discipline" and 1 for the closing parenthesis.
    StringBuilder sb = new StringBuilder(32);
    sb.append("GeneratedJsonAdapter(");
    sb.append("Discipline");
    sb.append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }
}
