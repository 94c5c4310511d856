// Stand-in for protobuf-lite's GeneratedMessageLite: default instances registered per class,
// dynamicMethod dispatch (1 is-initialized, 3 message info, 4 new instance, 5 new builder,
// 6 default instance) and the wire format. The schema strings are hidden, so the message's own
// instance fields, in declaration order, are its fields 1..n.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {
    private static final Map<Class<?>, LiteMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object argument, Object extraArgument);

    protected static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    static LiteMessage<?, ?> defaultInstanceOf(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULTS.get(type);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    public final ProtoBytes toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            List<Field> fields = fields(getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object v = fields.get(i).get(this);
                int tag = (i + 1) << 3;
                if (v instanceof Integer || v instanceof Long) {
                    long n = ((Number) v).longValue();
                    if (n != 0) { writeVarint(out, tag); writeVarint(out, n); }
                } else if (v != null) {
                    byte[] b = v instanceof ProtoBytes ? ((ProtoBytes) v).bytes : ((LiteMessage<?, ?>) v).toByteString().bytes;
                    if (b.length > 0 || v instanceof LiteMessage) {
                        writeVarint(out, tag | 2); writeVarint(out, b.length); out.write(b, 0, b.length);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return new ProtoBytes(out.toByteArray());
    }

    private static void writeVarint(ByteArrayOutputStream out, long n) {
        for (; (n & ~0x7FL) != 0; n >>>= 7) out.write((int) (n & 0x7F) | 0x80);
        out.write((int) n);
    }

    /** Parses bytes into a new message of defaultInstance's class; extensions are not read. */
    @SuppressWarnings("unchecked")
    protected static <T extends LiteMessage<T, ?>> T parseMessage(T defaultInstance, ProtoBytes bytes, ProtoExtensionRegistry registry) {
        return (T) parse(defaultInstance, bytes.bytes, new int[]{0}, bytes.bytes.length);
    }

    private static LiteMessage<?, ?> parse(LiteMessage<?, ?> defaultInstance, byte[] in, int[] pos, int end) {
        LiteMessage<?, ?> m = (LiteMessage<?, ?>) defaultInstance.dynamicMethod(4, null, null);
        List<Field> fields = fields(m.getClass());
        try {
            while (pos[0] < end) {
                long tag = readVarint(in, pos, end);
                int num = (int) (tag >>> 3), type = (int) (tag & 7);
                // Unknown field numbers, and varints for fields that are not int or long, are
                // dropped here, while protobuf-lite keeps unknown fields and writes them back out.
                Field f = num >= 1 && num <= fields.size() ? fields.get(num - 1) : null;
                if (type == 0) {
                    long n = readVarint(in, pos, end);
                    if (f != null && f.getType() == int.class) f.setInt(m, (int) n);
                    else if (f != null && f.getType() == long.class) f.setLong(m, n);
                } else if (type == 2) {
                    int len = (int) readVarint(in, pos, end), start = pos[0];
                    if (len < 0 || len > end - start) throw new IllegalArgumentException("Truncated message");
                    pos[0] += len;
                    if (f != null && f.getType() == ProtoBytes.class) {
                        f.set(m, new ProtoBytes(java.util.Arrays.copyOfRange(in, start, start + len)));
                    } else if (f != null && LiteMessage.class.isAssignableFrom(f.getType())) {
                        // A repeated occurrence of a nested message replaces the earlier one here,
                        // where protobuf merges the two.
                        f.set(m, parse(defaultInstanceOf(f.getType()), in, new int[]{start}, start + len));
                    }
                } else if (type == 1 || type == 5) {
                    pos[0] += type == 1 ? 8 : 4;
                    if (pos[0] > end) throw new IllegalArgumentException("Truncated message");
                } else {
                    // Group wire types 3 and 4 throw here, while protobuf skips groups, and every
                    // parse error here is an IllegalArgumentException rather than protobuf's
                    // InvalidProtocolBufferException.
                    throw new IllegalArgumentException("Invalid wire type " + type);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static long readVarint(byte[] in, int[] pos, int end) {
        long n = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= end) throw new IllegalArgumentException("Truncated message");
            byte b = in[pos[0]++];
            n |= (long) (b & 0x7F) << shift;
            if (b >= 0) return n;
        }
        throw new IllegalArgumentException("Malformed varint");
    }
}
