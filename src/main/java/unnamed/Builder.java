package unnamed;

/**
 * Produces the finished RequestOptions3 from the settings applied so far.
 */
public interface Builder {

    RequestOptions3 build();
}
