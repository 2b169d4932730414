/*
 * A chained builder contract: each setter returns the builder, and build returns a ResultPair.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzdbe;

public interface RequestBuilder3 {
    RequestBuilder3 setExtras(zzdbe zzdbeVar);

    RequestBuilder3 setListener(RequestParams requestParams);

    ResultPair build();
}
