/*
 * Encodes and decodes a four-field protobuf lite message. parseFrom reads bytes through
 * parsePartialFrom, which drives dynamicMethod to create a mutable Record and merge the stream
 * into it. writeTo and getSerializedSize write and measure the same fields, and both skip fields
 * left at their defaults: empty title or data, zero timestamp or route. DEFAULT_INSTANCE is built
 * once in the static block and is the prototype for parsing, the Builder and the shared parser;
 * PARSER is created lazily on the first GET_PARSER.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Protobuf lite message with four fields: title (tag 1), timestamp (tag 2), route (tag 3) and
 * data (tag 4).
 */
public final class Record extends GeneratedMessageLite<Record, Record.Builder>
    implements RecordOrBuilder {
  public static final Record DEFAULT_INSTANCE;
  public static volatile Parser<Record> PARSER;
  public long timestamp;
  public String title;
  public ByteString data;
  public int route;

  /**
   * Title and data start non-null so the isEmpty checks in writeTo, getSerializedSize and VISIT
   * never meet null.
   */
  public Record() {
    title = "";
    data = ByteString.EMPTY;
  }

  public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
    Record defaultInstance = DEFAULT_INSTANCE;
    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
    GeneratedMessageLite message;
    try {
      CodedInputStream input = CodedInputStream.newInstance(data, 0, data.length);
      message = parsePartialFrom(defaultInstance, input);
      try {
        // Parsing stops either at tag 0 at the end of input or when skipField meets an end-group
        // tag. This check rejects the second case, so a stray group end is not accepted as a
        // complete message.
        input.checkLastTagWas(0);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    }
    if (message != null && !message.isInitialized()) {
      throw new UninitializedMessageException(message).asInvalidProtocolBufferException()
          .setUnfinishedMessage(message);
    }
    return (Record) message;
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Record, Builder>
      implements
          RecordOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Each field is written in tag order and only when non-default, using the same checks as
    // getSerializedSize so the reported size equals the bytes written.
    if (!title.isEmpty()) {
      output.writeString(1, title);
    }
    if (timestamp != 0L) {
      output.writeInt64(2, timestamp);
    }
    if (route != 0) {
      output.writeInt32(3, route);
    }
    if (!data.isEmpty()) {
      output.writeBytes(4, data);
    }
  }

  @Override
  public int getSerializedSize() {
    // Example: title "ab" costs 4 bytes (one tag byte, one length byte, two bytes of text). A
    // negative timestamp or route costs 11 bytes, because both are sign-extended to a 10-byte
    // varint plus the tag byte.
    int size = 0;
    if (!title.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, title);
    }
    if (timestamp != 0L) {
      size += CodedOutputStream.computeInt64Size(2, timestamp);
    }
    if (route != 0) {
      size += CodedOutputStream.computeInt32Size(3, route);
    }
    if (!data.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(4, data);
    }
    return size;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        Record other = (Record) arg1;
        // Each visit call gets a has-value flag for each side, computed as non-default, and
        // returns the value this message keeps.
        title = visitor.visitString(!title.isEmpty(), title, !other.title.isEmpty(), other.title);
        timestamp = visitor.visitLong(timestamp != 0L, timestamp, other.timestamp != 0L, other.timestamp);
        route = visitor.visitInt(route != 0, route, other.route != 0, other.route);
        data = visitor.visitByteString(data != ByteString.EMPTY, data,
            other.data != ByteString.EMPTY, other.data);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left 3 bits plus the wire type: 10 is field 1
            // length-delimited, 16 and 24 are fields 2 and 3 as varints, 34 is field 4
            // length-delimited, and 0 is end of input. A field seen twice keeps its last value.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                title = input.readStringRequireUtf8();
                break;
              case 16:
                timestamp = input.readInt64();
                break;
              case 24:
                route = input.readInt32();
                break;
              case 34:
                data = input.readBytes();
                break;
              default:
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors leave the loop wrapped in RuntimeException and carry this partly filled
            // message as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_MUTABLE_INSTANCE: {
        return new Record();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        // Breaks to the shared return at the end, which also answers MERGE_FROM_STREAM with the
        // default instance.
        break;
      }
      case GET_PARSER: {
        // Double-checked creation under the class lock, with PARSER volatile, so concurrent first
        // calls share one parser.
        if (PARSER == null) {
          synchronized (Record.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  static {
    // Runs when the class loads, so this shared instance is frozen before any Builder or parser
    // uses it.
    DEFAULT_INSTANCE = new Record();
    DEFAULT_INSTANCE.makeImmutable();
  }

}
