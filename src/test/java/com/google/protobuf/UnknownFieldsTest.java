/*
 * Writes wire bytes with CodedOutputStream and reads them back as unknown fields through
 * UnknownFieldSchema.mergeFrom. It then checks that the fields re-serialize to the same bytes, or
 * that a malformed group or wire type throws.
 */
package com.google.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

public class UnknownFieldsTest {

  private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  private final CodedOutputStream output = CodedOutputStream.newInstance(bytes);

  private UnknownFieldSetLite read() throws IOException {
    // CodedOutputStream buffers, so without flush the array could still be short or empty.
    output.flush();
    UnknownFieldSetLiteSchema schema = new UnknownFieldSetLiteSchema();
    UnknownFieldSetLite fields = schema.newBuilder();
    schema.mergeFrom(
        fields, CodedInputStreamReader.forCodedInput(CodedInputStream.newInstance(bytes.toByteArray())));
    return fields;
  }

  @Test
  public void readsEachWireTypeAndAGroupBackToTheSameBytes() throws IOException {
    // A negative int64 is a sign-extended varint: -7 takes ten bytes, and all ten must survive the
    // round trip.
    output.writeInt64(1, -7);
    output.writeFixed64(2, 1L << 40);
    output.writeFixed32(3, 12345);
    output.writeBytes(4, ByteString.copyFromUtf8("text"));
    output.writeTag(5, WireFormat.WIRETYPE_START_GROUP);
    output.writeInt64(1, 300);
    output.writeTag(5, WireFormat.WIRETYPE_END_GROUP);
    UnknownFieldSetLite fields = read();
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    CodedOutputStream again = CodedOutputStream.newInstance(written);
    fields.writeTo(again);
    again.flush();
    assertArrayEquals(bytes.toByteArray(), written.toByteArray());
  }

  @Test
  public void rejectsAGroupClosedByAnotherFieldsEndTag() throws IOException {
    output.writeTag(5, WireFormat.WIRETYPE_START_GROUP);
    // Field 5's group expects end tag makeTag(5, 4) = 44 but gets makeTag(6, 4) = 52.
    output.writeTag(6, WireFormat.WIRETYPE_END_GROUP);
    assertThrows(InvalidProtocolBufferException.class, this::read);
  }

  @Test
  public void rejectsWireType6() throws IOException {
    // Tag (1 << 3) | 6 = 14 reaches the default branch.
    output.writeTag(1, 6);
    assertThrows(InvalidProtocolBufferException.class, this::read);
  }
}
