/*
 * Accepts only requests whose config carries an adConfig. For each request it builds a
 * ProcessingTask from this factory, the slot and the request, and passes it with an immediate null
 * future and the held executor to FutureHelper.transform. The context, client provider, config,
 * request factory and converter are kept here for that task.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProcessingTaskFactory implements NamedProvider<EventConfig> {

  public final Context context;
  public final ClientProvider clientProvider;
  public final Executor executor;
  public final AppConfig config;
  public final RequestFactory requestFactory;
  public final Converter<AdRequest, AdResponse> converter;

  public ProcessingTaskFactory(
      ClientProvider clientProvider,
      Context context,
      Executor executor,
      AppConfig config,
      RequestFactory requestFactory,
      Converter<AdRequest, AdResponse> converter) {
    this.context = context;
    this.clientProvider = clientProvider;
    this.executor = executor;
    this.config = config;
    this.requestFactory = requestFactory;
    this.converter = converter;
  }

  @Override
  public final Completable<EventConfig> create(final AdSlot adSlot, AdRequest adRequest) {
    return FutureHelper.transform(FutureHelper.just(null), new ProcessingTask(this, adSlot, adRequest), executor);
  }

  @Override
  public final boolean accepts(AdSlot adSlot, AdRequest adRequest) {
    // Both config and its adConfig must be non-null; lacking either, the request is declined.
    return adRequest.config != null && adRequest.config.adConfig != null;
  }
}
