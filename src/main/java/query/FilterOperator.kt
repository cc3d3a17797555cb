/*
 * Six comparison kinds a query filter can use.
 */
package query

enum class FilterOperator {
    EQUAL, LESS, GREATER, LESS_EQUAL, GREATER_EQUAL, ARRAY_CONTAIN
}
