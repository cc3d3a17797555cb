package query

/** A where-condition: field fieldPath compared by queryFilter with inputValue. */
class QueryFilter(fieldPath: String, inputValue: Any?, queryFilter: FilterOperator) {
    val condition: String = fieldPath
    val value: Any? = inputValue
    val conditionType: FilterOperator = queryFilter
}
