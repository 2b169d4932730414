package com.daltelio.game_learning_kids;

/**
 * Supplies a value on demand, untyped, so callers must cast.
 */
public interface Supplier {
	/**
	 * The suppliers name this one call get, getValue, value or zza. An implementation overrides
	 * one of them; the others reach it through this ring.
	 */
	default Object getValue() {
		return get();
	}

	default Object get() {
		return value();
	}

	default Object value() {
		return zza();
	}

	default Object zza() {
		return getValue();
	}
}
