/*
 * Immutable holder that pairs a download URL with its LogRequest metadata and a tag string.
 */
package com.daltelio.game_learning_kids;

import java.net.URL;

public final class DownloadSpec {
  public final LogRequest metadata;
  public final String tag;
  public final URL        url;

  public DownloadSpec(URL url, LogRequest metadata, String tag) {
    this.url = url;
    this.metadata = metadata;
    this.tag = tag;
  }
}
