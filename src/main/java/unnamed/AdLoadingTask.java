/*
 * Builds an ad for the request through the context's builder and keeps it in ad for getResult. It
 * then returns a pending result chained from the ad's result, for the requested size or else the
 * default one.
 */
package unnamed;

/**
 * Loading task that handles ad loading.
 */
public final class AdLoadingTask<R extends BuiltAd<AdT>, AdT extends AdBase>
    implements AdRequestLoader {
  public R ad;

  @Override
  public final PendingResult load(AdRequest request, AdContext context) {
    AdBuilder adBuilder = context.newBuilder(request.spec);
    adBuilder.setListener(new AdListenerAdapter());
    ad = (R) adBuilder.build();
    AdResult adResult = ad.getAdResult();
    ResultHolder sizeHolder = new ResultHolder<>();
    // Use the requested ad size when one is given, otherwise the default one.
    AdSizeSpec adSize = request.adSize;
    ChainedResult start =
        ChainedResult.from(adSize != null ? adResult.forSize(ResultChains.toSize(adSize)) : adResult.forDefault());
    LoadStep loadStep = new LoadStep(this, sizeHolder, adResult);
    // Both the chain and the mapping run on DirectRunner, and LoadStep and ResultMapper are handed
    // the same sizeHolder.
    DirectRunner runner = DirectRunner.INSTANCE;
    return ResultChains.mapResult(ResultChains.chain(start, loadStep, runner),
        new ResultMapper(sizeHolder), runner);
  }

  @Override
  public final Object getResult() {
    return ad;
  }
}
