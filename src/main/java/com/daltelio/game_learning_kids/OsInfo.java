/*
 * Holds the operating-system facts of a crash session as an immutable value whose equality, hash
 * and text form all cover the three fields.
 */
package com.daltelio.game_learning_kids;

/**
 * The operating system of a crash session: release, code name and whether the device is rooted.
 */
public final class OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsInfo(String osRelease, String osCodeName, boolean isRooted) {
        this.osRelease = osRelease;
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OsInfo)) {
            return false;
        }
        OsInfo other = (OsInfo) obj;
        // Two instances are equal when both strings match by equals and the rooted flags agree.
        return this.osRelease.equals(other.osRelease) && this.osCodeName.equals(other.osCodeName) && this.isRooted == other.isRooted;
    }

    @Override
    public final int hashCode() {
        // Xors and multiplies by 1000003 field by field; the flag adds 1231 when rooted and 1237
        // otherwise, as Boolean.hashCode does.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003) ^ (this.isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }
}
