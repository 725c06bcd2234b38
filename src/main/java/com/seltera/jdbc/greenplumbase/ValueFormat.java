package com.seltera.jdbc.greenplumbase;

/** The type descriptors as the callable statement names them (ValueFormat.FORMAT_TEXT). */
public final class ValueFormat extends TypeDescriptors {

   private ValueFormat() {
   }
}
