// Stand-in for the ad SDK's pending result of a built ad, resolved at a size.
package unnamed;

import android.util.Size;

public interface AdResult {
  PendingResult<?> forSize(Size size);

  PendingResult<?> forDefault();
}
