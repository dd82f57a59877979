package com.garderio.anxinzhuang.http;

/**
 * Answer of an ApiClient call, delivered on the main thread: the envelope's data (as a JSON string)
 * and msg when its code is 200, else the server's or the network's message.
 */
public interface ResultListener {
    void onSuccess(String data, String msg);

    void onFailure(String msg);
}
