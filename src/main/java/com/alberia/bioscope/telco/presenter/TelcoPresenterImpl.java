/*
 * Presenter that creates its own TelcoInteracotrImpl in the constructor and forwards each
 * detectTelco call to it with the fixed keyword "gp". The callback is passed through unchanged, so
 * the interactor alone decides when and on which thread onResult or onError fires.
 */
package com.alberia.bioscope.telco.presenter;

import com.alberia.bioscope.telco.TelcoCallback;
import com.alberia.bioscope.telco.TelcoInteractor;
import com.alberia.bioscope.telco.TelcoPresenter;
import com.alberia.bioscope.telco_detect.model.TelcoInteracotrImpl;

public class TelcoPresenterImpl implements TelcoPresenter {
    private TelcoInteractor interactor;

    public TelcoPresenterImpl() {
        interactor = new TelcoInteracotrImpl();
    }

    @Override
    public void detectTelco(TelcoCallback callback) {
        // The interactor is set in the only constructor, so this check always passes unless a
        // later change clears the field.
        if (interactor != null) {
            interactor.checkUserTelco("gp", callback);
        }
    }
}
