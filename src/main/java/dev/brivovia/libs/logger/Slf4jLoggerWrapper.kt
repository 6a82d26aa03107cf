/*
 * Adapts an SLF4J logger to Logger, leaving level checks to SLF4J's configuration rather than the
 * global logLevel.
 */
package dev.brivovia.libs.logger

import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

class Slf4jLoggerWrapper(val logger: org.slf4j.Logger) : Logger {
    /**
     * Secondary constructors look up the SLF4J logger by name or by the class's Java class.
     */
    constructor(tag: String) : this(LoggerFactory.getLogger(tag))
    constructor(clazz: KClass<*>) : this(LoggerFactory.getLogger(clazz.java))

    override fun trace(message: () -> String) {
        // Checking isTraceEnabled first keeps the message lambda from running when trace output is
        // off.
        if (logger.isTraceEnabled) logger.trace(message())
    }

    override fun debug(message: () -> String) {
        if (logger.isDebugEnabled) logger.debug(message())
    }

    override fun info(message: () -> String) {
        if (logger.isInfoEnabled) logger.info(message())
    }

    override fun warn(message: () -> String) {
        if (logger.isWarnEnabled) logger.warn(message())
    }

    override fun error(throwable: Throwable?, message: () -> String) {
        if (logger.isErrorEnabled) logger.error(message(), throwable)
    }
}
