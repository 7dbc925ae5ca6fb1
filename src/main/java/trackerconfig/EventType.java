/*
 * Enum with one constant, SUBSCRIPTION, the only event kind defined.
 */
package trackerconfig;

/**
 * Kinds of analytics events.
 */
public enum EventType {
    SUBSCRIPTION
}
