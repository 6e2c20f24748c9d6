/*
 * Reads protobuf fields that no schema claims into a mutable builder B, then freezes them into T;
 * subclasses supply the storage and how it attaches to a message. mergeFrom loops over incoming
 * tags and hands each one to mergeOneFieldFrom, which dispatches on the wire type to the matching
 * add method. A start-group tag recurses into mergeFrom with a fresh builder. Nested groups are
 * therefore read depth-first, and each is added to its parent as one immutable value once its end
 * tag checks out.
 */
package com.google.protobuf;

import java.io.IOException;

abstract class UnknownFieldSchema<T, B> {

  abstract boolean shouldDiscardUnknownFields(Reader reader);

  abstract void addVarint(B fields, int number, long value);

  abstract void addFixed32(B fields, int number, int value);

  abstract void addFixed64(B fields, int number, long value);

  abstract void addLengthDelimited(B fields, int number, ByteString value);

  abstract T merge(T destination, T source);

  abstract B newBuilder();

  abstract void addGroup(B fields, int number, T value);

  abstract T toImmutable(B fields);

  /**
   * Keeps reading into fields until mergeOneFieldFrom returns false, which happens on an end-group
   * tag, or until getFieldNumber returns Integer.MAX_VALUE.
   */
  final void mergeFrom(B fields, Reader reader) throws IOException {
    // getFieldNumber reads the next tag, so the getTag call in mergeOneFieldFrom sees the tag just
    // read.
    while (reader.getFieldNumber() != Integer.MAX_VALUE) {
      if (!mergeOneFieldFrom(fields, reader)) {
        return;
      }
    }
  }

  final boolean mergeOneFieldFrom(final B unknownFields, final Reader reader)
      throws IOException {
    // A tag packs the field number above three bits of wire type: tag 8 is field 1 with wire type
    // 0 (varint).
    final int tag = reader.getTag();
    final int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case WireFormat.WIRETYPE_VARINT:
        addVarint(unknownFields, fieldNumber, reader.readInt64());
        return true;
      case WireFormat.WIRETYPE_FIXED64:
        addFixed64(unknownFields, fieldNumber, reader.readFixed64());
        return true;
      case WireFormat.WIRETYPE_FIXED32:
        addFixed32(unknownFields, fieldNumber, reader.readFixed32());
        return true;
      case WireFormat.WIRETYPE_LENGTH_DELIMITED:
        addLengthDelimited(unknownFields, fieldNumber, reader.readBytes());
        return true;
      case WireFormat.WIRETYPE_START_GROUP:
        final B subFields = newBuilder();
        final int endGroupTag = WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
        mergeFrom(subFields, reader);
        // The tag read after a nested group must be the end-group tag for the same field number.
        // Example: field 5 opens with tag 43 and must close with makeTag(5, 4) = 44.
        if (endGroupTag != reader.getTag()) {
          // Group wire is corrupted.
          throw InvalidProtocolBufferException.invalidEndTag();
        }
        // The group was read into its own builder, so a bad end tag throws before the parent gains
        // anything.
        addGroup(unknownFields, fieldNumber, toImmutable(subFields));
        return true;
      case WireFormat.WIRETYPE_END_GROUP:
        // The end-group tag stays current so that the caller that opened the group can check it.
        return false;
      default:
        // Wire types 6 and 7 are not defined and fail here.
        throw InvalidProtocolBufferException.invalidWireType();
    }
  }

  abstract void writeTo(T fields, Writer writer) throws IOException;

  abstract void writeAsMessageSetTo(T fields, Writer writer) throws IOException;

  abstract T getFromMessage(Object message);

  abstract B getBuilderFromMessage(Object message);

  abstract void setToMessage(Object message, T fields);

  abstract void setBuilderToMessage(Object message, B builder);

  abstract void makeImmutable(Object message);

  abstract int getSerializedSizeAsMessageSet(T unknowns);

  abstract int getSerializedSize(T unknowns);
}
