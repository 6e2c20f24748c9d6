package com.google.protobuf;

import java.io.IOException;

final class c1 extends b1<UnknownFieldSetLite, UnknownFieldSetLite> {

  private final UnknownFieldSetLiteSchema schema = new UnknownFieldSetLiteSchema();

  @Override
  boolean q(Reader reader) {
    return false;
  }

  @Override
  void e(UnknownFieldSetLite fields, int number, long value) {
    schema.addVarint(fields, number, value);
  }

  @Override
  void a(UnknownFieldSetLite fields, int number, int value) {
    schema.addFixed32(fields, number, value);
  }

  @Override
  void b(UnknownFieldSetLite fields, int number, long value) {
    schema.addFixed64(fields, number, value);
  }

  @Override
  void d(UnknownFieldSetLite fields, int number, ByteString value) {
    schema.addLengthDelimited(fields, number, value);
  }

  @Override
  UnknownFieldSetLite k(UnknownFieldSetLite destination, UnknownFieldSetLite source) {
    return schema.merge(destination, source);
  }

  @Override
  UnknownFieldSetLite n() {
    return schema.newBuilder();
  }

  @Override
  void c(UnknownFieldSetLite fields, int number, UnknownFieldSetLite value) {
    schema.addGroup(fields, number, value);
  }

  @Override
  UnknownFieldSetLite r(UnknownFieldSetLite fields) {
    return schema.toImmutable(fields);
  }

  @Override
  void s(UnknownFieldSetLite fields, Writer writer) throws IOException {
    schema.writeTo(fields, writer);
  }

  @Override
  void t(UnknownFieldSetLite fields, Writer writer) throws IOException {
    schema.writeAsMessageSetTo(fields, writer);
  }

  @Override
  UnknownFieldSetLite g(Object message) {
    return schema.getFromMessage(message);
  }

  @Override
  UnknownFieldSetLite f(Object message) {
    return schema.getBuilderFromMessage(message);
  }

  @Override
  void p(Object message, UnknownFieldSetLite fields) {
    schema.setToMessage(message, fields);
  }

  @Override
  void o(Object message, UnknownFieldSetLite builder) {
    schema.setBuilderToMessage(message, builder);
  }

  @Override
  void j(Object message) {
    schema.makeImmutable(message);
  }

  @Override
  int i(UnknownFieldSetLite unknowns) {
    return schema.getSerializedSizeAsMessageSet(unknowns);
  }

  @Override
  int h(UnknownFieldSetLite unknowns) {
    return schema.getSerializedSize(unknowns);
  }
}
