// Stands in for androidx.annotation.RecentlyNonNull, which only Android's SDK stubs carry.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
