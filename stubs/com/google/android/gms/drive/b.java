// Stand-in for Google Drive's Drive: c is the app folder scope.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Scope;

public class b {
    public static final Scope c = new Scope("drive.appfolder");
}
