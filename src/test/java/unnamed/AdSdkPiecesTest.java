/*
 * Robolectric tests for pieces of an ad SDK: mediation adapter caching and error reporting, typed
 * feature flags, dependency providers, request processing, pause handling, remote event
 * forwarding, timed logging, gesture parsing, OMID display tracking, size-based ad loading and a
 * binder listener stub. Most tests give the piece under test a nested Recorder. Recorder
 * implements several listener, host, sink and view interfaces at once and appends each call to one
 * list, so a test can assert which calls happened and in what order. Flag values live in the
 * process-wide AdsConfig.INSTANCE and resetFlags clears them after every test. Log output is read
 * back through ShadowLog under the "Ads" tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSdkPiecesTest {
  /**
   * Robolectric's application, used as the context for shared preferences, the processing factory
   * and the display trackers.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void resetFlags() {
    // AdsConfig.INSTANCE outlives a single test, so without this reset the OMID flags set in the
    // display tracker test would still be on when the flag test expects them to read false.
    AdsConfig.INSTANCE.flagValues.json = new JSONObject();
  }

  @Test
  public void adapterCacheCreatesOneAdapterPerClassName() throws Exception {
    // Names handed to the factory, in call order; a name looked up again must not appear twice.
    List<String> made = new ArrayList<>();
    // The subclass only records the name and defers to the default create, which, as the ArrayList
    // check below shows, instantiates the named class and keeps it as the adapter's wrapped
    // object.
    AdapterCache cache = new AdapterCache(new AdapterFactory() {
      @Override
      public MediationAdapter create(String name, JSONObject config) throws AdapterException {
        made.add(name);
        return super.create(name, config);
      }
    });
    AdapterLoader<MediationAdapter, AdapterEventListener> loader = cache.getAdapter("java.util.ArrayList", null);
    // A second lookup of the same name returns the cached loader without calling the factory
    // again.
    assertSame(loader, cache.getAdapter("java.util.ArrayList", null));
    assertTrue(loader.adapter.wrapped instanceof ArrayList);
    assertNotSame(loader, cache.getAdapter("java.util.HashMap", null));
    // Two names, not three, confirm the repeated lookup was served from the cache.
    assertEquals(Arrays.asList("java.util.ArrayList", "java.util.HashMap"), made);
    // An AdapterConfig built from nulls still carries a default adapter class name.
    assertEquals("com.google.ads.mediation.admob.AdMobAdapter", new AdapterConfig(null, null, null).adapterClassName);
  }

  @Test
  public void mediationErrorIsLoggedAndPassedOn() {
    Recorder listener = new Recorder();
    // One error parcel with code 2, message "no fill" and domain "net".
    new MediationErrorListener(new MediationAdapter(new ArrayList<>()), listener)
        .onError(new AdErrorParcel(2, "no fill", "net"));
    // One error produces three listener callbacks, in this order: the full error (Recorder joins
    // code, message and domain into one string), then code with message, then the code alone.
    assertEquals(Arrays.asList("2no fillnet", "2no fill", 2), listener.calls);
    // The log line starts with the wrapped object's class name, then spells out the code, message
    // and domain.
    assertEquals("java.util.ArrayListfailed to load mediation ad: ErrorCode = 2. ErrorMessage = no fill."
        + " ErrorDomain = net", ShadowLog.getLogsForTag("Ads").get(0).msg);
    // With fail set, every Recorder callback throws RemoteException before recording anything.
    listener.fail = true;
    new MediationErrorListener(new MediationAdapter(""), listener).onError(new AdErrorParcel(1, "x", "y"));
    // No new calls are recorded and the test goes on, so the RemoteException does not escape
    // onError.
    assertEquals(3, listener.calls.size());
    // Entries 0 and 1 are the two failure messages; entry 2 carries the RemoteException as its
    // throwable.
    assertTrue(ShadowLog.getLogsForTag("Ads").get(2).throwable instanceof RemoteException);
    assertEquals(3, new MediationInstantiationError().code);
  }

  @Test
  public void flagsRegisterAndReadWriteTheirTypedValues() throws Exception {
    // An int flag with default 5 and a string flag with default "x", under distinct "t:" keys.
    FlagDefinition<Integer> count = FlagDefinition.intFlag(1, "t:count", 5);
    FlagDefinition<String> name = FlagDefinition.stringFlag(1, "t:name", "x");
    FlagDefinition<?> experiment = FlagDefinition.createExperimentFlag(0);
    // Constructing a flag registers it in the shared registry; the test makes no separate
    // registration call.
    assertTrue(AdsConfig.INSTANCE.flagRegistry.flags.containsAll(Arrays.asList(count, name, experiment)));
    // Experiment flags are also tracked in experimentIdFlags.
    assertTrue(AdsConfig.INSTANCE.flagRegistry.experimentIdFlags.contains(experiment));
    // A missing key yields the default, 5 here, and a present key yields its value, 7 below.
    assertEquals(5, (int) count.readFromJson(new JSONObject()));
    assertEquals(7, (int) count.readFromJson(new JSONObject("{\"t:count\":7}")));
    Bundle bundle = new Bundle();
    bundle.putString("t:name", "y");
    // Each typed read looks only at its own key, so the bundle's "t:name" entry leaves the int
    // read below at its default of 5.
    assertEquals("y", name.readFromBundle(bundle));
    assertEquals(5, (int) count.readFromBundle(bundle));
    SharedPreferences prefs = app.getSharedPreferences("flags", 0);
    SharedPreferences.Editor editor = prefs.edit();
    // writeToEditor only stages the value; commit must run before readFromPrefs sees 9.
    count.writeToEditor(editor, 9);
    editor.commit();
    assertEquals(9, (int) count.readFromPrefs(prefs));
    // "t:name" was never written to prefs, so its default comes back.
    assertEquals("x", name.readFromPrefs(prefs));
    // These boolean flags must read false; resetFlags clears any flag another test put into the
    // JSON.
    for (FlagDefinition<Boolean> flag : Arrays.asList(AdFlags.AD_KEY_ENABLED, AdFlags.ADSHIELD_INSTRUMENTATION_ENABLED,
        AdFlags.OMID_CREATIVE_TYPES, AdFlags.OMID_SDK_LOADED_EVENT)) {
      assertFalse(AdsConfig.INSTANCE.flagValues.get(flag));
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void providersBuildWhatTheirGetSays() {
    Set<String> source = new HashSet<>(Collections.singleton("a"));
    // The supplier hands back a view rather than a snapshot: "b", added afterwards, shows up,
    // while adding through the view throws.
    Set<String> readOnly = (Set<String>) new StringSetSupplier(() -> source).get();
    source.add("b");
    assertEquals(source, readOnly);
    assertThrows(UnsupportedOperationException.class, () -> readOnly.add("c"));

    AdSettings settings = new AdSettings();
    // When the JSON supplier yields null the provider returns an empty set; with a JSON object it
    // returns one wrapper holding the settings under the default format type.
    assertEquals(Collections.emptySet(), new ConditionalSetProvider(() -> settings, null, () -> null).get());
    Set<AdWrapper<?>> wrapped = (Set<AdWrapper<?>>) new ConditionalSetProvider(() -> settings, null, JSONObject::new).get();
    assertEquals(1, wrapped.size());
    assertSame(settings, wrapped.iterator().next().value);
    assertSame(AdFormat.defaultType, wrapped.iterator().next().type);

    AdEventHandler handler = new AdEventHandler() {};
    // SetProvider wraps the handler in a single ListenerEntry bound to the main executor;
    // StateHandlerProvider below binds its handler to the background executor.
    Set<ListenerEntry<?>> entries = (Set<ListenerEntry<?>>) new SetProvider(null, () -> handler).get();
    assertEquals(1, entries.size());
    assertSame(handler, entries.iterator().next().listener);
    assertSame(AdExecutors.mainExecutor, entries.iterator().next().executor);
    AdStateHandler state = new AdStateHandler() {};
    ListenerEntry<?> entry = (ListenerEntry<?>) new StateHandlerProvider(() -> state, null).get();
    assertSame(state, entry.listener);
    assertSame(AdExecutors.backgroundExecutor, entry.executor);

    // The package name is read through the holder's AppConfig; a null name raises
    // NullPointerException instead of being returned.
    assertEquals("com.x", new PackageNameSupplier(null, () -> new ConfigHolder(new AppConfig("com.x"))).get());
    assertThrows(NullPointerException.class,
        () -> new PackageNameSupplier(null, () -> new ConfigHolder(new AppConfig(null))).get());
    ClientInfo info = new ClientInfo();
    // ClientProvider wraps the client info under the CLIENT format type.
    AdWrapper<?> client = (AdWrapper<?>) new ClientProvider(null, () -> info).get();
    assertSame(info, client.value);
    assertSame(AdFormat.CLIENT, client.type);

    AdapterCache cache = new AdapterCache(new AdapterFactory());
    // The built loader holds the same cache and executor objects that the suppliers return.
    MediationAdLoader<?, ?, ?> loader = new AdLoaderFactory<Object, MediationAdapter, AdapterEventListener>(
        AdRequestContext::new, () -> AdExecutors.backgroundExecutor, () -> cache, () -> null).get();
    assertSame(cache, loader.adapters);
    assertSame(AdExecutors.backgroundExecutor, loader.executor);

    Provider<ProviderList<EventConfig>> events = () -> null;
    SessionState session = (SessionState) new SessionStateProvider(
        new MapProvider<String, NamedProvider<AdapterPageConfig>>(Collections.singletonMap("p", () -> null)),
        new MapProvider<>(Collections.emptyMap()), new MapProvider<>(Collections.emptyMap()), events,
        new ClockSourceProvider()).get();
    // Page keys pass through, and the events provider itself is stored rather than its value.
    assertTrue(session.pages.containsKey("p"));
    assertSame(events, session.events);
    // Two separate ClockSourceProviders return the same clock object.
    assertSame(new ClockSourceProvider().get(), session.clock);
  }

  @Test
  public void processingAcceptsOnlyRequestsWithAnAdConfig() throws Exception {
    AdResponse response = new AdResponse();
    // The last argument maps any request to the fixed response, which the created task must carry
    // through.
    ProcessingTaskFactory factory = new ProcessingTaskFactory(null, app, DirectRunner.INSTANCE, null, null, r -> response);
    AdRequest request = new AdRequest(new RequestSpec(), null);
    AdSlot slot = new AdSlot();
    // Acceptance needs a config with a server part: no config fails, a config with only a
    // RequestConfig fails, and adding a ServerAdConfig passes.
    assertFalse(factory.accepts(slot, request));
    request.config = new AdapterConfig(new RequestConfig(), null, null);
    assertFalse(factory.accepts(slot, request));
    request.config = new AdapterConfig(new RequestConfig(), new ServerAdConfig(), null);
    assertTrue(factory.accepts(slot, request));
    // The task resolves to an EventConfig that ties the slot to the response from the mapping
    // function.
    EventConfig config = factory.create(slot, request).get();
    assertSame(slot, config.adSlot);
    assertSame(response, config.response);
  }

  @Test
  public void pauseFlushesOnlyWhenAskedThenReleasesAndPauses() {
    Recorder host = new Recorder();
    AdRequest request = new AdRequest(null, null);
    // Adds "result" when the callback reports its result, so its place in calls shows the order of
    // steps.
    ResultSupplier result = () -> host.calls.add("result");
    // With flushOnPause false the callback releases, pauses and reports, and returns true.
    assertEquals(true, new PauseTaskCallback(null, host, request, result).convert(null));
    request.flushOnPause = true;
    // With flushOnPause true a flush comes first, before release, pause and result.
    new PauseTaskCallback(null, host, request, result).convert(null);
    assertEquals(Arrays.asList("release", "pause", "result", "flush", "release", "pause", "result"), host.calls);
  }

  @Test
  public void forwarderSendsToDelegateAndRemoteAndLogsRemoteFailures() {
    Recorder delegate = new Recorder();
    Recorder remote = new Recorder();
    Event event = new Event(42);
    // Without a remote sender only the delegate receives the event.
    new RemoteEventForwarder(delegate, null).onEvent(event);
    // With a remote sender the event goes to the delegate and to the remote, which also receives
    // 42 as a long duration.
    new RemoteEventForwarder(delegate, remote).onEvent(event);
    remote.fail = true;
    // A failing remote still lets the delegate be called, records nothing remotely and logs
    // instead of throwing.
    new RemoteEventForwarder(delegate, remote).onEvent(event);
    assertEquals(Arrays.asList(event, event, event), delegate.calls);
    assertEquals(Arrays.asList(event, 42L), remote.calls);
    // The failing call yields two "Ads" log entries, the second with the fixed "#007" message.
    assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(1).msg);
  }

  @Test
  public void timedLoggerRecordsElapsedTimeSinceTheGivenMoment() {
    Recorder sink = new Recorder();
    TimedEventLogger logger = new TimedEventLogger(sink);
    // One second before now, so each recorded elapsed time should be about 1000 ms.
    long start = System.currentTimeMillis() - 1000;
    // Recorder.record keeps only the code and the name, giving "7load".
    logger.logEvent(7, start, "load");
    logger.logDuration(5, start);
    assertEquals(Arrays.asList("7load", 5), sink.calls);
    // The 60000 ms upper bound catches an absolute timestamp being passed where an elapsed time is
    // expected.
    for (long elapsed : sink.elapsed) {
      assertTrue(elapsed >= 1000 && elapsed < 60_000);
    }
  }

  @Test
  public void gestureEventsSetShakeFlickOrNone() {
    GestureController controller = new GestureController();
    GestureActionHandler handler = new GestureActionHandler(controller);
    handler.handleEvent(Map.of("gesture", "shake"));
    assertSame(GestureType.SHAKE, controller.gesture);
    // A missing key or an empty string leaves the previous gesture in place.
    handler.handleEvent(Map.of());
    handler.handleEvent(Map.of("gesture", ""));
    assertSame(GestureType.SHAKE, controller.gesture);
    handler.handleEvent(Map.of("gesture", "flick"));
    assertSame(GestureType.FLICK, controller.gesture);
    // An unrecognised name resets the gesture to NONE rather than keeping SHAKE.
    handler.handleEvent(Map.of("gesture", "swipe"));
    assertSame(GestureType.NONE, controller.gesture);
  }

  @Test
  public void displayTrackerStartsOneSessionWhenEnabledWithAView() throws Exception {
    // OMID is off in a fresh config, so the first tracker must not start a session.
    ServerAdConfig config = new ServerAdConfig();
    AdDimensions size = new AdDimensions(320, 50);
    Recorder view = new Recorder();
    NativeDisplayTracker disabled = new NativeDisplayTracker(app, view, config, size);
    disabled.onVisibilityChanged();
    disabled.onAdImpression();
    assertFalse(disabled.sessionStarted);
    config.omidEnabled = true;
    // With OMID enabled but no view, no session starts and the view receives no call.
    NativeDisplayTracker noView = new NativeDisplayTracker(app, null, config, size);
    noView.onAdImpression();
    assertFalse(noView.sessionStarted);
    assertTrue(view.calls.isEmpty());

    NativeDisplayTracker tracker = new NativeDisplayTracker(app, view, config, size);
    // The first visibility change starts a tracking session attached to the view, with session
    // data "width.height" (here "320.50") and no creative type while the creative-type flag is
    // off.
    tracker.onVisibilityChanged();
    OmidSession session = tracker.omidSession;
    assertTrue(tracker.sessionStarted && session.tracking);
    assertSame(view, session.view);
    assertEquals("320.50", session.sessionData);
    assertNull(session.creativeType);
    // Further visibility changes and the impression reuse the same session, so the view records
    // one "omid" attach and one "onSdkImpression" event.
    tracker.onVisibilityChanged();
    tracker.onAdImpression();
    assertSame(session, tracker.omidSession);
    assertEquals(Arrays.asList("omid", "onSdkImpression"), view.calls);

    // With both flags on, the session gets a creative type and an "onSdkLoaded" event is sent
    // before the impression event.
    AdsConfig.INSTANCE.flagValues.json.put(AdFlags.OMID_CREATIVE_TYPES.key, true)
        .put(AdFlags.OMID_SDK_LOADED_EVENT.key, true);
    view.calls.clear();
    // Media type 1 leads to a video creative whose impression is defined by JavaScript.
    config.mediaType = new ServerAdConfig.MediaType(1);
    NativeDisplayTracker video = new NativeDisplayTracker(app, view, config, size);
    video.onAdImpression();
    assertEquals(Arrays.asList("omid", "onSdkLoaded", "onSdkImpression"), view.calls);
    assertSame(OmidCreativeType.VIDEO, video.omidSession.creativeType);
    assertSame(OmidImpressionType.DEFINED_BY_JAVASCRIPT, video.omidSession.impressionType);
    // Media type 0 with impression mode 1 leads to an HTML display creative with a one-pixel
    // impression.
    config.mediaType = new ServerAdConfig.MediaType(0);
    config.impressionMode = 1;
    NativeDisplayTracker display = new NativeDisplayTracker(app, view, config, size);
    // startSession can be called directly, without a visibility change or impression.
    display.startSession();
    assertSame(OmidCreativeType.HTML_DISPLAY, display.omidSession.creativeType);
    assertSame(OmidImpressionType.ONE_PIXEL, display.omidSession.impressionType);
  }

  @Test
  public void loadingTaskResolvesTheBuiltAdAtTheRequestedOrDefaultSize() throws Exception {
    // forSize echoes the requested size and forDefault returns 1x1, so the resolved size shows
    // which path the task took.
    AdResult result = new AdResult() {
      @Override
      public PendingResult<?> forSize(Size size) {
        return FutureHelper.just(size);
      }

      @Override
      public PendingResult<?> forDefault() {
        return FutureHelper.just(new Size(1, 1));
      }
    };
    BuiltAd<AdBase> ad = () -> result;
    AdBuilder builder = new AdBuilder() {
      @Override
      public void setListener(AdListenerAdapter listener) {}

      @Override
      public BuiltAd<?> build() {
        return ad;
      }
    };
    AdLoadingTask<BuiltAd<AdBase>, AdBase> task = new AdLoadingTask<>();
    // A request with a 320x50 size spec resolves to a pair of the built ad and that size, and the
    // task keeps the built ad as its result.
    Pair<?, ?> sized = (Pair<?, ?>) task.load(new AdRequest(null, new AdSizeSpec(320, 50)), spec -> builder).get();
    assertSame(ad, sized.first);
    assertEquals(new Size(320, 50), sized.second);
    assertSame(ad, task.getResult());
    // Without a size spec the task uses forDefault, giving 1x1.
    assertEquals(new Size(1, 1), ((Pair<?, ?>) task.load(new AdRequest(null, null), spec -> builder).get()).second);
  }

  @Test
  public void inspectorStubHandsTheErrorOfCallOneToTheListener() throws Exception {
    List<AdErrorParcel> closed = new ArrayList<>();
    AdInspectorClosedListenerStub stub = new AdInspectorClosedListenerStub() {
      @Override
      public void onAdInspectorClosed(AdErrorParcel error) {
        closed.add(error);
      }
    };
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    data.writeInterfaceToken(stub.getInterfaceDescriptor()); // as a caller writes it, before the arguments
    data.writeTypedObject(new AdErrorParcel(4, "m", "d"), 0);
    // Code 2 is not handled and returns false; code 1 unparcels the error and passes it to
    // onAdInspectorClosed. Binder.transact rewinds data to position 0 before dispatch, so one
    // parcel serves both calls.
    assertFalse(stub.transact(2, data, reply, 0));
    assertTrue(stub.transact(1, data, reply, 0));
    // Throws if the stub wrote an exception into the reply; passing means it wrote the
    // no-exception header.
    reply.readException();
    assertEquals(4, closed.get(0).errorCode);
    assertEquals("d", closed.get(0).errorDomain);
  }

  /** Records the calls the pieces make on their listeners, hosts, sinks and views. */
  static final class Recorder extends View
      implements AdListener, HostActivity, EventDelegate, RemoteEventSender, LogSink, AdWebView {
    /**
     * Every recorded call, in arrival order, shared by all the interfaces Recorder implements.
     */
    final List<Object> calls = new ArrayList<>();
    /**
     * Elapsed times from record and recordDuration, kept apart from calls.
     */
    final List<Long> elapsed = new ArrayList<>();
    /**
     * When set, every remote-style callback throws RemoteException.
     */
    boolean fail;

    Recorder() {
      super(RuntimeEnvironment.getApplication());
    }

    /**
     * Throws before adding, so a failed call leaves no trace in calls.
     */
    private void remote(Object call) throws RemoteException {
      if (fail) {
        throw new RemoteException();
      }
      calls.add(call);
    }

    /**
     * Joins code, message and domain into one string, such as "2no fillnet".
     */
    @Override public void onAdFailedToLoad(AdError e) throws RemoteException { remote(e.code + e.message + e.domain); }
    @Override public void onAdFailedToLoadDetails(int code, String m) throws RemoteException { remote(code + m); }
    @Override public void onAdFailedToLoadCode(int code) throws RemoteException { remote(code); }
    @Override public void flushPending() { calls.add("flush"); }
    @Override public void releaseResources() { calls.add("release"); }
    @Override public void onPause() { calls.add("pause"); }
    @Override public void onEvent(Event event) { calls.add(event); }
    @Override public void sendEvent(Event event) throws RemoteException { remote(event); }
    @Override public void sendDuration(long duration) throws RemoteException { remote(duration); }
    @Override public void recordDuration(int duration, long ms) { elapsed.add(ms); calls.add(duration); }
    @Override public WebView getWebView() { return null; }
    /**
     * Records only that a session was set, not which one.
     */
    @Override public void setOmidSession(OmidSession session) { calls.add("omid"); }
    /**
     * Records only the event name, such as "onSdkImpression".
     */
    @Override public void sendEvent(String name, Map<String, ?> params) { calls.add(name); }

    /**
     * Keeps only the code and the name, such as "7load", and stores ms in elapsed.
     */
    @Override
    public void record(int what, long ms, String detail, String extra, String value, String name) {
      elapsed.add(ms);
      calls.add(what + name);
    }
  }
}
