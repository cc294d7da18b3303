package ui;

import upload.EventUploader;

/**
 * Provides the event uploader.
 */
public class ConfigBuilder {

    public Object get() {
        return new EventUploader();
    }
}
