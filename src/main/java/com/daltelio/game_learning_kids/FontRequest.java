package com.daltelio.game_learning_kids;

/**
 * A downloadable-font query: the provider's content authority and package, and the query string
 * the provider understands. identifier names the request in caches.
 */
public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final String identifier;

    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.identifier = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
