package unnamed;

/**
 * Turns a resource of one type into a resource of another (a bitmap into a drawable).
 */
public interface Transcoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
