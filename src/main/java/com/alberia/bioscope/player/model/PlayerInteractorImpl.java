/*
 * Fetches one channel's details over HTTP and turns the result into callbacks on the given
 * listener. getChannelDetails builds a ChannelApi through RetrofitClient, queues the request with
 * the language "en", and returns at once; the answer arrives later in onResponse or onFailure.
 * Each HTTP status is mapped to the loaded data, a login or subscription prompt, or a message for
 * the user. A network exception is mapped to a message by its type.
 */
package com.alberia.bioscope.player.model;

import com.alberia.bioscope.api.RetrofitClient;
import com.alberia.bioscope.presenter.ChannelDetailsLoader;
import com.alberia.bioscope.presenter.ChannelLoadCallback;
import com.alberia.bioscope.presenter.api.ChannelApi;
import com.alberia.bioscope.player.model.channel.ChannelDetailsModel;
import com.alberia.bioscope.util.AppConstants;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerInteractorImpl implements ChannelDetailsLoader {

    @Override
    public void getChannelDetails(final ChannelLoadCallback listener, String channelId) {

        ChannelApi channelApi = RetrofitClient.createService(ChannelApi.class);
        Call<ChannelDetailsModel> call = channelApi.getChannel("en", channelId);
        // enqueue runs the request asynchronously, so the listener is called after this method has
        // returned. Callers must not expect a result when the call returns.
        call.enqueue(new Callback<ChannelDetailsModel>() {
            @Override
            public void onResponse(Call<ChannelDetailsModel> call, Response<ChannelDetailsModel> response) {
                int statusCode = response.code();

                switch (statusCode) {

                    // Only the embedded part of the parsed body is passed to the listener.
                    case 200:
                        //200 OK
                        listener.onChannelLoaded(response.body().getEmbedded());

                        break;

                    case 404:
                        //404 NOT FOUND
                        listener.onChannelError("The content you are looking for is not available at this moment");
                        break;

                    case 403:
                        //Forbidden: the error body tells a missing subscription apart from a missing login
                        ResponseBody errorBody = response.errorBody();
                        try {
                            // The error body is read as text and searched for the subscription
                            // message. Any 403 whose text lacks that message is treated as a login
                            // prompt.
                            String jsonErrorString = errorBody.string();
                            if (errorBody != null) {
                                if (jsonErrorString.contains(AppConstants.userNotSubscribedMessage))
                                    listener.onSubscriptionRequired();
                                else listener.onLoginRequired();
                            } else {
                                listener.onLoginRequired();
                            }
                        } catch (IOException e) {
                            // If the error body cannot be read, the 403 falls back to the generic
                            // unreachable-server message instead of a login or subscription
                            // prompt.
                            e.printStackTrace();
                            listener.onChannelError("Sorry. The server is not reachable at this moment");
                        }

                        break;

                    case 500:
                        //500 Internal server error
                        listener.onChannelError("Internal server error. Please try again after some time");
                        break;

                    // Any other status, for example 401 or 502, ends in this same generic message.
                    default:
                        listener.onChannelError("Sorry. The server is not reachable at this moment");
                        break;
                }

            }

            @Override
            public void onFailure(Call<ChannelDetailsModel> call, Throwable t) {

                // These failures came with no HTTP response at all. They are told apart by
                // exception type: a timeout, a host name that could not be resolved, and
                // everything else.
                if (t instanceof SocketTimeoutException) {
                    listener.onChannelError("Sorry. The server is not responding at this moment. Please try again after some time");
                } else if (t instanceof UnknownHostException) {
                    listener.onChannelError("No internet connection found. Please check if your mobile data/Wi-Fi is active");
                } else {
                    listener.onChannelError("Unexpected error,please try again");
                }
            }
        });

    }

}
