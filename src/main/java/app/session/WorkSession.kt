package app.session

/** Start and end of one recording session, in epoch milliseconds. */
class WorkSession {
    var startTime: Long = 0
    var endTime: Long = 0
}
