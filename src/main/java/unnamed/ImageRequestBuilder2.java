package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * BUILDER is the subclass itself, so each setter returns the concrete builder and calls can be
 * chained.
 */
public abstract class ImageRequestBuilder2<
    BUILDER extends ImageRequestBuilder2<BUILDER, REQUEST, IMAGE, INFO>,
    REQUEST, IMAGE, INFO>
      implements ImageRequestInterface {

    /**
     * One shared instance, used for every builder.
     */
    public static final Listener<Object> NO_OP_LISTENER =
                  new NoOpListener();

    static {
        new NullPointerException("No image request was specified!");
        new AtomicLong();
    }

    public abstract BUILDER setCacheStrategy(CacheStrategy strategy) ;

    public abstract BUILDER setImageRequest(REQUEST imageRequest);

    public abstract BUILDER setSource(Object params);
    
    public abstract ImageRequest build();
}
