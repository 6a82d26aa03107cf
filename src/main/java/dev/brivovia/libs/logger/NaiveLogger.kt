/*
 * Base logger that filters each call against the global logLevel and forwards surviving messages
 * to a subclass's log.
 */
package dev.brivovia.libs.logger

abstract class NaiveLogger : Logger {
    abstract fun log(level: LogLevel, msg: String, throwable: Throwable? = null)

    override fun trace(message: () -> String) {
        // Enum order makes this true only when logLevel is TRACE; at the default INFO the lambda
        // is never invoked.
        if (LogLevel.TRACE >= logLevel)
            log(LogLevel.TRACE, message())
    }

    override fun debug(message: () -> String) {
        if (LogLevel.DEBUG >= logLevel)
            log(LogLevel.DEBUG, message())
    }

    override fun info(message: () -> String) {
        if (LogLevel.INFO >= logLevel) log(LogLevel.INFO, message())
    }

    override fun warn(message: () -> String) {
        if (LogLevel.WARN >= logLevel)
            log(LogLevel.WARN, message())
    }

    /**
     * Only error forwards the throwable; the other levels rely on log's null default.
     */
    override fun error(throwable: Throwable?, message: () -> String) {
        if (LogLevel.ERROR >= logLevel)
            log(LogLevel.ERROR, message(), throwable)
    }
}
