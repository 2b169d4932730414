/*
 * One mutable set of five untyped fields serves as a builder for several unrelated results. What
 * each field means depends on which build method is called, and that method casts the fields to
 * its result's types. For HTTP, the type-9 constructor or the HttpRequest copy constructor
 * prepares Headers, and setUrl, setMethod and the header calls fill the fields before build. For
 * report events, stack frames and exceptions, callers fill the fields directly, and each build
 * method names every missing required field in its exception message.
 */
package com.daltelio.game_learning_kids;

import android.accounts.Account;

/**
 * Shared mutable builder for HTTP requests, report events, exceptions, stack frames and
 * {@link AuthorizationRequest}s.
 */
public final class RequestBuilder {
  public Object url;
  public Object method;
  public Object headers;
  public Object body;
  public Object tag;

  /**
   * Type 2 presets tag to AuthOptions.DEFAULT, the type buildAccountRequest casts tag to. Type 9
   * presets GET and a new Headers. Any other value leaves every field null.
   */
  public RequestBuilder(int classType) {
    switch (classType) {
      case 2:
        this.tag = AuthOptions.DEFAULT;
        return;
      case 9:
        this.method = "GET";
        this.headers = new Headers(6);
        return;
      default:
        return;
    }
  }

  /**
   * Replaces rather than appends: every header with this name is removed before the new value is
   * added. headers must already hold a Headers, as set by constructor type 9 or the HttpRequest
   * copy.
   */
  public final void addHeader(String name, String value) {
    Headers headers = (Headers) this.headers;
    Headers.checkNameAndValue(name, value);
    headers.removeAll(name);
    headers.add(name, value);
  }

  public final HttpRequest build() {
    // Only url is checked here; method and headers are used as the constructor or setters left
    // them.
    if (this.url != null) {
      return new HttpRequest(this);
    }
    throw new IllegalStateException("url == null");
  }

  public final void removeHeader(String name) {
    ((Headers) headers).removeAll((String) name);
  }

