/*
 * Interface over CoroutineJob exposing the constant defaultValue, computed as 0.
 */
package unnamed;

public interface DefaultsHolder extends CoroutineJob {
    int defaultValue = initDefaultValue();

    static int initDefaultValue(){
        return 0;
    }

}
