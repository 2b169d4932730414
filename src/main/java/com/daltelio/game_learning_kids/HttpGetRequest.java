/*
 * Sends a GET request through the SDK's request base class and passes each response to the
 * listener. The constructor passes method 0 and the URL to the superclass, and also hands the URL
 * with "GET" to a zzcfh. zzo records the response headers and status code in that zzcfh. It also
 * records the body when zzcfh.zzl() is true, and then calls listener.zzd.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzaix;
import com.google.android.gms.internal.ads.zzajb;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzajy;
import com.google.android.gms.internal.ads.zzcfh;
import com.google.android.gms.internal.ads.zzcga;

import java.util.Map;

// GET 방식의 HTTP 요청을 보내고 응답을 리스너에 전달하는 클래스
public final class HttpGetRequest extends zzajb {
  public final zzcfh requestBuilder;
  public final zzcga listener;

  public HttpGetRequest(String url, zzcga listener) {
    super(0, url, new TaggedHolder(listener, 23));
    this.listener = listener;
    this.requestBuilder = new zzcfh(null);
    this.requestBuilder.zzd(url, "GET", null, null);
  }

  @Override
  public final zzajh zzh(zzaix response) {
    // The parsed response is built from the raw response and the value zzajy derives from it.
    return zzajh.zzb(response, zzajy.zzb(response));
  }

  @Override
  public final void zzo(Object obj) {
    zzaix response = (zzaix) obj;
    Map<String, String> headers = response.zzc;
    int statusCode = response.zza;
    this.requestBuilder.zzf(headers, statusCode);

    byte[] body = response.zzb;
    // The body is passed on only when the static check holds and the response has one.
    if (zzcfh.zzl() && body != null) {
      this.requestBuilder.zzh(body);
    }

    this.listener.zzd(response);
  }
}
