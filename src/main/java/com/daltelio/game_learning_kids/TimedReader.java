/*
 * Supplies a record reader over the second file of a resource set, along with a timestamp parsed
 * from text.
 */
package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

public final class TimedReader extends DataReader {
	public final ResourceSet config;

	public final String ticksText;

	public final RecordReader reader;

	public TimedReader(ResourceSet config, String text) {
		this.config = config;
		ticksText = text;
		ClosingSourceWrapper source = new ClosingSourceWrapper(config.files[1],
				config);
		Logger logger = IoSources.logger;

		reader = new RecordReader(source);
	}

	@Override
	public long getTimestamp() {
		long l;
		try {
			// Parsed on every call: null or non-numeric text such as "12a" gives -1, while "12345"
			// gives 12345.
			l = ticksText != null ? Long.parseLong(ticksText) : -1;
		} catch (NumberFormatException ignore) {
			l = -1;
		}

		return l;
	}

	@Override
	public BufferedSource getReader() {
		return reader;
	}
}
