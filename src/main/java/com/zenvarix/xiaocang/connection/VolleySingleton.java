/*
 * Holds one Volley request queue for the app, built with no cache over HttpURLConnection and
 * started as soon as getInstance first runs. Requests go to its worker threads through
 * addToRequestQueue, and every request reaches the network.
 */
package com.zenvarix.xiaocang.connection;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/** The app's one request queue. */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));

    private VolleySingleton() {
        requestQueue.start();
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two queues.
     */
    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
