/*
 * Stores tag and work-spec pairs, and looks up either side by the other.
 */
package app.work

internal interface WorkTagDao {
  fun insert(workTag: WorkTag)

  fun getTagsForWorkSpecId(workSpecId: String): List<String>

  fun getWorkSpecIdsWithTag(tag: String): List<String>

  fun deleteByWorkSpecId(workSpecId: String)

  /**
   * Calls insert once per tag, so an empty set inserts nothing.
   */
  fun insertTags(id: String, tags: Set<String>) {
    for (tag: String in tags) {
      insert(
        WorkTag(
          tag = tag,
          workSpecId = id
        )
      )
    }
  }
}
