package com.seltera.jdbc.greenplum.wire;

import com.seltera.greenplumutil.DecodingException;
import com.seltera.jdbc.greenplum.FieldDescriptor;
import com.seltera.jdbc.greenplum.GreenplumImplConnection;
import com.seltera.jdbc.greenplumbase.ColumnMetadata;
import com.seltera.jdbc.greenplumbase.ConnectionState;
import com.seltera.jdbc.greenplumbase.ResponseHandler;
import com.seltera.jdbc.greenplumbase.ParameterList;
import com.seltera.jdbc.greenplumbase.TypeMapping;

import java.sql.SQLException;

public class MessageReader {
    ConnectionInfo context;
    private ResultBuffer replyBuffer;
    private PacketWriter writer;
    private MessageBuffer buffer;
    private ResponseHandler errorSink;
    byte[] stringBuffer;

    public byte messageType;
    int messageLength;
    public boolean errorPending;
    // set when a cancel was sent: a RowDescription still coming belongs to the cancelled execution
    public boolean expectRowDescription;
    SQLException pendingError;

    /**
     * Create a new MessageReader for a connection
     */
    public MessageReader(ConnectionInfo context, ResponseHandler errorSink) {
        this.context = context;
        this.writer = context.writer;
        this.buffer = context.buffer;
        this.errorSink = errorSink;
    }

    /**
     * Initiate sending of a new message to the server.  This also takes care of several other house-keeping tasks
     * related to message processing, including reading enqueued input, discarding the replyBuffer if necessary, etc.
     *
     * @param messageType first byte of message.
     * @return the writer to send the message.
     */
    public PacketWriter beginWrite(char messageType) throws SQLException {
        if (context.deferredBegin)
            context.connection.flush();

        /* If a MessageReader still has unread results, drain them if they are ours,
           otherwise let the owning reader store them in its ResultBuffer */
        if (context.currentReader != null) {
            if (context.currentReader == this) {
                drain();
            } else {
                context.currentReader.readRows();
            }
        }

        /* If we have an outstanding ResultBuffer, abandon it */
        if (this.buffer == this.replyBuffer) {
            replyBuffer.clear();
            this.buffer = context.buffer;
        }
        writer.startMessage(messageType);
        return writer;
    }

    /**
     * Send the (finished) message to the server and return the buffer that will contain the response.
     *
     * @return the input buffer for the message's response.
     */
    public MessageBuffer beginRead() throws SQLException {
        writer.flushToOutput();
        context.currentReader = this;
        buffer.reset();
        pendingError = null;
        return buffer;
    }

    /**
     * Detach this reader from the connection's unread results.
     */
    public void release() throws SQLException {
        context.currentReader = null;
    }

    /**
     * Read excess packets until we find the ReadyForQuery.
     */
    public void drain() throws SQLException {
        if (this.buffer == this.replyBuffer) {
            this.replyBuffer.clear();
            return;
        }

        boolean sawError = false;
        while (true) {
            byte messageType = readMessageHeader();
            if (messageType == 'Z') { //ReadyForQuery
                if (sawError)
                    handleEmptyQuery();
                else
                    handleReadyForQuery();
                return;
            } else if (messageType == 'E') {
                sawError = true;
            }
            buffer.skip(messageLength);
        }
    }

    /**
     * Copy all messages up to and including the ReadyForQuery into the ResultBuffer so they can be read later.
     */
    public void readRows() throws SQLException {
        if (replyBuffer == null)
            replyBuffer = new ResultBuffer(context);
        else
            replyBuffer.clear();

        try {
            byte messageType = this.messageType;
            boolean done = false;
            int status = -1;
            while (!done) {
                //make sure we have a full packet header
                int avail = buffer.limit - buffer.pos;
                if (avail < 6) {
                    buffer.fill(6 - avail);
                }

                int off = buffer.pos;
                messageType = buffer.bytes[off++];
                int length = (buffer.bytes[off++] & 0xFF) << 24 |
                        (buffer.bytes[off++] & 0xFF) << 16 |
                        (buffer.bytes[off++] & 0xFF) << 8 |
                        (buffer.bytes[off++] & 0xFF);
                if (length < 4) {
                    throw context.errors.create(1001);
                }

                byte[] message = buffer.readSlice(1 + length);
                replyBuffer.append(message);
                if (messageType == 'Z') {
                    done = true;
                    status = message[5] & 0xFF;
                }
            }

            buffer = replyBuffer;
            context.currentReader = null;
            if (status == 'T') {
                context.inTransaction = false;
                if (context.transactionMode == 2) {
                    context.connection.setSavepoint();
                }
            }
        } catch (Exception ex) {
            String[] args = {ex.getMessage()};
            throw context.errors.create(6001, args);
        }
    }

