/*
 * Resolves a value for a requested type by calling a stored static method reflectively, passing
 * that type and a fixed int.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodArgumentResolver extends Preconditions
{

	public final Method method;
	public final int methodArgument;

	public MethodArgumentResolver(int methodArgument, Method method)
	{
		this.method = method;
		this.methodArgument = methodArgument;
	}


	/* Invokes the static method with the requested type and the stored argument */
	@Override
	public final Object resolveValue(Class<?>type) throws IllegalAccessException, InvocationTargetException
	{
		checkNotNull(type);

		// The int is boxed here and unboxed by invoke, so the target method must take a Class and
		// an int in that order.
		Object args[] = new Object[]{type,this.methodArgument};

		Object obj = this.method.invoke(null,args);

		return obj;

	}


}
