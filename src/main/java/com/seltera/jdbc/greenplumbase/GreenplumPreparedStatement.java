/*
 * Implements a JDBC prepared statement on top of BaseStatement2. Setters write values into one
 * shared ParameterList. addBatch queues that list in batchValues and swaps another list in for the
 * next row, and executeBatch runs the queue as a native batch, as one joined multi-row request, as
 * size-limited chunks, or one entry at a time. Single executions set execute mode 2 and run
 * through the base class, while the submitRequest override turns the current values into a
 * one-entry batch whenever no batch is running. describeParameters gets parameter metadata from
 * the server, or derives it by parsing the SQL with SqlTokenizer; most public methods take the
 * lock and reject calls when state is 4 or the protocol session is null or has status 1.
 */
package com.seltera.jdbc.greenplumbase;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import com.seltera.greenplumutil.OpenStreamList;
import com.seltera.greenplumutil.RuntimeInfo;

public class GreenplumPreparedStatement extends BaseStatement2 implements PreparedStatement
{
   private static String footprint = "$Revision: #27 $";
   /**
    * Queued parameter lists. Slots past batchCount are kept after execution and recycled by
    * addBatch, so size() can exceed batchCount and only the first batchCount items are live.
    */
   private OpenStreamList batchValues;
   /**
    * Number of live entries in batchValues. It is zeroed by completeRequest and by the finally
    * block of executeBatch, while the lists themselves stay in place.
    */
   private int batchCount = 0;
   /**
    * Reused list that submitRequest refills with the live entries on each request and hands to the
    * statement info as its batch parameters.
    */
   private OpenStreamList batchTypes;
   /**
    * The list every setter writes into. addBatch queues this object and then replaces it with
    * another list, so setters never write into an entry already queued.
    */
   ParameterList parameters;
   /**
    * Set by describeParameters after its first attempt, whether or not descriptors were found, so
    * the server is asked only once.
    */
   boolean parametersBound = false;
   /**
    * True only while executeBatch runs; submitRequest then sends the queued entries instead of
    * turning the current values into a one-entry batch.
    */
   private boolean batching = false;
   /**
    * Switches addBatch into replace mode: the current list becomes the only entry, in slot 0, and
    * batchCount becomes 1. Callers set it just around one addBatch call.
    */
   private boolean addingToBatch = false;
   /**
    * Returned by getUnwrapped in place of this statement when non-null.
    */
   DelegatingStatement wrapper;
   /**
    * Result set type, concurrency and holdability as passed to initialize; -1 until then.
    */
   int resultSetType = -1;
   int resultSetConcurrency = -1;
   int resultSetHoldability = -1;
   public boolean escapeProcessing = true;

   boolean needsReset;
   /**
    * Counts addBatch calls on bulk-load statements when licensedBulkLoad is set; compared with the
    * license row limit before each new row is queued.
    */
   public int batchedBytes = 0;

   /**
    * Text returned by getValuesClause for this statement, computed on the first chunked batch and
    * appended once per extra row of every multi-row text built afterwards.
    */
   private String cachedSql = null;
   /**
    * Parameter count of the multi-row text last built by executeChunkedBatch. A chunk needing a
    * different count triggers a rebuild; an equal count reuses cachedColumnNames and cachedQuery,
    * also across later executeBatch calls.
    */
   private int lastBatchSize = 0;
   /**
    * Statement handle prepared for the last rebuilt chunk text; released and replaced on the next
    * rebuild.
    */
   private String cachedQuery = null;
   /**
    * Multi-row statement text from the last rebuild in executeChunkedBatch, parsed again for every
    * chunk of the same size.
    */
   private String cachedColumnNames = null;

   /**
    * Leaves the statement unset: batchValues stays null until initialize runs, so initialize must
    * be called before batching or executing.
    */
   public GreenplumPreparedStatement()
   {
   }


   // The names this class uses for members of BaseStatement2.
   final void checkSql( String sql ) throws SQLException
   {
      validateSql( sql );
   }


   final void setSql( String sql ) throws SQLException
   {
      prepareSql( sql );
   }


   final void clearResults( boolean resetPhases ) throws SQLException
   {
      resetState( resetPhases );
   }


   final int[] collectUpdateCounts( int expected ) throws SQLException
   {
      return collectBatchCounts( expected );
   }


   final void describeResults() throws SQLException
   {
      ensureResultSet();
   }


   final void executeRequest() throws SQLException
   {
      sendAndWait();
   }


   /**
    * Returns whatever handleSqlError returns; the batch paths in this class ignore that value and
    * rethrow the original exception themselves.
    */
   final boolean handleException( SQLException e ) throws SQLException
   {
      return handleSqlError( e );
   }


   /** 1 runs the attached parameter sets as a batch, 2 executes once with the current parameters. */
   final void setExecuteMode( int mode )
   {
      ((ExtStatementInfo)super.statementInfo).executeMode = mode;
   }


   /**
    * Raw base-class state; the guards in this class reject calls when it equals 4.
    */
   public final int getState()
   {
      return super.state;
   }


   /** The key the connection's open statements know this statement by. */
   public final String getStatementKey()
   {
      return getCsKey();
   }


   /**
    * Readies the statement for a bulk load: the parameters are described once, so that every
    * row binds with the types of the target columns.
    */
   public void prepareForBulkLoad() throws SQLException
   {
      synchronized (lock)
      {
         validateState();
         describeParameters();
      }
   }


   /**
    * Executes the current parameters as a batch of one row.
    */
   public int[] executeSingleRow() throws SQLException
   {
      synchronized (lock)
      {
         // In replace mode addBatch puts the current list alone in slot 0, so rows queued earlier
         // with addBatch are not part of this execution.
         addingToBatch = true;
         try
         {
            addBatch();
         }
         finally
         {
            // Cleared in finally so an exception from addBatch cannot leave later addBatch calls
            // in replace mode.
            addingToBatch = false;
         }
         // Runs the full executeBatch path, so the result holds one entry for the single row and
         // batchCount is zero afterwards.
         return executeBatch();
      }
   }


   public GreenplumPreparedStatement( BaseConnection conn, String sql, int type, int conc, int holdability, boolean escapable,
                                ResultColumn cd, String[] cnames )
         throws SQLException
   {
      // Same setup as calling initialize after the no-argument constructor.
      initialize( conn, sql, type, conc, holdability, escapable, cd, cnames );
   }


   /**
    * True for the four national character types; setObject uses it to send a foreign Clob through
    * setNCharacterStream rather than setCharacterStream.
    */
   static public boolean isNationalCharType( int t )
   {
      switch (t)
      {
         case Types.LONGNVARCHAR:
         case Types.NCHAR:
         case Types.NVARCHAR:
         case Types.NCLOB:
            return true;
         default:
            return false;
      }
   }


   /**
    * Order matters here: the base class first sets up the connection and statementInfo, then the
    * ExtStatementInfo fields are filled, then the SQL is checked and prepared, and only after that
    * is batchValues created and the fetch and cursor modes derived from the base cursor settings.
    */
   public void initialize( BaseConnection conn, String sql, int type, int conc, int holdability, boolean escapable,
                         ResultColumn cd, String[] cnames )
         throws SQLException
   {
      super.initialize( conn, type, conc, holdability, escapable );

      ((ExtStatementInfo)super.statementInfo).preparedStatement = this;
      ((ExtStatementInfo)super.statementInfo).scrollable = escapable;
      resultSetType = type;
      resultSetConcurrency = conc;
      resultSetHoldability = holdability;
      ((ExtStatementInfo)super.statementInfo).currentRow = cd;
      ((ExtStatementInfo)super.statementInfo).columnNames = cnames;
      ((ExtStatementInfo)super.statementInfo).sessionSettings = conn.sessionSettings;

      // checkSql runs before setSql so SQL that fails validation is never prepared; if either call
      // throws, batchValues is never created.
      checkSql( sql );

      setSql( sql );
      batchValues = new OpenStreamList();
      // cursorType 1 gives fetchMode 1007; any other value gives 1008.
      if (super.cursorType == 1)
      {
         super.fetchMode = 1007;
      }
      else
      {
         super.fetchMode = 1008;
      }

      // cursorConcurrency 1 gives cursorMode 1003, 2 or 3 give 1004, and every other value gives
      // 1005; for example 0 falls into the middle branch and gets 1005.
      if (super.cursorConcurrency == 1)
      {
         super.cursorMode = 1003;
      }
      else if (super.cursorConcurrency != 3 && super.cursorConcurrency != 2)
      {
         super.cursorMode = 1005;
      }
      else
      {
         super.cursorMode = 1004;
      }
      needsReset = false;
   }

   /**
    * Maps SQL type codes passed by the client for runtimes at JDBC version 1.6 or later.
    * @param sqlType SQL type requested by client
    * @return SQL type to bind
    */
   protected int mapSqlType(int sqlType)
   {
      // Runtimes below JDBC version 1.6 get the code back unchanged. From 1.6 on, -8 becomes -15
      // and -10 becomes 2011, and every other code passes through; so on a 1.8 runtime setNull(1,
      // -8) binds type -15, while on 1.5 it binds -8. setNull and the typed setObject calls route
      // their type through here.
      double ver = RuntimeInfo.getJdbcVersion();
      if (ver < 1.6) {
         return sqlType;
      }
      if (sqlType == -8) {
         return -15;
      } else if (sqlType == -10) {
         return 2011;
      } else {
         return sqlType;
      }
   }

   public int getResultSetType2()
   {
      return resultSetType;
   }

   public int getResultSetConcurrency2()
   {
      return resultSetConcurrency;
   }

