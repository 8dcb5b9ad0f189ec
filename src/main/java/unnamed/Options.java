package unnamed;

/**
 * Options handed through loaders and decoders; none of them reads any setting yet.
 */
public final class Options {
}
