/*
 * Pairs a tag string with the id of the work spec it labels.
 */
package app.work

public class WorkTag(
  public val tag: String,
  public val workSpecId: String
)
