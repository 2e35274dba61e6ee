/*
 * Carries a clicked file name, set only by the constructor.
 */
package com.norvatec.docthor.events;

public class FileClickEvent {
    private String mFileName;

    public FileClickEvent(String fileName) {
        mFileName = fileName;
    }

    public String getFileName() {
        return mFileName;
    }
}
