/*
 * Forwards reads to a wrapped SourceReader and, on close, closes an attached ResourceSet before
 * closing the delegate.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class ClosingSourceWrapper extends ForwardingSource
{
    public final ResourceSet delegateCloseable;

    public ClosingSourceWrapper(SourceReader delegate, ResourceSet delegateCloseable)
    {
        super(delegate);
        this.delegateCloseable = delegateCloseable;
    }

    @Override
    public final void close() throws IOException
    {
        // If this close throws, super.close is never reached.
        delegateCloseable.close();
        super.close();
    }

}
