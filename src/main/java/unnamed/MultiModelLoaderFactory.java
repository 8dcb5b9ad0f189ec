/*
 * Maps a pair of model class and data class to the factory for that loader. Each build call asks
 * the factory for a new loader and passes this object along, so the loader can get the loaders it
 * delegates to.
 */
package unnamed;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the loader registered for a model class and a data class.
 */
public class MultiModelLoaderFactory {
    /**
     * Keys are two-element lists compared by equals, so a lookup finds a factory only for the
     * exact classes registered, not for their subclasses.
     */
    public final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public MultiModelLoaderFactory() {
        factories.put(Arrays.<Class<?>>asList(GlideUrl.class, InputStream.class), new UrlStreamLoader.Factory());
    }

    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        ModelLoaderFactory<Model, Data> factory =
                (ModelLoaderFactory<Model, Data>) factories.get(Arrays.<Class<?>>asList(modelClass, dataClass));
        // An unregistered pair throws instead of returning null.
        if (factory == null) {
            throw new IllegalArgumentException("No loader for " + modelClass + " to " + dataClass);
        }
        return factory.build(this);
    }
}
