/*
 * Narrows the chainable option methods of RequestOptions3 so that each one returns a
 * ChainedRequestBuilder. Most overrides call the superclass method and cast its result, so a
 * caller can keep chaining without losing the subclass type. B, m and clone take other paths. Each
 * cast throws ClassCastException if the superclass hands back an object of another class.
 */
package unnamed;

public final class ChainedRequestBuilder extends RequestOptions3 {

    /**
     * Each override is final, so no further subclass can change what these option calls return.
     */
    @Override
    public final BaseRequestOptions b() {
        return (ChainedRequestBuilder) super.b();
    }

    @Override
    public final BaseRequestOptions f_4() {
        return (ChainedRequestBuilder) super.f_4();
    }

    /**
     * B does not call super.B. It passes the transformers straight to C with true as the second
     * argument and casts what C returns.
     */
    @Override
    public final BaseRequestOptions B(ImageTransformer transformation) {
        return (ChainedRequestBuilder) C(transformation, true);
    }

    @Override
    public final BaseRequestOptions g(Class cls) {
        return (ChainedRequestBuilder) super.g(cls);
    }

    @Override
    public final BaseRequestOptions i(CacheStrategyFilter partial) {
        return (ChainedRequestBuilder) super.i(partial);
    }

    @Override
    public final BaseRequestOptions k(int i) {
        return (ChainedRequestBuilder) super.k(i);
    }

    /**
     * m skips the superclass entirely. It only sets the inherited flag v and returns this
     * instance, so no other option state changes.
     */
    @Override
    public final BaseRequestOptions m() {
        this.v = true;
        return this;
    }

    @Override
    public final BaseRequestOptions h() {
        return (ChainedRequestBuilder) super.h();
    }

    @Override
    public final BaseRequestOptions x(CacheKey cacheKey) {
        return (ChainedRequestBuilder) super.x(cacheKey);
    }

    @Override
    public final BaseRequestOptions o() {
        return (ChainedRequestBuilder) super.o();
    }

    @Override
    public final BaseRequestOptions F() {
        return (ChainedRequestBuilder) super.F();
    }

    @Override
    public final BaseRequestOptions w(Option option, Object obj) {
        return (ChainedRequestBuilder) super.w(option, obj);
    }

    @Override
    public final BaseRequestOptions E(ImageTransformer[] imageTransformationArr) {
        return (ChainedRequestBuilder) super.E(imageTransformationArr);
    }

    /**
     * a is the only method that declares ChainedRequestBuilder as its return type, so callers need
     * no cast after merging another BaseRequestOptions into this one.
     */
    @Override
    public final ChainedRequestBuilder a(BaseRequestOptions baseRequestOptions) {
        return (ChainedRequestBuilder) super.a(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions y(float f) {
        return (ChainedRequestBuilder) super.y(f);
    }

    @Override
    public final BaseRequestOptions j(DownsampleStrategy downsampleStrategy) {
        return (ChainedRequestBuilder) super.j(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions n() {
        return (ChainedRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions t(Priority2 priority2) {
        return (ChainedRequestBuilder) super.t(priority2);
    }

    @Override
    public final BaseRequestOptions r(int width, int height) {
        return (ChainedRequestBuilder) super.r(width, height);
    }

    @Override
    public final BaseRequestOptions z() {
        return (ChainedRequestBuilder) super.z();
    }

    @Override
    public final BaseRequestOptions p() {
        return (ChainedRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions s(int i) {
        return (ChainedRequestBuilder) super.s(i);
    }

    @Override
    public final BaseRequestOptions c() {
        throw null;
    }

    /**
     * clone returns the result of super.f_4 rather than Object.clone, so clone and f_4 yield the
     * same kind of result.
     */
    @Override
    public final Object clone() {
        return (ChainedRequestBuilder) super.f_4();
    }
}
