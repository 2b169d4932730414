/*
 * Runs one consent-related step on the owner's manager, picked by the action code given at
 * construction. Every branch first calls reset on the manager. Action 0 then finishes the
 * measurement, 1 applies it as a result, 2 stores a consent parsed from its payload, and any other
 * code fails it.
 */
package com.daltelio.game_learning_kids;

public final class ConsentTask implements Runnable {
   public final int action;
   public final PrimaryHolder owner;
   public final MeasurementCallback measurement;

   public ConsentTask(PrimaryHolder owner, MeasurementCallback measurement, int action) {
      this.action = action;
      this.owner = owner;
      this.measurement = measurement;
   }

   @Override
   public final void run() {
      int action = this.action;
      MeasurementCallback measurement = this.measurement;
      PrimaryHolder owner = this.owner;
      switch (action) {
         case 0:
            owner.manager.reset();
            owner.manager.finish(measurement);
            return;
         case 1: {
            owner.manager.reset();
            ComponentFactory factory = owner.manager;
            factory.getStore().ensureReady();
            factory.clearPending();
            // Throws NullPointerException before anything is applied when the measurement carries
            // no package name.
            Preconditions.checkNotNull(measurement.packageName);
            factory.applyResult(measurement);
            return;
         }
         case 2: {
            owner.manager.reset();
            ComponentFactory factory = owner.manager;
            factory.getStore().ensureReady();
            factory.clearPending();
            Preconditions.checkNotNull(measurement.packageName);
            // The previous consent is read before saving so the two can be compared afterwards.
            AnalyticsEvent event = AnalyticsEvent.fromPayload(measurement.payload);
            String packageName = measurement.packageName;
            AnalyticsEvent previous = factory.getConsent(packageName);
            factory.getLogger().verboseLogger.log(packageName, "Setting consent, package, consent", event);
            factory.saveConsent(packageName, event);
            // Only the keys present in the new event are compared, and finish runs only when
            // hasChanged reports a change.
            if (event.hasChanged(previous, (ConsentKey[]) event.values.keySet().toArray(new ConsentKey[0]))) {
               factory.finish(measurement);
            }
            return;
         }
         default:
            owner.manager.reset();
            owner.manager.fail(measurement);
            return;
      }
   }


}
