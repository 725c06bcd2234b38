package com.seltera.jdbc.greenplumbase;

/** The type descriptors as result sets and parameters name them (ValueContext.DEFAULT). */
public final class ValueContext extends TypeDescriptors {

   private ValueContext() {
   }
}
