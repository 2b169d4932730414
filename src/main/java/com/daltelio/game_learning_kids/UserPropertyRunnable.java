/*
 * Writes a conditional user property through the measurement service when it is bound, and
 * otherwise logs that the data was discarded. The flag decides whether the UserAttributeData is
 * passed on or replaced by null. After a write, the holder is told the service was used.
 */
package com.daltelio.game_learning_kids;

public final class UserPropertyRunnable implements Runnable
{
    public UserPropertyRunnable(ServiceStarter h, ConditionalPropertyInfo v, boolean d, UserAttributeData u)
    {
        this.holder = h;
        this.value = v;
        this.flag = d;
        this.callback = u;
    }

    @Override
    public final void run()
    {
        MeasurementService service = this.holder.api;
        if (service == null)
        {
            AnalyticsLogger logger = ((AnalyticsCore)this.holder.appService).logger;
            // The logger must be initialized before its error logger is used.
            AnalyticsCore.ensureInitialized(logger);
            logger.errorLogger.log("Discarding data. Failed to set user property");
        }
        else
        {
            ConditionalPropertyInfo info = this.value;
            // The property info is checked for null before anything is written.
            ArgumentChecks.checkNotNull(info);
            UserAttributeData attribute;
            // When flag is true, the write gets null in place of the stored attribute data.
            if (this.flag)
            {
                attribute = null;
            }
            else
            {
                attribute = this.callback;
            }

            ServiceStarter ptr = this.holder;
            ptr.writeUserProperty(service, attribute, info);
            this.holder.onServiceUsed();
        }
    }

    public final ServiceStarter holder;
    public final ConditionalPropertyInfo value;
    public final boolean flag;
    public final UserAttributeData callback;
}
