/*
 * Sends one statement to the server and reads its replies, either as a named prepared statement
 * driven through Parse, Describe, Bind, Execute and Sync messages or as a single simple Query.
 * prepare numbers the parameter markers and, except for type 3 statements, parses and describes at
 * once; execute writes Bind and Execute (parsing first when that has not completed) and leaves the
 * reply unread, so nextResult must follow and pull it through processResponse. processResponse
 * reads the replies for execute, nextResult and sendDescribe: it records parameter metadata,
 * result descriptors, update counts and out values, and reports progress in the shared state
 * field, where 1 means the reply is fully consumed. executeBatch sends all parameter sets or SQL
 * texts in one round trip and collects per-statement counts, while close drains a partly read
 * reply, deallocates a parsed server statement and frees LobValue parameter values.
 */
package com.seltera.jdbc.greenplum;

import com.seltera.greenplumutil.StringEscaper;
import com.seltera.jdbc.greenplum.wire.ConnectionInfo;
import com.seltera.jdbc.greenplum.wire.PacketWriter;
import com.seltera.jdbc.greenplum.wire.MessageReader;
import com.seltera.jdbc.greenplumbase.BinaryStreamParam;
import com.seltera.jdbc.greenplumbase.BatchException;
import com.seltera.jdbc.greenplumbase.ColumnInfo;
import com.seltera.jdbc.greenplumbase.ColumnList;
import com.seltera.jdbc.greenplumbase.ColumnMetadata;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ExtStatementInfo;
import com.seltera.jdbc.greenplumbase.LobValue;
import com.seltera.jdbc.greenplumbase.ParamValue;
import com.seltera.jdbc.greenplumbase.ParameterList;
import com.seltera.jdbc.greenplumbase.Query;
import com.seltera.jdbc.greenplumbase.ResponseHandler;
import com.seltera.jdbc.greenplumbase.DataValue;

import java.io.InputStream;
import java.sql.BatchUpdateException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

// Runs statements with the extended query messages (Parse, Bind, Describe,
// Execute, Sync) or, when not prepared, with a simple Query message.
public class ExtendedQuery extends ExtStatementInfo {
  private static String footprint = "$Revision: #21 $";
  private GreenplumImplConnection connection;
  /**
   * Taken from the connection at construction; its pipelineMode flag changes how BindComplete and
   * batch replies are read.
   */
  ConnectionInfo stream;
  /**
   * Created in init, so init must run before any method that writes or reads messages.
   */
  MessageReader protocol;
  /**
   * Server-side name, "PS" plus the connection's next id, reused by Parse, Describe, Bind and
   * DEALLOCATE.
   */
  public String statementName;
  /**
   * Set by prepare; chooses Bind and Execute over a simple Query in execute.
   */
  private boolean parsed;
  /**
   * Set only when a ParseComplete arrives for a prepared statement; gates the Parse in execute,
   * DEALLOCATE in close and the metadata lookup in describeProcedureParams.
   */
  private boolean parseComplete;
  /**
   * When true, the first parameter is the return value: it gets an empty marker and is left out of
   * the Parse type list and of the Bind values.
   */
  public boolean hasResultParam;
  /**
   * Procedure name used by describeProcedureParams for its metadata query and quoted in error
   * 7002.
   */
  public String queryText;
  /**
   * Reply progress: 0 after a send, 1 once the reply is fully read or failed, 2 when rows are left
   * to read, 3 after a CommandComplete with a count; nextResult returns it.
   */
  public int state;
  /**
   * Set once out values have been taken from the first data row, so later rows of the same execute
   * are skipped; execute clears it.
   */
  private boolean paramsSent;
  /**
   * Set while sending Parse for type 3 statements with a result or out parameter; makes a data row
   * feed out parameters and keeps BindComplete from ending processResponse. setQuery clears it.
   */
  private boolean binaryParams;
  private int updateCount;
  /**
   * Descriptors from the last RowDescription; they also hold the out values and the LOB values
   * freed by releaseLobs.
   */
  public FieldDescriptor parameters[];
  /**
   * Result-column format codes for Bind, two bytes per column with the code in the low byte; built
   * once from parameters and reused on later executes.
   */
  private byte paramFormats[];
  /**
   * Parameter format codes for Bind in the same two-byte layout, rebuilt only when the parameter
   * count changes.
   */
  private byte paramTypes[];
  /**
   * Counts of the last executeBatch; while non-null, nextResult reports 3 without reading, and
   * execute clears it.
   */
  private int batchCounts[];
  /**
   * Starts at -1 so the first writeParams call always builds paramTypes.
   */
  private int paramCount = -1;
  /**
   * One flag per procedure parameter, true for those already described; its length is the
   * parameter count describeProcedureParams matches against.
   */
  boolean columnDescribed[];

