// Stand-in for the ad SDK's loading step: keeps the resolved size and yields the built ad.
package unnamed;

import java.util.function.Function;

public final class LoadStep implements Function<Object, Object> {
  private final AdLoadingTask<?, ?> task;
  private final ResultHolder<Object> sizeHolder;

  public LoadStep(AdLoadingTask<?, ?> task, ResultHolder<Object> sizeHolder, AdResult adResult) {
    this.task = task;
    this.sizeHolder = sizeHolder;
  }

  @Override
  public Object apply(Object size) {
    sizeHolder.value = size;
    return task.getResult();
  }
}
