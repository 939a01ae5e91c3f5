/*
 * Three speed levels, each mapped to a float multiplier: 0.5, 1 and 1.5.
 */
package unnamed;

public enum Speed {
    LOW(0.5f), NORMAL(1f), HIGH(1.5f);

    private final float multiplier;

    Speed(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
