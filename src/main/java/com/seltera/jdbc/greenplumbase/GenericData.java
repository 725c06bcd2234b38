package com.seltera.jdbc.greenplumbase;

/**
 * A value of a type code the driver has no own conversion for (other objects, arrays and the numbered types):
 * it holds the object it is given, and the getters convert from that object.
 */
public class GenericData extends BaseData {

   public GenericData(int type) {
      super(type);
   }
}
