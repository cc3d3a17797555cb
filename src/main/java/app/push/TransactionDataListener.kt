/*
 * Callback contract for an asynchronous lookup that yields a list of strings.
 */
package app.push

interface TransactionDataListener {
    fun onStartTransactionData()
    fun onCompleteTransactionData(list:ArrayList<String>)
    fun onErrorData()
}
