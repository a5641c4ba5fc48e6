/*
 * Exception subclass that carries only a message, with no cause attached.
 */
package com.valratra.n18file.network

class MediaUploadException(message: String) : Exception(message)
