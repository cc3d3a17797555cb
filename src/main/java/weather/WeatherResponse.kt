package weather

/** Current weather of a place; main.temp is in Kelvin. */
class WeatherResponse {
    var weather: List<Weather> = ArrayList()
    var main: Main = Main()

    class Weather {
        var id: Int = 0
        var main: String? = null
        var description: String? = null
        var icon: String? = null
    }

    class Main {
        var temp: Float = 0f
    }
}
