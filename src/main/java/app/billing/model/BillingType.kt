package app.billing.model

enum class BillingType { PREMIUN, INAPP_1_MONTH }
