/*
 * Immutable once built. Since equals and hashCode are not overridden, two instances holding the
 * same names are equal only if they are the same object.
 */
package query;

/** One collection/document pair of a Firestore document path. */
public class DocumentPath {
    private final String collection;
    private final String document;

    public DocumentPath(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    public String getCollection() {
        return collection;
    }

    public String getDocument() {
        return document;
    }
}
