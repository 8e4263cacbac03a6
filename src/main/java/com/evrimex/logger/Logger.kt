/*
 * Logging contract whose messages are passed as lambdas returning any value.
 */
package com.evrimex.logger

interface Logger {

    fun debug(any: () -> Any)

    fun info(any: () -> Any)

    fun warn(any: () -> Any)

    fun error(any: () -> Any)

}
