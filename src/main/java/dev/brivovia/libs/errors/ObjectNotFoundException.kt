/*
 * Unchecked exception that carries only a message; the mock repository throws it for absent keys.
 */
package dev.brivovia.libs.errors

class ObjectNotFoundException(message: String) : RuntimeException(message)
