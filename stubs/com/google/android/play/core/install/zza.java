package com.google.android.play.core.install;

/**
 * Stand-in for Play app-update's install state (the update service is not rebuilt): the state an
 * install-status broadcast carries. OooO00o is the install status (for example 4 installed,
 * 11 downloaded).
 */
public final class zza {
    public final int OooO00o;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    public zza(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.OooO00o = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "InstallState{installStatus=" + OooO00o + ", bytesDownloaded=" + bytesDownloaded
                + ", totalBytesToDownload=" + totalBytesToDownload + ", installErrorCode="
                + installErrorCode + ", packageName=" + packageName + "}";
    }
}