   public boolean isScrollable()
   {
      return ((ExtStatementInfo)super.statementInfo).scrollable;
   }


   public String[] getColumnNames()
   {
      return ((ExtStatementInfo)super.statementInfo).columnNames;
   }

   public int getBatchCount()
   {
      return batchCount;
   }


   @Override
   final void prepareForExecution( Query query, boolean scrollable )
         throws SQLException
   {
      // Discards earlier results before the new query is installed, passing false for resetPhases.
      clearResults( false );
      super.statementInfo.setQuery( query );
      // The list is created only on the first call, sized by the query's parameter count; later
      // calls keep the existing list and the values already bound in it.
      if (parameters == null)
      {
         parameters = new ParameterList( ((ExtStatementInfo)super.statementInfo).query.getParameterCount(), messages,
                                         super.connection );
      }
      super.statementInfo.setParameters( parameters );
      // Mode 2 means one execution with the current values; the batch paths switch to mode 1.
      setExecuteMode( 2 );
   }


   final PreparedStatement getUnwrapped()
   {
      if (wrapper != null)
      {
         return wrapper;
      }
      return this;
   }


   /**
    * Close this statement.
    *
    * @throws SQLException An error occurred during the close
    */
   @Override
   public void close() throws SQLException
   {
      // Runs under the lock so no setter or execution interleaves with the teardown.
      synchronized (lock)
      {
         // Values are cleared unless state is already 4; the references are then dropped in any
         // case before the base class closes.
         if (super.state != 4)
         {
            clearParameters();
         }
         parameters = null;
         batchTypes = null;
         batchValues = null;

         super.close();
      }
   }


   public ResultSet executeQuery() throws SQLException
   {
      synchronized (lock)
      {
         // Same guard as the other execute methods and setters: state 4, a missing protocol
         // session or a session with status 1 all raise error 6009 before anything is sent.
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         setExecuteMode( 2 );
         return super.executeQueryRequest();
      }
   }


   /**
    * Binds the current parameters as a single batch entry when no batch is
    * running, validates all entries and hands them to the request.
    */
   @Override
   void submitRequest() throws SQLException
   {
      // Outside executeBatch the current values are installed as the single entry in slot 0 with
      // batchCount 1, so single executions travel the same batch-parameter path as batches.
      if (!batching)
      {
         addingToBatch = true;
         addBatch();
         addingToBatch = false;
      }
      // All live entries are checked first, so a row with a missing value fails before anything
      // reaches the server.
      validateBatchParameters();
      // batchTypes is allocated once with room for the current batch and cleared on later calls
      // rather than reallocated.
      if (batchTypes == null)
      {
         batchTypes = new OpenStreamList( batchCount );
      }
      else
      {
         batchTypes.clear();
      }
      // Only the first batchCount entries are copied, because stale slots can sit after them in
      // batchValues.
      for (int i = 0; i < batchCount; i++)
      {
         batchTypes.append( batchValues.item( i ) );
      }
      super.statementInfo.setBatchParameters( batchTypes );
      super.submitRequest();
   }


   @Override
   final void completeRequest( boolean scrollable ) throws SQLException
   {
      // batchCount is zeroed only after the base class finishes, so the entries stay live for the
      // whole request; the lists remain for reuse.
      super.completeRequest( scrollable );
      resetBatchCount();
   }


   @Override
   public ResultSet executeQuery( String sql ) throws SQLException
   {
      // SQL text cannot replace the prepared statement's SQL; error 6011 names the rejected
      // method.
      String[] idarg = { "executeQuery(String sql)" };
      throw messages.createException( 6011, idarg );
   }


   /**
    * Validate that all parameters have a good value.
    *
    * @throws SQLException Some parameters are missing values
    */
   private final void validateBatchParameters() throws SQLException
   {
      // Stops at the first incomplete entry; the entries before it have already passed.
      for (int i = 0; i < batchCount; i++)
      {
         checkParameterSet( (ParameterList)batchValues.item( i ) );
      }
   }


   /**
    * Check a given ParameterList for missing values.
    *
    * @param parameterList Parameters to check
    * @throws SQLException Not all parameters have values
    */
   private final void checkParameterSet( ParameterList parameterList )
         throws SQLException
   {
      // A null list counts as incomplete; either case raises 6010 with SQLSTATE 07009.
      if (parameterList != null && parameterList.isComplete())
      {
         return;
      }
      throw messages.createException( 6010, "07009" );
   }


