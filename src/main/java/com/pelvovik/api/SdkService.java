/*
 * Creates one UI configuration and one export configuration per service and returns those same
 * objects on every call, so changes made through them persist.
 */
package com.pelvovik.api;

public class SdkService {

    private final UIConfiguration mUIConfig = new UIConfiguration();
    private final ExportConfiguration mExportConfig = new ExportConfiguration();

    public UIConfiguration getUIConfig() {
        return mUIConfig;
    }

    public ExportConfiguration getExportConfig() {
        return mExportConfig;
    }
}
