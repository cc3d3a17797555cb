package app.pairs

/** Converts two values into a pair. */
object ToPairFunction : (Any?, Any?) -> Pair<Any?, Any?> {
  /**
   * Nulls pass through unchanged; the first argument becomes `first`.
   */
  override fun invoke(a: Any?, b: Any?): Pair<Any?, Any?> = a to b
}
