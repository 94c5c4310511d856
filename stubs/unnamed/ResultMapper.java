// Stand-in for the ad SDK's last loading step: pairs the loaded ad with its size.
package unnamed;

import android.util.Pair;

import java.util.function.Function;

public final class ResultMapper implements Function<Object, Object> {
  private final ResultHolder<Object> sizeHolder;

  public ResultMapper(ResultHolder<Object> sizeHolder) {
    this.sizeHolder = sizeHolder;
  }

  @Override
  public Object apply(Object ad) {
    return Pair.create(ad, sizeHolder.value);
  }
}
