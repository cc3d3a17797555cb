/*
 * Declares the one callback a dialog uses to start a billing flow.
 */
package app.billing.dialog

interface BillingListener {
    fun startBilling()
}
