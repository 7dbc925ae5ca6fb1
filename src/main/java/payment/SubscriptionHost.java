package payment;

/**
 * An activity that hosts the subscription screens.
 */
public interface SubscriptionHost {
}
