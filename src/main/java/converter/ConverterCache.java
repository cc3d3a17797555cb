package converter;

/**
 * Cache of shared converter tables; ConverterHolder keeps one Entry per converter.
 */
final class ConverterCache {
    static final class Entry {
    }
}
