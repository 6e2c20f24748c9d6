package com.google.protobuf;

import java.io.IOException;

interface u0 {

  int C() throws IOException;

  int J0();

  long P() throws IOException;

  long c() throws IOException;

  int i() throws IOException;

  ByteString H() throws IOException;
}
