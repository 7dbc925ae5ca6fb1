/*
 * Maps a status code to a message for the user, with 0 taken to mean no network connection. Any
 * code not listed, such as 403 or 502, gets the generic "server is not reachable" text, so the
 * result is never null.
 */
package com.alberia.bioscope.util;

public class ErrorMessages {
    public static String getErrorMessage(int code) {
        String message;
        switch (code) {
            case 0:
                message = "No internet connection found. Please check if your mobile data/Wi-Fi is active";
                break;
            case 503:
                message = "Service Under Maintenance";
                break;
            case 500:
                message = "Internal server error. Please try again after some time";
                break;
            case 401:
                message = "Invalid credentials, Please try again";
                break;
            case 404:
                message = "The content you are looking for is not available at this moment";
                break;
            default:
                message = "Sorry. The server is not reachable at this moment";
        }
        return message;
    }
}
