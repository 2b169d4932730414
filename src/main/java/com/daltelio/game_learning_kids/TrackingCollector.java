/*
 * Builds three keyframe animations from a trim-path shape's start, end and offset values, adds
 * them to the animation layer and registers itself as an update listener on each. It keeps the
 * shape's name as its key, plus its hidden flag and type. Each onComplete call is passed on to
 * every listener added through addListener.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class TrackingCollector
        implements DataMapper, CompletionListener
{
    public TrackingCollector(AnimationLayer l, TrimPathShape d)
    {
        this.name = d.name;
        boolean field = d.hidden;
        this.sendsNotifications = field;
        int type = d.type;
        this.flags = type;
        this.first = (Keyframe2)d.start.createAnimation();
        this.second = (Keyframe2)d.end.createAnimation();
        this.third = (Keyframe2)d.offset.createAnimation();
        l.addAnimation((AnimationValue)this.first);
        l.addAnimation((AnimationValue)this.second);
        l.addAnimation((AnimationValue)this.third);
        // Registering the same object on all three animations means that an update from any of
        // them calls back into this one collector.
        this.first.addUpdateListener(this);
        this.second.addUpdateListener(this);
        this.third.addUpdateListener(this);
    }

    @Override
    public final String getKey()
    {
        return this.name;
    }

    public final void addListener(CompletionListener l)
    {
        ArrayList list = this.listeners;
        list.add(l);
    }

    @Override
    public final void applyChanges(List previousData, List newData)
    {
    }

    @Override
    public final void onComplete()
    {
        // The size is read on every pass, so a listener added during the loop is also called;
        // listeners run in the order they were added.
        for(int h = 0; h < this.listeners.size(); ++h)
        {
            ArrayList list = this.listeners;
            CompletionListener listener = (CompletionListener)list.get(h);
            listener.onComplete();
        }
    }

    public final Keyframe2 first;
    public final Keyframe2 second;
    public final Keyframe2 third;
    public final boolean sendsNotifications;
    public final ArrayList listeners = new ArrayList();
    public final int flags;
    public final String name;
}
