/*
 * Builds a WorkGenerationalId from a WorkSpec's id and generation.
 */
package app.work

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(
    workSpecId = id,
    generation = generation
  )
