/*
 * Keeps the request body a token interactor sends. setRequestBody must run first, and subclasses
 * read the body back through getRequestBody.
 */
package com.alberia.bioscope.login.otplogin;

import com.alberia.bioscope.auth.TokenInteractor;

abstract class AbstractTokenInteractor<T> implements TokenInteractor<T> {
    private T requestBody;

    T getRequestBody() {
        return requestBody;
    }
    @Override
    public void setRequestBody(T requestBody) {
        this.requestBody = requestBody;
    }
}
