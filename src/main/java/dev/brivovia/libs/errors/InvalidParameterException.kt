/*
 * Unchecked exception that carries only a message; DbTest expects it for a refused driver.
 */
package dev.brivovia.libs.errors

class InvalidParameterException(message: String) : RuntimeException(message)