    /**
     * Read the rest of a nul-terminated string into stringBuffer, refilling the message buffer as needed.
     * Bytes read past the terminator are moved back into the message buffer.
     *
     * @return index of the '\000' terminator in stringBuffer, i.e. the length of the string.
     */
    private final int fillStringBuffer() throws SQLException {
        int left = buffer.limit - buffer.pos;
        int needed = Math.max(messageLength, left + 1);
        if (stringBuffer == null || stringBuffer.length < needed) {
            stringBuffer = new byte[needed];
        }

        System.arraycopy(((MessageBuffer) buffer).bytes, buffer.pos, stringBuffer, 0, left);
        buffer.limit = buffer.pos = 0;
        int fill = 0;
        int ix = -1;

        while (ix == -1) {
            int chunk;
            if (((MessageBuffer) buffer).bytes.length < stringBuffer.length - left) {
                chunk = ((MessageBuffer) buffer).bytes.length;
            } else {
                chunk = stringBuffer.length - left;
            }
            if (chunk <= 0) {
                throw context.errors.create(1001);
            }
            int bread = buffer.readBytes(stringBuffer, left, chunk);
            int i = left;
            left += bread;
            for (; i < left; i++) {
                if (stringBuffer[i] == 0) {
                    ix = i;
                    break;
                }
            }
        }

        if (ix < left) {
            int newlen = left - ix - 1;
            System.arraycopy(stringBuffer, ix + 1, ((MessageBuffer) buffer).bytes, 0, newlen);
            buffer.pos = 0;
            buffer.limit = newlen;
        }
        return ix;
    }

