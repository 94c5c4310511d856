// Stand-in for the ad SDK's processing step: converts the request into the slot's event config.
package unnamed;

import java.util.function.Function;

public final class ProcessingTask implements Function<Object, Object> {
  private final ProcessingTaskFactory factory;
  private final AdSlot adSlot;
  private final AdRequest adRequest;

  public ProcessingTask(ProcessingTaskFactory factory, AdSlot adSlot, AdRequest adRequest) {
    this.factory = factory;
    this.adSlot = adSlot;
    this.adRequest = adRequest;
  }

  @Override
  public Object apply(Object unused) {
    return new EventConfig(adSlot, factory.converter.convert(adRequest));
  }
}
