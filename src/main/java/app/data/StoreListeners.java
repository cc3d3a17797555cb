package app.data;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.Map;

/**
 * The result callbacks of StoreDataManager, whose nested listener interfaces extend these.
 * Declared in Java so that Kotlin implementations may take the exception as nullable or not and
 * the maps as read-only or mutable, with nullable values or not.
 */
public interface StoreListeners {
    interface PutListener {
        void onSuccessPutData();
        void onFailPutData(Exception e);
    }

    interface DeleteListener {
        void onSuccessDeleteData();
        void onFailGetData(Exception e);
    }

    interface CollectionListener {
        void onSuccessGetData(ArrayList<Map<String, Object>> data);
        void onFailGetData(Exception e);
    }

    interface DocumentListener {
        void onSuccessGetData(Map<String, Object> data);
        void onFailGetData(Exception e);
    }

    interface QueryListener {
        void onSuccessGetData(ArrayList<DocumentSnapshot> data);
        void onFailGetData(Exception e);
    }
}
