/*
 * Keeps a ConverterData together with a new ConverterCache.Entry made per instance; the
 * four-argument constructor assigns result to converter.
 */
package converter;

final class ConverterHolder {
    ConverterCache.Entry cache = new ConverterCache.Entry();
    ConverterData converter;

    ConverterHolder(){
    }

    ConverterHolder(int saveCount, ConverterData result, boolean b, long contalinerName) {
        this();
        converter = result;
    }
}
