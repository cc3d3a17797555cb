/*
 * Wraps Cloud Firestore in one shared manager that writes, deletes, reads and filters documents.
 * Documents are addressed by a list of DocumentPath steps, each a collection name plus a document
 * ID. Every public method starts a private recursive helper at index 0 with no parent reference.
 * Each recursion level descends one collection/document pair, and only the level for the last
 * entry issues the Firestore call. Results come back asynchronously through the nested listener
 * interfaces, called from the Task success and failure callbacks. An empty query result is
 * reported through onFailGetData with the message LIST EMPTY, not as an empty list.
 */
package app.data

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import logging.Logger

/**
 * Keeps no per-request state: each operation carries its path, index and listener through the
 * recursion arguments, so overlapping calls share nothing but the Firestore handle.
 */
class StoreDataManager {

    /**
     * Key under which getCollectionRecursive places each document's ID in the returned maps; it
     * only lives in those maps and is never written to Firestore.
     */
    val DOCUMENT_ID = "documentID"
    /**
     * Resolved once, when the manager is constructed. Because the companion builds the instance
     * eagerly, this runs on first access to StoreDataManager, so the default Firebase app must
     * already be initialised by then.
     */
    val firestore = FirebaseFirestore.getInstance()

    /**
     * The nested listener interfaces add no members; they re-export the StoreListeners contracts
     * so callers can name them through StoreDataManager.
     */
    interface PutListener : StoreListeners.PutListener

    interface DeleteListener : StoreListeners.DeleteListener

    interface CollectionListener : StoreListeners.CollectionListener

    interface DocumentListener : StoreListeners.DocumentListener

    interface QueryListener : StoreListeners.QueryListener


    /**
     * The single instance is created when the class is first loaded, not lazily on first use.
     */
    companion object {
        @get:JvmName("instanceRef")
        val instance = StoreDataManager()

        /**
         * Gives Java callers StoreDataManager.getInstance() as a static method; Kotlin callers can
         * use instance directly.
         */
        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Descends path one step per call and writes data at the last step. For path [(users, u1),
     * (posts, p9)], index 0 yields users/u1 and index 1 yields users/u1/posts/p9. Since 1 == size
     * - 1, the write happens there. path must hold at least one entry, because path[0] is read
     * before any size check.
     */
    private fun putRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        index: Int,
        data: Map<*, Any?>,
        listener: PutListener
    ) {
        // The first step has no parent reference, so it resolves against the database root; later
        // steps open the subcollection of the document built by the previous level.
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        // set with merge creates the document if it is missing, and it overwrites only the keys
        // present in data, leaving other stored fields as they are.
        if (index == path.size - 1) {
            documentReference.set(data, SetOptions.merge())
                .addOnSuccessListener(OnSuccessListener<Void> { p0 -> listener.onSuccessPutData() })
                .addOnFailureListener(OnFailureListener { e ->
                    listener.onFailPutData(e)
                })
        } else {
            // Intermediate levels only build references locally, so each operation makes exactly
            // one network request.
            putRecursive(documentReference, path, index + 1, data, listener)
        }
    }

