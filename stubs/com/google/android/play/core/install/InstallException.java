// Stand-in for Play's InstallException.
package com.google.android.play.core.install;

public class InstallException extends Exception {
    private final int mErrorCode;

    public InstallException(int errorCode) {
        super("install error " + errorCode);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
