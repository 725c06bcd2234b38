/*
 * Holds one result column's type identifiers. loadFrom asks the connection to describe that type,
 * then copies the description's handlers, SQL type, sizing, codec and name onto this object, which
 * later reads of the column use.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.greenplumutil.Codec;
import com.seltera.jdbc.greenplumbase.ColumnInfo2;
import com.seltera.jdbc.greenplumbase.ValueBase;

public class FieldDescriptor
  extends ColumnInfo2
{
  private static String footprint = "$Revision: #7 $";
  public int typeOid;
  public short typeSize;
  public int tableOid;
  public int columnId;
  public int typeModifier;
  public short formatCode;
  public ValueBase value;
  public ResultValue resultValue;
  public String typeName;
  public Codec codec;
  public int searchability;
  
  public void loadFrom(GreenplumImplConnection paramGreenplumImplConnection)
  {
    // The inputs are this class's own typeOid, typeSize, typeModifier and formatCode. The
    // described values for those four go to the hidden superclass fields of the same names, so the
    // fields declared here keep what was read.
    FieldDescriptor localFieldDescription = paramGreenplumImplConnection.describeType(this.typeOid, this.typeSize, this.typeModifier, 2, this.formatCode);
    
    // the column info of the superclass takes the described type
    super.typeOid = localFieldDescription.typeOid;
    this.valueHandler = localFieldDescription.valueHandler;
    this.resultValueHandler = localFieldDescription.resultValueHandler;
    super.typeSize = localFieldDescription.typeSize;
    super.formatCode = localFieldDescription.formatCode;
    super.typeModifier = localFieldDescription.typeModifier;
    this.sqlType = localFieldDescription.sqlType;
    this.displaySize = localFieldDescription.displaySize;
    this.signed = localFieldDescription.signed;
    this.nullable = localFieldDescription.nullable;
    this.searchability = localFieldDescription.searchability;
    this.codec = localFieldDescription.codec;
    this.encoding = paramGreenplumImplConnection.javaEncoding;
    this.precision = localFieldDescription.precision;
    this.scale = localFieldDescription.scale;
    // One handler object serves as both value and resultValue. The casts throw ClassCastException
    // unless it is both a ValueBase and a ResultValue.
    this.value = ((ValueBase)localFieldDescription.valueHandler);
    this.resultValue = ((ResultValue)this.value);
    this.typeName = localFieldDescription.typeName;
  }
  
  @Override
  public String getTypeName() { return this.typeName; }
}
