/*
 * Declares an interface with no methods; SdkEntry keeps the instance it is given.
 */
package com.pelvovik.api;

public interface IExportCallBack {
}
