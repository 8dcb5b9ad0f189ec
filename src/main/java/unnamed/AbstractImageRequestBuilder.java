/*
 * Defines a self-typed builder contract for image requests: BUILDER is the concrete subclass, so
 * each setter can return it for chaining before build creates the ImageRequest.
 */
package unnamed;

public abstract class AbstractImageRequestBuilder<
    BUILDER extends AbstractImageRequestBuilder<BUILDER, REQUEST, IMAGE, INFO>,
    REQUEST, IMAGE, INFO>
      implements ImageRequestInterface {

    public static final Listener<Object> NO_OP_LISTENER =
                  new NoOpListener();

    public abstract BUILDER setCacheStrategy(CacheStrategy strategy) ;

    public abstract BUILDER setImageRequest(REQUEST imageRequest);

    public abstract BUILDER setSource(Object params);
    
    public abstract ImageRequest build();
}
