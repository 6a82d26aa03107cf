/*
 * Builds SLF4J-backed loggers named by a tag or by a class name.
 */
package dev.brivovia.libs.logger

import kotlin.reflect.KClass

fun logger(tag: String): Logger = Slf4jLoggerWrapper(tag)

/**
 * Threshold read only by NaiveLogger; SLF4J wrappers follow their own configuration instead.
 */
var logLevel: LogLevel = LogLevel.INFO

/**
 * Uses the qualified name and falls back to the simple name when the class has none, as with local
 * classes.
 */
inline fun <reified T: Any> T.logger(): Logger = T::class.qualifiedName?.let { logger(it) } ?: logger(T::class.simpleName!!)
fun KClass<*>.logger(): Logger = qualifiedName?.let { logger(it) } ?: logger(simpleName!!)
