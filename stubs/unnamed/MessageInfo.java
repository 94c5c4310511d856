// Stand-in for protobuf-lite's RawMessageInfo: a message's schema as generated (info string and
// field objects, both hidden in this build).
package unnamed;

final class MessageInfo {
    final Object defaultInstance;
    final String info;
    final Object[] objects;

    MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
