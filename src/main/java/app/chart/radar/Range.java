package app.chart.radar;

/**
 * Range (beginning and end) of a certain property.
 */
public final class Range {
    /**
     * The beginning of the range.
     */
    public float from;

    /**
     * The end of the range.
     */
    public float to;

    /**
     * @param from the beginning of the range
     * @param to the end of the range
     */
    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Returns true if the given value lies within this range.
     * From-value is exclusive, to-value is inclusive!
     *
     * @param value the value to check
     * @return true if the value is inside this range, false if not
     */
    public boolean contains(float value) {
        // Exclusive start and inclusive end let ranges that meet, such as (0,5] and (5,10], share
        // the value 5 without both claiming it.
        return value > from && value <= to;
    }

    /**
     * Returns true if the given value is larger than the end of this range,
     * false if not.
     *
     * @param value the value to check
     * @return true if the value lies above this range, false if not.
     */
    public boolean isLarger(float value) {
        return value > to;
    }

    /**
     * Returns true if the given value is smaller than the beginning of this
     * range, false if not.
     *
     * @param value the value to check
     * @return true if the value lies below this range, false if not.
     */
    public boolean isSmaller(float value) {
        // A value equal to from is neither smaller nor contained: for Range(0,5), 0 gives false
        // from both.
        return value < from;
    }
}
