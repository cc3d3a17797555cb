/*
 * Implements Logger with empty bodies, so every call, setPrefix included, is discarded; LogFacade
 * uses it as the default and in the else branch of init.
 */
package app.logging

class NoOpLogger : Logger {
    override fun d(tag: String, message: String) {
    }

    override fun e(tag: String, message: String) {
    }

    override fun i(tag: String, message: String) {
    }

    override fun setPrefix(prefix: String) {
    }

    override fun v(tag: String, message: String) {
    }

    override fun w(tag: String, message: String) {
    }

    override fun wtf(tag: String, message: String) {
    }
}
