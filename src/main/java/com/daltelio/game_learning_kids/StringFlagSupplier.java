/*
 * Singleton ValueProvider that returns the current value of MeasurementConfigFlags.configUrlScheme
 * as a String; the getClass call throws if SingletonSupplier yields null.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class StringFlagSupplier implements ValueProvider {
	public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

	@Override
	public final Object getValue() {
		List list = FlagRegistry2.flags;
		((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
		return (String) MeasurementConfigFlags.configUrlScheme.get();
	}
}
