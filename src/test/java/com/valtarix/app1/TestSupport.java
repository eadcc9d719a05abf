/*
 * Helpers shared by the Robolectric tests. startServer runs StandInServer on the port of the
 * string_new URL, and waitFor polls a condition while draining the main looper. items flattens the
 * RecyclerView stub's rows into its item views, in display order.
 */
package com.valtarix.app1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

class TestSupport {
    static HttpServer startServer() throws Exception {
        return StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.string_new)).getPort());
    }

    /**
     * Polls up to 500 times at 10 ms intervals, about five seconds, idling the main looper each
     * time so posted work such as onPostExecute runs. The final assert fails the test on timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<View> items(View recyclerView) {
        List<View> items = new ArrayList<View>();
        // This depends on the stub's layout: child 0 is the vertical list of rows, and each row is
        // a horizontal group of items. For example, a two-span grid of 4 items gives rows [0,1]
        // and [2,3].
        ViewGroup rows = (ViewGroup) ((ViewGroup) recyclerView).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                items.add(row.getChildAt(c));
            }
        }
        return items;
    }
}
