/*
 * Shared read interface for Record and its Builder; it adds no methods.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordOrBuilder extends
    MessageLiteOrBuilder {
}