  /**
   * All checks run before anything is stored, so a rejected call leaves method and body unchanged.
   * Example: setMethod(null, "PUT") throws because PUT needs a body.
   */
  public final void setMethod(RequestBody body, String method) {
    if (method == null) {
      throw new NullPointerException("method == null");
    }
    if (method.length() == 0) {
      throw new IllegalArgumentException("method.length() == 0");
    }
    if (body != null && !AppInitializer.permitsRequestBody(method)) {
      throw new IllegalArgumentException(DebugLog.join("method ", method, " must not have a request body."));
    }
    if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT"))) {
      throw new IllegalArgumentException(DebugLog.join("method ", method, " must have a request body."));
    }
    this.method = method;
    this.body = body;
  }

  public final void setUrl(String url) {
    StringBuilder sb;
    String str;
    int i;
    if (url == null) {
      throw new NullPointerException("url == null");
    }
    if (url.regionMatches(true, 0, "ws:", 0, 3)) {
      sb = new StringBuilder("http:");
      i = 3;
      str = url;
    } else {
      if (!url.regionMatches(true, 0, "wss:", 0, 4)) {
        UrlBuilder urlBuilder = new UrlBuilder();
        ParsedUrl parse = null;
        // Only a parse result of 1 yields a ParsedUrl; any other result ends in
        // IllegalArgumentException.
        if (urlBuilder.parse(null, url) == 1) {
          parse = urlBuilder.build();
        }
        if (parse != null) {
          this.url = parse;
          return;
        } else {
          throw new IllegalArgumentException("unexpected url: ".concat(url));
        }
      }
      sb = new StringBuilder("https:");
      i = 4;
      str = url;
    }
    url = sb.append(str.substring(i)).toString();
    UrlBuilder urlBuilder2 = new UrlBuilder();
    ParsedUrl parse2 = null;
    if (urlBuilder2.parse(null, url) == 1) {
      parse2 = urlBuilder2.build();
    }
    if (parse2 != null) {
      this.url = parse2;
      return;
    } else {
      throw new IllegalArgumentException("unexpected url: ".concat(url));
    }
  }

  /**
   * Here url, method, headers, body and tag act as timestamp, type, app, device and log, and only
   * log may be null. Missing names accumulate in order: a null url and body give "Missing required
   * properties: timestamp device".
   */
  public final ReportEvent buildEvent() {
    String messageWhatMissingQualityValueError = "";
    if (this.url == null) {
      messageWhatMissingQualityValueError = "".concat(" timestamp");
    }
    if (this.method == null) {
      messageWhatMissingQualityValueError = messageWhatMissingQualityValueError.concat(" type");
    }
    if (this.headers == null) {
      messageWhatMissingQualityValueError = StringHelper.concat(messageWhatMissingQualityValueError, " app");
    }
    if (this.body == null) {
      messageWhatMissingQualityValueError = StringHelper.concat(messageWhatMissingQualityValueError, " device");
    }
    if (messageWhatMissingQualityValueError.isEmpty()) {
      return new ReportEvent((Long) this.url, (String) this.method, (EventApp) this.headers, (EventDevice) this.body, (EventLog) this.tag);
    }
    throw new IllegalStateException("Missing required properties:".concat(messageWhatMissingQualityValueError));
  }

  /**
   * method (type), headers (frames) and tag (overflowCount) are required. url and body are passed
   * through even when null.
   */
  public final ReportException buildFrame() {
    String messageWhatMissingQualityValueError = "";
    if (this.method == null) {
      messageWhatMissingQualityValueError = "".concat(" type");
    }
    if (this.headers == null) {
      messageWhatMissingQualityValueError = messageWhatMissingQualityValueError.concat(" frames");
    }
    if (this.tag == null) {
      messageWhatMissingQualityValueError = StringHelper.concat(messageWhatMissingQualityValueError, " overflowCount");
    }
    if (messageWhatMissingQualityValueError.isEmpty()) {
      return new ReportException((String) this.method, (String) this.url, (ReportFiles) this.headers, (ExceptionCause) this.body, (Integer) this.tag);
    }
    throw new IllegalStateException("Missing required properties:".concat(messageWhatMissingQualityValueError));
  }

  /**
   * url (pc), method (symbol), body (offset) and tag (importance) are required. headers is passed
   * as a String even when null.
   */
  public final StackFrame buildSymbol() {
    String messageWhatMissingQualityValueError = "";
    if (this.url == null) {
      messageWhatMissingQualityValueError = "".concat(" pc");
    }
    if (this.method == null) {
      messageWhatMissingQualityValueError = messageWhatMissingQualityValueError.concat(" symbol");
    }
    if (this.body == null) {
      messageWhatMissingQualityValueError = StringHelper.concat(messageWhatMissingQualityValueError, " offset");
    }
    if (this.tag == null) {
      messageWhatMissingQualityValueError = StringHelper.concat(messageWhatMissingQualityValueError, " importance");
    }
    if (messageWhatMissingQualityValueError.isEmpty()) {
      return new StackFrame((Long) this.url, (String) this.method, (String) this.headers, (Long) this.body, (Integer) this.tag);
    }
    throw new IllegalStateException("Missing required properties:".concat(messageWhatMissingQualityValueError));
  }

  /**
   * headers takes httpRequest.headers.newBuilder(), so later addHeader and removeHeader calls act
   * on that builder.
   */
  public RequestBuilder(HttpRequest httpRequest) {
    this.url = httpRequest.url;
    this.method = httpRequest.method;
    this.body = httpRequest.body;
    this.tag = httpRequest.tag;
    this.headers = httpRequest.headers.newBuilder();
  }

  /**
   * Nothing is checked: each field is cast to its expected type and passed on, nulls included.
   */
  public final AuthorizationRequest buildAccountRequest() {
    return new AuthorizationRequest((Account) this.url, (ScopeCollection) this.headers, (String) this.method, (String) this.body, (AuthOptions) this.tag);
  }


  /**
   * Loads the fields in the same layout buildEvent reads, so a ReportEvent can be copied, changed
   * and rebuilt.
   */
  public RequestBuilder(ReportEvent okHttpRequestBuilder) {
    this.url = okHttpRequestBuilder.timestamp;
    this.method = okHttpRequestBuilder.type;
    this.headers = okHttpRequestBuilder.app;
    this.body = okHttpRequestBuilder.device;
    this.tag = okHttpRequestBuilder.log;
  }
}
