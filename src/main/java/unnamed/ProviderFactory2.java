/*
 * Serves as one of four providers over a performance module, with the index picking what get
 * returns. Index 0 gives the PerfConfig singleton, 1 the module's app dependency, 2 the
 * RemoteConfigManager singleton, and any other index the module's dependency provider. Each result
 * goes through ImageLoader2.requireProvided before it is returned.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class ProviderFactory2 implements Provider2 {
   public final int index;
   public final PerformanceModule module;

   public ProviderFactory2(PerformanceModule module, int index) {
      this.index = index;
      this.module = module;
   }

   @Override
   public final Object get() {
      int index = this.index;
      PerformanceModule module = this.module;
      switch(index) {
      case 0:
         // getClass() dereferences the module, so a null module fails here even though this branch
         // does not read it.
         module.getClass();
         PerfConfig config = PerfConfig.getInstance();
         ImageLoader2.requireProvided(config);
         return config;
      case 1:
         AppDependency appDependency = module.appDependency;
         ImageLoader2.requireProvided(appDependency);
         return appDependency;
      case 2:
         module.getClass();
         RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
         ImageLoader2.requireProvided(remoteConfigManager);
         return remoteConfigManager;
      default:
         Provider3 dependencyProvider = module.dependencyProvider;
         ImageLoader2.requireProvided(dependencyProvider);
         return dependencyProvider;
      }
   }
}
