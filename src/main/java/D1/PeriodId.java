/*
 * Carries no state and serves as the period in AnalyticsCollector event times.
 */
package D1;

public class PeriodId {
}
