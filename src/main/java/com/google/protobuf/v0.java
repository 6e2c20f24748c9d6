package com.google.protobuf;

import java.io.IOException;

final class v0 implements u0 {

  private final CodedInputStreamReader reader;

  v0(CodedInputStream input) {
    reader = CodedInputStreamReader.forCodedInput(input);
  }

  @Override
  public int C() throws IOException {
    return reader.getFieldNumber();
  }

  @Override
  public int J0() {
    return reader.getTag();
  }

  @Override
  public long P() throws IOException {
    return reader.readInt64();
  }

  @Override
  public long c() throws IOException {
    return reader.readFixed64();
  }

  @Override
  public int i() throws IOException {
    return reader.readFixed32();
  }

  @Override
  public ByteString H() throws IOException {
    return reader.readBytes();
  }
}