  /**
   * Starts in state 1 so nextResult reports no results until execute is called.
   */
  ExtendedQuery(GreenplumImplConnection connection) {
    this.connection = connection;
    stream = connection.protocol;
    state = 1;
  }

  @Override
  public void init(ConnectionState connectionState, ResponseHandler callback) {
    super.init(connectionState, callback);
    protocol = new MessageReader(stream, callback);
  }

  /**
   * Allocates fresh all-false flags and returns the array so the caller can mark parameters whose
   * metadata is already known.
   */
  final boolean[] allocColumnFlags(int length) {
    columnDescribed = new boolean[length];
    return columnDescribed;
  }

  /**
   * Sends Parse, a Describe of the statement and Sync in one packet, then reads replies up to
   * ReadyForQuery, filling pl's metadata from ParameterDescription and parameters from
   * RowDescription.
   */
  private final void sendDescribe(ParameterList pl) throws SQLException {
    PacketWriter writer = protocol.beginWrite('P');
    writer.writeCString(statementName);
    writer.writeCString(super.statement.getSql());
    int count = super.statement.getParamCount();
    int i = 0;
    // Only type 3 statements send explicit parameter types; all others send a type count of 0 and
    // leave every type to the server.
    if (super.statement.getType() == 3) {
      // The result parameter is left out of the type list, so with 4 markers only 3 types follow,
      // and the data row will carry out values.
      if (hasResultParam) {
        ++i;
        writer.writeShort(count - 1);
        binaryParams = true;
      } else
        writer.writeShort(count);
      ParameterList pl1 = (ParameterList) super.paramSets.get(0);
      for (; i < count; ++i)
      {
        boolean isNull = false;
        boolean isBinary = false;
        if (pl1.inParams[i] != null)
          isNull = true;
        if (pl1.outParams[i] != null) {
          isBinary = true;
          binaryParams = true;
        }
        // An out parameter with no in value is sent with the fixed type code 2278; every other
        // parameter sends its metadata type, a type inferred from its SQL type when the connection
        // allows it, or 0 to let the server choose.
        if (isBinary && !isNull)
          writer.writeInt(2278);
        else {
          ColumnMetadata cmd = pl1.getMetadata(i);
          int p_type = 0;
          if (cmd != null)
            p_type = cmd.typeOid;
          else if (connection.inferParamTypes)
            p_type = GreenplumImplConnection.getOidForSqlType(pl1.inParams[i].sqlType);
          writer.writeInt(p_type);
        }
      }
    } else
      writer.writeShort(0);
    // Describe with 'S' asks for the prepared statement's parameter and row descriptions; the
    // single Sync makes the server answer all three messages before ReadyForQuery.
    writer.nextMessage('D');
    writer.writeByte((byte) 'S');
    writer.writeCString(statementName);
    writer.nextMessage('S');
    protocol.beginRead();
    // Returns at ReadyForQuery after the Describe replies, or throws on an error reply.
    processResponse(pl);
  }

  // Names the statement and numbers its parameter markers; calls are not
  // parsed here.
  @Override
  public void prepare(ParameterList pl) throws SQLException {
    do {
      parsed = true;
      // Each prepare takes a new name, so re-preparing never reuses an earlier server statement.
      statementName = "PS" + connection.nextStatementId();
      int count = 0;
      if (hasResultParam) {
        super.statement.setParamMarker(0, "");
        ++count;
      }
      int paramCount = super.statement.getParamCount();
      // Markers are numbered from $1 in order: with a result parameter and 3 markers, the result
      // gets an empty marker and the others become $1 and $2.
      int j = 1;
      for (; count < paramCount; ++count) {
        super.statement.setParamMarker(count, "$" + j++);
      }
      // Type 3 statements skip the round trip here; since parseComplete stays false, execute sends
      // Parse with the first parameter set.
      if (super.statement.getType() == 3)
        break;
      sendDescribe(pl);
    } while (false);
  }