    /**
     * Read a string from server messages and map it to an index in an array of candidate strings.
     *
     * @param candidates an array of candidate strings to check against
     * @return an index into candidates[] for a match or -1 if there is no match.
     */
    public final int findStringIndex(byte[][] candidates) throws SQLException {
        byte[] localBuffer;
        int left;
        int ix = -1;

        for (int i = buffer.pos; i < buffer.limit; i++) {
            if (((MessageBuffer) buffer).bytes[i] == 0) {
                ix = i;
                break;
            }
        }

        int base;
        if (ix == -1) {
            left = fillStringBuffer();
            localBuffer = stringBuffer;
            base = 0;
        } else {
            localBuffer = ((MessageBuffer) buffer).bytes;
            base = buffer.pos;
            left = ix - buffer.pos;
            buffer.pos = ix + 1;
        }
        for (int i = 0; i < candidates.length; i++) {
            byte[] candidate = candidates[i];
            if (candidate.length == left) {
                boolean match = true;
                for (int j = 0; j < left; j++) {
                    if (candidate[j] != localBuffer[base + j]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Read a C-style string from the message buffer.
     *
     * @return a String decoded from a C-style string.
     */
    public final String readString() throws SQLException {
        String result;
        int ix = -1;

        for (int i = buffer.pos; i < buffer.limit; i++) {
            if (((MessageBuffer) buffer).bytes[i] == 0) {
                ix = i;
                break;
            }
        }

        try {
            if (ix == -1) {
                int len = fillStringBuffer();
                result = context.decoder.decode(stringBuffer, 0, len);
            } else {
                result = context.decoder.decode(((MessageBuffer) buffer).bytes, buffer.pos, ix - buffer.pos);
                buffer.pos = ix + 1;
            }
        } catch (DecodingException ex) {
            String[] args = {ex.getMessage()};
            throw context.errors.create(6001, args);
        }
        return result;
    }


    /**
     * Skip to the terminating nul in the C string.
     */
    public final void skipString() throws SQLException {
        int ix = -1;
        while (ix == -1) {
            while (buffer.pos < buffer.limit) {
                if (((MessageBuffer) buffer).bytes[buffer.pos++] == 0) {
                    return;
                }
            }
            buffer.fill(1);
        }
    }

    public void skipMessageBody() throws SQLException {
        buffer.skip(messageLength);
    }

    /**
     * Look at the next byte without consuming it.
     *
     * @return the next byte, or 0 if no byte could be read
     */
    public byte peekByte() throws SQLException {
        byte b = 0;
        boolean success = true;
        if (buffer.pos >= buffer.limit) {
            try {
                buffer.fill(1);
            } catch (Exception ex) {
                success = false;
            }
        }
        if (success)
            b = ((MessageBuffer) buffer).bytes[buffer.pos];
        return b;
    }

    /**
     * Read message type and length leaving buffer.pos indicating the message body.
     * If the message was an error, we throw, but notices are reported and we return.
     *
     * @return first byte of the message
     */
    public byte readMessage() throws SQLException {
        messageType = buffer.readByte();
        messageLength = buffer.readInt() - 4;
        if (messageLength < 0) {
            throw context.errors.create(1001);
        }
        if (messageType == 'E') {
            throw readError();
        }
        if (messageType == 'N') {
            handleNotice();
        }
        return messageType;
    }

    /**
     * Read message type and length leaving buffer.pos indicating the message body.
     *
     * @return first byte of the message
     */
    public byte readMessageHeader() throws SQLException {
        messageType = buffer.readByte();
        messageLength = buffer.readInt() - 4;
        if (messageLength < 0) {
            throw context.errors.create(1001);
        }
        return messageType;
    }

    public void handleNotice() throws SQLException {
        errorPending = false;
        byte code = buffer.readByte();
        String sqlStat = "";
        String errorMsg = "";

        while (code != 0) {
            switch (code) {
                case 0x43:                             // 'C'
                    readString();
                    break;
                case 0x48:                             // 'H'
                    errorMsg += readString();
                    break;
                case 0x4D:                             // 'M'
                    errorMsg += readString() + ". ";
                    break;
                case 0x53:                             // 'S'
                    skipString();
                    break;
                default:
                    skipString();
            }
            code = buffer.readByte();
        }
        String[] args = {errorMsg};
        if (errorSink != null) errorSink.addWarning(6001, args);
    }

    /**
     * Read an error message and return an SQLException.
     * If a ReadyForQuery follows, it is consumed and the transaction state is handled.
     */
    public SQLException readError() throws SQLException {
        errorPending = false;
        byte code = buffer.readByte();
        String sqlStat = "";
        String errorMsg = "";

        while (code != 0) {
            switch (code) {
                case 0x43:                             // 'C'
                    sqlStat = readString();
                    break;
                case 0x48:                             // 'H'
                    errorMsg += readString();
                    break;
                case 0x4D:                             // 'M'
                    errorMsg += readString() + ". ";
                    break;
                case 0x53:                             // 'S'
                    skipString();
                    break;
                default:
                    skipString();
            }
            code = buffer.readByte();
        }
        String[] args = {errorMsg};
        pendingError = context.errors.create(6001, args, sqlStat, 0);
        if (buffer != replyBuffer) {
            boolean success = true;
            if (buffer.pos >= buffer.limit) {
                try {
                    buffer.fill(1);
                } catch (Exception ex) {
                   success = false;
                }
            }
            if (success && ((MessageBuffer) buffer).bytes[buffer.pos] == (byte) 'Z') {
                readMessage();
                handleRollback();
            }
        }
        return pendingError;
    }

    /**
     * Read a parameter description and store metadata for each parameter in the list.
     */
    public void readParameterDescription(GreenplumImplConnection connection, ParameterList parameters, boolean startAtOne) throws SQLException {
        short count = buffer.readShort();
        int index = startAtOne ? 1 : 0;
        for (int n = 0; n < count; n++) {
            ColumnMetadata metadata = new ColumnMetadata();
            metadata.typeOid = buffer.readInt();
            FieldDescriptor typeInfo = connection.describeType(metadata.typeOid, -1, -1, 1, -1);
            metadata.sqlType = typeInfo.sqlType;
            metadata.precision = typeInfo.precision;
            metadata.scale = typeInfo.scale;
            metadata.typeName = typeInfo.typeName;
            metadata.displaySize = typeInfo.displaySize;
            metadata.signed = typeInfo.signed;
            metadata.nullable = 1;
            metadata.parameterMode = 1;
            metadata.className = TypeMapping.getClassName(metadata.sqlType);
            parameters.set(index++, metadata);
        }
    }

    /**
     * Read a row description and return the description of each field.
     */
    public FieldDescriptor[] readRowDescription(GreenplumImplConnection connection, boolean binaryFormats) throws SQLException {
        short count = buffer.readShort();
        if (count < 0) {
            throw context.errors.create(1001);
        }
        FieldDescriptor[] fields = new FieldDescriptor[count];
        for (int i = 0; i < count; i++) {
            FieldDescriptor field = new FieldDescriptor();
            field.name = field.label = readString();
            field.tableOid = buffer.readInt();
            field.columnId = buffer.readShort();
            field.typeOid = buffer.readInt();
            field.typeSize = buffer.readShort();
            field.typeModifier = buffer.readInt();
            buffer.skip(2);
            if (binaryFormats) {
                field.formatCode = GreenplumImplConnection.formatForOid(field.typeOid);
            } else {
                field.formatCode = 0;
            }
            field.loadFrom(connection);
            fields[i] = field;
        }
        return fields;
    }

    /**
     * Read a data row, letting each field read its own value.
     */
    public void readDataRow(FieldDescriptor[] fields) throws SQLException {
        short count = buffer.readShort();
        if (count > fields.length) {
            throw context.errors.create(1001);
        }
        for (int i = 0; i < count; i++) {
            fields[i].resultValue.read(buffer);
        }
    }

    /**
     * Read the ReadyForQuery status byte, restore the connection buffer and update the transaction state.
     */
    public void handleEmptyQuery() throws SQLException {
        errorPending = false;
        byte transactState = buffer.readByte();
        if (replyBuffer != null) {
            try {
                replyBuffer.clear();
            } catch (Exception exception) {
            }
        }
        buffer = context.buffer;

        if (context.currentReader == this) {
            context.currentReader = null;
        }
        if (transactState == 'I') {
            context.inTransaction = true;
        } else if (transactState == 'T') {
            context.inTransaction = false;
        }
    }

    /**
     * Read a "ready for query" message and determine the transaction state.
     */
    public void handleReadyForQuery() throws SQLException {
        errorPending = false;
        byte transactState = buffer.readByte();
        if (replyBuffer != null) {
            try {
                replyBuffer.clear();
            } catch (Exception exception) {
            }
        }
        if (context.currentReader == this) {
            context.currentReader = null;
        }
        if (transactState == 'I') {
            context.inTransaction = true;
        } else if (transactState == 'T') {
            context.inTransaction = false;
            if (buffer != replyBuffer && context.transactionMode == 2) {
                context.connection.setSavepoint();
            }
        }
        buffer = context.buffer;
    }

    /**
     * Read the "ready for query" status after an error. A failed transaction is rolled back according to the
     * transaction mode and a note about it is chained to the pending error.
     */
    public void handleRollback() throws SQLException {
        errorPending = false;
        byte transactState = buffer.readByte();
        if (replyBuffer != null) {
            try {
                replyBuffer.clear();
            } catch (Exception exception) {
            }
        }
        if (context.currentReader == this) {
            context.currentReader = null;
        }
        if (transactState == 'I') {
            context.inTransaction = true;
        } else if (transactState == 'E') {
            if (context.transactionMode == 1) {
                SQLException sqlException = pendingError;
                context.connection.executeSimple("ROLLBACK");
                SQLException rollException = context.errors.create(7005);
                pendingError = sqlException;
                pendingError.setNextException(rollException);
            } else if (context.transactionMode == 2) {
                SQLException sqlException = pendingError;
                context.connection.rollbackToSavepoint();
                SQLException rollException = context.errors.create(7006);
                pendingError = sqlException;
                pendingError.setNextException(rollException);
            }
        } else if (transactState == 'T' && buffer != replyBuffer && context.transactionMode == 2) {
            context.connection.setSavepoint();
        }
        buffer = context.buffer;
    }

    /**
     * Parse a command completion tag and return its row count: -1 for SELECT and BEGIN, 0 for other
     * unrecognised commands.
     *
     * @return the row count of the underlying command
     */
    public final int readRowCount() throws SQLException {
        if (buffer.pos + messageLength >= buffer.limit) {
            buffer.fill(messageLength - (buffer.limit - buffer.pos));
        }

        int count = 0;
        byte[] b = ((MessageBuffer) buffer).bytes;
        int c = buffer.pos;

        if (b[c] == 'I' && b[c + 1] == 'N' && b[c + 2] == 'S' && b[c + 3] == 'E' && b[c + 4] == 'R' && b[c + 5] == 'T' && b[c + 6] == ' ') {
            buffer.pos += 7;
            while (b[buffer.pos++] != ' ') {
            }
        } else if (b[c] == 'D' && b[c + 1] == 'E' && b[c + 2] == 'L' && b[c + 3] == 'E' && b[c + 4] == 'T' && b[c + 5] == 'E' && b[c + 6] == ' ') {
            buffer.pos += 7;
        } else if (b[c] == 'U' && b[c + 1] == 'P' && b[c + 2] == 'D' && b[c + 3] == 'A' && b[c + 4] == 'T' && b[c + 5] == 'E' && b[c + 6] == ' ') {
            buffer.pos += 7;
        } else if (b[c] == 'S' && b[c + 1] == 'E' && b[c + 2] == 'L' && b[c + 3] == 'E' && b[c + 4] == 'C' && b[c + 5] == 'T') {
            buffer.pos += messageLength;
            return -1;
        } else if (b[c] == 'B' && b[c + 1] == 'E' && b[c + 2] == 'G' && b[c + 3] == 'I' && b[c + 4] == 'N' && b[c + 5] == 0) {
            buffer.pos += 6;
            context.inTransaction = false;
            return -1;
        } else {
            buffer.pos = buffer.pos + messageLength;
            return 0;
        }
        while (b[buffer.pos] != 0) {
            count = count * 10 + (b[buffer.pos] - '0');
            buffer.pos = buffer.pos + 1;
        }
        buffer.pos++;
        return count;
    }

    public int getMessageLength() {
        return this.messageLength;
    }
}
