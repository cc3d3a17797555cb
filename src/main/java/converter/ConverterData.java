/*
 * Mutable holder for converter header fields: name, byte order, charset family, format info, and
 * fixed-size version byte arrays.
 */
package converter;

final class ConverterData {
    public static final int SIZE_OF_UCONVERTER_STATIC_DATA = 100;

    int size;
    String name;
    byte isBigEndian;
    byte charsetFamily;
    byte sizeOfUChar;
    byte reserved;
    short formatInfo;
    byte dataFormat[] = new byte[4];
    byte formatVersion;
    byte dataVersion[] = new byte[19];

    public ConverterData() {}
}