  @Override
  public void execute() throws SQLException {
    do {
      // also resets state
      state = 0;
      // invalidate batch list
      batchCounts = null;
      ParameterList pl = null;
      if (parsed) {
        if (!parseComplete)
        {
          // have not done anything yet
          pl = (ParameterList) super.paramSets.get(0);
          // The first parameter set is also where type 3 statements draw their Parse type codes
          // from.
          sendDescribe(pl);
        }
        state = 0;
        // Bind names the unnamed portal (empty string) and the prepared statement, followed by the
        // parameter formats and values from writeParams.
        PacketWriter writer = protocol.beginWrite('B');
        writer.writeNul();
        writer.writeCString(statementName);
        writeParams(writer, (ParameterList) super.paramSets.get(0));
        // Without a row description no result format codes are sent, so every column uses the
        // default format.
        if (parameters == null)
          writer.writeZeroShort(); // send short parameter_count = 0
        else {
          int paramCount = parameters.length;
          if (paramFormats == null) {
            // fill in the parameter format information
            paramFormats = new byte[paramCount << 1];
            // With 3 columns the array has 6 bytes and codes land at indexes 1, 3 and 5, so each
            // code becomes a two-byte value with a zero high byte.
            for (int i = 0; i < paramCount; ++i)
              paramFormats[(i << 1) + 1] = (byte) parameters[i].formatCode;
          }
          writer.writeShort(paramCount);
          writer.writeBytesRange(paramFormats, 0, paramFormats.length);
        }
        // Execute runs the unnamed portal with maxRows as its row limit; Sync ends the sequence so
        // the server closes with ReadyForQuery.
        writer.nextMessage('E');
        writer.writeNul();
        writer.writeInt(super.maxRows);
        writer.nextMessage('S');
      } else {
        // Non-prepared statements use a single simple Query message.
        String query = super.statement.getSql();
        protocol.beginWrite('Q').writeCString(query);
      }
      // Out values are taken afresh from the first data row of this execution; the reply itself is
      // left for nextResult to read.
      paramsSent = false;
      protocol.beginRead();
    } while (false);
  }

  @Override
  public int nextResult() throws SQLException {
    // Exhausted rows, any results or errors have already been processed
    if (state == 1)
      return 1;
    // Batching
    if (batchCounts == null) {
      ParameterList pl = null;
      if (super.paramSets != null)
        pl = (ParameterList) super.paramSets.get(0);
      processResponse(pl);
      if (state == 1)
        return 1;
      // The state processResponse stopped on is returned: 2 for rows, 3 for an update count.
      int result = state;
      // Check for another 'Z' message all on its own
      if (protocol.peekByte() == 'Z') {
        protocol.readMessageHeader();
        protocol.handleReadyForQuery();
        // Consuming the trailing ReadyForQuery here marks the reply finished, so the next call
        // returns 1 without reading.
        state = 1;
      }
      return result;
    }
    // After executeBatch the counts have already been read, so 3 is reported and getBatchCounts
    // supplies them.
    return 3;
  }

  @Override
  public ColumnList getResultColumns(ColumnList columns) throws SQLException {
    // Outside execute mode 0 the caller's list is returned unchanged; in mode 0 a new list of the
    // last row description's descriptors, or null when none arrived.
    if (super.executeMode != 0)
      return columns;
    if (parameters != null) {
      {
        ColumnList list = new ColumnList();
        for (int i = 0; i < parameters.length; i++) {
          list.add(parameters[i]);
        }
        return list;
      }
    }
    return null;
  }

  @Override
  public int getUpdateCount() throws SQLException {
    // Last count from a CommandComplete read by processResponse; executeBatch does not change it.
    return updateCount;
  }

  @Override
  public void close() throws SQLException {
    do {
      // A reply left at state 2 or 3 is drained before another command is sent.
      if ((state != 0) && (state != 1)) {
        protocol.drain();
      }
      // Only a statement whose Parse the server confirmed is deallocated; its name is quoted as an
      // identifier.
      if (parseComplete) {
        String query = "DEALLOCATE \"" + statementName + "\"";
        connection.executeSimple(query);
      }
      releaseLobs();
    } while (false);
  }

  public void releaseLobs() {
    if (parameters == null)
      return;
    int count = parameters.length;
    try {
      for (int i = 0; i < count; ++i) {
        if (parameters[i] != null) {
          final int valueType = parameters[i].value.getType();
          // Values of type 166 or 172 are freed as LobValue; an SQLException from any free ends
          // the loop and is dropped.
          if (valueType == 166 || valueType == 172)
            ((LobValue) parameters[i].value).free();
        }
      }
    } catch (SQLException sqle) {
    } // ignored
  }

