/*
 * Mutable box around one public value; toString returns the text null while the value is unset.
 */
package app.base;

public class ValueHolder<T> {
    public T value;

    public ValueHolder(){

    }

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return (this.value == null) ? "null" : this.value.toString();
    }
}
