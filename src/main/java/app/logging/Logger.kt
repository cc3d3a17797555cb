/*
 * Defines the logging contract: six level methods taking a tag and a message, plus a tag prefix
 * setter.
 */
package app.logging

interface Logger {
  fun d(tag: String, message: String)
  fun e(tag: String, message: String)
  fun i(tag: String, message: String)
  fun setPrefix(prefix: String)
  fun v(tag: String, message: String)
  fun w(tag: String, message: String)
  fun wtf(tag: String, message: String)
}