  // Sends a cancel request over a separate connection.
  @Override
  public void cancel() throws SQLException {
    // A second ConnectionInfo carries the request and is closed in finally whether or not sending
    // succeeds.
    ConnectionInfo con2 = new ConnectionInfo(connection);
    try {
    MessageReader protocol2 = new MessageReader(con2, super.handler);
    // The message has no type byte; its body is the code 80877102 followed by the connection's
    // backendPid and backendKey.
    PacketWriter writer = protocol2.beginWrite('\0');
    writer.writeInt(80877102);
    writer.writeInt(connection.backendPid);
    writer.writeInt(connection.backendKey);
    protocol2.beginRead();
    // Makes processResponse turn the next RowDescription on the main stream into error 6078 with
    // state HY008 after draining the reply.
    protocol.expectRowDescription = true;
    } finally {
      con2.close();
    }
  }

  @Override
  public void stopExecution() throws SQLException {
    // Reads and discards the rest of the current reply.
    protocol.drain();
  }

  @Override
  public ColumnList getOutputColumns() throws SQLException {
    return null;
  }

  @Override
  public boolean supportsIndividualBatchCounts() {
    // Per-statement counts are reported only when multi-row insert is not used.
    if (useMultiRowInsert())
      return false;
    return true;
  }

  @Override
  public boolean useMultiRowInsert() {
    // Applies only to type 4 statements batched with at least 2 rows; a non-empty BatchMechanism
    // property decides case-insensitively, so "multirowinsert" gives true and any other value
    // false, while an unset or empty one defers to the connection default.
    if (super.statement.getType() != 4)
      return false;
    if (super.batchData.count() <= 1)
      return false;
    String batchMechanism = ((ConnectionState) super.owner).properties.getProperty("BatchMechanism");
    if (batchMechanism == null || batchMechanism.length() == 0) {
      if (connection.defaultMultiRowInsert)
        return true;
      return false;
    }
    if (batchMechanism.equalsIgnoreCase("MultiRowInsert"))
      return true;
    return false;
  }

  @Override
  public int getMaxParameterCount() {
    // Bind writes parameter counts as shorts, so 32767 is the most that fits.
    return Short.MAX_VALUE; // largest positive short
  }

  @Override
  public boolean isBatchSupported() {
    return true;
  }

  @Override
  public void executeBatch() throws SQLException, BatchUpdateException {
    MessageReader protocol = this.protocol;
    state = 0;
    // Read before sending; in pipeline mode a ParseComplete and a CommandComplete may precede the
    // batch counts.
    boolean useParseComplete = this.stream.pipelineMode;
    int batchSize;
    if (super.paramSets != null) {
      // Type 1 statements cannot be batched: error 6053 is thrown with an empty count array.
      if (super.statement.getType() == 1) {
        throw new BatchException(
            ((ConnectionState) connection).errorFactory.get(6053), new int[0]);
      }
      // PS extended query style
      batchSize = super.paramSets.size();
      // One packet holds a Bind and an Execute per parameter set and a single Sync, so the whole
      // batch is one round trip.
      PacketWriter writer = protocol.beginWrite('B');
      for (int i = 0; i < batchSize; i++) {
        writer.writeNul();
        writer.writeCString(statementName);
        writeParams(writer, (ParameterList) super.paramSets.get(i));
        writer.writeZeroShort(); // send short parameter_count = 0
        writer.nextMessage('E');
        writer.writeNul();
        // A row limit of 0 lets each Execute run to completion.
        writer.writeInt(0);
        if (i != batchSize - 1)
          writer.nextMessage('B');
      }
      writer.nextMessage('S');
    } else {
      // Without parameter sets, each batch entry's SQL is fetched in turn and joined with ';' into
      // one simple Query.
      batchSize = super.statement.getBatchSize();
      StringBuilder builder = connection.getSqlBuffer();
      for (int i = 0; i < batchSize; i++) {
        super.statement.nextBatch();
        String sql = super.statement.getSql();
        if (super.statement.getType() == 1) {
          throw new BatchException(
              ((ConnectionState) connection).errorFactory.get(6053), new int[0]);
        }
        // Appends the escaped text from escapeOffset up to the original text's length.
        builder.append(StringEscaper.escapeValue(sql),
            StringEscaper.escapeOffset(sql), sql.length());
        if (i != batchSize - 1)
          builder.append(';');
      }
      this.protocol.beginWrite('Q').writeCString(builder.toString());
    }
    this.protocol.beginRead();
    // In pipeline mode a ParseComplete followed by a CommandComplete may come
    // first
    if (useParseComplete && protocol.readMessageHeader() == '2' && protocol.readMessageHeader() == 'C') {
      // The leading count is read and dropped so it does not take the first slot of counts.
      protocol.readRowCount();
    }
    // counts is filled in reply order; CommandCompletes beyond batchSize are skipped.
    int counts[] = new int[batchSize];
    int i = 0;
    SQLException error = null;
    for (boolean done = false; !done;) {
      switch (protocol.readMessageHeader()) {
        default:
          break;
        case 'C':
          if (i < batchSize) {
            counts[i++] = protocol.readRowCount();
          } else
            protocol.skipMessageBody();
          break;
        case 'E':
          // The first error ends reading.
          error = this.protocol.readError();
          done = true;
          break;
        case 'N':
          this.protocol.handleNotice();
          break;
        case 'Z':
          protocol.handleReadyForQuery();
          done = true;
          break;
      }
    }
    if (error == null) {
      batchCounts = counts;
      return;
    }
    // On error batchCounts holds i zeros, one per statement completed before it: with 5 statements
    // and an error on the third, [0, 0].
    batchCounts = new int[i];
    throw new BatchUpdateException(error.getMessage()
        + " The entire batch operation was rolled back.", error.getSQLState(),
        error.getErrorCode(), batchCounts);
  }

