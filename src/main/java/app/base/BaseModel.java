/*
 * Abstract base with no state; being abstract, it can only be created through a subclass.
 */
package app.base;

public abstract class BaseModel {
    protected BaseModel() {

    }
}
