/*
 * Declares an interface with no methods; SdkEntry.initialize stores the instance it is passed.
 */
package com.pelvovik.api;

public interface ISdkCallBack {
}
