/*
 * Names the ways a user can sign in; a value selects which token interactor the factory builds.
 */
package com.alberia.bioscope.auth;

public enum  LoginType {
    TYPE_ANONYMOUS,
    TYPE_FACEBOOK,
    TYPE_ACCOUNT_KIT,
    TYPE_GP_OTP_LOGIN,
    TYPE_DEVICE_LOGIN
}
