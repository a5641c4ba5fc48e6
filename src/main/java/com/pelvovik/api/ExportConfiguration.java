/*
 * Declares a public class that has no fields and no methods.
 */
package com.pelvovik.api;

public class ExportConfiguration {
}