   public int executeUpdate() throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         setExecuteMode( 2 );
         return super.executeUpdateRequest();
      }
   }


   @Override
   public int executeUpdate( String sql ) throws SQLException
   {
      String[] idarg = { "executeUpdate(String sql)" };
      throw messages.createException( 6011, idarg );
   }


   @Override
   public int executeUpdate( String sql, int autoGeneratedKeys ) throws SQLException
   {
      String[] idarg = { "executeUpdate(String sql, int autoGeneratedKeys)" };
      throw messages.createException( 6011, idarg );
   }


   /**
    * Called by bindParameter for each typed bind. NULL, JAVA_OBJECT, DISTINCT and REF always raise
    * 6022 with HY004; STRUCT and ARRAY raise it only when the protocol session lacks support; all
    * other codes pass, including the -1 used for Unicode streams.
    */
   final void checkCursorOption( int sqlType ) throws SQLException
   {
      switch (sqlType)
      {
         case Types.NULL:
         case Types.JAVA_OBJECT:
         case Types.DISTINCT:
         case Types.REF:
            throw messages.createException( 6022, "HY004" );
         case Types.STRUCT:
            if (super.connection.protocolSession.supportsStructs())
            {
               return;
            }
            throw messages.createException( 6022, "HY004" );
         case Types.ARRAY:
            if (super.connection.protocolSession.supportsArrays())
            {
               return;
            }
            throw messages.createException( 6022, "HY004" );
         default:
            return;
      }
   }


   @Override
   protected final boolean requiresBatchEmulation()
   {
      // Bulk-load batching replaces emulation only when the session supports it and the connection
      // has bulk load enabled; otherwise the base class decides.
      if ((super.connection.protocolSession.supportsBulkLoadBatch()) && (super.connection.isBulkLoadEnabled()))
      {
         return false;
      }
      return super.requiresBatchEmulation();
   }

   @Override
   public int[] executeBatch() throws SQLException
   {
      // retcnt stays null if no path sets it, and that case becomes error 6090 after the lock is
      // released.
      int[] retcnt = null;

      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         // An empty batch returns a zero-length array without touching the server or changing any
         // flag.
         if (batchCount == 0)
         {
            return new int[0];
         }

         try
         {
            // Setting batching makes submitRequest send the queued entries; it is reset in
            // finally.
            batching = true;
            transition( 1 );
            // Native batching needs both statement-info support and no emulation requirement;
            // every other case goes to executeBatchValues, which may chunk.
            if ((super.statementInfo.supportsNativeBatch()))
            {
               if (!requiresBatchEmulation())
               {
                  // Mode 1 tells the request to use the batch parameter set; nativeBatchActive is
                  // cleared again in finally.
                  setExecuteMode( 1 );
                  super.nativeBatchActive = true;

                  try
                  {
                     executeRequest();
                  }
                  catch (SQLException e)
                  {
                     // A recoverable error gets one recovery and one retry; if the retry fails,
                     // its exception goes to the outer catch without passing through
                     // handleException.
                     if (super.connection.isRecoverable( e ) == true)
                     {
                        super.connection.recover( this );
                        executeRequest();
                     }
                     else
                     {
                        // Non-recoverable errors go to handleException first, then the original
                        // exception is rethrown to the outer catch.
                        handleException( e );
                        throw e;
                     }
                  }
                  retcnt = super.statementInfo.getUpdateCounts();
               }
               else
               {
                  retcnt = executeBatchValues( batchValues );
               }
            }
            else
            {
               retcnt = executeBatchValues( batchValues );
            }
         }
         catch (SQLException e)
         {
            // BatchUpdateException and its subclasses pass through as they are; any other
            // SQLException becomes a BatchException with an empty count array.
            if (e instanceof BatchUpdateException)
            {
               throw e;
            }
            throw new BatchException( e, new int[0] );
         }
         finally
         {
            // Runs on success and failure alike, so a failed batch is not sent again by the next
            // executeBatch and the statement leaves batch mode.
            resetBatchCount();
            batching = false;
            super.nativeBatchActive = false;
         }
      }
      // Reached only when no exception occurred but no counts were produced.
      if (retcnt == null)
      {
         throw new BatchException( messages.createException( 6090 ), new int[0] );
      }
      return retcnt;
   }

   @Override
   final boolean isBatching()
   {
      return batching;
   }

   @Override
   protected final int[] executeBatchValues( OpenStreamList p )
            throws SQLException {
      // Chunked execution is used whenever the statement info supports it; otherwise the base
      // class chooses among its own batch strategies.
      if (super.statementInfo.supportsChunkedBatch()) {
         return executeChunkedBatch();
      }  else  {
         return super.executeBatchValues( p );
      }
   }

   /**
    * Joins the statement text of every batch entry into one request and
    * binds the parameters of all entries to it.
    *
    * @return int[]
    * @throws SQLException An error occurred during execution
    */
   @Override
   protected final int[] executeMultiRowBatch() throws SQLException
   {

      // The current list and SQL are saved so the finally block can put the statement back after
      // the joined request replaces its query.
      ParameterList localParameters = parameters;

      String localSql;

      localSql = ((ExtStatementInfo)super.statementInfo).query.getSql();


      // All rows go into one flat list of nParams * nRows slots. With 3 parameters and 4 rows
      // there are 12 slots, and row 2, parameter 1 lands at 2 * 3 + 1 = 7.
      int nParams = ((ExtStatementInfo)super.statementInfo).query.getParameterCount();
      int nRows = batchCount;

      int total = nParams * nRows;

      ParameterList newPl = new ParameterList( total, messages,
                                               super.connection );

      StringBuilder sb = new StringBuilder();
      int idx;
      for (int row = 0; row < nRows; row++)
      {
         ParameterList tmpPl = (ParameterList)batchValues.item( row );
         for (int i = 1; i <= tmpPl.getParameterCount(); i++)
         {

            // A missing value aborts with 6010 and SQLSTATE 07009 before any request is built.
            ParameterValue p = tmpPl.get( i, 1 );
            if (p == null)
            {
               throw messages.createException( 6010, "07009" );
            }
            idx = (row * tmpPl.getParameterCount()) + i;

            newPl.set( idx, 1, p );
         }

         // The statement text is repeated once per row with the statement separator between
         // copies, so 4 rows give 4 copies and 3 separators.
         if (row != 0)
         {
            sb.append( super.statementInfo.getStatementSeparator() );
         }
         sb.append( ((ExtStatementInfo)super.statementInfo).query.getSql() );

      }
      try
      {
         // The flat list is the only entry of the batch parameter set, so the joined text binds
         // all rows in one request.
         OpenStreamList sl = new OpenStreamList();
         sl.append( newPl );
         setExecuteMode( 1 );
         super.statementInfo.setBatchParameters( sl );
         String q = sb.toString();

         // The joined text is tokenized and parsed with the session's query options, then
         // installed as the statement's query.
         Query query = new Query( q, super.statementInfo.tokenize( q ),
                 ((ConnectionState)super.connection.protocolSession).queryOptions,
                 super.connection.getParsedSql(), messages );
         super.statementInfo.setQuery( query );
         // Submit, send and complete run in that order; after a recoverable error the connection
         // recovers and the request is sent and completed again without a new submit.
         try {
            super.submitRequest();
            super.statementInfo.sendRequest();
            super.completeRequest( true );
         } catch (SQLException e)
         {
            if (super.connection.isRecoverable( e ) == true)
            {
               super.connection.recover( this );
               super.statementInfo.sendRequest();
               super.completeRequest( true );
            }
            else
            {
               handleException( e );
               throw e;
            }
         }
         // Counts are collected for batchCount rows even though only one request was sent.
         return collectUpdateCounts( batchCount );
      }
      finally
      {
         // Runs even on failure: the original SQL is prepared again and the saved list restored,
         // so the statement can be executed normally afterwards.
         setSql( localSql );
         setExecuteMode( 1 );
         parameters = localParameters;
      }

   }


   /**
    * Executes the batch in chunks of rows; each chunk is sent as one
    * multi-row statement whose text is rebuilt only when the chunk size changes.
    *
    * @return int[]
    * @throws SQLException An error occurred during execution
    */
   protected final int[] executeChunkedBatch()
         throws SQLException
   {

      // Save the original batch statement
      ParameterList localParameters = parameters;
      // The original query and its text are kept for the finally block, which parses the text
      // again and reinstalls it.
      Query localQuery = ((ExtStatementInfo)super.statementInfo).query;
      String localSql = localQuery.getSql();
      // Computed once per statement and then reused by every later chunked batch.
      if (cachedSql == null)
      {
         cachedSql = new Query( localSql, super.statementInfo.tokenize( localSql ),
                               ((ConnectionState)super.connection.protocolSession).queryOptions,
                               super.connection.getParsedSql(), messages ).getValuesClause();
      }


      // The current statement handle is restored in finally, since each chunk installs its own
      // handle.
      String savedCols = super.statementInfo.getStatementHandle();
      // Rows per chunk are nParams from getMaxParameters divided by the parameters per row. With
      // 1000 and 3 columns, nRows is 333, so 700 entries run as chunks of 333, 333 and 34.
      int nParams = super.statementInfo.getMaxParameters();
      int numProc = batchCount;
      // retval has one element per entry, but only retval[0] is written: each chunk's first count
      // is added into it.
      int[] retval = new int[numProc];
      int nColumns = localQuery.getParameterCount();
      int nRows = nParams / nColumns;
      StringBuilder sb = new StringBuilder();

      ParameterList newPl = null;
      int current = 0;
      Query query;


      try
      {
         for (int i = 0; i < batchCount; i += current)
         {
            // The last chunk takes whatever remains; every other chunk is exactly nRows entries.
            current = batchCount - i < nRows ? batchCount - i : nRows;
            int localParams = current * nColumns;
            OpenStreamList sl;
            ParameterValue p;
            ParameterDescriptor m;
            // In the example above the first chunk needs 999 parameters and rebuilds unless 999
            // was the last size built, the second reuses that text, and the third needs 102 and
            // rebuilds.
            boolean requiresRebuild = (localParams != lastBatchSize);
            // A fresh flat list per chunk; values and descriptors are both carried over, so the
            // multi-row statement binds with each row's metadata.
            newPl = new ParameterList( localParams, messages,
                                       super.connection );
            if (requiresRebuild)
            {
               sb.setLength( 0 );
            }
            for (int row = 0; row < current; row++)
            {
               ParameterList tmpPl = (ParameterList)batchValues.item( row + i );
               for (int j = 1; j <= tmpPl.getParameterCount(); j++)
               {
                  p = tmpPl.get( j, 1 );
                  m = tmpPl.getDescriptor( j - 1 );
                  if (p == null)
                  {
                     throw messages.createException( 6010, "07009" );
                  }

                  // Row r, parameter j goes to 1-based slot r * count + j, and its descriptor to
                  // the same slot's 0-based index.
                  newPl.set( row * tmpPl.getParameterCount() + j, 1, p );
                  newPl.setDescriptor( (row * tmpPl.getParameterCount() + j) - 1, m );
               }
               if (requiresRebuild)
               {
                  // The first row contributes the full statement text and each further row a comma
                  // plus cachedSql, so three rows give the text followed by two comma-prefixed
                  // clauses.
                  if (row != 0)
                  {
                     sb.append( ',' );

                     sb.append( cachedSql );
                  }
                  else
                  {
                     sb.append( localSql );
                  }
               }
            }

            if (requiresRebuild)
            {
               lastBatchSize = localParams;
               cachedColumnNames = sb.toString();
            }
            // As in executeMultiRowBatch, the flat list is the single batch entry in mode 1.
            sl = new OpenStreamList();
            sl.append( newPl );
            setExecuteMode( 1 );
            super.statementInfo.setBatchParameters( sl );
            // Built from cachedColumnNames whether it was rebuilt for this chunk or kept from an
            // earlier one.
            query = new Query( cachedColumnNames, super.statementInfo.tokenize( cachedColumnNames ),
                    ((ConnectionState)super.connection.protocolSession).queryOptions,
                    super.connection.getParsedSql(), messages );
            super.statementInfo.setQuery( query );
            super.submitRequest();
            // On a rebuild the previously cached handle is made current and released, the new list
            // is bound, and the resulting handle is cached; otherwise the cached handle is made
            // current so the text prepared earlier is reused.
            if (requiresRebuild)
            {
               if (cachedQuery != null)
               {
                  super.statementInfo.setStatementHandle( cachedQuery );
                  super.statementInfo.releaseStatementHandle();
               }
               super.statementInfo.setParameters( newPl );
               cachedQuery = super.statementInfo.getStatementHandle();
            }
            else
            {
               super.statementInfo.setStatementHandle( cachedQuery );

            }
            super.statementInfo.sendRequest();
            super.completeRequest( true );
            // Counts are collected for the chunk's rows and only the first is kept. If the chunks
            // reported 333, 333 and 34 there, retval[0] ends as 700.
            int[] retcnt = collectUpdateCounts( current );
            retval[0] += retcnt[0];
         }

      }
      finally
      {
         // Always reinstalls the original query, statement handle, mode and list, even when a
         // chunk fails; the cached chunk text and handle stay for the next batch.
         query = new Query( localSql, super.statementInfo.tokenize( localSql ),
                            ((ConnectionState)super.connection.protocolSession).queryOptions,
                            super.connection.getParsedSql(), messages );
         super.statementInfo.setQuery( query );
         super.statementInfo.setStatementHandle( savedCols );
         setExecuteMode( 1 );
         parameters = localParameters;
      }


      return retval;

   }


   /**
    * Executes each batch entry as a separate request.
    *
    * @return int[]
    * @throws SQLException An error occurred during execution
    */
   @Override
   protected final int[] executeBatchOneByOne()
         throws SQLException
   {
      // Sized and counted before the loop, because the replace-mode addBatch below sets batchCount
      // to 1.
      int[] retcnt = new int[this.batchCount];
      // batchValues is swapped for an empty list so the per-entry addBatch writes into a scratch
      // list instead of overwriting queued entries; the original is put back on both success and
      // failure.
      OpenStreamList save = this.batchValues;
      this.batchValues = new OpenStreamList();
      ParameterList saveParams = this.parameters;
      int realBatch = this.batchCount;

      for (int i = 0; i < realBatch; i++)
      {
         try
         {
            // Each queued entry in turn becomes the current list and the sole batch entry, then is
            // sent as its own request.
            this.parameters = (ParameterList)save.item( i );
            this.addingToBatch = true;

            addBatch();
            addingToBatch = false;
            setExecuteMode( 1 );
            try
            {
               executeRequest();
            }
            catch (SQLException e)
            {
               if (super.connection.isRecoverable( e ) == true)
               {
                  super.connection.recover( this );
                  executeRequest();
               }
               else
               {
                  handleException( e );
                  throw e;
               }
            }
            // workState 0 records -2 (Statement.SUCCESS_NO_INFO), 1 records 0, and 3 records the
            // update count; 2 means the entry produced a result set and fails the batch; other
            // states leave 0.
            switch (workState)
            {
               case 0:
                  retcnt[i] = -2;
                  break;
               case 1:
                  retcnt[i] = 0;
                  break;
               case 2:
                  // A result set is not allowed in a batch
                  throw messages.createException( 6053 );
               case 3:
                  retcnt[i] = super.statementInfo.getUpdateCount();
                  break;
               default:
                  break;
            }
         }
         catch (SQLException sqlE)
         {
            // The partial result holds counts only for the entries before the failing one; a
            // failure at i = 2 gives a two-element array.
            int[] partRet = new int[i];
            for (int j = 0; j < i; j++)
            {
               partRet[j] = retcnt[j];
            }

            this.batchValues = save;
            throw new BatchException( sqlE, partRet );
         }
         finally
         {
            // The saved current list is restored after every entry, so setters after the batch
            // write into the list they wrote into before.
            this.parameters = saveParams;
         }

      }
      this.batchValues = save;

      return retcnt;
   }


   // **************************************************
   //
   // The following methods, setXXX(parameterIndex,  ...) set a parameter
   // value.  The parameterIndex is the ? = placeholder,
   // 1-based.
   //
   // **************************************************

   public void setNull( int parameterIndex, int sqlType )
         throws SQLException
   {
      // NULL and OTHER bind a CHAR null with internal type 10; any other code uses the internal
      // type DataValue maps it to, so setNull(1, Types.INTEGER) binds a null with SQL type
      // INTEGER.
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         int type = mapSqlType( sqlType );
         if (type != Types.NULL && type != Types.OTHER)
         {
            bindParameter( parameterIndex, null, DataValue.internalTypeFor( type ), type, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 10, Types.CHAR, -1 );
         }
      }
   }


   public void setBoolean( int parameterIndex, boolean x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         // The primitive setters write the slot directly instead of going through bindParameter,
         // so checkCursorOption is not called for them.
         ParameterValue p = parameters.get( parameterIndex );
         // typesChanged is raised only when the slot's SQL type actually changes, so binding the
         // same type row after row leaves the flag as it was.
         if (p.sqlType != Types.BIT)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.BIT;
      }
   }


   public void setByte( int parameterIndex, byte x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.TINYINT)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.TINYINT;
      }
   }


   public void setShort( int parameterIndex, short x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.SMALLINT)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.SMALLINT;
      }
   }


   public void setInt( int parameterIndex, int x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.INTEGER)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.INTEGER;
      }
   }


   public void setLong( int parameterIndex, long x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.BIGINT)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.BIGINT;
      }
   }


   public void setFloat( int parameterIndex, float x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.REAL)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.REAL;
      }
   }


   public void setDouble( int parameterIndex, double x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.DOUBLE)
         {
            parameters.typesChanged = true;
         }
         p.setValue( x );
         p.sqlType = Types.DOUBLE;
      }
   }


   public void setBigDecimal( int parameterIndex, BigDecimal x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Internal type 8 with NUMERIC and scale -1, so bindParameter does not rescale the value.
         bindParameter( parameterIndex, x, 8, Types.NUMERIC, -1 );
      }
   }


   public void setString( int parameterIndex, String x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         ParameterValue p = parameters.get( parameterIndex );
         // Unlike the primitive setters, the type is set before the value; the string is stored
         // with internal type 10.
         if (p.sqlType != Types.VARCHAR)
         {
            p.sqlType = Types.VARCHAR;
            parameters.typesChanged = true;
         }
         p.setValue( 10, x );
      }
   }


   public void setBytes( int parameterIndex, byte b[] )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Internal type 2 with VARBINARY.
         bindParameter( parameterIndex, b, 2, Types.VARBINARY, -1 );
      }
   }


   public void setDate( int parameterIndex, java.sql.Date x )
         throws SQLException
   {
      // The caller's Date is cloned before binding, so later changes to that object do not alter
      // the bound value; the clone is made outside the lock.
      if (x != null)
      {
         x = (java.sql.Date)x.clone();
      }
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         bindParameter( parameterIndex, x, 11, Types.DATE, -1 );
      }
   }


   /**
    * Same clone-before-bind as setDate, with internal type 12.
    */
   public void setTime( int parameterIndex, java.sql.Time x )
         throws SQLException
   {
      if (x != null)
      {
         x = (java.sql.Time) x.clone();
      }
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         bindParameter( parameterIndex, x, 12, Types.TIME, -1 );
      }
   }


   public void setTimestamp( int parameterIndex, java.sql.Timestamp x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (x == null)
         {
            bindParameter( parameterIndex, null, 13, Types.TIMESTAMP, -1 );
         }
         else
         {
            // A non-null timestamp is wrapped with no calendar; a null binds a TIMESTAMP null
            // directly.
            CalendarTimestamp cx = new CalendarTimestamp( x, null );
            bindParameter( parameterIndex, cx, 13, Types.TIMESTAMP, -1 );
         }
      }
   }


   public void setAsciiStream( int i, InputStream is, int j )
         throws SQLException
   {
      synchronized (lock)
      {
         // Widens the length to long and delegates; the delegate runs its own state guard.
         setAsciiStream( i, is, (long) j );
      }
   }


   public void setUnicodeStream( int parameterIndex, InputStream x, int length )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Refused with 6003 when the protocol session has no Unicode stream support.
         if (!super.connection.protocolSession.supportsUnicodeStream())
         {
            String[] idarg = { "PreparedStatement.setUnicodeStream" };
            throw messages.createException( 6003, idarg );
         }
         if (x != null)
         {
            InputStreamParameter stream = new InputStreamParameter( x, length, super.connection, messages );
            stream.prepare();
            // Bound with internal type 17 and SQL type -1, which checkCursorOption lets through.
            bindParameter( parameterIndex, stream, 17, -1, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 17, -1, -1 );
         }
      }
   }


   public void setBinaryStream( int parameterIndex, InputStream x, int length )
         throws SQLException
   {
      synchronized (lock)
      {
         setBinaryStream( parameterIndex, x, (long) length );
      }
   }


   /**
    * Clear the parameter values.
    *
    * @exception SQLException something went wrong
    */
   public void clearParameters() throws SQLException
   {
      synchronized (lock)
      {
         // parameters is null after close, and clearing then does nothing.
         if (parameters != null)
         {
            parameters.clear();
         }
      }
   }


   public void setArray( int parameterIndex, Array x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (!super.connection.protocolSession.supportsArrays())
         {
            String[] idarg = { "PreparedStatement.setArray" };
            throw messages.createException( 6003, idarg );
         }
         // The slot type is set here, so bindParameter below finds it unchanged; bindParameter
         // also requires an ArrayImpl or null.
         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.ARRAY)
         {
            p.sqlType = Types.ARRAY;
            parameters.typesChanged = true;
         }
         bindParameter( parameterIndex, x, 22, Types.ARRAY, -1 );
      }
   }


   /**
    * Common path for typed binds: checks the SQL type, rescales DECIMAL or NUMERIC values when a
    * scale is given, updates the slot's SQL type and typesChanged, then stores the value. STRUCT
    * and ARRAY store the value wrapped by a StructImpl or ArrayImpl; any other object for those
    * types raises 6185.
    */
   protected void bindParameter( int parameterIndex, Object objValue, int type, int SqlType,
                                 int scale )
         throws SQLException
   {

      checkCursorOption( SqlType );

      // With a scale, the value is first converted through the protocol session and scaled, then
      // stored as internal type 8 with scale -1; setObject(1, value, NUMERIC, 2) thus stores the
      // value already scaled to 2.
      if ((scale != -1) && ((SqlType == Types.DECIMAL) || (SqlType == Types.NUMERIC)))
      {
         objValue = super.connection.protocolSession.createValue( type, ValueContext.DEFAULT, objValue ).
               toScaled( scale, messages );
         type = 8;
         scale = -1;
      }

      // typesChanged is raised only when the SQL type differs from the slot's previous one.
      ParameterValue p = parameters.get( parameterIndex );
      if (p.sqlType != SqlType)
      {
         p.sqlType = SqlType;
         parameters.typesChanged = true;
      }
      if (SqlType == Types.STRUCT)
      {
         if (objValue == null)
         {
            p.setValue( (DataValue)null );
         }
         else
         {
            if (!(objValue instanceof StructImpl))
            {
               String[] idarg = { "java.sql.Types.STRUCT" };
               throw messages.createException( 6185, idarg );
            }
            p.setValue( ((StructImpl)objValue).getValue() );
         }
      }
      else if (SqlType == Types.ARRAY)
      {
         if (objValue == null)
         {
            p.setValue( (DataValue)null );
         }
         else
         {
            if (!(objValue instanceof ArrayImpl))
            {
               String[] idarg = { "java.sql.Types.ARRAY" };
               throw messages.createException( 6185, idarg );
            }
            p.setValue( ((ArrayImpl)objValue).getValue() );
         }
      }
      else
      {
         // For all other types the internal type, value and scale are stored together; the scale
         // is -1 after any rescaling above.
         p.setValue( type, objValue );
         p.scale = scale;
      }
   }


   public void setObject( int parameterIndex, Object x, int targetSqlType, int scale )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         int type = mapSqlType( targetSqlType );
         // A null value with target NULL binds a CHAR null, as setNull does.
         if (x == null && type == Types.NULL)
         {
            bindParameter( parameterIndex, null, 10, Types.CHAR, -1 );
            return;
         }
         // Classification 0 means the object does not fit the target type and raises 6069.
         int JavaClassType = DataValue.classifyObject( x, type );
         if (JavaClassType == 0)
         {
            throw messages.createException( 6069 );
         }

         // A clob or blob from another connection is sent as a stream
         if (JavaClassType == 20 && (!(x instanceof ClobImpl) || ((ClobImpl)x).connection != super.connection))
         {
            // The whole Clob is streamed with its length; national character targets use the N
            // stream setter.
            if (isNationalCharType( type ))
            {
               setNCharacterStream( parameterIndex, ((Clob)x).getCharacterStream(), ((int)(((Clob)x).length())) );
            }
            else
            {
               setCharacterStream( parameterIndex, ((Clob)x).getCharacterStream(), ((int)(((Clob)x).length())) );
            }
         }
         else if (JavaClassType == 19 && (!(x instanceof BlobImpl) || ((BlobImpl)x).connection != super.connection))
         {
            setBinaryStream( parameterIndex, ((Blob)x).getBinaryStream(), ((int)(((Blob)x).length())) );
         }
         else
         {
            // Classification 13 wraps a Timestamp with no calendar; for any other value the scale
            // argument serves as the length, which wrapStream uses only for streams and readers.
            if (JavaClassType == 13)
            {
               if (x != null)
               {
                  x = new CalendarTimestamp( (java.sql.Timestamp)x, null );
               }
            }
            else
            {
               // Wrap input stream and reader
               x = wrapStream( x, scale );
            }
            // Target OTHER lets the classification choose the SQL type; otherwise the requested
            // type is used. The scale is passed on, so DECIMAL and NUMERIC values are rescaled in
            // bindParameter.
            if (type == Types.OTHER)
            {
               bindParameter( parameterIndex, x, JavaClassType, ConnectionState.toSqlType( JavaClassType ), scale );
            }
            else
            {
               bindParameter( parameterIndex, x, JavaClassType, type, scale );
            }
         }
      }
   }


   public void setObject( int parameterIndex, Object x, int targetSqlType )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         int type = mapSqlType( targetSqlType );
         // OTHER defers entirely to setObject without a type, which infers the SQL type from the
         // object.
         if (type == Types.OTHER)
         {
            setObject( parameterIndex, x );
            return;
         }
         if (x == null && type == Types.NULL)
         {
            bindParameter( parameterIndex, null, 10, Types.CHAR, -1 );
            return;
         }
         int JavaClassType = DataValue.classifyObject( x, type );

         if (JavaClassType == 0)
         {
            throw messages.createException( 6033 );
         }

         // A clob or blob from another connection is sent as a stream
         if (JavaClassType == 20 && (!(x instanceof ClobImpl) || ((ClobImpl)x).connection != super.connection))
         {
            // A null classified as a Clob or Blob binds a null stream of length 0.
            if (x == null)
            {
               setCharacterStream( parameterIndex, null, 0 );
            }
            else if (isNationalCharType( type ))
            {
               setNCharacterStream( parameterIndex, ((Clob)x).getCharacterStream(), ((int)(((Clob)x).length())) );
            }
            else
            {
               setCharacterStream( parameterIndex, ((Clob)x).getCharacterStream(), ((int)(((Clob)x).length())) );
            }
         }
         else if (JavaClassType == 19 && (!(x instanceof BlobImpl) || ((BlobImpl)x).connection != super.connection))
         {
            if (x == null)
            {
               setBinaryStream( parameterIndex, null, 0 );
            }
            else
            {
               setBinaryStream( parameterIndex, ((Blob)x).getBinaryStream(), ((int)(((Blob)x).length())) );
            }
         }
         else
         {
            if (JavaClassType == 13)
            {
               if (x != null)
               {
                  x = new CalendarTimestamp( (java.sql.Timestamp)x, null );
               }
            }
            else
            {
               // Wrap input stream and reader
               x = wrapStream( x, -1L );
            }
            // No scale is passed, so DECIMAL or NUMERIC values are not rescaled here, and streams
            // get length -1.
            bindParameter( parameterIndex, x, JavaClassType, type, -1 );
         }
      }
   }


   /**
    * Set the value of a parameter using an object; use the java.lang equivalent
    * objects for integral values.
    *
    * @param parameterIndex The first column is 1, the second is 2, ...
    * @param x              The object containing the input parameter value
    * @throws SQLException if a database access error occurs
    */
   public void setObject( int parameterIndex, Object x )
         throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }

         // Classification without a target type; the SQL type is then derived from the
         // classification alone.
         int JavaClassType = DataValue.classifyObject( x );
         if (JavaClassType == 0)
         {
            throw messages.createException( 6033 );
         }

         // A clob or blob from another connection is sent as a stream
         if (JavaClassType == 20 && (!(x instanceof ClobImpl) || ((ClobImpl)x).connection != super.connection))
         {
            setCharacterStream( parameterIndex, ((Clob)x).getCharacterStream(), (int)((Clob)x).length() );
         }
         else if (JavaClassType == 19 && (!(x instanceof BlobImpl) || ((BlobImpl)x).connection != super.connection))
         {
            setBinaryStream( parameterIndex, ((Blob)x).getBinaryStream(), (int)((Blob)x).length() );
         }
         else
         {
            Object value;
            if (JavaClassType == 13)
            {
               value = new CalendarTimestamp( (java.sql.Timestamp)x, null );
            }
            else
            {
               // Wrap input stream and reader
               value = wrapStream( x, -1L );
            }
            int SqlType = ConnectionState.toSqlType( JavaClassType );
            bindParameter( parameterIndex, value, JavaClassType, SqlType, -1 );
         }
      }
   }


   public boolean execute() throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Mode 2, then the base class runs the single execution and supplies the boolean result.
         setExecuteMode( 2 );
         return super.executeStatement();
      }
   }


   @Override
   public boolean execute( String sql ) throws SQLException
   {
      String[] idarg = { "execute(String sql)" };
      throw messages.createException( 6011, idarg );
   }


   @Override
   public boolean execute( String sql, int autoGeneratedKeys ) throws SQLException
   {
      String[] idarg = { "execute(String sql, int autoGeneratedKeys)" };
      throw messages.createException( 6011, idarg );
   }


   /*
    * Add a set of parameters to the batch.
    *
    * @see Statement#addBatch
    * @see PreparedStatement#addBatch
    */
   public void addBatch() throws SQLException
   {
      ParameterList pl;
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Replace mode: the current list itself becomes the single entry and parameters is not
         // swapped.
         if ((this.addingToBatch) == true)
         {
            if (batchValues.size() == 0)
            {
               batchValues.add( parameters );
            }
            else
            {
               batchValues.put( parameters, 0 );
            }
            batchCount = 1;
         }
         else
         {

            // Bulk-insert statements, or statements of kind 4 on a bulk-load connection, are
            // checked against the license before being queued.
            if (super.statementInfo.isBulkInsert() || (super.connection.isBulkLoadEnabled()
                  && super.statementInfo.getParsedQuery().getStatementKind() == 4))
            {
               if (super.connection.licensedBulkLoad == true)
               {
                  // A limit of -1 means no limit. Otherwise the check comes before the increment,
                  // so with a limit of 1000 the 1000th row is accepted and the 1001st raises 6173.
                  long maxBatch = LicenseCheck.getBulkLoadRowLimit();
                  if (maxBatch != -1L && batchedBytes >= maxBatch)
                  {
                     throw messages.createException( 6173 );
                  }
                  batchedBytes++;
               }
               else if (!LicenseCheck.isBulkLoadLicensed())
               {
                  // Without licensedBulkLoad, an unlicensed bulk load is refused with 6172 on
                  // every addBatch.
                  throw messages.createException( 6172 );
               }
            }
            // No spare slot: the current list is appended and a new list built from it becomes
            // current.
            if (batchValues.size() <= batchCount)
            {
               batchValues.add( parameters );
               pl = new ParameterList( parameters, messages, super.connection );
            }
            else
            {

               // A spare slot from an earlier batch is recycled. Example: with slots L0 and L1
               // kept after execution and L2 current, the next addBatch refills L0 from L2, stores
               // L2 in slot 0, makes L0 current and sets batchCount to 1.
               pl = (ParameterList)batchValues.get( batchCount );
               if (pl == parameters)
               {
                  // The application may reuse the prepared statement, so the
                  // stored batch entry cannot be shared with the current parameters
                  pl = new ParameterList( parameters, messages, super.connection );
               }
               else
               {
                  // The old list is refilled from the current one instead of allocating a new
                  // list.
                  pl.copyFrom( parameters, messages, super.connection );
               }
               batchValues.put( parameters, batchCount );

            }
            // From here the setters write into pl, so the entry just queued is left as it was.
            parameters = pl;
            batchCount++;

         }
      }
   }


   @Override
   public void addBatch( String sql ) throws SQLException
   {
      String[] idarg = { "addBatch(String sql)" };
      throw messages.createException( 6011, idarg );
   }


   @Override
   final void resetBatchCount() throws SQLException
   {
      // Only the count is reset; the queued lists stay in batchValues for reuse by addBatch.
      batchCount = 0;
   }


   public void setCharacterStream( int parameterIndex, Reader reader, int length )
         throws SQLException
   {
      synchronized (lock)
      {
         setCharacterStream( parameterIndex, reader, (long) length );
      }
   }


   /**
    * Always refused with 6003; setURL and setRowId behave the same way.
    */
   public void setRef( int parameterIndex, Ref x ) throws SQLException
   {
      String[] idarg = { "PreparedStatement.setRef" };
      throw messages.createException( 6003, idarg );
   }


   public void setBlob( int parameterIndex, Blob x ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // A Blob not created on this connection is streamed with its full length; a BlobImpl from
         // this connection, or null, binds directly as internal type 19.
         if (x != null && (!(x instanceof BlobImpl) || ((BlobImpl)x).connection != super.connection))
         {
            setBinaryStream( parameterIndex, x.getBinaryStream(), x.length() );
         }
         else
         {
            bindParameter( parameterIndex, x, 19, Types.BLOB, -1 );
         }
      }
   }


   public void setClob( int parameterIndex, Clob x ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Same rule as setBlob; the Clob length is cast to int for the stream setter.
         if (x != null && (!(x instanceof ClobImpl) || ((ClobImpl)x).connection != super.connection))
         {
            setCharacterStream( parameterIndex, x.getCharacterStream(), (int)x.length() );
         }
         else
         {
            bindParameter( parameterIndex, x, 20, Types.CLOB, -1 );
         }
      }
   }


   public ResultSetMetaData getMetaData() throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // describeResults runs first; when columns is still null afterwards, null is returned
         // instead of metadata.
         describeResults();
         if (columns == null)
         {
            return null;
         }
         return JdbcWrapperFactory.INSTANCE.wrapMetaData( this, messages );
      }
   }


   public void setDate( int parameterIndex, Date x, Calendar cal ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Dates with a calendar bind through internal type 13 with SQL type DATE: the date's
         // milliseconds become a Timestamp wrapped with the calendar. Without a calendar setDate
         // uses internal type 11.
         if (x == null)
         {
            bindParameter( parameterIndex, null, 13, Types.DATE, -1 );
         }
         else
         {
            Timestamp timestamp = new Timestamp( x.getTime() );
            bindParameter( parameterIndex, new CalendarTimestamp( timestamp, cal ), 13, Types.DATE, -1 );
         }
      }
   }


   public void setTime( int parameterIndex, Time x, Calendar cal ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // The time is passed through DataValue.adjustTime with the calendar before binding as
         // internal type 12.
         bindParameter( parameterIndex, DataValue.adjustTime( x, cal, true ), 12, Types.TIME, -1 );
      }
   }


   /**
    * Same as setTimestamp without a calendar, except the calendar is kept in the wrapper.
    */
   public void setTimestamp( int parameterIndex, Timestamp x, Calendar cal ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (x == null)
         {
            bindParameter( parameterIndex, null, 13, Types.TIMESTAMP, -1 );
         }
         else
         {
            bindParameter( parameterIndex, new CalendarTimestamp( x, cal ), 13, Types.TIMESTAMP, -1 );
         }
      }
   }


   public void setNull( int parameterIndex, int sqlType, String typeName ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         int type = mapSqlType( sqlType );
         if (type != Types.NULL && type != Types.OTHER)
         {
            bindParameter( parameterIndex, null, DataValue.internalTypeFor( type ), type, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 10, Types.CHAR, -1 );
         }
         // The type name goes on the slot after binding; values is 0-based, so index 3 sets
         // values[2].
         parameters.values[parameterIndex - 1].userTypeName = typeName;
      }
   }


   /**
    * Wraps input streams and readers so that they can be bound as parameters.
    */
   final Object wrapStream( Object x, long length )
   {
      // Streams become an InputStreamParameter and readers a ReaderParameter, each prepared with
      // the given length, where callers pass -1 when the length is unknown; any other object comes
      // back unchanged.
      if (x instanceof InputStream)
      {
         InputStreamParameter stream = new InputStreamParameter( (InputStream)x, length, super.connection, messages );
         stream.prepare();
         x = stream;
      }
      else if (x instanceof Reader)
      {
         ReaderParameter reader = new ReaderParameter( (Reader)x, length, super.connection, messages );
         reader.prepare();
         x = reader;
      }
      return x;
   }


   public void setURL( int parameterIndex, URL x ) throws SQLException
   {
      String[] idarg = { "PreparedStatement.setURL" };
      throw messages.createException( 6003, idarg );
   }


   public ParameterMetaData getParameterMetaData() throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Parameters are described first, so the metadata reflects server or derived
         // descriptions.
         describeParameters();
         return ParameterMetaDataImpl.create( parameters );
      }
   }


   /**
    * Obtains parameter descriptions once, falling back to an analysis of the
    * statement text when the server does not describe them.
    */
   public final void describeParameters() throws SQLException
   {
      // Done once per statement and only when there are parameters. Server descriptions come
      // first; if they leave the list undescribed, statement kind 1 uses per-parameter queries and
      // every other kind uses the table analysis.
      if (!parametersBound && parameters.getParameterCount() > 0)
      {
         super.statementInfo.fetchParameterDescriptions( parameters );
         if (!parameters.isDescribed())
         {
            if (((ExtStatementInfo)super.statementInfo).query.getStatementKind() == 1)
            {
               describeParametersFromQueries( parameters );
            }
            else
            {
               describeParametersFromTable( parameters );
            }
         }
         // Set even when both fallbacks failed, so a failed description is not retried.
         parametersBound = true;
      }
      // Only entry 0 is tested; if it lacks metadata, every live entry receives the current list's
      // metadata object.
      if (batchCount > 0 && ((ParameterList)batchValues.item( 0 )).metadata == null)
      {
         for (int i = 0; i < batchCount; i++)
         {
            ((ParameterList)batchValues.item( i )).metadata = parameters.metadata;
         }
      }
   }


   /**
    * Skips the remaining tokens of a quoted literal that was split by the tokenizer.
    */
   final void skipQuotedLiteral( SqlTokenizer tokenizer )
   {
      // The tokenizer does not know quotes, so a literal such as 'a b' arrives as two words. When
      // the current word opens a quote without closing it, words are consumed until one ends with
      // a quote; punctuation tokens, which carry no text, are passed over.
      String token = tokenizer.getToken();
      if (token != null && token.charAt( 0 ) == '\'' && token.charAt( token.length() - 1 ) != '\'')
      {
         tokenizer.nextToken();
         for (String next = tokenizer.getToken(); next == null || next.charAt( next.length() - 1 ) != '\'';
               next = tokenizer.getToken())
         {
            tokenizer.nextToken();
         }
      }
   }


   /**
    * Describes the parameters of an INSERT, UPDATE or DELETE statement from the
    * columns of its target table.
    */
   private final void describeParametersFromTable( ParameterList parameterList )
   {
      SqlTokenizer tokenizer = new SqlTokenizer( ((ExtStatementInfo)super.statementInfo).query.getSql() );
      // state 1: statement cannot be analyzed, state 2: analysis complete
      int state = 0;
      // tokenType starts at -2 so the first previousType matches no real token.
      int tokenType = -2;
      String tableName = null;
      ArrayList<String> columns = new ArrayList<>();
      // markerCount counts ? markers in VALUES and literalCount the literal values there; their
      // sum is the position of the next value and is used to mark literal positions in
      // literalColumns.
      int markerCount = 0;
      int literalCount = 0;
      boolean[] literalColumns = new boolean[100];
      // States: 0 reads the verb; INSERT goes to 3, which needs INTO; UPDATE goes to 5, and DELETE
      // goes through FROM (13) to 14; 5, 6 and 14 take the table name and go to 12. From 12, WHERE
      // leads to 9, SET to 7, VALUES to 8 and an opening parenthesis to the column list in 4.
      // State 2 ends the analysis successfully, state 1 gives up.
      while (state != 2 && state != 1)
      {
         // previousType lets a word after a comparison operator be recognized as a value rather
         // than a column.
         int previousType = tokenType;
         tokenType = tokenizer.nextToken();
         switch (state)
         {
            case 0:
               switch (tokenType)
               {
                  case 0:
                     state = 3;
                     continue;
                  case 1:
                     state = 5;
                     continue;
                  case 15:
                     state = 13;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            case 3:
               switch (tokenType)
               {
                  case 4:
                     state = 6;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            // Words inside the column list are columns; commas are skipped and the closing
            // parenthesis returns to 12, where VALUES is expected next.
            case 4:
               switch (tokenType)
               {
                  case 9:
                     state = 12;
                     continue;
                  case 10:
                     continue;
                  case 14:
                     columns.add( tokenizer.getToken() );
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            case 5:
            case 6:
            case 14:
               switch (tokenType)
               {
                  case 14:
                     tableName = tokenizer.getToken();
                     state = 12;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            // SET and WHERE parts: each word is taken as a column, and the end of text finishes. A
            // WHERE token keeps SET in state 7, but in state 9 a comma or another WHERE gives up.
            // Parentheses, markers, operators, AND and OR are skipped.
            case 7:
            case 9:
               switch (tokenType)
               {
                  case -1:
                     state = 2;
                     continue;
                  case 2:
                  case 10:
                     if (state == 9)
                     {
                        state = 1;
                     }
                     continue;
                  case 8:
                  case 9:
                  case 11:
                  case 12:
                  case 13:
                     continue;
                  case 14:
                     // A word after =, < or > is a value, so the literal is skipped and the column
                     // just added is removed: in SET a = 'x', b = ? only b remains.
                     if (previousType == 12)
                     {
                        skipQuotedLiteral( tokenizer );
                        columns.remove( columns.size() - 1 );
                        continue;
                     }
                     columns.add( tokenizer.getToken() );
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            // VALUES list: each marker is counted; a word is a literal value, skipped up to the
            // next comma or closing parenthesis and recorded as a literal position. In VALUES (?,
            // 'x', ?) position 1 is marked and markerCount ends at 2.
            case 8:
               switch (tokenType)
               {
                  case 8:
                  case 10:
                     continue;
                  case 9:
                     state = 2;
                     continue;
                  case 11:
                     markerCount++;
                     continue;
                  case 14:
                     skipQuotedLiteral( tokenizer );
                     // Consumes the rest of the literal expression; ending on the closing
                     // parenthesis also ends the analysis.
                     for (tokenType = tokenizer.nextToken(); tokenType != 10 && tokenType != 9;
                           tokenType = tokenizer.nextToken())
                     {
                     }
                     if (tokenType == 9)
                     {
                        state = 2;
                     }
                     literalColumns[markerCount + literalCount] = true;
                     literalCount++;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            case 12:
               switch (tokenType)
               {
                  case 2:
                     state = 9;
                     continue;
                  case 3:
                     state = 7;
                     continue;
                  case 5:
                     state = 8;
                     continue;
                  case 8:
                     state = 4;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            case 13:
               switch (tokenType)
               {
                  case 16:
                     state = 14;
                     continue;
                  default:
                     state = 1;
                     continue;
               }
            default:
               continue;
         }
      }
      // Only a completed analysis builds the probe query; state 1 leaves the list undescribed.
      if (state != 1)
      {
         // The probe selects the found columns, or all columns when none were named, with WHERE
         // 0=1 so only metadata comes back. For INSERT INTO t (a, b, c) VALUES (?, 'x', ?) it is
         // SELECT a, b, c FROM t WHERE 0=1.
         StringBuilder sb = new StringBuilder( "SELECT " );
         int size = columns.size();
         if (size > 0)
         {
            for (int i = 0; i < size; i++)
            {
               if (i != 0)
               {
                  sb.append( ", " );
               }
               sb.append( columns.get( i ) );
            }
         }
         else
         {
            sb.append( "* " );
         }
         sb.append( " FROM " );
         sb.append( tableName );
         sb.append( " WHERE 0=1" );
         BaseStatement2 statement = null;
         ResultSet set = null;
         try
         {
            // A separate statement on the same connection, created with arguments 1003 and 1007
            // and the session's default holdability.
            statement = JdbcWrapperFactory.INSTANCE.createStatement( super.connection, 1003, 1007,
                  super.connection.protocolSession.getDefaultHoldability() );
            set = statement.executeQuery( sb.toString() );
            ResultSetMetaDataImpl metaData = (ResultSetMetaDataImpl)set.getMetaData();
            int columnCount = metaData.getColumnCount();
            // Descriptors are assigned only when the column count equals parameters plus literals;
            // in the example 3 equals 2 + 1, column 2 is skipped, and columns 1 and 3 describe
            // parameters 0 and 1.
            if (columnCount == parameterList.getParameterCount() + literalCount)
            {
               int skipped = 0;
               for (int column = 1; column <= columnCount; column++)
               {
                  if (literalColumns[column - 1])
                  {
                     skipped++;
                  }
                  else
                  {
                     ParameterDescriptor descriptor = new ParameterDescriptor();
                     descriptor.typeName = metaData.getColumnTypeName( column );
                     descriptor.setSqlType( metaData.getColumnType( column ) );
                     descriptor.mode = 0;
                     descriptor.nullable = metaData.isNullable( column );
                     descriptor.precision = metaData.getPrecision( column );
                     descriptor.scale = metaData.getScale( column );
                     descriptor.className = metaData.getColumnClassName( column );
                     descriptor.signed = metaData.isSigned( column );
                     descriptor.columnInfo = metaData.getColumnInfo( column );
                     // column - skipped - 1 shifts each later column down past the literals before
                     // it.
                     parameterList.setDescriptor( column - skipped - 1, descriptor );
                  }
               }
               set.close();
               statement.close();
               return;
            }
            set.close();
            statement.close();
         }
         catch (Exception e)
         {
            // Any failure closes what was opened and returns quietly, leaving descriptors unset;
            // errors while closing are ignored.
            try
            {
               if (set != null)
               {
                  set.close();
               }
               if (statement != null)
               {
                  statement.close();
               }
            }
            catch (Exception ignored)
            {
            }
            return;
         }
      }
   }


   /**
    * Describes each parameter by preparing the queries supplied for it.
    */
   private final void describeParametersFromQueries( ParameterList parameterList )
   {
      try
      {
         // A Query derived from the statement's query supplies one list of candidate queries per
         // parameter; they are used only when the list count matches the parameter count.
         Query query = new Query( ((ExtStatementInfo)super.statementInfo).query, 12 );
         OpenStreamList parameterQueries = query.getParameterQueries();
         if (parameterQueries != null)
         {
            int size = parameterQueries.size();
            if (size == query.getParameterCount())
            {
               // For each parameter, candidates are tried in order: the marker string charish sets
               // a flag, any other entry is prepared, and the first whose metadata has exactly one
               // column supplies the descriptor.
               for (int i = 0; i < size; i++)
               {
                  OpenStreamList candidates = (OpenStreamList)parameterQueries.item( i );
                  int candidateCount = candidates.size();
                  boolean found = false;
                  boolean charish = false;
                  boolean isChar = false;
                  for (int j = 0; j < candidateCount; j++)
                  {
                     String sql = (String)candidates.get( j );
                     if (sql.equals( "charish" ))
                     {
                        charish = true;
                     }
                     else
                     {
                        PreparedStatement statement;
                        try
                        {
                           // A candidate that fails to prepare is skipped, not reported.
                           statement = super.connection.prepareStatement( sql );
                        }
                        catch (Exception e)
                        {
                           continue;
                        }
                        try
                        {
                           ResultSetMetaData metaData = statement.getMetaData();
                           if (metaData != null && metaData.getColumnCount() == 1)
                           {
                              ParameterDescriptor descriptor = new ParameterDescriptor();
                              descriptor.typeName = metaData.getColumnTypeName( 1 );
                              descriptor.setSqlType( metaData.getColumnType( 1 ) );
                              descriptor.mode = 0;
                              descriptor.nullable = metaData.isNullable( 1 );
                              descriptor.precision = metaData.getPrecision( 1 );
                              descriptor.scale = metaData.getScale( 1 );
                              descriptor.className = metaData.getColumnClassName( 1 );
                              descriptor.signed = metaData.isSigned( 1 );
                              parameterList.setDescriptor( i, descriptor );
                              // Records whether the descriptor found is a character type, code -8
                              // included, for the charish rule below.
                              if (descriptor.sqlType == Types.VARCHAR || descriptor.sqlType == Types.NVARCHAR
                                    || descriptor.sqlType == Types.CHAR || descriptor.sqlType == -8
                                    || descriptor.sqlType == Types.NCHAR)
                              {
                                 isChar = true;
                              }
                              found = true;
                              break;
                           }
                        }
                        finally
                        {
                           statement.close();
                        }
                     }
                  }
                  // When a parameter is marked charish but no character descriptor was found, the
                  // widest VARCHAR or NVARCHAR type from getTypeInfo replaces it; columns 1, 2, 3,
                  // 7 and 15 are type name, data type, precision, nullability and minimum scale.
                  // Candidates charish followed by a query with one integer column thus end as
                  // that widest character type.
                  if (charish && !isChar)
                  {
                     // Use the character type with the largest precision
                     ResultSet typeInfo = super.connection.getMetaData().getTypeInfo();
                     ParameterDescriptor descriptor = null;
                     int maxPrecision = 0;
                     try
                     {
                        while (typeInfo.next())
                        {
                           String typeName = typeInfo.getString( 1 );
                           int dataType = typeInfo.getInt( 2 );
                           if (dataType != Types.VARCHAR && dataType != Types.NVARCHAR)
                           {
                              continue;
                           }
                           int precision = typeInfo.getInt( 3 );
                           // Strictly greater, so among equal precisions the first type listed
                           // wins.
                           if (precision > maxPrecision)
                           {
                              maxPrecision = precision;
                              if (descriptor == null)
                              {
                                 descriptor = new ParameterDescriptor();
                              }
                              descriptor.typeName = typeName;
                              descriptor.setSqlType( dataType );
                              descriptor.mode = 0;
                              descriptor.precision = precision;
                              descriptor.nullable = typeInfo.getInt( 7 );
                              descriptor.scale = typeInfo.getInt( 15 );
                              descriptor.className = "java.lang.String";
                           }
                        }
                     }
                     finally
                     {
                        typeInfo.close();
                     }
                     parameterList.setDescriptor( i, descriptor );
                     found = true;
                  }
                  // A parameter with no descriptor stops the loop; earlier parameters keep theirs
                  // and later ones stay undescribed.
                  if (!found)
                  {
                     return;
                  }
               }
            }
         }
      }
      catch (SQLException e)
      {
         // SQL errors end the fallback quietly with whatever descriptors were set so far.
         return;
      }
   }


   public void setAsciiStream( int parameterIndex, InputStream x ) throws SQLException
   {
      synchronized (lock)
      {
         // -1 marks an unknown length.
         setAsciiStream( parameterIndex, x, -1L );
      }
   }


   public void setAsciiStream( int parameterIndex, InputStream x, long length ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (x != null)
         {
            InputStreamParameter stream = new InputStreamParameter( x, length, super.connection, messages );
            stream.prepare();
            // Internal type 15 with LONGVARCHAR; a null binds the same type with no value.
            bindParameter( parameterIndex, stream, 15, Types.LONGVARCHAR, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 15, Types.LONGVARCHAR, -1 );
         }
      }
   }


   public void setBinaryStream( int parameterIndex, InputStream x ) throws SQLException
   {
      synchronized (lock)
      {
         setBinaryStream( parameterIndex, x, -1L );
      }
   }


   public void setBinaryStream( int parameterIndex, InputStream x, long length ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (x != null)
         {
            InputStreamParameter stream = new InputStreamParameter( x, length, super.connection, messages );
            stream.prepare();
            // Internal type 14 with LONGVARBINARY.
            bindParameter( parameterIndex, stream, 14, Types.LONGVARBINARY, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 14, Types.LONGVARBINARY, -1 );
         }
      }
   }


   /**
    * A Blob given as a stream uses the binary stream path, with -1 for an unknown length.
    */
   public void setBlob( int parameterIndex, InputStream x ) throws SQLException
   {
      synchronized (lock)
      {
         setBinaryStream( parameterIndex, x, -1L );
      }
   }


   public void setBlob( int parameterIndex, InputStream x, long length ) throws SQLException
   {
      synchronized (lock)
      {
         setBinaryStream( parameterIndex, x, length );
      }
   }


   public void setCharacterStream( int parameterIndex, Reader reader ) throws SQLException
   {
      synchronized (lock)
      {
         setCharacterStream( parameterIndex, reader, -1L );
      }
   }


   public void setCharacterStream( int parameterIndex, Reader reader, long length ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (reader != null)
         {
            ReaderParameter value = new ReaderParameter( reader, length, super.connection, messages );
            value.prepare();
            // Internal type 18 with LONGVARCHAR; setClob with a reader uses this path as well.
            bindParameter( parameterIndex, value, 18, Types.LONGVARCHAR, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 18, Types.LONGVARCHAR, -1 );
         }
      }
   }


   public void setClob( int parameterIndex, Reader reader ) throws SQLException
   {
      synchronized (lock)
      {
         setCharacterStream( parameterIndex, reader, -1L );
      }
   }


   public void setClob( int parameterIndex, Reader reader, long length ) throws SQLException
   {
      synchronized (lock)
      {
         setCharacterStream( parameterIndex, reader, length );
      }
   }


   public void setNCharacterStream( int parameterIndex, Reader reader ) throws SQLException
   {
      synchronized (lock)
      {
         setNCharacterStream( parameterIndex, reader, -1L );
      }
   }


   public void setNCharacterStream( int parameterIndex, Reader reader, long length ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (reader != null)
         {
            ReaderParameter value = new ReaderParameter( reader, length, super.connection, messages );
            value.prepare();
            // Same internal type 18 as character streams but SQL type LONGNVARCHAR; setNClob with
            // a reader comes here.
            bindParameter( parameterIndex, value, 18, Types.LONGNVARCHAR, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 18, Types.LONGNVARCHAR, -1 );
         }
      }
   }


   public void setNClob( int parameterIndex, Reader reader ) throws SQLException
   {
      synchronized (lock)
      {
         setNCharacterStream( parameterIndex, reader, -1L );
      }
   }


   public void setNClob( int parameterIndex, Reader reader, long length ) throws SQLException
   {
      synchronized (lock)
      {
         setNCharacterStream( parameterIndex, reader, length );
      }
   }


   public void setNClob( int parameterIndex, java.sql.NClob value ) throws SQLException
   {
      synchronized (lock)
      {
         // A null NClob binds an NCLOB null through setNull; otherwise its characters are streamed
         // with its length.
         if (value == null)
         {
            setNull( parameterIndex, Types.NCLOB );
         }
         else
         {
            setNCharacterStream( parameterIndex, value.getCharacterStream(), value.length() );
         }
      }
   }


   public void setSQLXML( int parameterIndex, java.sql.SQLXML xmlObject ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         if (xmlObject != null)
         {
            // The XML is read as characters of unknown length and bound with SQL type SQLXML.
            ReaderParameter value = new ReaderParameter( xmlObject.getCharacterStream(), -1L, super.connection, messages );
            value.prepare();
            bindParameter( parameterIndex, value, 18, Types.SQLXML, -1 );
         }
         else
         {
            bindParameter( parameterIndex, null, 18, Types.SQLXML, -1 );
         }
      }
   }


   // The server has no ROWID type.
   public void setRowId( int parameterIndex, java.sql.RowId x ) throws SQLException
   {
      String[] idarg = { "PreparedStatement.setRowId" };
      throw messages.createException( 6003, idarg );
   }


   public void setNString( int parameterIndex, String x ) throws SQLException
   {
      synchronized (lock)
      {
         if (super.state == 4 || super.connection.protocolSession == null ||
               ((ConnectionState)super.connection.protocolSession).status == 1)
         {
            throw messages.createException( 6009 );
         }
         // Like setString but with NVARCHAR, so switching a slot between the two raises
         // typesChanged.
         ParameterValue p = parameters.get( parameterIndex );
         if (p.sqlType != Types.NVARCHAR)
         {
            p.sqlType = Types.NVARCHAR;
            parameters.typesChanged = true;
         }
         p.setValue( 10, x );
      }
   }


   @Override
   public void activate()
   {
      super.activate();
   }


   @Override
   public void deactivate()
   {
      super.deactivate();
   }


   /**
    * Splits SQL into words and one-character punctuation for describeParametersFromTable.
    * nextToken returns the type: -1 end, 8 and 9 parentheses, 10 comma, 11 question mark, 12 for
    * =, < or >, 0 to 5, 13, 15 and 16 for the keywords below, and 14 for any other word. Quotes
    * and comments get no special treatment.
    */
   class SqlTokenizer
   {
      private String sql;
      /**
       * Index of the next character to read; moved back by one when a delimiter ends a word, so
       * the next call returns that delimiter.
       */
      private int position = 0;
      private StringBuilder tokenBuilder = new StringBuilder();
      /**
       * Text of the last word; null for punctuation and end of input.
       */
      private String token;
      private int tokenType = -2;
      private final static int OPAR = 8;
      private final static int CPAR = 9;
      private final static int COMMA = 10;
      private final static int QM = 11;
      private final static int SOMEWORD = 14;

      SqlTokenizer( String sql )
      {
         this.sql = sql;
      }

      final int nextToken()
      {

         // Each call resets the text and type before scanning.
         token = null;
         tokenBuilder.setLength( 0 );
         tokenType = -2;
         // 0 skips whitespace and classifies the first character, 1 collects a word, 2 stops.
         int nextState = 0;

         boolean done = false;
         char p = 0;
         do
         {
            // At the end of input done is set and p keeps its old value, which no branch reads
            // once done is true.
            if (position == sql.length())
            {
               done = true;
            }
            else
            {
               p = sql.charAt( position++ );
            }
            switch (nextState)
            {

               case 0:
                  if (done)
                  {
                     nextState = 2;
                     tokenType = -1;
                  }
                  else
                  {
                     if (!isWhitespace( p ))
                     {
                        // Punctuation ends the token at once with no text, so <= yields two
                        // type-12 tokens.
                        if (p == '(')
                        {
                           nextState = 2;
                           tokenType = OPAR;
                        }
                        else if (p == ')')
                        {
                           nextState = 2;
                           tokenType = CPAR;
                        }
                        else if (p == ',')
                        {
                           nextState = 2;
                           tokenType = COMMA;
                        }
                        else if (p == '?')
                        {
                           nextState = 2;
                           tokenType = QM;

                        }
                        else if (p == '=' || p == '<' || p == '>')
                        {
                           nextState = 2;
                           tokenType = 12;
                        }
                        else
                        {
                           // Any other character starts a word.
                           tokenBuilder.append( p );
                           nextState = 1;
                        }
                     }
                  }
                  break;

               case 1:
                  // A word ends at end of input, whitespace or any punctuation character, so a<=?
                  // gives the word a, two type-12 tokens and then 11.
                  if (done || isWhitespace( p ) || p == '(' || p == ')' || p == ',' || p == '?' || p == '=' || p == '<' || p == '>')
                  {
                     nextState = 2;
                     if (!done)
                     {
                        // Pushes the delimiter back so it becomes the next token.
                        position--;
                     }
                     token = tokenBuilder.toString();
                     // Keywords match case-insensitively; AND and OR share type 13.
                     if ((token).equalsIgnoreCase( "insert" ))
                     {
                        tokenType = 0;
                     }
                     else if ((token).equalsIgnoreCase( "update" ))
                     {
                        tokenType = 1;
                     }
                     else if ((token).equalsIgnoreCase( "where" ))
                     {
                        tokenType = 2;
                     }
                     else if ((token).equalsIgnoreCase( "set" ))
                     {
                        tokenType = 3;
                     }
                     else if ((token).equalsIgnoreCase( "into" ))
                     {
                        tokenType = 4;
                     }
                     else if ((token).equalsIgnoreCase( "values" ))
                     {
                        tokenType = 5;
                     }
                     else if ((token).equalsIgnoreCase( "and" ))
                     {
                        tokenType = 13;
                     }
                     else if ((token).equalsIgnoreCase( "or" ))
                     {
                        tokenType = 13;
                     }
                     else if ((token).equalsIgnoreCase( "delete" ))
                     {
                        tokenType = 15;
                     }
                     else if ((token).equalsIgnoreCase( "from" ))
                     {
                        tokenType = 16;
                     }
                     else
                     {
                        tokenType = SOMEWORD;
                     }
                  }
                  else
                  {
                     tokenBuilder.append( p );

                  }
                  break;

               default:
                  break;
            }
         }
         while (nextState != 2);
         return tokenType;
      }

      final String getToken()
      {
         return token;
      }

      private final boolean isWhitespace( char p )
      {
         // Every character up to the space counts as whitespace except NUL, which becomes part of
         // a word.
         if (p <= ' ' && p != 0) return true;
         return false;
      }

   }

}
