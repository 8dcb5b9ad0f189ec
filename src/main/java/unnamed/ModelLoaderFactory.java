package unnamed;

public interface ModelLoaderFactory<Model, Data> {
    /**
     * multiFactory gives the loaders this one delegates to.
     */
    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
