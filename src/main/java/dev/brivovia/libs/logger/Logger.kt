/*
 * Logging contract taking message lambdas, so disabled levels can skip building the text.
 */
package dev.brivovia.libs.logger

interface Logger {
    fun trace(message: () -> String)
    fun debug(message: () -> String)
    fun info(message: () -> String)
    fun warn(message: () -> String)
    fun error(throwable: Throwable? = null, message: () -> String)
}