  @Override
  public int[] getBatchCounts() throws SQLException {
    // Null before any batch and after execute clears it.
    return batchCounts;
  }

  // Creates objects for just describing the columns in a cursor.
  @Override
  public ColumnInfo createColumnInfo(int cursorType) throws SQLException {
    GreenplumColumnInfo ci;
    // Cursor type 1 gets the dynamic variant; both are attached to this query.
    if (cursorType == 1)
      ci = new GreenplumDynamicColumnInfo();
    else
      ci = new GreenplumColumnInfo();
    ci.attach(this);
    return ci;
  }

  // Creates objects for just describing the parameters in a prepared
  // statement.
  @Override
  public ColumnInfo createParameterInfo() throws SQLException {
    GreenplumColumnInfo ci = new GreenplumColumnInfo();
    ci.attach(this);
    return ci;
  }

  @Override
  public int getResultCount() {
    // Execute mode 0 reports no result count, any other mode reports 1.
    if (super.executeMode == 0)
      return 0;
    return 1;
  }

  @Override
  public String getStatusText() {
    return null;
  }

  // Returns the row where the only overload with at least count parameter
  // rows starts: 0 when there are no rows, -1 when none matches. A second
  // match is an error.
  final int findResultRow(ResultSet procs, int count) throws SQLException {
    // Counting first catches an empty set; beforeFirst then requires a scrollable result set.
    int count1 = 0;
    while (procs.next()) {
      ++count1;
    }
    if (count1 == 0)
      return 0;
    procs.beforeFirst();
    int location = -1;
    int prev_overload = -1;
    int overload = 0;
    int rowNumber = 0;
    int current = 1;
    int count2 = 0;
    int flags = 0;
    boolean pgStandardConformingStrings = true;
    // Rows form runs in which column 7 keeps rising; a run ends when column 7 does not rise or
    // rows run out, and its size is then compared with count.
    while (pgStandardConformingStrings) {
      pgStandardConformingStrings = procs.next();
      if (pgStandardConformingStrings) {
        ++rowNumber;
        overload = procs.getInt(7);
        flags = procs.getInt(6);
      }
      if ((overload > prev_overload) && pgStandardConformingStrings) {
        // A row whose column 6 is 1790 counts only when column 7 is 0; each run after the first
        // restarts count2 at 1 with its first row.
        if (flags == 1790) {
          if (overload == 0)
            ++count2;
        } else
          ++count2;
      } else {
        // With column 7 values 0,1,2,0,1 and count 3, the first run reaches 3 and at row 4
        // location becomes 1; the second run ends at 2, so 1 is returned.
        if (count2 >= count) {
          if (location != -1) {
            String params[] = {queryText};
            throw ((ConnectionState) connection).errorFactory.create(7002, params);
          }
          location = current;
        }
        count2 = 1;
        current = rowNumber;
      }
      prev_overload = overload;
    }
    return location;
  }

