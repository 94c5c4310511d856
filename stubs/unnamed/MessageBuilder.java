// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a mutable message in place and,
// once built, copies it before the next edit.
package unnamed;

import java.lang.reflect.Field;

public class MessageBuilder<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> {
    protected final M defaultInstance;
    protected M instance;
    protected boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected MessageBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) defaultInstance.dynamicMethod(4, null, null);
    }

    @SuppressWarnings("unchecked")
    protected void copyOnWrite() {
        // Copies on each call; protobuf-lite's builder copies only when its message was already
        // built.
        M copy = (M) defaultInstance.dynamicMethod(4, null, null);
        try {
            for (Field f : LiteMessage.fields(copy.getClass())) f.set(copy, f.get(instance));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        instance = copy;
    }

    public final M build() {
        isBuilt = true;
        return instance;
    }
}
