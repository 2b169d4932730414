/*
 * Holds an account, a set of requested scopes, two texts and options for one authorization step.
 * The constructor turns null inputs into defaults, so scopes, scopeCopy and options are never
 * null.
 */
package com.daltelio.game_learning_kids;

import android.accounts.Account;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// 계정, 권한 범위, 옵션 정보를 보관하는 클래스
public final class AuthorizationRequest {
  public final Account account;
  public final Set scopes;
  public final View anchorView;
  public final Set scopeCopy;
  public final String primaryText;
  public final String secondaryText;
  public final AuthOptions options;
  public Integer pendingId;

  public AuthorizationRequest(Account account, ScopeCollection scopes, String primaryText, String secondaryText, AuthOptions options) {
    this.account = account;
    // A null scope collection becomes an empty set, so callers can iterate scopes without a null
    // check.
    if (scopes == null) {
      this.scopes = Collections.emptySet();
    } else {
      this.scopes = Collections.unmodifiableSet(scopes);
    }
    Map map = Collections.emptyMap();
    this.anchorView = null;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    if (options == null) {
      options = AuthOptions.DEFAULT;
    }
    this.options = options;
    // scopes is a read-only view of the caller's set, but scopeCopy wraps a new HashSet. Later
    // changes to the caller's set therefore show in scopes and not in scopeCopy.
    HashSet hashSet = new HashSet(this.scopes);
    Iterator it = map.values().iterator();
    if (it.hasNext()) {
      RuntimeChecks.checkValue(it.next());
      throw null;
    }
    this.scopeCopy = Collections.unmodifiableSet(hashSet);
  }
}
