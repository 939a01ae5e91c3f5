package unnamed;

/**
 * Produces the finished RequestOptions from the settings applied so far.
 */
public interface Builder {

    com.bumptech.glide.request.RequestOptions build();
}