  // Looks up the procedure's parameters with a metadata query and stores the
  // description of each parameter not yet described.
  @Override
  public void describeProcedureParams(ParameterList params) throws SQLException {
    if (parseComplete)
      return;
    // Not if there isn't a procedure name
    if (queryText == null)
      return;
    do {
      ResultSet procs = null;
      Statement stmt = null;
      try {
        // A scroll-insensitive statement is needed because findResultRow rewinds with beforeFirst
        // and the loop below jumps with absolute.
        final String sql = MetadataQueries.buildProcedureColumnsQuery(this.connection, null, queryText, null);
        stmt = ((ConnectionState) this.connection).connection
            .createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        procs = stmt.executeQuery(sql);
        // columnDescribed must be allocated first; its length is the parameter count to match.
        final int row = findResultRow(procs, columnDescribed.length);
        // When no overload matches, no metadata is set.
        if (row < 0)
          break;
        boolean ok = procs.absolute(row);
        int paramCount = 0;
        for (int i = 0; i < columnDescribed.length; ++i) {
          int datatype = procs.getInt(6);
          // From the second parameter on, rows whose column 6 is 1790 are stepped over so each
          // parameter takes the next row of another type; the first row is used as is.
          if (i != 0) {
            while (true) {
              if (!ok || ((datatype != 1790)
                  || !(ok = procs.next())))
                break;
              datatype = procs.getInt(6);
            }
          }
          // A parameter already described keeps its metadata; its row is still consumed so later
          // parameters stay aligned.
          if (columnDescribed[i]) {
            ++paramCount;
            ok = procs.next();
            continue;
          }
          if (ok) {
            // Metadata comes from the connection's description of the type code, with nullable 0,
            // format 1, the stream's codec and column 5 as the column type.
            FieldDescriptor param_desc = this.connection.describeType(datatype, -1,
                -1, 1, -1);
            ColumnMetadata cmd = new ColumnMetadata();
            cmd.typeOid = datatype;
            cmd.sqlType = param_desc.sqlType;
            cmd.precision = param_desc.precision;
            cmd.scale = param_desc.scale;
            cmd.typeName = param_desc.typeName;
            cmd.nullable = 0;
            cmd.encoding = stream.getCodec();
            cmd.format = 1;
            cmd.columnType = procs.getInt(5);
            cmd.category = DataValue.valueTypeFor(cmd.sqlType);
            // paramCount advances with i, so parameter i's metadata goes to index i.
            params.setMetadata(paramCount++, cmd);
          } else
            break;
          ok = procs.next();
        }
      }
      finally {
        // Closed in finally so the metadata query's resources are released on every path.
        if (procs != null)
          procs.close();
        if (stmt != null)
          stmt.close();
      }
    } while (false);
  }

  @Override
  public void setQuery(Query sql) throws SQLException {
    // Clears binaryParams before the new query and then frees LOB values of the old descriptors.
    binaryParams = false;
    super.setQuery(sql);
    releaseLobs();
  }

  @Override
  public void release(ConnectionState conn) {
  }

  /**
   * Only attaches the column info to this query; no message is sent.
   */
  @Override
  public void describe(ColumnInfo ci) throws SQLException {
    ((GreenplumColumnInfo) ci).attach(this);
  }

