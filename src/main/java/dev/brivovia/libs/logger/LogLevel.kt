/*
 * Severity levels ordered from TRACE to ERROR; level comparisons rely on this declaration order.
 */
package dev.brivovia.libs.logger

enum class LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR
}
