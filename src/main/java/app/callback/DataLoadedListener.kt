package app.callback

interface DataLoadedListener {
    fun onDataLoaded()
}
