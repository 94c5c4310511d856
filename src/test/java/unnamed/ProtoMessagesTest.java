/*
 * Tests a task that reads timestamps into a builder, and several lite messages. The tests call
 * execute directly, so they set timestampMethod themselves to this class's read, which returns the
 * shared values array or throws when it is null. Each test sets values before every execute and
 * then checks the built messages. The last test checks default instances, nested defaults and
 * parse round trips.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtoMessagesTest {
    /**
     * Must be set before each execute; the array order is seconds, nanos, offset.
     */
    static int[] values;

    static int[] read(Context context) {
        // Reflection wraps this throw in InvocationTargetException, which is the exception
        // failingMethodLeavesMarks expects.
        if (values == null) throw new IllegalStateException("no clock");
        return values;
    }

    private static TimestampRecordingTask task(TimestampMessageBuilder builder) throws Exception {
        TimestampRecordingTask task = new TimestampRecordingTask(new TaskContext(RuntimeEnvironment.getApplication()), builder, 100);
        task.timestampMethod = ProtoMessagesTest.class.getDeclaredMethod("read", Context.class);
        return task;
    }

    @Test
    public void taskFillsMessageAndCopiesBuiltOne() throws Exception {
        TimestampMessageBuilder builder = TimestampMessage.getDefaultInstance().createBuilder();
        values = new int[]{7, -3, 42};
        task(builder).execute();
        TimestampMessage built = builder.build();
        TimestampMessage parsed = LiteMessage.parseMessage(TimestampMessage.getDefaultInstance(), built.toByteString(), null);
        assertEquals(7, parsed.seconds);
        assertEquals(-3, parsed.nanos);
        assertEquals(42, parsed.offset);

        // Integer.MIN_VALUE as the offset leaves the earlier 42 in place, as the assertion at the
        // end shows.
        values = new int[]{8, 9, Integer.MIN_VALUE};
        task(builder).execute();
        // The message built earlier keeps 7, so the builder does not change a message after
        // handing it out.
        assertEquals(7, built.seconds);
        TimestampMessage next = builder.build();
        assertNotSame(built, next);
        assertEquals(8, next.seconds);
        assertEquals(9, next.nanos);
        assertEquals(42, next.offset);
    }

    @Test
    public void failingMethodLeavesMarks() throws Exception {
        TimestampMessageBuilder builder = TimestampMessage.getDefaultInstance().createBuilder();
        values = null;
        try {
            task(builder).execute();
            fail();
        } catch (InvocationTargetException expected) {
        }
        // A failed read leaves seconds and nanos at -1.
        assertEquals(-1, builder.build().seconds);
        assertEquals(-1, builder.build().nanos);
    }

    @Test
    public void messagesBuildAndParse() {
        ClientSignalsProto signals = ClientSignalsProto.newBuilder().build();
        // A new message's nested field is the shared default instance.
        assertSame(SignalsDataProto.getDefaultInstance(), signals.getNested());
        SignalsDataProto nested = SignalsDataProto.getDefaultInstance().createBuilder().build();
        ClientSignalsProto.setNested(signals, nested);
        ClientSignalsProto parsed = ClientSignalsProto.parseFrom(signals.toByteString(), new ProtoExtensionRegistry());
        assertNotSame(signals, parsed);
        // After setNested and a parse, the nested field is a fresh object, no longer the shared
        // default.
        assertNotSame(SignalsDataProto.getDefaultInstance(), parsed.getNested());

        // Parsing the default's own bytes gives a new object whose sub fields are the shared
        // defaults and ProtoBytes.EMPTY; a null registry is accepted.
        TrackingConfig tracking = TrackingConfig.parseFrom(TrackingConfig.getDefaultInstance().toByteString(), null);
        assertNotSame(TrackingConfig.getDefaultInstance(), tracking);
        assertSame(ConfigMessage.getDefaultInstance(), tracking.getConfig());
        assertSame(ProtoBytes.EMPTY, tracking.getToken());

        // Parsing empty bytes and building a fresh builder both give new objects, never the
        // default singleton.
        assertNotSame(ConfigProto.getDefaultInstance(), ConfigProto.parseFrom(ProtoBytes.EMPTY, null));
        assertNotSame(Settings.getDefaultInstance(), new SettingsBuilder().build());
    }
}
