/*
 * One-method contract that maps a file and its DexFile to an object, letting I/O and reflection
 * exceptions propagate.
 */
package unnamed;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public interface DexEntryLoader {
  Object loadClassFromDex(File file, DexFile dexFile)
      throws IOException, IllegalAccessException, InstantiationException,
          InvocationTargetException;
}
