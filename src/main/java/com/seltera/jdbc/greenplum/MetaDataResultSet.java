/*
 * Supplies computed metadata column values for a metadata result set. For each lookup it checks
 * the integer metaDataType of the MetaDataRequest and the 1-based column index, then either builds
 * a value, returns a raw column of the current row, or defers to the inherited lookup. Many
 * request kinds fill the catalog column from the connection's current catalog, but only when the
 * Greenplum connection reports catalog support. Type-related columns come from a FieldDescriptor
 * that describeType builds from numbers in the current row. That descriptor is cached in cachedRow
 * on first use and discarded by advanceRow.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.jdbc.greenplumbase.BaseData;
import com.seltera.jdbc.greenplumbase.MetaDataRequest;

import java.sql.SQLException;

public class MetaDataResultSet extends BaseMetaDataResultSet {

  MetaDataResultSet() {
    mode = 1;
  }

  /**
   * Each break lookup leaves the labelled block and reaches the super call at the end. A plain
   * break of the outer switch (kinds 6 and 24) reaches the shared column-layout code below the
   * switch instead. Any column that no branch matches is answered by the inherited method.
   */
  @Override
  public BaseData getMetaValue(int columnIndex, int rowIndex) throws SQLException {
    lookup: {
      switch (((MetaDataRequest) request).metaDataType) {
      case 1:
        if (columnIndex == 1) {
          // Without catalog support the catalog column is left to the inherited lookup instead of
          // being set to null here.
          if (((GreenplumImplConnection) connection).supportsCatalogs) {
            BaseData value = connection.newStringData();
            value.setString(connection.getCatalog());
            return value;
          }
          break lookup;
        }
        if (columnIndex == 4) {
          // TABLE_TYPE - interpret 'T', 'V' or 'S'.
          String ntype = columns[3].value.getString(-1, rowData);
          // Any code other than these three is passed to the inherited lookup.
          if (ntype.equals("T")) {
            BaseData value = connection.newStringData();
            value.setString("TABLE");
            return value;
          }
          if (ntype.equals("V")) {
            BaseData value = connection.newStringData();
            value.setString("VIEW");
            return value;
          }
          if (ntype.equals("S")) {
            BaseData value = connection.newStringData();
            value.setString("SYSTEM TABLE");
            return value;
          }
          break lookup;
        }
        // Columns 6 onward are always typed-null strings, while columns 2, 3 and 5 go to the
        // inherited lookup.
        if (columnIndex > 5) {
          BaseData value = connection.newStringData();
          value.setNull();
          return value;
        }
        break lookup;
      case 2:
        if (columnIndex == 1) {
          if (((GreenplumImplConnection) connection).supportsCatalogs) {
            BaseData value = connection.newStringData();
            value.setString(connection.getCatalog());
            return value;
          }
          break lookup;
        }
        if (columnIndex >= 5) {
          // The descriptor is built once per row from type oid, type modifier, length and
          // nullability held in array slots 4, 5, 6 and 10. Later columns of the same row reuse it
          // until advanceRow clears it.
          if (cachedRow == null) {
            int typeOid = columns[4].value.getInt(rowData);
            int typmod = columns[5].value.getInt(rowData);
            int length = columns[6].value.getInt(rowData);
            int nullability = columns[10].value.getInt(rowData);
            cachedRow = ((GreenplumImplConnection) connection).describeType(typeOid, typmod, length, nullability, -1);
          }
          // Columns 12, 13 and 17 return the row's own column objects from slots 7, 8 and 9.
          // Indices above 23 reach default and then the inherited lookup.
          switch (columnIndex) {
          case 5: {
            BaseData value = connection.newIntData();
            value.setInt(cachedRow.sqlType);
            return value;
          }
          case 6: {
            BaseData value = connection.newStringData();
            value.setString(cachedRow.typeName);
            return value;
          }
          case 7: {
            BaseData value = connection.newIntData();
            value.setInt(cachedRow.precision);
            return value;
          }
          case 8:
          case 10:
          case 14:
          case 15:
          case 16:
          case 19:
          case 20:
          case 21:
          case 22:
          case 23: {
            BaseData value = connection.newStringData();
            value.setNull();
            return value;
          }
          case 9: {
            BaseData value = connection.newIntData();
            value.setInt(cachedRow.scale);
            return value;
          }
          case 11: {
            BaseData value = connection.newIntData();
            value.setInt(cachedRow.nullable);
            return value;
          }
          case 12:
            return columns[7].value;
          case 13:
            return columns[8].value;
          case 17:
            return columns[9].value;
          case 18: {
            BaseData value = connection.newStringData();
            // Only a nullable code of exactly 1 yields YES; every other value reports NO.
            if (cachedRow.nullable == 1) {
              value.setString("YES");
            } else {
              value.setString("NO");
            }
            return value;
          }
          default:
            break;
          }
        }
        break lookup;
      case 5:
        if (columnIndex == 1) {
          if (((GreenplumImplConnection) connection).supportsCatalogs) {
            BaseData value = connection.newStringData();
            value.setString(connection.getCatalog());
            return value;
          }
          break lookup;
        }
        // Columns 4 to 6 are null, 7 and 9 come from slots 3 and 2, and column 8 is the constant
        // 2. Column 2, column 3 and indices above 9 go to the inherited lookup.
        if (columnIndex >= 4) {
          switch (columnIndex) {
          case 4:
          case 5:
          case 6: {
            BaseData value = connection.newStringData();
            value.setNull();
            return value;
          }
          case 7:
            return columns[3].value;
          case 8: {
            BaseData value = connection.newIntData();
            value.setInt(2);
            return value;
          }
          case 9:
            return columns[2].value;
          default:
            break;
          }
        }
        break lookup;
      // Kind 6 handles nothing itself and goes straight to the shared layout after the switch.
      case 6:
        break;
      case 7:
        // This call passes the value from slot 4 as the third argument and fixes the nullability
        // argument at 1.
        if (cachedRow == null) {
          int tid = columns[2].value.getInt(rowData);
          int ntypmod = columns[3].value.getInt(rowData);
          int dimension = columns[4].value.getInt(rowData);
          cachedRow = ((GreenplumImplConnection) connection).describeType(tid, ntypmod, dimension, 1, -1);
        }
        // Column 1 is always 0 and column 8 always 1, while columns 5 and 6 both report precision.
        // Indices beyond 8 go to the inherited lookup.
        switch (columnIndex) {
        case 1: {
          BaseData value = connection.newIntData();
          value.setInt(0);
          return value;
        }
        case 2:
          return columns[1].value;
        case 3: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.sqlType);
          return value;
        }
        case 4: {
          BaseData value = connection.newStringData();
          value.setString(cachedRow.typeName);
          return value;
        }
        case 5: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.precision);
          return value;
        }
        case 6: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.precision);
          return value;
        }
        case 7: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.scale);
          return value;
        }
        case 8: {
          BaseData value = connection.newIntData();
          value.setInt(1);
          return value;
        }
        default:
          break lookup;
        }
      case 9:
      case 13:
      case 14:
      case 16:
        if (columnIndex == 1 && ((GreenplumImplConnection) connection).supportsCatalogs) {
          BaseData value = connection.newStringData();
          value.setString(connection.getCatalog());
          return value;
        }
        break lookup;
      case 10:
      case 11:
      case 12: {
        // By operator precedence this reads as (neither column 1 nor column 5) or no catalog
        // support. So only columns 1 and 5 get the catalog, and only when it is supported.
        if (columnIndex != 1 && columnIndex != 5 || !((GreenplumImplConnection) connection).supportsCatalogs) {
          break lookup;
        }
        BaseData value = connection.newStringData();
        value.setString(connection.getCatalog());
        return value;
      }
      case 15:
        // For kind 15 the catalog sits in column 2 rather than column 1.
        if (columnIndex == 2 && ((GreenplumImplConnection) connection).supportsCatalogs) {
          BaseData value = connection.newStringData();
          value.setString(connection.getCatalog());
          return value;
        }
        break lookup;
      case 23:
        if (columnIndex == 1) {
          if (((GreenplumImplConnection) connection).supportsCatalogs) {
            BaseData value = connection.newStringData();
            value.setString(connection.getCatalog());
            return value;
          }
          break lookup;
        }
        if (columnIndex == 5) {
          // Column 5 reports 2 when the type oid in slot 3 equals 1790 and 1 for any other oid.
          int typeOid = columns[3].value.getInt(rowData);
          BaseData value = connection.newIntData();
          if (typeOid == 1790) {
            value.setInt(2);
          } else {
            value.setInt(1);
          }
          return value;
        }
        if (columnIndex == 6) {
          return columns[2].value;
        }
        break lookup;
      case 24:
        // A missing catalog here does a plain break rather than break lookup. The shared block
        // then checks column 1 again, finds no support and defers to the inherited lookup.
        if (columnIndex == 1) {
          if (((GreenplumImplConnection) connection).supportsCatalogs) {
            BaseData value = connection.newStringData();
            value.setString(connection.getCatalog());
            return value;
          }
          break;
        }
        // Shift the trailing columns onto the layout handled below.
        if (columnIndex >= 14) {
          // For example, column 15 becomes 18, which the shared block answers with slot 6, and
          // column 14 becomes 17, which is null. Columns 6 to 13 keep their index, and 18 to 20
          // also keep theirs, so they land on the shared cases as they are.
          switch (columnIndex) {
          case 14:
            columnIndex = 17;
            break;
          case 15:
            columnIndex = 18;
            break;
          case 16:
            columnIndex = 19;
            break;
          case 17:
            columnIndex = 20;
            break;
          default:
            break;
          }
        }
        break;
      default:
        break lookup;
      }
      // This shared layout serves kinds 6 and 24. Column 1 is the catalog when supported, while
      // columns 2 to 5 and an unsupported catalog go to the inherited lookup. Columns 6 onward
      // derive from a descriptor keyed by the type oid in slot 5.
      if (columnIndex == 1) {
        if (((GreenplumImplConnection) connection).supportsCatalogs) {
          BaseData value = connection.newStringData();
          value.setString(connection.getCatalog());
          return value;
        }
      } else if (columnIndex >= 6) {
        // Only the oid comes from the row; modifier and length are passed as -1 and nullability as
        // 1.
        if (cachedRow == null) {
          int descrOid = columns[5].value.getInt(rowData);
          cachedRow = ((GreenplumImplConnection) connection).describeType(descrOid, -1, -1, 1, -1);
        }
        switch (columnIndex) {
        case 6: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.sqlType);
          return value;
        }
        case 7: {
          BaseData value = connection.newStringData();
          value.setString(cachedRow.typeName);
          return value;
        }
        // Columns 8 and 9 both report the descriptor's precision.
        case 8:
        case 9: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.precision);
          return value;
        }
        case 10: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.scale);
          return value;
        }
        case 11:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17: {
          BaseData value = connection.newStringData();
          value.setNull();
          return value;
        }
        case 12: {
          BaseData value = connection.newIntData();
          value.setInt(cachedRow.nullable);
          return value;
        }
        // Column 18 passes slot 6 through and column 20 passes slot 2. Indices above 20 fall back
        // to the inherited lookup.
        case 18:
          return columns[6].value;
        case 19: {
          BaseData value = connection.newStringData();
          if (cachedRow.nullable == 1) {
            value.setString("YES");
          } else {
            value.setString("NO");
          }
          return value;
        }
        case 20:
          return columns[2].value;
        default:
          break;
        }
      }
    }
    return super.getMetaValue(columnIndex, rowIndex);
  }

  @Override
  public boolean advanceRow(int numRows) throws SQLException {
    // Clearing first keeps a descriptor built for the previous row from answering lookups on the
    // new one. The descriptor is cleared even when the inherited move returns false or throws.
    cachedRow = null;
    return super.advanceRow(numRows);
  }

  /**
   * Type description derived from the current row; cleared whenever the row changes.
   */
  FieldDescriptor cachedRow;
}
