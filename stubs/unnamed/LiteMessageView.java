// Stand-in for protobuf's MessageLiteOrBuilder, shared by messages and builders.
package unnamed;

public interface LiteMessageView {
}
