// Stand-in for the ad SDK's signal context: the app context and the lookup of the reflected
// methods that timing tasks call (static, taking the context).
package unnamed;

import android.content.Context;
import java.lang.reflect.Method;

public final class TaskContext {
    final Context context;

    public TaskContext(Context context) {
        this.context = context;
    }

    Method getMethod(String className, String methodName) {
        try {
            return Class.forName(className, true, context.getClassLoader()).getDeclaredMethod(methodName, Context.class);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
