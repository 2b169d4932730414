package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * The status line and headers of a response as a codec reads them, before a body is attached.
 */
public final class ResponseBuilder {
    public int code = -1;
    public String message;
    /** Header names and values, alternating. */
    public final List headers = new ArrayList();
}
