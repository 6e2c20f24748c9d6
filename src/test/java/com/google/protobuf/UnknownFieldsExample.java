/*
 * Parses the hex argument into bytes and reads every field in them into an unknown-field set.
 */
package com.google.protobuf;

import java.io.IOException;

/** Reads the unknown fields of a message given as hex in args[0] and prints them. */
public class UnknownFieldsExample {

  public static void main(String[] args) throws IOException {
    // Two hex digits make one byte: 0801 gives 08 01, which is field 1 as varint 1; an odd last
    // digit is dropped.
    byte[] message = new byte[args[0].length() / 2];
    for (int i = 0; i < message.length; i++) {
      message[i] = (byte) Integer.parseInt(args[0].substring(2 * i, 2 * i + 2), 16);
    }
    UnknownFieldSetLiteSchema schema = new UnknownFieldSetLiteSchema();
    UnknownFieldSetLite fields = schema.newBuilder();
    schema.mergeFrom(fields, CodedInputStreamReader.forCodedInput(CodedInputStream.newInstance(message)));
    StringBuilder text = new StringBuilder();
    fields.printWithIndent(text, 0);
    System.out.println(text);
  }
}
