/*
 * Merges new app events into the on-disk store: each call reads and clears the stored events, adds
 * the new ones under their access-token/app-id key, and writes the whole set back. Both overloads
 * are synchronized and refuse the main thread.
 */
package app.events

import util.ThreadChecker

object EventPersister {
    @JvmStatic
    @Synchronized
    fun persistEvents(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: AppEvents) {
        ThreadChecker.assertIsNotMainThread()
        val persistedEvents = AppEventsStore.readAndClearStore()
        persistedEvents.addEvents(accessTokenAppIdPair, appEvents.eventsToPersist)
        AppEventsStore.saveEventsToDisk(persistedEvents)
    }

    @JvmStatic
    @Synchronized
    fun persistEvents(eventsToPersist: AppEventsCollection) {
        ThreadChecker.assertIsNotMainThread()
        val persistedEvents = AppEventsStore.readAndClearStore()

        for (accessTokenAppId in eventsToPersist.keySet()) {
            // checkNotNull throws IllegalStateException if a key returned by keySet maps to no
            // events.
            val appEvents: AppEvents = checkNotNull(eventsToPersist.get(accessTokenAppId))
            persistedEvents.addEvents(accessTokenAppId, appEvents.eventsToPersist)
        }
        AppEventsStore.saveEventsToDisk(persistedEvents)
    }
}
