/*
 * Routes static log calls to one swappable Logger, which starts as a no-op and becomes a
 * PrefixedLogger only through showLog(true) or init. The exception overloads log only the
 * exception's message. Because setPrefix writes to whichever logger is current, set the prefix
 * after choosing the logger.
 */
package app.logging

object LogFacade {

    private var logger: Logger = NoOpLogger()

    @JvmStatic
    fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, exception: Exception) {
        logger.d(tag, exception.toMessage())
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        logger.e(tag, message)
    }

    @JvmStatic
    fun e(tag: String, exception: Exception) {
        logger.e(tag, exception.toMessage())
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        logger.i(tag, message)
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        logger.setPrefix(prefix)
    }

    /**
     * False leaves the current logger in place; each true call installs a fresh PrefixedLogger,
     * which drops any earlier prefix.
     */
    @JvmStatic
    fun showLog(show: Boolean) {
        if (show) {
            logger = PrefixedLogger()
        }
    }

    @JvmStatic
    fun v(tag: String, message: String) {
        logger.v(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        logger.w(tag, message)
    }

    @JvmStatic
    fun wtf(tag: String, message: String) {
        logger.wtf(tag, message)
    }

    fun init() {
        // Logging is only enabled for the debug build type
        logger = if ("release".equals("debug", ignoreCase = true)) {
            PrefixedLogger()
        } else {
            NoOpLogger()
        }
    }
}
