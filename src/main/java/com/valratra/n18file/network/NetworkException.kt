/*
 * Exception subclass that carries only a message, so callers can catch it by type.
 */
package com.valratra.n18file.network

class NetworkException(message: String) : Exception(message)
