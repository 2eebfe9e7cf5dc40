/*
 * Acts as a Wire ProtoAdapter for one message class, driven by a map from tag number to
 * FieldBinding and by a builder class created through reflection. Decoding fills a new builder tag
 * by tag and keeps unrecognised tags as unknown fields. Encoding, sizing, redaction and printing
 * each walk the same bindings and skip null values, in the map's iteration order.
 */
package com.squareup.wire;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class o_2 extends ProtoAdapter {
  public final Class a;
  public final Class b;
  public final Map c;

  public o_2(Class messageType, Class builderType, Map fieldMap) {
    super(FieldEncoding.LENGTH_DELIMITED, messageType);
    a = messageType;
    b = builderType;
    c = fieldMap;
  }

  @Override
  public final Object decode(ProtoReader reader) {
    try {
      // Needs an accessible no-arg builder constructor; a reflective failure is turned into an
      // AssertionError.
      d builder = (d) this.b.newInstance();

      long token = reader.c();
      while (true) {
        int tag = reader.f();
        // A tag of -1 ends the message; every other tag is looked up in the map passed in as
        // fieldMap.
        if (tag == -1) break;
        FieldBinding field = (FieldBinding) this.c.get(tag);
        if (field != null) {
          try {
            ProtoAdapter adapter = field.d.isEmpty() ? field.d() : field.a();
            Object value = adapter.decode(reader);
            // Repeated fields append one element for each occurrence; map fields merge each
            // decoded entry map into the builder's map.
            if (field.a.isRepeated()) {
              ((List<Object>) field.b(builder)).add(value);
            } else if (!field.d.isEmpty()) {
              ((Map<Object, Object>) field.b(builder)).putAll((Map) value);
            } else {
              field.c(builder, value);
            }
          } catch (i_2 e) {
            // An i_2 thrown for a known field does not abort the decode; the tag is kept as an
            // unknown VARINT field holding the exception's value.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        } else {
          try {
            FieldEncoding fieldEncoding = reader.h;
            // Unrecognised tags are read raw in the encoding the reader reports and are kept among
            // the builder's unknown fields.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          } catch (i_2 e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        }
      }
      reader.d(token);
      return builder.build();
    } catch (InstantiationException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object object) {
    try {
      Message message = (Message) object;
      for (FieldBinding field : (Collection<FieldBinding>) this.c.values()) {
        Object value;
        try {
          value = field.g.get(message);
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
        if (value == null) continue;
        field.a().encodeWithTag(writer, field.c, value);
      }
      writer.c(message.unknownFields());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final int encodedSize(Object object) {
    Message message = (Message) object;
    int result = message.cachedSerializedSize;
    // Zero also means "not yet computed", so a message whose real size is 0 is measured again on
    // every call.
    if (result != 0) return result;

    result = 0;
    for (FieldBinding field : (Collection<FieldBinding>) this.c.values()) {
      Object value;
      try {
        value = field.g.get(message);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      if (value == null) continue;
      result += field.a().encodedSizeWithTag(field.c, value);
    }
    // Unknown fields count by their byte size, and the total is cached on the message.
    result += message.unknownFields().size();
    message.cachedSerializedSize = result;
    return result;
  }

  @Override
  public final Object redact(Object object) {
    d builder = ((Message) object).newBuilder();
    for (FieldBinding field : (Collection<FieldBinding>) this.c.values()) {
      // A field that the error text reports as required cannot be redacted, so the call throws
      // instead of building the message.
      if (field.f && field.a == q_2.REQUIRED) {
        throw new UnsupportedOperationException(
            String.format("Field '%s' in %s is required and cannot be redacted.", field.b, javaType.getName()));
      }

      ProtoAdapter singleAdapter = field.d();
      boolean nestedMessage = Message.class.isAssignableFrom(singleAdapter.javaType);

      // Nested messages are redacted through their adapter, repeated ones element by element;
      // unknown fields are then dropped.
      if (field.f || nestedMessage && !field.a.isRepeated()) {
        Object value = field.b(builder);
        if (value != null) {
          field.c(builder, field.a().redact(value));
        }
      } else if (nestedMessage && field.a.isRepeated()) {
        List<Object> values = (List<Object>) field.b(builder);
        com.squareup.wire.internal.Internal.redactElements(values, singleAdapter);
      }
    }
    builder.clearUnknownFields();
    return builder.build();
  }

  @Override
  public final String toString(Object object) {
    Message message = (Message) object;
    StringBuilder builder = new StringBuilder();
    for (FieldBinding field : (Collection<FieldBinding>) this.c.values()) {
      Object value;
      try {
        value = field.g.get(message);
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      if (value == null) continue;
      builder.append(", ").append(field.b).append('=').append(field.f ? "██" : value);
    }
    // Each printed field adds ", name=value". Replacing the first two characters turns ", x=1,
    // y=2" on class Foo into "Foo{x=1, y=2}", and an empty builder gives "Foo{}".
    builder.replace(0, 2, a.getSimpleName() + '{');
    builder.append('}');
    return builder.toString();
  }

  @Override
  public final boolean equals(Object other) {
    // Two adapters are equal when they serve the same message class, whatever their field maps
    // hold.
    return other instanceof o_2 && ((o_2) other).a == this.a;
  }

  @Override
  public final int hashCode() {
    return a.hashCode();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
