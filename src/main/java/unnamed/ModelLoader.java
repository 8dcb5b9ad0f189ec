package unnamed;

/**
 * Turns a model (a uri, a url) into the load data that fetches it as Data.
 */
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
