/*
 * A Parcelable value that pairs a name with a version, where a long version of -1 defers to an
 * older int version. Equality, hashing and toString all use the name and the result of getVersion.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionInfo extends AbstractParcelableBase
{
  public static final Parcelable.Creator<VersionInfo> CREATOR = new BundleCreator(17);
  public final String name;
  public final int oldVersion;
  public final long version;

  public VersionInfo(int oldVersion, long version, String name)
  {
    this.name = name;
    this.oldVersion = oldVersion;
    this.version = version;
  }

  /**
   * This name-only form sets version to 1, so getVersion returns 1 and the oldVersion of -1 is
   * never used.
   */
  public VersionInfo(String name)
  {
    this.name = name;
    this.version = 1L;
    this.oldVersion = -1;
  }

  /* Falls back to the old int version when no long version is set */
  public final long getVersion()
  {
    long l = this.version;
    if (l == -1L)
      return this.oldVersion;
    return l;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject instanceof VersionInfo)
    {
      VersionInfo localC = (VersionInfo)paramObject;
      // Names match when both are null or when they are equal. Versions are compared through
      // getVersion, so (oldVersion 5, version -1) equals (oldVersion 0, version 5).
      if (((this.name != null && this.name.equals(localC.name)) || (this.name == null && localC.name == null))
          && getVersion() == localC.getVersion())
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new Object[] { this.name, Long.valueOf(getVersion()) });
  }

  @Override
  public final String toString()
  {
    ToStringFormatter local = new ToStringFormatter(this);
    local.addField(this.name, "name");
    local.addField(getVersion(), "version");
    return local.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The value returned by beginHeader must be passed to finishHeader after fields 1 to 3 have
    // been written.
    int start = TempData.beginHeader(20293, parcel);
    TempData.writeString(parcel, 1, this.name);
    TempData.writeInt(parcel, 2, this.oldVersion);
    TempData.writeLong(parcel, 3, getVersion());
    TempData.finishHeader(start, parcel);
  }
}
