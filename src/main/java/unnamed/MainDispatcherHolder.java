package unnamed;

public abstract class MainDispatcherHolder {
   public static final cr0 mainDispatcher;

   static {
      String value = null;
      try {
         // A SecurityException leaves value null, which counts as not set.
         value = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
      }

      // The main dispatcher is used only when opted in and when it supports delays
      cr0 delay;
      // parseBoolean ignores case, so only "true" in any case opts in.
      if (value != null ? !Boolean.parseBoolean(value) : true) {
         delay = jp0.l;
      } else {
         nl2 main = pl2.a;
         // Falls back to jp0.l when pl2.a is not a cr0.
         delay = !(main instanceof cr0) ? jp0.l : (cr0) main;
      }
      mainDispatcher = delay;
   }
}
