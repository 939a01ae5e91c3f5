/*
 * One provider class that builds either of two objects depending on id: 0 creates a
 * BackgroundTaskRunner from five provided dependencies, and any other id creates an EventDao.
 * Every get() call reads the providers again and constructs a new object, so nothing is cached
 * here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingProvider implements c81 {
  public final int id;
  public final pr3 firstProvider;
  public final pr3 secondProvider;
  public final pr3 thirdProvider;
  public final pr3 fourthProvider;
  public final pr3 fifthProvider;

  public SwitchingProvider(pr3 provider, pr3 provider2, c81 provider3, pr3 provider4, pr3 provider5, int i4) {
    this.id = i4;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
    this.fourthProvider = provider4;
    this.fifthProvider = provider5;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      // The casts fix which provider feeds which argument; each provider must be passed in the
      // position its case expects, or get() throws ClassCastException.
      case 0:
        Executor executor = (Executor) this.firstProvider.get();
        TransportRegistry transportRegistry = (TransportRegistry) this.secondProvider.get();
        SchedulerHolder schedulerHolder = (SchedulerHolder) this.thirdProvider.get();
        Listener listener = (Listener) this.fourthProvider.get();
        Object t4 = new BackgroundTaskRunner(executor, transportRegistry, schedulerHolder, listener, (AnalyticsTracker) this.fifthProvider.get());
        return t4;
      default:
        ConfigSource2 configSource2 = (ConfigSource2) this.firstProvider.get();
        ConfigSource2 configSource22 = (ConfigSource2) this.secondProvider.get();
        SettingsStore settingsStore = (SettingsStore) this.thirdProvider.get();
        ReportBuilder reportBuilder = (ReportBuilder) this.fourthProvider.get();
        // Unlike the other four, the fifth provider goes to EventDao unresolved rather than as its
        // value.
        pr3 provider = this.fifthProvider;
        Object t5 = new EventDao(configSource2, configSource22, settingsStore, reportBuilder, provider);
        return t5;
    }
  }

}
