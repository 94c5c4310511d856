/*
 * Mutable holder grouping a context, data source, store and argument bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppComponents {
    public Context context;
    public DataSource dataSource;
    public DataStore store;
    public Bundle arguments;


    public AppComponents() {
    }

}
