package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzbhs;
import com.google.android.gms.internal.ads.zzbhw;

/**
 * One shared instance, built when the class loads. Each component is created once, in the
 * constructor.
 */
public final class ComponentHolder {
    public static final ComponentHolder instance = new ComponentHolder();
    public final zzbhr requestComponent;
    public final zzbhs responseComponent;
    public final zzbhw errorComponent;
    /**
     * As a Firebase component: the factory that builds it from a container, and the registry that
     * its debug node is handed to.
     */
    public Transformer2 factory;
    public SynchronizedContainer registry;

    public ComponentHolder() {
        requestComponent = new zzbhr();
        responseComponent = new zzbhs();
        errorComponent = new zzbhw();
    }
}
