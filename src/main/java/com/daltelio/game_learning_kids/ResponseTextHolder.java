/*
 * Reads an AdResponseSource's response text once, in the constructor, and returns it from
 * toString.
 */
package com.daltelio.game_learning_kids;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcfi;

public final class ResponseTextHolder implements Describable
{
    public final String text;
    public final AdResponseSource source;

    public ResponseTextHolder(AdResponseSource source)
    {
        super();
        this.source = source;
        String text;
        try
        {
            text = source.getResponseText();
        }
        catch(RemoteException remoteexception)
        {
            // A RemoteException is logged and leaves text null, so toString then returns null.
            zzcfi.zzh("", remoteexception);
            text = null;
        }
        this.text = text;
    }

    @Override
    public final String toString()
    {
        return text;
    }
}
