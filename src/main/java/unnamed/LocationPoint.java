/*
 * Plain holder for one location fix, with boxed fields so that any unset value stays null.
 */
package unnamed;

public final class LocationPoint {
    public Double latitude;
    public Double longitude;
    public Float accuracy;
    public Integer type;
    public Boolean background;
    public Long timeStamp;

    @Override
    public final String toString() {
        // Unset fields print as "null"; note that longitude is printed under the label "log".
        return "LocationPoint{" +
                "lat=" + this.latitude +
                ", log=" + this.longitude +
                ", accuracy=" + this.accuracy +
                ", type=" + this.type +
                ", bg=" + this.background +
                ", timeStamp=" + this.timeStamp +
                '}';
    }
}
