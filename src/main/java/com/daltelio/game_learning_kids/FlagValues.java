package com.daltelio.game_learning_kids;

/**
 * Type of the holder of the audience timestamp flags, and the long flag of that holder.
 */
public interface FlagValues {
    ConfigFlag LONG_FLAG = new UriQuery(PhenotypeUris.getMeasurementUri(), false, true).putLong("measurement.audience.event_count_filter_max", 10L);
}