  /**
   * Reads reply messages until one ends the current step: ReadyForQuery (state 1), a row
   * description outside a Parse (state 2), BindComplete with rows to follow (state 2), a
   * CommandComplete with a count (state 3), or an error, which is thrown; messages in between
   * update metadata, descriptors, notices and server settings.
   */
  public void processResponse(ParameterList pl) throws SQLException {
    MessageReader protocol = this.protocol;
    byte type = this.protocol.readMessageHeader();
    boolean parseReceived = false;
    while (true) {
      // break BLOCK goes straight to the next header; only DataRow falls out of the switch to the
      // row handling below.
      BLOCK: {
        switch (type) {
          case '1':
            parseReceived = true;
            // parseComplete is recorded only for prepared statements.
            if (parsed) {
              parseComplete = true;
            }
            break BLOCK;
          case '2':
            // Outside pipeline mode, when rows are described and out values are not expected,
            // BindComplete ends the step: an immediate error reply is read and thrown, else state
            // 2 is returned for the rows.
            if (!stream.pipelineMode && parameters != null && !binaryParams) {
              if (this.protocol.peekByte() == 'E') {
                this.protocol.readMessageHeader();
                state = 1;
                throw this.protocol.readError();
              }
              state = 2;
              return;
            }
            break BLOCK;
          case 'C':
            // Command Complete message gives update count
            updateCount = protocol.readRowCount();
            // A count of -1 is not reported; reading continues.
            if (updateCount == -1)
              break BLOCK;
            state = 3;
            return;
          case 'D':
            break;
          case 'E':
            state = 1;
            throw this.protocol.readError();
          case 'N':
            this.protocol.handleNotice();
            break BLOCK;
          case 'S': // ParameterStatus
            // Only the setting at index 2 of parameterNames is read: "on" or "off" sets
            // standardConformingStrings, any other value leaves it as it was.
            if (2 == this.protocol.findStringIndex(GreenplumImplConnection.parameterNames)) {
              String value = this.protocol.readString();
              if (value.equals("on")) {
                connection.standardConformingStrings = true;
                break BLOCK;
              }
              if (value.equals("off"))
                connection.standardConformingStrings = false;
              break BLOCK;
            }
            protocol.skipMessageBody();
            break BLOCK;
          case 'T':
            // After a ParseComplete in the same call, the description answers Describe and is only
            // stored.
            if (parseReceived) {
              parameters = protocol.readRowDescription(connection,
                  super.statement.getType() != 3);
              break BLOCK;
            }
            // A cancel is pending: the description is stored, the reply drained and error 6078
            // raised with state HY008.
            if (protocol.expectRowDescription) {
              parameters = protocol.readRowDescription(connection,
                  super.statement.getType() != 3);
              protocol.drain();
              throw ((ConnectionState) connection).errorFactory.createWithState(6078, "HY008");
            }
            // Otherwise rows follow: the descriptors are stored and state 2 returned.
            parameters = protocol.readRowDescription(connection, false);
            state = 2;
            return;
          case 't':
            // The reader gets pl and hasResultParam to fill pl's parameter metadata.
            protocol.readParameterDescription(connection, pl, hasResultParam);
            break BLOCK;
          case 'Z':
            protocol.handleReadyForQuery();
            state = 1;
            return;
          default:
            break BLOCK;
        }
        // Only the first data row of an execute with out parameters is decoded; each non-null out
        // value in order is pointed at the next column, so out values at positions 1 and 3 take
        // columns 0 and 1.
        if (binaryParams && super.paramSets != null && !paramsSent) {
          protocol.readDataRow(parameters); // values need their column type
          ParameterList pl2 = (ParameterList) super.paramSets.get(0);
          int count = pl2.getCount();
          int i = 0;
          for (int k = 0; k < count; ++k) {
            ParamValue pv = pl2.outParams[k];
            if (pv != null) {
              pv.setTarget(parameters[i++].value);
            }
          }
          paramsSent = true;
        } else {
          // Any other data row is skipped.
          protocol.skipMessageBody();
        }
      }
      type = protocol.readMessageHeader();
    }
  }