    /**
     * Same descent as putRecursive, but the last level adds value to the array field fieldID with
     * FieldValue.arrayUnion, which appends it only if no equal element is already present.
     */
    private fun arrayUnionRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        index: Int,
        fieldID: String,
        value: Any,
        listener: PutListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            // update, unlike set, fails when the document does not exist, so a missing document
            // reaches onFailPutData instead of being created.
            documentReference.update(fieldID, FieldValue.arrayUnion(value))
                .addOnSuccessListener(OnSuccessListener<Void> { listener.onSuccessPutData() })
                .addOnFailureListener(OnFailureListener { e ->
                    listener.onFailPutData(e)
                })
        } else {
            arrayUnionRecursive(documentReference, path, index + 1, fieldID, value, listener)
        }
    }

    /**
     * Same descent as arrayUnionRecursive; the last level removes value from the array field
     * fieldID.
     */
    private fun arrayRemoveRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        index: Int,
        fieldID: String,
        value: Any,
        listener: PutListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            // arrayRemove drops every element equal to value; if none matches, the array is left
            // unchanged and the call still succeeds.
            documentReference.update(fieldID, FieldValue.arrayRemove(value))
                .addOnSuccessListener(OnSuccessListener<Void> { listener.onSuccessPutData() })
                .addOnFailureListener(OnFailureListener { e ->
                    listener.onFailPutData(e)
                })
        } else {
            arrayRemoveRecursive(documentReference, path, index + 1, fieldID, value, listener)
        }
    }

    /**
     * Descends path and deletes the document at its last step.
     */
    private fun deleteRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        index: Int,
        listener: DeleteListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            // Deleting succeeds even when no document exists at that path, and it removes only
            // this document, not subcollections beneath it. A failure is delivered through the
            // delete listener's onFailGetData.
            documentReference.delete()
                .addOnSuccessListener(OnSuccessListener<Void> { listener.onSuccessDeleteData() })
                .addOnFailureListener(OnFailureListener { e ->
                    listener.onFailGetData(e)
                })
        } else {
            deleteRecursive(documentReference, path, index + 1, listener)
        }
    }

    /**
     * Note the parameter order: fieldID comes before index here, unlike the other helpers.
     */
    private fun deleteFieldRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        fieldID: String,
        index: Int,
        listener: DeleteListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            // Removing one field goes through update with FieldValue.delete() as its value, so the
            // document must exist; its other fields are untouched.
            val data = HashMap<String, Any?>()
            data[fieldID] = FieldValue.delete()
            documentReference.update(data)
                .addOnSuccessListener(OnSuccessListener<Void> { listener.onSuccessDeleteData() })
                .addOnFailureListener(OnFailureListener { e ->
                    listener.onFailGetData(e)
                })
        } else {
            deleteFieldRecursive(documentReference, path, fieldID, index + 1, listener)
        }
    }

    /**
     * Descends path and reads the single document at its last step, delivering its field map.
     */
    private fun getDocumentRecursive(
        reference: DocumentReference?,
        path: List<DocumentPath>,
        index: Int,
        listener: DocumentListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            documentReference.get()
                .addOnSuccessListener(OnSuccessListener<DocumentSnapshot> { documentSnapshot ->
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        val data: Map<String, Any>? = documentSnapshot.data
                        listener.onSuccessGetData(data!!)
                    } else {
                        listener.onFailGetData(Exception("No Such Document"))
                    }
                })
                .addOnFailureListener(OnFailureListener { e ->
                    Logger.e("get failed with ", e.message)
                    // Logged and then forwarded, so the listener sees the original exception.
                    listener.onFailGetData(e)
                })
        } else {
            getDocumentRecursive(documentReference, path, index + 1, listener)
        }
    }

    /**
     * Builds a filtered query over collectionID. With path null, it starts at the root collection
     * collectionID. Otherwise it starts at the subcollection collectionID under the document that
     * path leads to. Recursion levels only extend the document reference; filters are applied once
     * the last path entry is reached, or at once when path is null.
     */
    private fun queryRecursive(
        reference: DocumentReference?,
        collectionID: String,
        path: List<DocumentPath>?,
        conditions: List<QueryFilter>,
        index: Int,
        listener: CollectionListener
    ) {
        // Exactly one of the two is set below, depending on whether a path was given.
        var documentReference: DocumentReference? = null
        var query: Query? = null
        if (path != null) {
            documentReference = if (reference != null) reference.collection(path[index].getCollection())
                .document(path[index].getDocument()) else firestore.collection(path[index].getCollection())
                .document(path[index].getDocument())
        } else {
            query = firestore.collection(collectionID)
        }
        // With path null, index stays 0 and the filter branch runs without any recursion.
        if (path != null && index != path.size - 1) {
            queryRecursive(
                documentReference,
                collectionID,
                path,
                conditions,
                index + 1,
                listener
            )
        } else {
            // Conditions are combined with AND in list order: the first creates the query (from
            // the subcollection when a path was given), and each later one narrows the previous
            // query. For [EQUAL(status, open), GREATER(score, 10)], the result is
            // collection.whereEqualTo(status, open).whereGreaterThan(score, 10).
            for (i in conditions.indices) {
                Logger.d(
                    "getQueryDatas: " + i + "conditionType =" + conditions[i].toString() + " value =" + conditions[i].value + conditions[i].conditionType
                )
                when (conditions[i].conditionType) {
                    FilterOperator.EQUAL -> if (query == null) {
                        // documentReference is non-null here, because query is only null when a
                        // path was given.
                        query = documentReference!!.collection(collectionID).whereEqualTo(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.LESS -> if (query == null) {
                        query = documentReference!!.collection(collectionID)
                            .whereLessThan(conditions[i].condition, conditions[i].value)
                    } else {
                        query = query.whereLessThan(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.GREATER -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereGreaterThan(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereGreaterThan(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.LESS_EQUAL -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereLessThanOrEqualTo(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereLessThanOrEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.GREATER_EQUAL -> if (query == null) {
                        query = documentReference!!.collection(collectionID)
                            .whereGreaterThanOrEqualTo(
                                conditions[i].condition,
                                conditions[i].value
                            )
                    } else {
                        query =
                            query.whereGreaterThanOrEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.ARRAY_CONTAIN -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereArrayContains(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereArrayContains(conditions[i].condition, conditions[i].value)
                    }
                }
            }
            // With a path and no conditions, the loop never set query, so the whole subcollection
            // is read unfiltered.
            if (query == null) query = documentReference!!.collection(collectionID)
            query.get()
                .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                    if (queryDocumentSnapshots.isEmpty) {
                        Logger.d("onSuccess: LIST EMPTY")
                        listener.onFailGetData(Exception("LIST EMPTY"))
                        return@OnSuccessListener
                    } else {
                        val list = queryDocumentSnapshots.documents
                        val dataList = ArrayList<Map<String, Any>>()
                        // A document in a query result always exists, so data is non-null. Only
                        // the field maps are returned; document IDs are dropped, unlike in
                        // getCollectionRecursive.
                        for (documentSnapshot in list) {
                            val data = documentSnapshot.data
                            dataList.add(data!!)
                        }
                        Logger.d("onSuccess: $list")
                        listener.onSuccessGetData(dataList)
                    }
                })
                .addOnFailureListener(OnFailureListener { e ->
                    Logger.e("get failed with ", e.message)
                    listener.onFailGetData(e)
                })
        }
    }
    /**
     * Builds the same filtered query as queryRecursive, then optionally sorts it descending by
     * orderBy and caps it at limit documents. With no start cursor, it always returns the first
     * page.
     */
    private fun queryPagedRecursive(
        reference: DocumentReference?,
        collectionID: String,
        path: List<DocumentPath>?,
        conditions: List<QueryFilter>,
        index: Int,
        limit: Int,
        orderBy: String?,
        listener: CollectionListener
    ) {
        var documentReference: DocumentReference? = null
        var query: Query? = null
        if (path != null) {
            documentReference = if (reference != null) reference.collection(path[index].getCollection())
                .document(path[index].getDocument()) else firestore.collection(path[index].getCollection())
                .document(path[index].getDocument())
        } else {
            query = firestore.collection(collectionID)
        }
        if (path != null && index != path.size - 1) {
            queryPagedRecursive(
                documentReference,
                collectionID,
                path,
                conditions,
                index + 1,
                limit,
                orderBy,
                listener
            )
        } else {
            for (i in conditions.indices) {
                Logger.d(
                    "getQueryDatas: " + i + "conditionType =" + conditions[i].toString() + " value =" + conditions[i].value + conditions[i].conditionType
                )
                when (conditions[i].conditionType) {
                    FilterOperator.EQUAL -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereEqualTo(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.LESS -> if (query == null) {
                        query = documentReference!!.collection(collectionID)
                            .whereLessThan(conditions[i].condition, conditions[i].value)
                    } else {
                        query = query.whereLessThan(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.GREATER -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereGreaterThan(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereGreaterThan(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.LESS_EQUAL -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereLessThanOrEqualTo(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereLessThanOrEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.GREATER_EQUAL -> if (query == null) {
                        query = documentReference!!.collection(collectionID)
                            .whereGreaterThanOrEqualTo(
                                conditions[i].condition,
                                conditions[i].value
                            )
                    } else {
                        query =
                            query.whereGreaterThanOrEqualTo(conditions[i].condition, conditions[i].value)
                    }
                    FilterOperator.ARRAY_CONTAIN -> if (query == null) {
                        query = documentReference!!.collection(collectionID).whereArrayContains(
                            conditions[i].condition,
                            conditions[i].value
                        )
                    } else {
                        query = query.whereArrayContains(conditions[i].condition, conditions[i].value)
                    }
                }
            }
            if (query == null) query = documentReference!!.collection(collectionID)
            // Ordering is applied after all filters, on whichever query the filters produced.
            if (orderBy != null) {
                query = query!!.orderBy(orderBy, Query.Direction.DESCENDING)
            }
            // limit must be positive; Firestore rejects a zero or negative limit when the query is
            // built.
            query = query!!.limit(limit.toLong())
            query.get()
                .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                    if (queryDocumentSnapshots.isEmpty) {
                        Logger.d("onSuccess: LIST EMPTY")
                        listener.onFailGetData(Exception("LIST EMPTY"))
                        return@OnSuccessListener
                    } else {
                        val list = queryDocumentSnapshots.documents
                        val dataList = ArrayList<Map<String, Any>>()
                        for (documentSnapshot in list) {
                            val data = documentSnapshot.data
                            dataList.add(data!!)
                        }
                        Logger.d("onSuccess: $list")
                        listener.onSuccessGetData(dataList)
                    }
                })
                .addOnFailureListener(OnFailureListener { e ->
                    Logger.e("get failed with ", e.message)
                    listener.onFailGetData(e)
                })
        }
    }

    /**
     * Cursor-based paging: builds the same filtered and optionally sorted query, starts after
     * limit.lastItem when that is set, and reads at most limit.limitCount documents.
     */
    private fun queryAfterRecursive(
        reference: DocumentReference?,
        collectionID: String,
        path: List<DocumentPath>?,
        conditions: List<QueryFilter>,
        index: Int,
        limit: QueryLimit,
        orderBy: String?,
        listener: QueryListener
    ) {
        var documentReference: DocumentReference? = null
        var query: Query? = null
        if (path != null) {
            documentReference = if (reference != null) reference.collection(path[index].getCollection())
                .document(path[index].getDocument()) else firestore.collection(path[index].getCollection())
                .document(path[index].getDocument())
        } else {
            query = firestore.collection(collectionID)
        }
        if (path != null && index != path.size - 1) {
            queryAfterRecursive(
                documentReference,
                collectionID,
                path,
                conditions,
                index + 1,
                limit,
                orderBy,
                listener
            )
        } else {
            // The size check routes an empty condition list to the else branch below, which
            // supplies the base query when a path was given.
            if (conditions.size > 0) {
                for (i in conditions.indices) {
                    Logger.d(
                        "getQueryDatas: " + i + "conditionType =" + conditions[i].toString() + " value =" + conditions[i].value + conditions[i].conditionType
                    )
                    when (conditions[i].conditionType) {
                        FilterOperator.EQUAL -> if (query == null) {
                            query = documentReference!!.collection(collectionID).whereEqualTo(
                                conditions[i].condition,
                                conditions[i].value
                            )
                        } else {
                            query = query.whereEqualTo(conditions[i].condition, conditions[i].value)
                        }
                        FilterOperator.LESS -> if (query == null) {
                            query = documentReference!!.collection(collectionID)
                                .whereLessThan(conditions[i].condition, conditions[i].value)
                        } else {
                            query = query.whereLessThan(conditions[i].condition, conditions[i].value)
                        }
                        FilterOperator.GREATER -> if (query == null) {
                            query = documentReference!!.collection(collectionID).whereGreaterThan(
                                conditions[i].condition,
                                conditions[i].value
                            )
                        } else {
                            query = query.whereGreaterThan(conditions[i].condition, conditions[i].value)
                        }
                        FilterOperator.LESS_EQUAL -> if (query == null) {
                            query =
                                documentReference!!.collection(collectionID).whereLessThanOrEqualTo(
                                    conditions[i].condition,
                                    conditions[i].value
                                )
                        } else {
                            query = query.whereLessThanOrEqualTo(conditions[i].condition, conditions[i].value)
                        }
                        FilterOperator.GREATER_EQUAL -> if (query == null) {
                            query = documentReference!!.collection(collectionID)
                                .whereGreaterThanOrEqualTo(
                                    conditions[i].condition,
                                    conditions[i].value
                                )
                        } else {
                            query =
                                query.whereGreaterThanOrEqualTo(conditions[i].condition, conditions[i].value)
                        }
                        FilterOperator.ARRAY_CONTAIN -> if (query == null) {
                            query =
                                documentReference!!.collection(collectionID).whereArrayContains(
                                    conditions[i].condition,
                                    conditions[i].value
                                )
                        } else {
                            query =
                                query.whereArrayContains(conditions[i].condition, conditions[i].value)
                        }
                    }
                }
            } else {
                // An empty condition list yields a query over the whole subcollection under the
                // last path document.
                if (documentReference != null) query = documentReference.collection(collectionID)
            }
            // query is non-null here: it is the root collection, a filtered query, or the
            // subcollection set just above.
            if (orderBy != null) {
                query = query!!.orderBy(orderBy, Query.Direction.DESCENDING)
            }
            // A null lastItem means the first page. The cursor is applied after orderBy because
            // startAfter positions relative to the query's ordering.
            val lastVisibleDoc = limit.lastItem
            if (lastVisibleDoc != null)
                query = query!!.startAfter(lastVisibleDoc)
            query = query!!.limit(limit.limitCount.toLong())
            query.get()
                .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                    if (queryDocumentSnapshots.isEmpty) {
                        Logger.d("onSuccess: LIST EMPTY")
                        listener.onFailGetData(Exception("LIST EMPTY"))
                        return@OnSuccessListener
                    } else {
                        val list = queryDocumentSnapshots.documents
                        // The snapshots are kept whole rather than reduced to maps, so document
                        // IDs and metadata stay available to the QueryListener.
                        val dataList = ArrayList<DocumentSnapshot>()
                        for (documentSnapshot in list) {
                            dataList.add(documentSnapshot)
                        }
                        Logger.d("onSuccess: $list")
                        listener.onSuccessGetData(dataList)
                    }
                })
                .addOnFailureListener(OnFailureListener { e ->
                    Logger.e("get failed with ", e.message)
                    listener.onFailGetData(e)
                })
        }
    }

    /**
     * Reads every document of the subcollection collectionID under the document that path leads
     * to, optionally ordered descending by filed. Each document is returned as its fields plus its
     * ID under DOCUMENT_ID.
     */
    private fun getCollectionRecursive(
        reference: DocumentReference?,
        collectionID: String,
        path: List<DocumentPath>,
        index: Int,
        filed: String?,
        listener: CollectionListener
    ) {
        val documentReference: DocumentReference =
            if (reference != null) reference.collection(path[index].getCollection()).document(
                path[index].getDocument()
            ) else firestore.collection(path[index].getCollection()).document(
                path[index].getDocument()
            )
        if (index == path.size - 1) {
            // A null filed means no ordering. The two branches differ only in that and in which
            // value wins when a stored field is also named documentID.
            if (filed == null) {
                documentReference.collection(collectionID).get()
                    .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                        if (queryDocumentSnapshots.isEmpty) {
                            Logger.d("onSuccess: LIST EMPTY")
                            listener.onFailGetData(Exception("LIST EMPTY"))
                            return@OnSuccessListener
                        } else {
                            val list = queryDocumentSnapshots.documents
                            val dataList = ArrayList<Map<String, Any>>()
                            for (documentSnapshot in list) {
                                val documentID = documentSnapshot.id
                                // The ID goes in first and the stored fields after, so a stored
                                // documentID field wins. A document with ID abc and field
                                // documentID = x yields documentID = x.
                                val data = HashMap<String, Any>()
                                data[DOCUMENT_ID] = documentID
                                data.putAll(documentSnapshot.data!!)
                                documentSnapshot.data!![DOCUMENT_ID] = documentID
                                dataList.add(data)
                            }
                            Logger.d("onSuccess: $list")
                            listener.onSuccessGetData(dataList)
                        }
                    })
                    .addOnFailureListener(OnFailureListener { e ->
                        Logger.e("get failed with ", e.message)
                        listener.onFailGetData(e)
                    })
            } else {
                documentReference.collection(collectionID).orderBy(
                    filed,
                    Query.Direction.DESCENDING
                ).get()
                    .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                        if (queryDocumentSnapshots.isEmpty) {
                            Logger.d("onSuccess: LIST EMPTY")
                            listener.onFailGetData(Exception("LIST EMPTY"))
                            return@OnSuccessListener
                        } else {
                            val list = queryDocumentSnapshots.documents
                            val dataList = ArrayList<Map<String, Any>>()
                            for (documentSnapshot in list) {
                                val documentID = documentSnapshot.id
                                val data = documentSnapshot.data
                                // Here the ID is written after the fields, so it overrides any
                                // stored documentID field. A document with ID abc and field
                                // documentID = x yields abc.
                                data!![DOCUMENT_ID] = documentID
                                dataList.add(data)
                            }
                            Logger.d("onSuccess: $list")
                            listener.onSuccessGetData(dataList)
                        }
                    })
                    .addOnFailureListener(OnFailureListener { e ->
                        Logger.e("get failed with ", e.message)
                        listener.onFailGetData(e)
                    })
            }
        } else {
            getCollectionRecursive(
                documentReference,
                collectionID,
                path,
                index + 1,
                filed,
                listener
            )
        }
    }

    /**
     * Reads the root collection collectionID in one request, with no filter or order. Document IDs
     * are not included in the maps.
     */
    private fun getTopLevelCollection(collectionID: String, listener: CollectionListener) {
        firestore.collection(collectionID).get()
            .addOnSuccessListener(OnSuccessListener<QuerySnapshot> { queryDocumentSnapshots ->
                if (queryDocumentSnapshots.isEmpty) {
                    Logger.d("onSuccess: LIST EMPTY")
                    listener.onFailGetData(Exception("LIST EMPTY"))
                    return@OnSuccessListener
                } else {
                    val list = queryDocumentSnapshots.documents
                    val dataList = ArrayList<Map<String, Any>>()
                    for (documentSnapshot in list) {
                        val data = documentSnapshot.data
                        dataList.add(data!!)
                    }
                    Logger.d("onSuccess: $list")
                    listener.onSuccessGetData(dataList)
                }
            })
            .addOnFailureListener(OnFailureListener { e ->
                Logger.e("get failed with ", e.message)
                listener.onFailGetData(e)
            })
    }

    /**
     * Every public entry point starts its helper at index 0 with a null reference, so the first
     * path step resolves against the database root.
     */
    fun putStoreData(path: List<DocumentPath>, data: Map<*, Any?>, listener: PutListener) {
        putRecursive(null, path, 0, data, listener)
    }

    /**
     * data is the single element to add to the array field fieldID, not a map of fields.
     */
    fun addArrayFiledStoreData(
        path: List<DocumentPath>,
        data: Any,
        fieldID: String,
        listener: PutListener
    ) {
        arrayUnionRecursive(null, path, 0, fieldID, data, listener)
    }

    fun removeArrayFiledStoreData(
        path: List<DocumentPath>,
        data: Any,
        fieldID: String,
        listener: PutListener
    ) {
        arrayRemoveRecursive(null, path, 0, fieldID, data, listener)
    }

    fun deleteStoreData(path: List<DocumentPath>, listener: DeleteListener) {
        deleteRecursive(null, path, 0, listener)
    }

    fun deleteFieldStoreData(path: List<DocumentPath>, fieldID: String, listener: DeleteListener) {
        deleteFieldRecursive(null, path, fieldID, 0, listener)
    }

    fun getDocumentStoreData(path: List<DocumentPath>, listener: DocumentListener) {
        getDocumentRecursive(null, path, 0, listener)
    }

    fun getCollectionStoreDatas(collectionID: String, listener: CollectionListener) {
        //only top level
        getTopLevelCollection(collectionID, listener)
    }

    /**
     * Reads a subcollection unordered; the overload below adds a descending sort on orderBy.
     */
    fun getCollectionStoreDatas(
        path: List<DocumentPath>,
        collectionID: String,
        listener: CollectionListener
    ) {
        getCollectionRecursive(null, collectionID, path, 0, null, listener)
    }

    fun getCollectionStoreDatas(
        path: List<DocumentPath>,
        collectionID: String,
        orderBy: String,
        listener: CollectionListener
    ) {
        getCollectionRecursive(null, collectionID, path, 0, orderBy, listener)
    }

    /**
     * Passing null for path queries the root collection collectionId; a path targets collectionId
     * under its last document.
     */
    fun getQueryStoreData(
        path: List<DocumentPath>?,
        collectionId: String,
        arrayFilter: List<QueryFilter>,
        listener: CollectionListener
    ) {
        queryRecursive(null, collectionId, path, arrayFilter, 0, listener)
    }

    /**
     * The Int named index is the page size and is passed as the limit; the recursion index itself
     * still starts at 0.
     */
    fun getQueryStoreData(
        path: List<DocumentPath>?,
        collectionID: String,
        condition: List<QueryFilter>,
        index: Int,
        orderBy: String?,
        listener: CollectionListener
    ) {
        queryPagedRecursive(null, collectionID, path, condition, 0, index, orderBy, listener)
    }

    /**
     * Pages with the cursor and size held in limit, and delivers DocumentSnapshot lists to a
     * QueryListener instead of maps.
     */
    fun getQueryStoreData(
        path: List<DocumentPath>?,
        collectionID: String,
        condition: List<QueryFilter>,
        limit: QueryLimit,
        orderBy: String?,
        listener: QueryListener
    ) {
        queryAfterRecursive(null, collectionID, path, condition, 0, limit, orderBy, listener)
    }

}
