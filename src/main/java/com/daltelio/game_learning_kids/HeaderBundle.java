/*
 * Holds a byte payload together with headers kept both as a map and as a list of HeaderEntry
 * pairs. The first two constructors build whichever form is missing from the one given, keeping
 * null as null and empty as an empty collection. In every constructor a non-null list is exposed
 * through an unmodifiable wrapper.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class HeaderBundle
{
  public final byte[] data;
  public final Map headers;
  public final List headerList;
  public final boolean enabled;

  public HeaderBundle(int type, byte[] data, boolean enabled, long contentLength, List headerList)
  {
    Map<String, String> map;
    if (headerList == null)
      map = null;
    else if (headerList.isEmpty())
      map = Collections.emptyMap();
    else
    {
      // The map is case-insensitive, so lookups ignore the case of header names. If two entries
      // share a name up to case, the later value replaces the earlier one and the first spelling
      // of the key is kept.
      map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
      Iterator iterator = headerList.iterator();
      while (iterator.hasNext())
      {
        HeaderEntry e = (HeaderEntry) iterator.next();
        map.put(e.key, e.value);
      }
    }

    this.data = data;
    this.headers = map;
    // unmodifiableList wraps the caller's list instead of copying it, so later changes to that
    // list still show through.
    this.headerList = (headerList == null ? null : Collections.unmodifiableList(headerList));
    this.enabled = enabled;
  }

  public HeaderBundle(byte[] data, Map<String, String> headerMap)
  {
    List<HeaderEntry> headers;
    
    if (headerMap == null)
      headers = null;
    else if (headerMap.isEmpty())
      headers = Collections.emptyList();
    else
    {
      headers = new ArrayList(headerMap.size());
      Iterator o = headerMap.entrySet().iterator();
      while (o.hasNext())
      {
        Map.Entry entry = (Map.Entry) o.next();
        headers.add(new HeaderEntry((String) entry.getKey(), (String) entry.getValue()));
      }
    }
    
    this.data = data;
    // The caller's map is stored as given, so it keeps its own ordering and case rules, unlike the
    // first constructor. enabled is always false here.
    this.headers = headerMap;
    this.headerList = (headers == null ? null : Collections.unmodifiableList(headers));
    this.enabled = false;
  }

  public HeaderBundle(byte[] data, Map headers, List headerList, boolean enabled) {
    this.data = data;
    this.headers = headers;
    this.headerList = (headerList == null ? null : Collections.unmodifiableList(headerList));
    this.enabled = enabled;
  }
}
