/*
 * Fixed settings: the instance initializer copies flagA's true into flagB and flagC and sets count
 * to 4 before the constructor sets mode.
 */
package unnamed;

public final class PlayerConfig
{
   public final boolean flagA = true;
   public final boolean flagB;
   public final boolean flagC;
   public final int count;
   public final PerformancePolicy mode;

   {
       flagB = flagA;
       flagC = flagA;
       count = 4;
   }

   public PlayerConfig()
    {
        PerformancePolicy policy = PerformancePolicy.RESPECT_PERFORMANCE;
        mode = policy;
    }
}
