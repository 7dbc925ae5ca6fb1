/*
 * One type joining the ApiHelper network calls with PreferencesHelper session storage.
 */
package com.alberia.bioscope.api;

import com.alberia.bioscope.api.network.ApiHelper;
import com.alberia.bioscope.preferences.PreferencesHelper;

public interface ApiGateway extends ApiHelper, PreferencesHelper {
}
