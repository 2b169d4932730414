/*
 * Serves two roles, fixed by the constructor through kind. With kind 0 it builds a URL: parse
 * fills scheme, credentials, host, port, path, query and fragment from text, optionally against a
 * base ParsedUrl, toString renders them, and build makes a ParsedUrl. With kind 1 the same fields
 * hold route-selection state: the ConnectionAddress, a shared failed-route set, the proxy list,
 * the next proxy index, the current socket addresses and postponed routes. In that role, next
 * yields batches of routes, and connectFailed records failures so that later batches postpone
 * them.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class UrlBuilder {
    /**
     * 0 means URL building and 1 means route selection; toString reads it to choose its output.
     */
    public final int kind;
    public Object host;
    public Object scheme;
    public Object username;
    public Object password;
    public int port;
    public List pathSegments;
    public List queryNamesAndValues;
    public Serializable fragment;
    /**
     * For a non-direct proxy, the failure is reported to the address's ProxySelector when one
     * exists. Either way the route joins the failed set, so next will postpone it from then on.
     */
    public final void connectFailed(ProxyRoute route, IOException failure) {
        if (route.proxy.type() != Proxy.Type.DIRECT) {
            ParsedUrl url = ((ConnectionAddress) this.scheme).url;
            ProxySelector proxySelector = ((ConnectionAddress) this.scheme).proxySelector;
            if (proxySelector != null) {
                proxySelector.connectFailed(url.uri(), route.proxy.address(), failure);
            }
        }
        ActivityDispatcher routeDatabase = (ActivityDispatcher) this.username;
        // Every access to the failed-route set locks its owner, matching the read in next.
        synchronized (routeDatabase) {
            Set set = (Set) routeDatabase.target;
            set.add(route);
        }
    }
    /**
     * Returns the routes of the next proxy that yields at least one route not yet marked failed.
     * Proxies whose routes have all failed are skipped, and their routes are saved in fragment. If
     * the proxies run out without a fresh route, the postponed routes are returned and that list
     * is emptied.
     */
    public final RouteSelection next() {
        try {
            boolean hasNextSelectedProxy = this.port < this.pathSegments.size();
            boolean hasNextSocketAddress = !((List) this.fragment).isEmpty();
            // Nothing left to try: no unused proxy and no postponed route.
            if (!(hasNextSelectedProxy || hasNextSocketAddress)) {
                throw new NoSuchElementException();
            }
            List routes = new ArrayList();
            while (this.port < this.pathSegments.size()) {
                boolean hasNextSelectedProxy2 = this.port < this.pathSegments.size();
                if (!hasNextSelectedProxy2) throw new SocketException("No route to " + ((ConnectionAddress) this.scheme).url.host + "; exhausted proxy configurations: " + this.pathSegments);
                List list = this.pathSegments;
                int index = this.port;
                // The index moves past this proxy before resolution, so a proxy whose lookup
                // throws is not retried by a later call.
                this.port = index + 1;
                Proxy proxy = (Proxy) list.get(index);
                // Socket addresses are rebuilt from scratch for each proxy.
                this.queryNamesAndValues = new ArrayList();
                String socketHost;
                int socketPort;
                // An HTTP proxy is reached at the proxy's own address. Direct and SOCKS
                // connections use the target URL's host and port.
                if (proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.SOCKS) {
                    SocketAddress address = proxy.address();
                    if (!(address instanceof InetSocketAddress)) {
                        throw new IllegalArgumentException("Proxy.address() is not an InetSocketAddress: " + address.getClass());
                    }
                    InetSocketAddress proxyAddress = (InetSocketAddress) address;
                    InetAddress socketAddress = proxyAddress.getAddress();
                    // A resolved proxy address is used as literal address text; an unresolved one
                    // is used by its host name.
                    socketHost = socketAddress == null ? proxyAddress.getHostName() : socketAddress.getHostAddress();
                    socketPort = proxyAddress.getPort();
                } else {
                    ParsedUrl url = ((ConnectionAddress) this.scheme).url;
                    socketHost = url.host;
                    socketPort = url.port;
                }
                // Ports must lie in 1..65535, so a port of 0 or 70000 throws a SocketException
                // naming host and port.
                if (1 > socketPort || 65535 < socketPort) {
                    throw new SocketException("No route to " + socketHost + ":" + socketPort + "; port is out of range");
                }
                // For SOCKS the name is left unresolved and is handed over as a single address, so
                // no lookup happens here.
                if (proxy.type() == Proxy.Type.SOCKS) {
                    InetSocketAddress unresolved = InetSocketAddress.createUnresolved(socketHost, socketPort);
                    this.queryNamesAndValues.add(unresolved);
                } else {
                    ((AppHelper) this.host).getClass();
                    ((AppHelper) ((ConnectionAddress) this.scheme).dns).getClass();
                    if (socketHost == null) {
                        throw new UnknownHostException("hostname == null");
                    }
                    List addresses;
                    try {
                        // A NullPointerException from the lookup is rethrown as
                        // UnknownHostException, with the original attached as its cause.
                        addresses = Arrays.asList(InetAddress.getAllByName(socketHost));
                    } catch (NullPointerException ex) {
                        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(socketHost));
                        unknownHostException.initCause(ex);
                        throw unknownHostException;
                    }
                    // An empty lookup result is treated as an unknown host.
                    if (addresses.isEmpty()) {
                        throw new UnknownHostException(((ConnectionAddress) this.scheme).dns + " returned no addresses for " + socketHost);
                    }
                    ((AppHelper) this.host).getClass();
                    int size = addresses.size();
                    // Creates one socket address per resolved address, all sharing socketPort.
                    for (int i = 0; i < size; i++) {
                        InetAddress resolved = (InetAddress) addresses.get(i);
                        this.queryNamesAndValues.add(new InetSocketAddress(resolved, socketPort));
                    }
                }
                int size = this.queryNamesAndValues.size();
                for (int i = 0; i < size; i++) {
                    ProxyRoute route = new ProxyRoute((ConnectionAddress) this.scheme, proxy, (InetSocketAddress) this.queryNamesAndValues.get(i));
                    ActivityDispatcher routeDatabase = (ActivityDispatcher) this.username;
                    boolean contains;
                    synchronized (routeDatabase) {
                        Set failedRoutes = (Set) routeDatabase.target;
                        contains = failedRoutes.contains(route);
                    }
                    // A route already in the failed set is postponed, not offered now.
                    if (contains) {
                        ((List) this.fragment).add(route);
                    } else {
                        routes.add(route);
                    }
                }
                // Stops at the first proxy that gives a fresh route; otherwise the loop moves on
                // to the next proxy.
                if (!routes.isEmpty()) {
                    break;
                }
            }

            // For example, if both of two proxies have only failed routes, routes is empty after
            // the loop, and all of their postponed routes come back here for a retry.
            if (routes.isEmpty()) {
                routes.addAll((List) this.fragment);
                ((List) this.fragment).clear();
            }
            return new RouteSelection(routes);
        } catch (Throwable thrown) {
            // Checked exceptions such as SocketException and UnknownHostException leave unchanged,
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a status: 1 for success, 2 for no scheme and no base, 3 for a scheme other than http
     * or https, 4 for a bad port and 5 for a host that could not be canonicalized. Fields are
     * written as parsing goes, so a failed parse can leave some of them set.
     */
    public final int parse(ParsedUrl base, String input) {
        // pos and limit bracket the input with surrounding whitespace excluded; all later scanning
        // stays inside them.
        int pos = HttpUtils.indexOfFirstNonWhitespace(0, input.length(), input);
        int limit = HttpUtils.indexOfLastNonWhitespace(pos, input.length(), input);
        int schemeDelimiterOffset = -1;
        if (limit - pos >= 2) {
            char c1 = input.charAt(pos);
            if ((c1 >= 'a' && c1 <= 'z') || (c1 >= 'A' && c1 <= 'Z')) {
                int i = pos + 1;
                while (i < limit) {
                    char c = input.charAt(i);
                    if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '+' && c != '-' && c != '.') {
                        if (c == ':') {
                            schemeDelimiterOffset = i;
                        }
                        break;
                    } else {
                        i = i + 1;
                    }
                }
            }
        }
        if (schemeDelimiterOffset != -1) {
            // Scheme matching ignores case, and pos moves past the colon.
            if (input.regionMatches(true, pos, "https:", 0, 6)) {
                this.scheme = "https";
                pos += "https:".length();
            } else {
                if (!input.regionMatches(true, pos, "http:", 0, 5)) {
                    return 3;
                }
                this.scheme = "http";
                pos += "http:".length();
            }
        } else {
            // Input with no scheme is relative and needs a base to take its scheme from.
            if (base == null) {
                return 2;
            }
            this.scheme = base.scheme;
        }
        // Leading slashes and backslashes are counted alike.
        int slashCount = 0;
        int i = pos;
        while (i < limit) {
            char c = input.charAt(i);
            if ((c != '\\') && (c != '/')) {
                break;
            }
            slashCount += 1;
            i += 1;
        }
        // Fewer than two slashes with a same-scheme base make the input relative. Credentials,
        // host, port and path come from the base, and so does the query when the rest of the input
        // is empty or only a fragment.
        if (slashCount < 2 && base != null && base.scheme.equals((String) this.scheme)) {
            this.username = base.encodedUsername();
            this.password = base.encodedPassword();
            this.host = base.host;
            this.port = base.port;
            this.pathSegments.clear();
            this.pathSegments.addAll(base.encodedPathSegments());
            if (pos == limit || input.charAt(pos) == '#') {
                String str = base.encodedQuery();
                this.queryNamesAndValues = str != null ? ParsedUrl.queryStringToNamesAndValues(ParsedUrl.canonicalize(str, " \"'<>#", false, true, true)) : null;
            }
        } else {
            // Otherwise the authority is parsed. Userinfo chunks end at each '@', and the host and
            // port run up to the first '/', '\', '?' or '#'.
            pos += slashCount;
            int hasPassword = 0;
            int hasUsername = 0;
            int componentStart = pos;
            while (true) {
                pos = HttpUtils.delimiterOffset(componentStart, limit, input, "@/\\?#");
                int c = pos != limit ? input.charAt(pos) : -1;
                if (((c != -1) && (c != '#')) && (c != '/') && (c != '\\') && (c != '?')) {
                    if (c == '@') {
                        String encodedUsername;
                        // Before a password starts, repeated '@' chunks join the username with
                        // %40; after it starts, they join the password. Tracing "a@b:c@d@host"
                        // gives username "a%40b", password "c%40d" and host "host".
                        if (hasPassword == 0) {
                            int passwordColonOffset = HttpUtils.charDelimiterOffset(input, componentStart, pos, ':');
                            encodedUsername = ParsedUrl.canonicalizeRange(input, componentStart, passwordColonOffset, " \"':;<=>@[]^`{}|/\\?#", true, false, false, true);
                            if (hasUsername != 0) {
                                encodedUsername = this.username + "%40" + encodedUsername;
                            }
                            this.username = encodedUsername;
                            // A colon inside the chunk splits the password off; without one, only
                            // the username is set.
                            if (passwordColonOffset != pos) {
                                this.password = ParsedUrl.canonicalizeRange(input, passwordColonOffset + 1, pos, " \"':;<=>@[]^`{}|/\\?#", true, false, false, true);
                                hasPassword = 1;
                            }
                            hasUsername = 1;
                        } else {
                            this.password = this.password + "%40" + ParsedUrl.canonicalizeRange(input, componentStart, pos, " \"':;<=>@[]^`{}|/\\?#", true, false, false, true);
                        }
                        componentStart = pos + 1;
                    } else {
                        continue;
                    }
                } else {
                    break;
                }
            }
            // Find the port colon, skipping over bracketed IPv6 literals.
            int portColonOffset = componentStart;
            while (true) {
                if (portColonOffset >= pos) {
                    portColonOffset = pos;
                    break;
                }
                char hostChar = input.charAt(portColonOffset);
                if (hostChar == ':') {
                    break;
                }
                if (hostChar == '[') {
                    // Jumps to the closing ']' so colons inside an IPv6 literal are not read as
                    // the port colon. In "[::1]:8080" the colon after ']' is the one found.
                    while (++portColonOffset < pos && input.charAt(portColonOffset) != ']') {
                    }
                }
                portColonOffset++;
            }
            // A port is parsed only when at least one character follows the colon. "host:" with an
            // empty port takes the default-port branch instead.
            if (portColonOffset + 1 < pos) {
                this.host = HttpUtils.toCanonicalHost(ParsedUrl.percentDecode(componentStart, portColonOffset, input, false));
                String portBeginString;
                int portBeginInt;
                try {
                    portBeginString = ParsedUrl.canonicalizeRange(input, portColonOffset + 1, pos, "", false, false, false, true);
                    portBeginInt = Integer.parseInt(portBeginString);
                    // Non-numeric text and numbers outside 1..65535 both become -1, which makes
                    // parse return 4.
                    if (portBeginInt <= 0 || portBeginInt > 65535) {
                        portBeginInt = -1;
                    }
                } catch (NumberFormatException ignored) {
                    portBeginInt = -1;
                }
                this.port = portBeginInt;
                if (portBeginInt == -1) {
                    return 4;
                }
            } else {
                this.host = HttpUtils.toCanonicalHost(ParsedUrl.percentDecode(componentStart, portColonOffset, input, false));
                // With no explicit port, the scheme's default is stored.
                this.port = ParsedUrl.defaultPort((String) this.scheme);
            }
            // A host that fails canonicalization ends parsing with status 5.
            if (this.host == null) {
                return 5;
            }
        }

        // The path runs from pos to the first '?' or '#', or to limit.
        int pathDelimiterOffset = HttpUtils.delimiterOffset(pos, limit, input, "?#");
        if (pos != pathDelimiterOffset) {
            char pathSegmentsChar = input.charAt(pos);
            // A path without a leading slash replaces the last segment of the current path (for
            // example, base /a/b with "c" gives /a/c). A leading slash restarts from the root.
            if (pathSegmentsChar != '/' && pathSegmentsChar != '\\') {
                this.pathSegments.set(this.pathSegments.size() - 1, "");
            } else {
                this.pathSegments.clear();
                this.pathSegments.add("");
                pos += 1;
            }
            while (pos < pathDelimiterOffset) {
                int segmentEndOffset = HttpUtils.delimiterOffset(pos, pathDelimiterOffset, input, "/\\");
                // If a slash follows the segment, an empty placeholder segment is kept after it so
                // the trailing slash survives.
                boolean hasTrailingSlash = segmentEndOffset < pathDelimiterOffset;
                String segment = ParsedUrl.canonicalizeRange(input, pos, segmentEndOffset, " \"<>^`{}|/\\?#", true, false, false, true);
                // Single-dot segments, literal or percent-encoded, are dropped.
                boolean isDot = segment.equals(".") || segment.equalsIgnoreCase("%2e");
                if (!isDot) {
                    boolean isDotDot = segment.equals("..");
                    if (isDotDot || segment.equalsIgnoreCase("%2e.") || segment.equalsIgnoreCase(".%2e") || segment.equalsIgnoreCase("%2e%2e")) {
                        // A double-dot removes one segment, and the path always keeps at least
                        // one. Tracing "/a/b/..": ["a","b",""] loses "", then "b" is blanked,
                        // giving ["a",""], which renders as "/a/". With [""], ".." stays at [""].
                        if (!((String) this.pathSegments.remove(this.pathSegments.size() - 1)).isEmpty() || this.pathSegments.isEmpty()) {
                            this.pathSegments.add("");
                        } else {
                            this.pathSegments.set(this.pathSegments.size() - 1, "");
                        }
                    } else {
                        // A new segment fills an empty placeholder at the end; otherwise it is
                        // appended.
                        if (((String) this.pathSegments.get(this.pathSegments.size() - 1)).isEmpty()) {
                            this.pathSegments.set(this.pathSegments.size() - 1, segment);
                        } else {
                            this.pathSegments.add(segment);
                        }
                        if (hasTrailingSlash) {
                            this.pathSegments.add("");
                        }
                    }
                }
                int segmentOffset;
                if (hasTrailingSlash) {
                    // Skips over the slash that ended the segment.
                    segmentOffset = segmentEndOffset + 1;
                } else {
                    segmentOffset = segmentEndOffset;
                }
                pos = segmentOffset;
            }
        }

        // The query runs from '?' to '#' or limit and is split into alternating names and values.
        if (pathDelimiterOffset < limit && input.charAt(pathDelimiterOffset) == '?') {
            int queryDelimiterOffset = HttpUtils.charDelimiterOffset(input, pathDelimiterOffset, limit, '#');
            String query = ParsedUrl.canonicalizeRange(input, pathDelimiterOffset + 1, queryDelimiterOffset, " \"'<>#", true, false, true, true);
            this.queryNamesAndValues = ParsedUrl.queryStringToNamesAndValues(query);
            pathDelimiterOffset = queryDelimiterOffset;
        }

        // The fragment is everything after '#', up to limit.
        if (pathDelimiterOffset < limit && input.charAt(pathDelimiterOffset) == '#') {
            this.fragment = ParsedUrl.canonicalizeRange(input, pathDelimiterOffset + 1, limit, "", true, false, false, false);
        }
        return 1;
    }

    @Override
    public final String toString() {
        // Only kind 0 renders a URL; the route-selection form falls back to the default object
        // text.
        switch (this.kind) {
            case 0:
                StringBuilder str = new StringBuilder();
                str.append((String) this.scheme);
                str.append("://");
                boolean emptyUsername = ((String) this.username).isEmpty();
                // Userinfo and '@' are written only when the username or password is non-empty.
                // ':' and the password are written only when the password is non-empty.
                if (!(emptyUsername && ((String) this.password).isEmpty())) {
                    str.append((String) this.username);
                    if (!((String) this.password).isEmpty()) {
                        str.append(':');
                        str.append((String) this.password);
                    }
                    str.append('@');
                }
                // A host containing ':' is an IPv6 literal and needs brackets to keep it apart
                // from the port.
                boolean colonIndex = (((String) this.host).indexOf(':')) != -1;
                if (colonIndex) {
                    str.append('[');
                    str.append((String) this.host);
                    str.append(']');
                } else {
                    str.append((String) this.host);
                }

                // An unset port of -1 becomes the scheme default, so it is never printed. Only a
                // port that differs from the default appears after ':'.
                int effectivePort = this.port != -1 ? this.port : ParsedUrl.defaultPort((String) this.scheme);

                if (effectivePort != ParsedUrl.defaultPort((String) this.scheme)) {
                    str.append(':');
                    str.append(effectivePort);
                }

                List path = this.pathSegments;
                int size = path.size();
                // Every segment gets a leading '/', so [""] prints "/" and ["a",""] prints "/a/".
                for (int i = 0; i < size; i += 1) {
                    str.append('/');
                    str.append((String) path.get(i));
                }

                if (this.queryNamesAndValues != null) {
                    str.append('?');
                    ParsedUrl.appendQuery(str, this.queryNamesAndValues);
                }

                if (((String) this.fragment) != null) {
                    str.append('#');
                    str.append((String) this.fragment);
                }

                return str.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Scheme is checked before host, and each missing one throws IllegalStateException naming it.
     */
    public final ParsedUrl build() {
        if (((String) this.scheme) != null) {
            if (((String) this.host) != null) {
                return new ParsedUrl(this);
            }
            throw new IllegalStateException("host == null");
        }
        throw new IllegalStateException("scheme == null");
    }
    /**
     * Starts with empty credentials, an unset port of -1 and the root path as one empty segment.
     */
    public UrlBuilder() {
        this.username = "";
        this.password = "";
        this.port = -1;
        this.pathSegments = new ArrayList();
        this.pathSegments.add("");
        this.kind = 0;
    }
    /**
     * In the route-selection form, proxies come from the address's fixed proxy if set, else from
     * its ProxySelector, else a single NO_PROXY. port then indexes the next proxy to try, starting
     * at 0.
     */
    public UrlBuilder(ConnectionAddress address, ActivityDispatcher routeDatabase, RequestCall call, AppHelper eventListener) {
        Object value ;
        List selectedProxies ;
        this.kind = 1;
        selectedProxies = Collections.emptyList();
        this.pathSegments = selectedProxies;
        selectedProxies = Collections.emptyList();
        this.queryNamesAndValues = selectedProxies;
        this.fragment = new ArrayList();
        this.scheme = address;
        this.username = routeDatabase;
        this.password = call;
        this.host = eventListener;

        value = address.proxy;

        if (value != null) {
            selectedProxies = Collections.singletonList(value);
        } else {
            List proxiesOrNull = address.proxySelector.select(address.url.uri());
            // A null or empty selector result falls back to a direct connection.
            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                selectedProxies = HttpUtils.immutableCopy(proxiesOrNull);
            } else {
                selectedProxies = HttpUtils.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.pathSegments = selectedProxies;
        this.port = 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is not checked at run time, so the original throwable is thrown as it
        // is. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
