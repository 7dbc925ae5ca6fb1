package devicelogin;

/**
 * Device login: the TV shows a code, the user approves it on another device, and the TV receives
 * the user's token.
 */
public interface DeviceLoginPresenter {

    /**
     * Starts (or restarts) the login of this TV. A TV that is already signed in needs no code: its
     * session is confirmed by loading the user's profile instead.
     */
    void requestDeviceCode();

    /**
     * Stops waiting for the code to be approved.
     */
    void stop();
}
