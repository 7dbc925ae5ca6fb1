package error;

/**
 * Kind of error a screen is asked to show; the message itself travels as a string resource.
 */
public enum ErrorType {
}
