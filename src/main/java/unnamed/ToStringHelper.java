/*
 * Builds strings such as Foo{a=1, b=2} for a non-null object, with fields in the order they were
 * added.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;

public final class ToStringHelper {
    public final Object instance;
    public final List<String> entries;

    public ToStringHelper(Object instance) {
        if (instance == null) {
            throw new NullPointerException("null reference");
        }
        this.instance = instance;
        entries = new ArrayList<>();
    }

    @RecentlyNonNull
    public ToStringHelper addField(@RecentlyNonNull String key, Object value) {
        // The value is concatenated, so null prints as "null" and repeated keys are all kept.
        entries.add(key + "=" + value);
        return this;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // The capacity of 100 is only a starting size; longer output still grows the builder.
        StringBuilder builder = new StringBuilder(100).append(instance.getClass().getSimpleName()).append('{');
        int n = entries.size();
        for (int i = 0; i < n; i++) {
            builder.append(entries.get(i));
            // Separators go only between entries, so no fields gives Foo{}.
            if (i < n - 1)
                builder.append(", ");
        }
        return builder.append('}').toString();
    }
}