  /**
   * Writes the parameter part of a Bind, format count and codes, value count, then each value
   * encoded by its target type code, leaving out the result parameter.
   */
  private final void writeParams(PacketWriter writer, ParameterList pl)
      throws SQLException {
    // If we are calling a procedure using JDBCEscape, ignore the
    // return value
    int count = pl.getCount();
    int ignoreCount = hasResultParam ? 1 : 0;
    // With 4 parameters and a result parameter, paramCount is 3 and paramTypes holds 6 bytes;
    // codes come from formatForOid of each parameter's metadata, which must be present.
    if (paramCount != count - ignoreCount) {
      paramCount = count - ignoreCount;
      paramTypes = new byte[paramCount << 1];
      int i = 0;
      for (int k = ignoreCount; k < count; ++k) {
        ColumnMetadata cmd = pl.getMetadata(k);
        paramTypes[(i << 1) + 1] = GreenplumImplConnection
            .formatForOid(cmd.typeOid);
        ++i;
      }
    }
    writer.writeShort(paramCount);
    // server wants parameter format count
    if (paramCount > 0)
      writer.writeBytesRange(paramTypes, 0, paramTypes.length);
    writer.writeShort(paramCount); // server wants parameter count again

    for (int index = ignoreCount; index < count; ++index) {
      ParamValue param = pl.inParams[index];
      DataValue tv = null;
      if (param != null)
        tv = param.getValue();
      // A missing parameter or an SQL null value is written as null.
      if (tv == null || tv.isNull()) {
        writer.writeNullValue();
      } else {
        int typeFrom = tv.getType();
        int typeTo = pl.getMetadata(index).typeOid;
        // The encoding follows the parameter's metadata type code and, within it, the value's own
        // type: for code 16, value type 9 goes through writeBoolean while value type 2 goes as
        // ASCII text.
        switch (typeTo) {
          case 16:
            if (typeFrom != 9 && typeFrom != 1 && typeFrom != 3
                && typeFrom != 4 && typeFrom != 5 && typeFrom != 6
                && typeFrom != 7 && typeFrom != 8) {
              writer.writeAsciiString(tv.getString(-1,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            writer.writeBoolean(tv.getBoolean(((ConnectionState) connection).errorFactory));
            break;
          case 17:
            // A stream value whose BinaryStreamParam knows its length is streamed; a length of -1
            // means unknown, and the bytes are then read whole.
            if (typeFrom == 14) {
              InputStream stream = tv.getBinaryStream();
              long length = -1;
              if (stream instanceof BinaryStreamParam) {
                length = ((BinaryStreamParam) stream).getLength();
              }
              if (length == -1)
                writer.writeByteArray(tv.getBytes(
                    -1, ((ConnectionState) connection).errorFactory));
              else
                writer.writeStream(stream, length);
            } else
              writer.writeByteArray(tv.getBytes(
                  -1, ((ConnectionState) connection).errorFactory));
            break;
          case 20:
            writer.writeLongValue(tv.getLong(((ConnectionState) connection).errorFactory));
            break;
          case 21:
            writer.writeShortValue(tv.getShort(((ConnectionState) connection).errorFactory));
            break;
          case 23:
            writer.writeIntValue(tv.getInt(((ConnectionState) connection).errorFactory));
            break;
          case 700:
            writer.writeFloatValue(tv.getFloat(((ConnectionState) connection).errorFactory));
            break;
          case 701:
            writer.writeDoubleValue(tv.getDouble(((ConnectionState) connection).errorFactory));
            break;
          case 1082:
            // Date, time and timestamp codes pick the writer matching the value's type and fall
            // back to ASCII text.
            if (typeFrom == 11) {
              writer.writeDate(tv.getDate(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            if (typeFrom == 13) {
              writer.writeDateFields(tv.getTimestamp(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            writer.writeAsciiString(tv.getString(-1,
                ((ConnectionState) connection).errorFactory));
            break;
          case 1083:
          case 1266:
            if (typeFrom == 12) {
              writer.writeTime(tv.getTime(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            if (typeFrom == 13) {
              writer.writeTimeFields(tv.getTimestamp(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            writer.writeAsciiString(tv.getString(-1,
                ((ConnectionState) connection).errorFactory));
            break;
          case 1114:
          case 1184:
            if (typeFrom == 12) {
              writer.writeTimeAsTimestamp(tv.getTime(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            if (typeFrom == 11) {
              writer.writeDateText(tv.getDate(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            if (typeFrom == 13) {
              writer.writeTimestamp(tv.getTimestamp(-9999,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            writer.writeAsciiString(tv.getString(-1,
                ((ConnectionState) connection).errorFactory));
            break;
          case 1560:
          case 1562:
            // Byte values (types 2, 14 and 19) go as bit strings, type 9 as boolean text, anything
            // else as text.
            if (typeFrom != 2 && typeFrom != 14 && typeFrom != 19) {
              if (typeFrom == 9) {
                writer.writeBooleanText(tv.getBoolean(((ConnectionState) connection).errorFactory));
                break;
              }
              writer.writeAsciiString(tv.getString(-1,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            writer.writeBitString(tv.getBytes(
                -1, ((ConnectionState) connection).errorFactory));
            break;
          case 1700:
            if (typeFrom != 9 && typeFrom != 1 && typeFrom != 3
                && typeFrom != 4 && typeFrom != 5) {
              writer.writeAsciiString(tv.getString(-1,
                  ((ConnectionState) connection).errorFactory));
              break;
            }
            // Value types 9, 1, 3, 4 and 5 are sent as the text of their long value.
            writer.writeLongText(tv.getLong(((ConnectionState) connection).errorFactory));
            break;
          default:
            // Default to sending Strings
            writer.writeEncodedString(tv.getString(-1,
                ((ConnectionState) connection).errorFactory), this.stream.getCodec());
            break;
        }
      }
    }
  }

  @Override
  public String getStatementName() {
    return statementName;
  }

  @Override
  public void setStatementName(String label) {
    // Replaces the name used by later Bind, Describe and DEALLOCATE messages.
    this.statementName = label;
  }
}
