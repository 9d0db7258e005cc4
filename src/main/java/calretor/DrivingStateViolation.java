/*
 * Kinds of driving-state violation. The only one defined is an exceeded outdated limit.
 */
package calretor;

public enum DrivingStateViolation {
      OutdatedLimitExceeded;
   }
