package com.google.protobuf;

import java.io.IOException;

abstract class b1<T, B> {

  abstract boolean q(Reader reader);

  abstract void e(B fields, int number, long value);

  abstract void a(B fields, int number, int value);

  abstract void b(B fields, int number, long value);

  abstract void d(B fields, int number, ByteString value);

  abstract T k(T destination, T source);

  abstract B n();

  abstract void c(B fields, int number, T value);

  abstract T r(B fields);

  /**
   * Keeps reading into fields until m returns false, which happens on an end-group tag, or until
   * getFieldNumber returns Integer.MAX_VALUE.
   */
  final void l(B fields, Reader reader) throws IOException {
    while (reader.getFieldNumber() != Integer.MAX_VALUE) {
      if (!m(fields, reader)) {
        return;
      }
    }
  }

  final boolean m(final B unknownFields, final Reader reader)
      throws IOException {
    final int tag = reader.getTag();
    final int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case WireFormat.WIRETYPE_VARINT:
        e(unknownFields, fieldNumber, reader.readInt64());
        return true;
      case WireFormat.WIRETYPE_FIXED64:
        b(unknownFields, fieldNumber, reader.readFixed64());
        return true;
      case WireFormat.WIRETYPE_FIXED32:
        a(unknownFields, fieldNumber, reader.readFixed32());
        return true;
      case WireFormat.WIRETYPE_LENGTH_DELIMITED:
        d(unknownFields, fieldNumber, reader.readBytes());
        return true;
      case WireFormat.WIRETYPE_START_GROUP:
        final B subFields = n();
        final int endGroupTag = WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
        l(subFields, reader);
        // The tag read after a nested group must be the end-group tag for the same field number.
        // Example: field 5 opens with tag 43 and must close with makeTag(5, 4) = 44.
        if (endGroupTag != reader.getTag()) {
          // Group wire is corrupted.
          throw InvalidProtocolBufferException.invalidEndTag();
        }
        c(unknownFields, fieldNumber, r(subFields));
        return true;
      case WireFormat.WIRETYPE_END_GROUP:
        return false;
      default:
        // Wire types 6 and 7 are not defined and fail here.
        throw InvalidProtocolBufferException.invalidWireType();
    }
  }

  abstract void s(T fields, Writer writer) throws IOException;

  abstract void t(T fields, Writer writer) throws IOException;

  abstract T g(Object message);

  abstract B f(Object message);

  abstract void p(Object message, T fields);

  abstract void o(Object message, B builder);

  abstract void j(Object message);

  abstract int i(T unknowns);

  abstract int h(T unknowns);
}
