package app.work

fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(
    workSpecId = id,
    generation = generation
  )
