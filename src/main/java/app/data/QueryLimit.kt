package app.data

import com.google.firebase.firestore.DocumentSnapshot

/** Page size and cursor: lastItem is the previous page's last snapshot, null for the first page. */
class QueryLimit(var lastItem: DocumentSnapshot?, var limitCount: Int)
