/*
 * Converts GenderContainer to and from a JSON object with the keys id, kind, image and selected.
 * One delegate adapter per value type comes from the Moshi passed in, and kind goes through
 * Moshi's enum adapter for GenderKind. fromJson skips unknown keys and keeps the last value of a
 * repeated key. It throws when a key is given an explicit null or is absent. sessionSettings is
 * neither read nor written, so it is null on every decoded object and dropped when encoding.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.renneno.ecommerce.data.api.enums.GenderKind;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class GenderContainerJsonAdapter extends JsonAdapter {
  /**
   * The array position is the index the fromJson switch sees: 0 id, 1 kind, 2 image, 3 selected.
   */
  public final Options options = Options.of("id", "kind", "image", "selected");

  public final JsonAdapter intAdapter;

  public final JsonAdapter genderKindAdapter;

  public final JsonAdapter imageAdapter;

  public final JsonAdapter booleanAdapter;

  public GenderContainerJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
    // Moshi's enum adapter matches the Json names on GenderKind, so only "male" and "female"
    // decode; any other string fails inside this delegate.
    genderKindAdapter = moshi.adapter(GenderKind.class, EmptySet.INSTANCE, "kind");
    imageAdapter = moshi.adapter(Image.class, EmptySet.INSTANCE, "image");
    booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "selected");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    // A null left here after the loop means that key never appeared in the object.
    Integer id = null;
    GenderKind kind = null;
    Image image = null;
    Boolean selected = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Unknown key: skip it together with its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          id = (Integer) intAdapter.fromJson(reader);
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader);
          }
          break;
        case 1:
          kind = (GenderKind) genderKindAdapter.fromJson(reader);
          // A kind given as JSON null fails here as unexpectedNull, before the missing-property
          // check can see it.
          if (kind == null) {
            throw Util.unexpectedNull("kind", "kind", reader);
          }
          break;
        case 2:
          image = (Image) imageAdapter.fromJson(reader);
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader);
          }
          break;
        case 3:
          selected = (Boolean) booleanAdapter.fromJson(reader);
          if (selected == null) {
            throw Util.unexpectedNull("selected", "selected", reader);
          }
          break;
      }
    }
    reader.endObject();

    // The checks run in field order, so the first absent key in the order id, kind, image,
    // selected is the one reported.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader);
    }

    if (kind == null) {
      throw Util.missingProperty("kind", "kind", reader);
    }

    if (image == null) {
      throw Util.missingProperty("image", "image", reader);
    }

    if (selected == null) {
      throw Util.missingProperty("selected", "selected", reader);
    }

    // The four checks above guarantee every value is non-null, so unboxing id and selected cannot
    // fail.
    return new GenderContainer(
        id,
        kind,
        image,
        selected
    );
  }

  @Override
  public final void toJson(JsonWriter writer, Object value_) throws IOException {
    GenderContainer value = (GenderContainer)value_;

    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null container is refused; callers must wrap this adapter with nullSafe() to write JSON
    // null.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // The output always holds exactly these four keys in this order, and selected appears even
    // when false.
    writer.beginObject();
    writer.name("id");
    intAdapter.toJson(writer, value.genderId);

    writer.name("kind");
    genderKindAdapter.toJson(writer, value.genderKind);

    writer.name("image");
    imageAdapter.toJson(writer, value.image);

    writer.name("selected");
    booleanAdapter.toJson(writer, value.selected);
    writer.endObject();
  }

  @Override
  public final String toString() {
    // The capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
    // "GenderContainer" and 1 for the closing parenthesis.
    StringBuilder sb = new StringBuilder(37);
    sb.append("GeneratedJsonAdapter(");
    sb.append("GenderContainer");
    sb.append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
    return string;
  }
}
